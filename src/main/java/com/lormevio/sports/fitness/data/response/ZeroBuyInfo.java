/*
 * Gson-filled offer fields, read by the head row and by RulesDialog.
 */
package com.lormevio.sports.fitness.data.response;

import java.util.List;

/**
 * The zero-buy offer: sign-in days, cash back, its rules and the banner shown to non-members.
 */
public class ZeroBuyInfo {
    /**
     * Progress of the head row's disabled SeekBar, whose max is totalAttendDays; the test page has
     * 12 of 30.
     */
    private int attendDays;
    private String cashBack;
    private int totalAttendDays;
    /**
     * When false, the head row's sign-in button is disabled and shows a different label.
     */
    private boolean clickable;
    private String coverUrl;
    private List<String> rules;
    /**
     * Opened by a tap on the banner; an https value lands in WebActivity.
     */
    private String uri;

    public int getAttendDays() {
        return attendDays;
    }

    public String getCashBack() {
        return cashBack;
    }

    public int getTotalAttendDays() {
        return totalAttendDays;
    }

    public boolean isClickable() {
        return clickable;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public List<String> getRules() {
        return rules;
    }

    public String getUri() {
        return uri;
    }
}
