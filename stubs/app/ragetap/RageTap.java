package app.ragetap;

/**
 * Stands in for the monitoring agent's rage-tap record (the agent is not served): a run of quick
 * taps on one spot, each a down and an up point.
 */
public class RageTap {
    private final Tap firstTap;
    private final Tap lastTap;
    private final int tapCount;

    public RageTap(Tap firstTap, Tap lastTap, int tapCount) {
        this.firstTap = firstTap;
        this.lastTap = lastTap;
        this.tapCount = tapCount;
    }

    public Tap getFirstTap() {
        return firstTap;
    }

    public Tap getLastTap() {
        return lastTap;
    }

    public int getTapCount() {
        return tapCount;
    }

    public static class Tap {
        private final Point down;
        private final Point up;

        public Tap(Point down, Point up) {
            this.down = down;
            this.up = up;
        }

        public Point getDown() {
            return down;
        }

        public Point getUp() {
            return up;
        }
    }

    public static class Point {
        private final float x;
        private final float y;
        private final long timestamp;

        public Point(float x, float y, long timestamp) {
            this.x = x;
            this.y = y;
            this.timestamp = timestamp;
        }

        public float getX() {
            return x;
        }

        public float getY() {
            return y;
        }

        public long getTimestamp() {
            return timestamp;
        }
    }
}
