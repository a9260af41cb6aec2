/*
 * One course tile. id becomes the course screen's extra, and favouriteCount is shown as the join
 * count, e.g. 60 as "60人已参加".
 */
package com.lormevio.sports.fitness.data.response;

public class TopLessonListInf {
    private String id;
    private String name;
    private String coverUrl;
    private int favouriteCount;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public int getFavouriteCount() {
        return favouriteCount;
    }
}
