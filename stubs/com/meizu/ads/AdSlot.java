/*
 * Stand-in for the Meizu ad SDK's ad slot: the block id that the stand-in ads fill, and the
 * request settings that the app gives.
 */
package com.meizu.ads;

public class AdSlot {

    public String blockId = "";
    public int interval;
    public int adCount = 1;
    public int acceptedWidth;
    public int acceptedHeight;

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setBlockId(String blockId) {
            slot.blockId = blockId;
            return this;
        }

        public Builder setInterval(int seconds) {
            slot.interval = seconds;
            return this;
        }

        public Builder setAdCount(int count) {
            slot.adCount = count;
            return this;
        }

        public Builder setExpressViewAcceptedSize(int width, int height) {
            slot.acceptedWidth = width;
            slot.acceptedHeight = height;
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
