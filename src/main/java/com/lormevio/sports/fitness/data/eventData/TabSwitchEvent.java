/*
 * Immutable index posted on EventBus, right after HomeIndexData; the all-courses links send 0.
 */
package com.lormevio.sports.fitness.data.eventData;

public class TabSwitchEvent {
    private final int index;

    public TabSwitchEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
