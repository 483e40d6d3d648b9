package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Stand-in for the backend's idiom quiz and check-in setting (part of the backend stand-in):
 * the questions of the asked type and the setting come from data/answer.json.
 */
final class AnswerRoutes {
    private AnswerRoutes() {
    }

    static void register(BackendServer server) {
        server.route("api/chinese-audit/idiom-filling", params -> {
            JsonElement type = params.get("wordsquestiontypeenum");
            JsonObject byType = server.data("answer").getAsJsonObject("wordsQuestion");
            if (type == null || !byType.has(type.getAsString())) {
                throw new BackendServer.BackendError(404, "no such wordsquestiontypeenum: " + type);
            }
            // The app parses question and answer as JSON text.
            JsonArray questions = new JsonArray();
            for (JsonElement entry : byType.getAsJsonArray(type.getAsString())) {
                JsonObject question = new JsonObject();
                question.addProperty("question", entry.getAsJsonObject().get("question").toString());
                question.addProperty("answer", entry.getAsJsonObject().get("answer").toString());
                questions.add(question);
            }
            JsonObject data = new JsonObject();
            data.add("wordsQuestion", questions);
            return data;
        });
        server.route("Home/GetCheckinSetting", params -> server.data("answer").get("checkinSetting"));
    }
}
