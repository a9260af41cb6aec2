/*
 * Immutable index posted on EventBus: 1 from the six-course row, 0 from the two-course row.
 */
package com.lormevio.sports.fitness.data.eventData;

public class CourseTabEvent {
    private final int index;

    public CourseTabEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
