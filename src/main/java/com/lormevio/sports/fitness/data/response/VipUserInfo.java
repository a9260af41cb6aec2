/*
 * Read-only user fields that Gson fills. appVip switches the head, info and rights rows between
 * their member and non-member forms.
 */
package com.lormevio.sports.fitness.data.response;

/**
 * The signed-in user on the member home page. Times are epoch milliseconds.
 */
public class VipUserInfo {
    private boolean appVip;
    private String avatar;
    private String name;
    private long appVipEndTime;
    private boolean zeroBuyer;
    /**
     * Cumulative punch-in days for the info row, e.g. 16 shown as "已累计打卡16天".
     */
    private int zeroBuyAttendDays;
    /**
     * Shown as a countdown in whole days, so an end 3.5 days ahead reads "剩余3天".
     */
    private long zeroBuyEndTime;
    /**
     * The info row shows this truncated, so 3.6 reads "3/5分钟".
     */
    private double exerciseDuration; // today's training, in minutes
    private boolean checkAttend;

    public boolean isAppVip() {
        return appVip;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public long getAppVipEndTime() {
        return appVipEndTime;
    }

    public boolean isZeroBuyer() {
        return zeroBuyer;
    }

    public int getZeroBuyAttendDays() {
        return zeroBuyAttendDays;
    }

    public long getZeroBuyEndTime() {
        return zeroBuyEndTime;
    }

    public double getExerciseDuration() {
        return exerciseDuration;
    }

    public boolean isCheckAttend() {
        return checkAttend;
    }
}
