/*
 * Root of the page JSON, read once per update by HomeVipAdapter.
 */
package com.lormevio.sports.fitness.data.response;

/**
 * The member home page as the server sends it, filled by Gson.
 */
public class VipHomeInfo {
    /**
     * Stays null when the JSON has no appVipPage, because Gson sets only the fields it finds.
     */
    private AppVIPPage appVipPage;
    private TopLessonInfo topLessonInfo;

    public AppVIPPage getAppVipPage() {
        return appVipPage;
    }

    public TopLessonInfo getTopLessonInfo() {
        return topLessonInfo;
    }
}
