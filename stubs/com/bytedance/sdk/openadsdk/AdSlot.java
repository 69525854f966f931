// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk, not served by any registry): there is no ad network here.
package com.bytedance.sdk.openadsdk;

public class AdSlot {

    /**
     * Setters drop their values here; the SDK's builder keeps them in the slot.
     */
    public static class Builder {
        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setSupportDeepLink(boolean supportDeepLink) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot();
        }
    }
}
