/*
 * Pairs one row's data with its view type. Because data is untyped, the adapter must cast it
 * according to the type.
 */
package com.lormevio.sports.fitness.adapter;

/**
 * One row of HomeVipAdapter: its data and its view type.
 */
public class HomeVipItem {
    public final Object data;
    private final int type;

    public HomeVipItem(Object data, int type) {
        this.data = data;
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
