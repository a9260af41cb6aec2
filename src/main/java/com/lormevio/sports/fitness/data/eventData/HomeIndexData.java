/*
 * Immutable index posted on EventBus; the all-courses links post it first, with index 2.
 */
package com.lormevio.sports.fitness.data.eventData;

public class HomeIndexData {
    private final int index;

    public HomeIndexData(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
