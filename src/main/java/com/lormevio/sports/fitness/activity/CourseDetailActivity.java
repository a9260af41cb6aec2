/*
 * Entry point only: start() opens this Activity with the course id in EXTRA_COURSE_ID. The home
 * page's six-course tiles call it with the tapped course's id.
 */
package com.lormevio.sports.fitness.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * The course page of the larger app; here only its entry point.
 */
public class CourseDetailActivity extends Activity {
    public static final String EXTRA_COURSE_ID = "courseId";

    public static void start(Context context, String courseId) {
        context.startActivity(new Intent(context, CourseDetailActivity.class).putExtra(EXTRA_COURSE_ID, courseId));
    }
}
