package com.garrilix.hualu.circles.model;

/**
 * One uploaded image: its place in the picked list and the URL the storage returned for it.
 * Uploads finish in any order, so callers sort by index before joining the URLs.
 */
public class UpImgModel implements Comparable<UpImgModel> {

    private final int index;
    private final String url;

    public UpImgModel(int index, String url) {
        this.index = index;
        this.url = url;
    }

    public int getIndex() {
        return index;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int compareTo(UpImgModel o) {
        return Integer.compare(index, o.index);
    }
}
