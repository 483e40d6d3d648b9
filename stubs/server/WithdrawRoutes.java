package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

/**
 * The withdraw paths of the backend stand-in, on data/withdraw.json: the user's balance, captcha
 * ids (each issued id is accepted once), the withdrawal and the WeChat bind config.
 */
class WithdrawRoutes {

    static void register(BackendServer server) {
        server.route("Captcha/Get", params -> {
            String id = UUID.randomUUID().toString();
            server.data("withdraw").getAsJsonArray("captchaIds").add(id);
            JsonObject answer = new JsonObject();
            answer.addProperty("captchaId", id);
            return answer;
        });
        server.route("Withdraw/Withdraw2", params -> {
            JsonObject user = server.data("withdraw");
            JsonElement id = params.get("qfq-captchaid");
            if (id == null || !user.getAsJsonArray("captchaIds").remove(id)) {
                throw new BackendServer.BackendError(423, "captcha required");
            }
            int coin = params.get("coin").getAsInt();
            int balance = user.get("balance").getAsInt();
            if (coin > balance) {
                throw new BackendServer.BackendError(1, "余额不足：" + balance);
            }
            user.addProperty("balance", balance - coin);
            return balance(user);
        });
        server.route("Withdraw/GetBalance", params -> balance(server.data("withdraw")));
        server.route("Share/GetBindWechatConfig", params -> {
            JsonElement config = server.data("withdraw").get("bindWechatConfig");
            if (config == null) {
                throw new BackendServer.BackendError(404, "no bind config");
            }
            return config;
        });
    }

    private static JsonObject balance(JsonObject user) {
        JsonObject answer = new JsonObject();
        answer.add("balance", user.get("balance"));
        return answer;
    }
}
