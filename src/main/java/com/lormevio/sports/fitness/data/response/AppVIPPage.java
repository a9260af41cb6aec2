/*
 * Gson-filled user and zero-buy parts of the page; each is null if the JSON lacks it.
 */
package com.lormevio.sports.fitness.data.response;

public class AppVIPPage {
    private VipUserInfo user;
    private ZeroBuyInfo zeroBuy;

    public VipUserInfo getUser() {
        return user;
    }

    public ZeroBuyInfo getZeroBuy() {
        return zeroBuy;
    }
}
