/*
 * A wrapper whose nested model carries an app's ad template and position type; adPositionType is a
 * boxed Integer and may be null.
 */
package remote.api.model.ad.entity;

public class AdConfigResponse {

    /** The app-level ad config. */
    public static class AdConfigModel {
        public AdTemplate template;
        public Integer adPositionType;

        public AdTemplate getTemplate() {
            return template;
        }

        public Integer getAdPositionType() {
            return adPositionType;
        }
    }
}
