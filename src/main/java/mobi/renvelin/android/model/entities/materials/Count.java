/*
 * Keeps two sets of counts for a material: tests, videos, presentations and points_available have
 * getters only, while testCount, presentationCount and videoCount have setters, which
 * Material.countUpdate fills from its list sizes.
 */
package mobi.renvelin.android.model.entities.materials;

public class Count {
    private int comparatives;
    private int tests;
    private int videos;
    private int presentations;
    private int points_available;
    private int total;
    private int testCount;
    private int presentationCount;
    private int videoCount;

    public int getTestCount() {
        return testCount;
    }

    public void setTestCount(int testCount) {
        this.testCount = testCount;
    }

    public int getPresentationCount() {
        return presentationCount;
    }

    public void setPresentationCount(int presentationCount) {
        this.presentationCount = presentationCount;
    }

    public int getVideoCount() {
        return videoCount;
    }

    public void setVideoCount(int videoCount) {
        this.videoCount = videoCount;
    }

    public int getTests() {
        return tests;
    }

    public int getVideos() {
        return videos;
    }

    public int getPresentations() {
        return presentations;
    }

    public int getPoints_available() {
        return points_available;
    }

    /**
     * Looks only at tests, videos and presentations, not the *Count fields: tests 0, videos 2,
     * presentations 0 gives true, and all three zero gives false.
     */
    public boolean getCountAnyValue() {
        return getPresentations() != 0 || getTests() != 0 || getVideos() != 0;
    }
}
