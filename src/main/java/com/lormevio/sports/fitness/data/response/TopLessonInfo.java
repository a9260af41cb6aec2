/*
 * Two course lists from the page: vipCustom feeds the six-tile row and vipYoga the two-tile row;
 * an empty list drops its row.
 */
package com.lormevio.sports.fitness.data.response;

import java.util.List;

public class TopLessonInfo {
    private List<TopLessonListInf> vipCustom; // 内训营
    private List<TopLessonListInf> vipYoga;   // 今日精品

    public List<TopLessonListInf> getVipCustom() {
        return vipCustom;
    }

    public List<TopLessonListInf> getVipYoga() {
        return vipYoga;
    }
}
