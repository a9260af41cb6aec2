/*
 * Drives HomeVipAdapter through real HomeVipActivity instances in Robolectric. Each test edits a
 * lenient JSON page, starts the Activity with it, finds rows by view type, and checks texts,
 * images, clicks, started Activities, log lines and EventBus posts. start() serialises the page
 * once, so edits must come before it. The 2000dp-tall screen lets every row lay out, so row() can
 * reach each one.
 */
package com.lormevio.sports.fitness.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lormevio.sports.fitness.R;
import com.lormevio.sports.fitness.Views;
import com.lormevio.sports.fitness.activity.CourseDetailActivity;
import com.lormevio.sports.fitness.activity.HomeVipActivity;
import com.lormevio.sports.fitness.activity.OnlineBoutiqueCourseActivity;
import com.lormevio.sports.fitness.activity.VipRightsActivity;
import com.lormevio.sports.fitness.activity.WebActivity;
import com.lormevio.sports.fitness.data.eventData.CourseTabEvent;
import com.lormevio.sports.fitness.data.eventData.HomeIndexData;
import com.lormevio.sports.fitness.data.eventData.TabSwitchEvent;
import com.lormevio.sports.fitness.data.response.AppVIPPage;
import com.lormevio.sports.fitness.data.response.VipHomeInfo;
import com.lormevio.sports.fitness.data.response.VipUserInfo;
import com.lormevio.sports.fitness.util.UriRouter;
import com.lormevio.sports.fitness.vip.ui.VipProductActivity;
import com.lormevio.sports.fitness.widget.dialog.RulesDialog;
import com.sports.tryfits.common.utils.ConfigUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** What the member home page does, run through the launcher Activity as the app joins them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w412dp-h2000dp")
public class HomeVipAdapterTest {
    /**
     * These mirror the adapter's view types. INFO is not among the rows a page produces in these
     * tests, so infoRow() builds and binds it by hand.
     */
    private static final int INFO = 0, COURSE = 1, FINE_QUALITY = 2, RIGHTS = 3, HEAD = 4;
    /**
     * One day in milliseconds, used for the countdown in memberInfoRowOfAZeroBuyer.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    /**
     * JsonParser is lenient, so keys and plain values may go unquoted. JUnit makes a fresh
     * instance per test, so each test starts from this page: a member and zero-buyer, 12 of 30
     * days signed, sign-in still clickable, and empty course lists.
     */
    private final JsonObject page = JsonParser.parseString("{appVipPage:{user:{appVip:true,"
            + "avatar:'file:example/avatar.png',name:Lin,appVipEndTime:1907755200000,zeroBuyer:true,"
            + "zeroBuyAttendDays:16,exerciseDuration:3.6},zeroBuy:{attendDays:12,cashBack:'8.5',"
            + "totalAttendDays:30,clickable:true,coverUrl:'file:example/banner.png',rules:[First,Second],"
            + "uri:'https://example.com/zero'}},topLessonInfo:{vipCustom:[],vipYoga:[]}}").getAsJsonObject();
    /**
     * Replaced by each start(); row(), opened() and infoRow() all read the latest one.
     */
    private HomeVipActivity activity;

    /**
     * Returns the live object inside page, so addProperty on it changes what the next start() or
     * refill() sends.
     */
    private JsonObject user() {
        return page.getAsJsonObject("appVipPage").getAsJsonObject("user");
    }

    private JsonObject zeroBuy() {
        return page.getAsJsonObject("appVipPage").getAsJsonObject("zeroBuy");
    }

    /**
     * Appends, so repeated calls add up. courses("vipCustom", 3) adds ids vipCustom1 to
     * vipCustom3, names Course 1 to 3 and counts 10, 20, 30, with no coverUrl.
     */
    private void courses(String list, int count) {
        JsonArray courses = page.getAsJsonObject("topLessonInfo").getAsJsonArray(list);
        for (int i = 1; i <= count; i++) {
            courses.add(JsonParser.parseString("{id:" + list + i + ",name:'Course " + i + "',favouriteCount:" + 10 * i + "}"));
        }
    }

    /**
     * Replaces one list and pushes the whole page into an existing adapter without a new Activity,
     * the way a later server update would arrive.
     */
    private void refill(HomeVipAdapter adapter, String list, int count) {
        page.getAsJsonObject("topLessonInfo").add(list, new JsonArray());
        courses(list, count);
        adapter.updateHomeInfo(new Gson().fromJson(page.toString(), VipHomeInfo.class));
        // Lets the paused main looper run the pending layout, so the rows show the new data before
        // the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private HomeVipAdapter start() {
        // The page is serialised at this point; edits made afterwards need another start().
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeVipActivity.class)
                .putExtra(HomeVipActivity.EXTRA_PAGE_JSON, page.toString());
        activity = Robolectric.buildActivity(HomeVipActivity.class, intent).setup().get();
        // Read back from the list rather than built here, so it is the adapter the Activity wired
        // up.
        return (HomeVipAdapter) Views.list(activity).getAdapter();
    }

    /**
     * Types come straight from the adapter, so rows that are not laid out are included too.
     */
    private List<Integer> rowTypes(HomeVipAdapter adapter) {
        List<Integer> types = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            types.add(adapter.getItemViewType(i));
        }
        return types;
    }

    /**
     * Searches only attached children and returns the first one of that type.
     */
    private View row(int type) {
        RecyclerView list = Views.list(activity);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildViewHolder(list.getChildAt(i)).getItemViewType() == type) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row of type " + type);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int image(View row, int id) {
        // Robolectric's shadow reports the resource the drawable came from, so icons can be
        // compared with R.drawable ids.
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static void tap(View row, int id) {
        // performClick returns true only when an OnClickListener ran, so this also asserts the
        // view has one.
        assertTrue(row.findViewById(id).performClick());
    }

    private Intent opened(Class<?> screen) {
        // Pops started Activities in order; each call consumes one, so two taps need two calls.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static String lastLog() {
        // Returns the most recent message under the tag the adapter logs its tap ids to, or null
        // when there is none. Tests clear ShadowLog when only one tap's line should count.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("MobclickAgent");
        return logs.isEmpty() ? null : logs.get(logs.size() - 1).msg;
    }

    @Test
    public void openShowsHeadThenCourseRowsThenRights() {
        // One course in each list yields all four row types, with the head first.
        courses("vipCustom", 1);
        courses("vipYoga", 1);
        assertEquals(Arrays.asList(HEAD, COURSE, FINE_QUALITY, RIGHTS), rowTypes(start()));
        // All four rows are laid out, so row() can reach each of them.
        assertEquals(4, Views.list(activity).getChildCount());
    }

    @Test
    public void emptyCourseListsPageWithoutVipPageAndNoJson() {
        courses("vipYoga", 1);
        // After the second start(), adapter still refers to the first Activity's adapter, and it
        // still accepts updates.
        HomeVipAdapter adapter = start();
        assertEquals(Arrays.asList(HEAD, FINE_QUALITY, RIGHTS), rowTypes(adapter));
        page.getAsJsonObject("topLessonInfo").add("vipYoga", new JsonArray());
        // With both lists empty, both course rows drop out.
        assertEquals(Arrays.asList(HEAD, RIGHTS), rowTypes(start()));

        // A page whose fields are all null still yields HEAD, FINE_QUALITY, RIGHTS, unlike a page
        // with empty course lists.
        adapter.updateHomeInfo(new VipHomeInfo());
        assertEquals(Arrays.asList(HEAD, FINE_QUALITY, RIGHTS), rowTypes(adapter));

        // No intent extra: the adapter is attached but never fed, so the list is empty.
        activity = Robolectric.buildActivity(HomeVipActivity.class).setup().get();
        assertEquals(0, Views.list(activity).getAdapter().getItemCount());
    }

    @Test
    public void memberHeadRow() {
        start();
        View head = row(HEAD);
        TextView name = head.findViewById(R.id.tv_user_name);
        assertEquals("Lin", name.getText().toString());
        assertEquals(Color.parseColor("#FCDE9B"), name.getCurrentTextColor());
        assertEquals("2030年06月15日到期", text(head, R.id.tv_user_vip_endTime));
        assertEquals("返现8.5元", text(head, R.id.tv_rebate_detail));
        assertEquals("30天", text(head, R.id.tv_rebate_total));
        // The progress bar takes max from totalAttendDays (30) and progress from attendDays (12),
        // and is disabled so it can't be dragged.
        SeekBar seekBar = head.findViewById(R.id.punchSeekBar);
        assertFalse(seekBar.isEnabled());
        assertEquals(30, seekBar.getMax());
        assertEquals(12, seekBar.getProgress());
        // Sign-in stays enabled because clickable is true in the base page.
        assertEquals("签 到", text(head, R.id.tv_sign_in_bottom));
        assertTrue(head.findViewById(R.id.tv_sign_in_bottom).isEnabled());
        assertEquals(R.drawable.home_vip_renewal_icon, image(head, R.id.img_user_open_or_renewal));
        assertEquals(R.drawable.home_vip_user_avatar_border, image(head, R.id.img_user_avatar_border));
        // The member mask shows here; nonMemberHeadRowShowsRoundedBanner expects it GONE.
        assertEquals(View.VISIBLE, head.findViewById(R.id.img_user_vip_mask).getVisibility());
        // The avatar from the page's file: URI ends up as a bitmap drawable, whose width is
        // checked.
        Bitmap avatar = ((BitmapDrawable) ((ImageView) head.findViewById(R.id.rimg_user_avatar)).getDrawable()).getBitmap();
        assertEquals(96, avatar.getWidth());
    }

    @Test
    public void headDayCountIsLargerAndBoldAndSignInDisabledOnceSigned() {
        // Seven days signed, and sign-in already used for today.
        zeroBuy().addProperty("attendDays", 7);
        zeroBuy().addProperty("clickable", false);
        start();
        View head = row(HEAD);
        Spanned signIn = (Spanned) ((TextView) head.findViewById(R.id.tv_user_cumulativeSignIn)).getText();
        assertEquals("累计签到 7 天", signIn.toString());
        // Both the size span and the bold span cover exactly "7", not the words around it.
        for (Object span : new Object[]{signIn.getSpans(0, signIn.length(), AbsoluteSizeSpan.class)[0],
                signIn.getSpans(0, signIn.length(), StyleSpan.class)[0]}) {
            assertEquals("7", signIn.subSequence(signIn.getSpanStart(span), signIn.getSpanEnd(span)).toString());
        }
        assertEquals(Typeface.BOLD, signIn.getSpans(0, signIn.length(), StyleSpan.class)[0].getStyle());
        // clickable false swaps the label and disables the button.
        assertEquals("已 签 到", text(head, R.id.tv_sign_in_bottom));
        assertFalse(head.findViewById(R.id.tv_sign_in_bottom).isEnabled());
    }

    @Test
    public void nonMemberHeadRowShowsRoundedBanner() {
        // Non-member: the head switches to the open icon, hides the mask and the attendance
        // background, and shows the banner.
        user().addProperty("appVip", false);
        start();
        View head = row(HEAD);
        assertEquals("暂未开通会员", text(head, R.id.tv_user_vip_endTime));
        assertEquals(R.drawable.home_vip_open_icon, image(head, R.id.img_user_open_or_renewal));
        assertEquals(View.GONE, head.findViewById(R.id.img_user_vip_mask).getVisibility());
        // INVISIBLE, not GONE, so the background keeps its space in the layout.
        assertEquals(View.INVISIBLE, head.findViewById(R.id.sv_attendance_bg).getVisibility());
        ImageView banner = head.findViewById(R.id.img_not_vip_banner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        Bitmap cover = ((BitmapDrawable) banner.getDrawable()).getBitmap();
        // The corner pixel is transparent and the centre opaque, the pattern a rounded-corner
        // bitmap leaves.
        assertEquals(0, Color.alpha(cover.getPixel(0, 0)));
        assertEquals(255, Color.alpha(cover.getPixel(cover.getWidth() / 2, cover.getHeight() / 2)));
    }

    @Test
    public void openOrRenewLogsByMembershipAndOpensProducts() {
        start();
        // A member's tap logs the renewal id and a non-member's the open id; both open
        // VipProductActivity.
        tap(row(HEAD), R.id.img_user_open_or_renewal);
        assertEquals("NewHomeVipRenewalID", lastLog());
        opened(VipProductActivity.class);

        user().addProperty("appVip", false);
        start();
        tap(row(HEAD), R.id.img_user_open_or_renewal);
        assertEquals("NewHomeVipOpenVipID", lastLog());
        opened(VipProductActivity.class);
    }

    @Test
    public void questionIconShowsRules() {
        start();
        // The question icon shows a RulesDialog with the page's rules joined into one text.
        tap(row(HEAD), R.id.img_img_FAQ);
        RulesDialog dialog = (RulesDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(Views.texts(dialog.getWindow().getDecorView()).contains("First\nSecond"));
    }

    @Test
    public void signInLogsAndCallsTheLatestListener() {
        HomeVipAdapter adapter = start();
        // No listener is set yet, so the tap still logs and must not fail.
        tap(row(HEAD), R.id.tv_sign_in_bottom);
        assertEquals("NewHomeVipSignInID", lastLog());

        List<String> calls = new ArrayList<>();
        adapter.setOnSignInClickListener(() -> calls.add("first"));
        // A new listener replaces the previous one, so only "second" runs.
        adapter.setOnSignInClickListener(() -> calls.add("second"));
        tap(row(HEAD), R.id.tv_sign_in_bottom);
        assertEquals(Arrays.asList("second"), calls);
    }

    @Test
    public void bannerOpensItsWebUri() {
        user().addProperty("appVip", false);
        start();
        tap(row(HEAD), R.id.img_not_vip_banner);
        // The https uri from zeroBuy reaches WebActivity as its URL extra.
        assertEquals("https://example.com/zero", opened(WebActivity.class).getStringExtra(WebActivity.EXTRA_URL));
    }

    @Test
    public void routerHandsOtherUrisToAndroidAndIgnoresEmptyOrUnopenable() {
        start();
        // A custom scheme is not http or https, so it leaves as ACTION_VIEW with the uri as data.
        UriRouter.open(activity, "fitness://plan/3");
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("fitness://plan/3", view.getDataString());

        // An empty uri starts nothing; the null check below covers this call too.
        UriRouter.open(activity, "");
        // From here Robolectric throws ActivityNotFoundException for intents nothing resolves, so
        // the next open hits UriRouter's catch and starts nothing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        UriRouter.open(activity, "fitness://plan/3");
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    public static class Recorder {
        final List<String> events = new ArrayList<>();

        @Subscribe
        public void on(HomeIndexData event) {
            events.add("HomeIndexData" + event.getIndex());
        }

        @Subscribe
        public void on(TabSwitchEvent event) {
            events.add("TabSwitchEvent" + event.getIndex());
        }

        @Subscribe
        public void on(CourseTabEvent event) {
            events.add("CourseTabEvent" + event.getIndex());
        }
    }

    /**
     * Registered only around the tap, and unregistered in finally so a failed tap can't leave it
     * on the shared default bus. With the default posting mode, events arrive synchronously and in
     * post order.
     */
    private List<String> postedOnTap(View row) {
        Recorder recorder = new Recorder();
        EventBus.getDefault().register(recorder);
        try {
            tap(row, R.id.allCourseTv);
        } finally {
            EventBus.getDefault().unregister(recorder);
        }
        return recorder.events;
    }

    @Test
    public void sixCourseRowShowsSixAndOpensCourseDetailAndHidesSlotsEmptiedByARefresh() {
        // Seven courses for six slots, so the seventh is never shown.
        courses("vipCustom", 7);
        HomeVipAdapter adapter = start();
        View row = row(COURSE);
        assertEquals("Course 6", text(row, R.id.courseNameTv06));
        // favouriteCount 60 appears as slot 6's join count.
        assertEquals("60人已参加", text(row, R.id.courseJoinTv06));
        assertFalse(Views.texts(row).contains("Course 7"));
        // Slot 03 opens CourseDetailActivity with the third course's id.
        tap(row, R.id.courseViewGroup03);
        assertEquals("vipCustom3", opened(CourseDetailActivity.class).getStringExtra(CourseDetailActivity.EXTRA_COURSE_ID));
        // The six-course row's all-courses link posts these three events in this order, ending
        // with CourseTabEvent 1.
        assertEquals(Arrays.asList("HomeIndexData2", "TabSwitchEvent0", "CourseTabEvent1"), postedOnTap(row));

        // Shrinking the list to two hides slots 3 to 6, so no tile keeps data from the earlier
        // bind.
        refill(adapter, "vipCustom", 2);
        assertEquals(View.VISIBLE, row(COURSE).findViewById(R.id.courseViewGroup02).getVisibility());
        assertEquals(View.GONE, row(COURSE).findViewById(R.id.courseViewGroup03).getVisibility());
        assertEquals(View.GONE, row(COURSE).findViewById(R.id.courseViewGroup06).getVisibility());
    }

    @Test
    public void twoCourseRowHidesASlotEmptiedByARefreshAndOpensBoutiqueCourse() {
        courses("vipYoga", 2);
        // Starts with two courses and refreshes to one, so the second slot must hide.
        refill(start(), "vipYoga", 1);
        View row = row(FINE_QUALITY);
        assertEquals("10人已参加", text(row, R.id.courseJoinTv01));
        assertEquals(View.GONE, row.findViewById(R.id.courseViewGroup02).getVisibility());
        tap(row, R.id.courseViewGroup01);
        assertEquals("vipYoga1", opened(OnlineBoutiqueCourseActivity.class).getStringExtra(OnlineBoutiqueCourseActivity.EXTRA_COURSE_ID));
        // The same three events as the six-course row, but with CourseTabEvent 0.
        assertEquals(Arrays.asList("HomeIndexData2", "TabSwitchEvent0", "CourseTabEvent0"), postedOnTap(row));
    }

    @Test
    public void eachRightsEntryOpensRightsAtItsIndex() {
        user().addProperty("appVip", false);
        start();
        View rights = row(RIGHTS);
        // A non-member sees the no-right icon in the customer-service slot.
        assertEquals(R.drawable.vip_no_right_icon, image(rights, R.id.vipKefuImageView));
        int[] entries = {R.id.train_container, R.id.boutique_container, R.id.battalion_discount_container,
                R.id.get_tb_container, R.id.stiker_container, R.id.badge_container,
                R.id.customer_service_container, R.id.hide_visit_container};
        // Entries map to indexes 0 to 7 in this order. Clearing the log first means lastLog shows
        // only this tap's line.
        for (int index = 0; index < entries.length; index++) {
            ShadowLog.clear();
            tap(rights, entries[index]);
            assertEquals("NewHomeVipRightsID", lastLog());
            Intent intent = opened(VipRightsActivity.class);
            assertEquals(index, intent.getIntExtra(VipRightsActivity.EXTRA_INDEX, -1));
            // isVip carries appVip: false here, true after the restart below.
            assertFalse(intent.getBooleanExtra(VipRightsActivity.EXTRA_IS_VIP, true));
        }
        user().addProperty("appVip", true);
        start();
        assertEquals(R.drawable.vip_kefu_icon, image(row(RIGHTS), R.id.vipKefuImageView));
        tap(row(RIGHTS), R.id.train_container);
        assertTrue(opened(VipRightsActivity.class).getBooleanExtra(VipRightsActivity.EXTRA_IS_VIP, false));
    }

    @Test
    public void customerServiceIconByMembershipAndConfiguredUrl() {
        // A member with no configured URL: the tap logs but opens nothing.
        start();
        tap(row(RIGHTS), R.id.vipKefuImageView);
        assertEquals("NewHomeVipCustomerServiceID", lastLog());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // commit() writes synchronously. The next tap sees the URL, so the adapter reads
        // ConfigUtils at tap time, not at bind time.
        activity.getSharedPreferences(ConfigUtils.PREFERENCES, Context.MODE_PRIVATE).edit()
                .putString("APPCONFIG_APPCUSTOMERSERVICEURL_KEY", "https://example.com/help").commit();
        tap(row(RIGHTS), R.id.vipKefuImageView);
        assertEquals("https://example.com/help", opened(WebActivity.class).getStringExtra(WebActivity.EXTRA_URL));

        // A non-member's tap goes to VipProductActivity whatever URL is configured.
        user().addProperty("appVip", false);
        start();
        tap(row(RIGHTS), R.id.vipKefuImageView);
        opened(VipProductActivity.class);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void refreshDrawsTheHeadAgainFromTheHeldPage() throws Exception {
        HomeVipAdapter adapter = start();
        // Reflection reaches the adapter's private items; item 0 holds the page's AppVIPPage as
        // its data.
        Field items = HomeVipAdapter.class.getDeclaredField("items");
        items.setAccessible(true);
        AppVIPPage held = (AppVIPPage) ((List<HomeVipItem>) items.get(adapter)).get(0).data;
        Field name = VipUserInfo.class.getDeclaredField("name");
        name.setAccessible(true);
        // VipUserInfo has no setter, so the name is changed in place on the held object.
        name.set(held.getUser(), "Mei");

        // refreshVipInfo redraws the head from that same object, and idle lets the pending layout
        // run.
        adapter.refreshVipInfo(held);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Mei", text(row(HEAD), R.id.tv_user_name));
    }

    private View infoRow() {
        HomeVipAdapter adapter = start();
        // Built with the list as parent but never attached, so row() can't find it. It is bound at
        // position 0, the item holding the AppVIPPage.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(Views.list(activity), INFO);
        adapter.onBindViewHolder(holder, 0);
        return holder.itemView;
    }

    @Test
    public void memberInfoRowOfAZeroBuyer() {
        // An end 3.5 days ahead floors to "剩余3天"; the base page also gives 16 days signed and 3.6
        // minutes trained.
        user().addProperty("zeroBuyEndTime", System.currentTimeMillis() + 3 * DAY + DAY / 2);
        View info = infoRow();
        assertEquals("Lin", text(info, R.id.nameTv));
        assertEquals("到期时间2030年06月15日，购买后到期时间顺延", text(info, R.id.vipDesTv));
        assertEquals("已累计打卡16天", text(info, R.id.daysTv));
        SeekBar seekBar = info.findViewById(R.id.punchSeekBar);
        // 16 attended days give progress 5 and no left margin.
        assertEquals(5, seekBar.getProgress());
        assertEquals(0, ((RelativeLayout.LayoutParams) seekBar.getLayoutParams()).leftMargin);
        assertEquals("剩余3天", text(info, R.id.punchEndTimeTv));
        // 3.6 minutes shows as 3, against a target of 5.
        assertEquals("今日训练：3/5分钟", text(info, R.id.todayFinishTv));

        List<String> calls = new ArrayList<>();
        ((HomeVipAdapter) Views.list(activity).getAdapter()).setOnSignInClickListener(() -> calls.add("punch"));
        assertEquals("打 卡", text(info, R.id.punchTv));
        tap(info, R.id.punchTv);
        assertEquals(Arrays.asList("punch"), calls);
        // The info row's open icon also goes to VipProductActivity.
        tap(info, R.id.openImageView);
        opened(VipProductActivity.class);
    }

    @Test
    public void memberInfoRowRules() {
        // 14 days signed, and today's punch already done.
        user().addProperty("zeroBuyAttendDays", 14);
        user().addProperty("checkAttend", true);
        View info = infoRow();
        SeekBar seekBar = info.findViewById(R.id.punchSeekBar);
        assertEquals(4, seekBar.getProgress());
        // The expected margin is 5dp in pixels, rounded the same way as dp2px.
        assertEquals(Math.round(5 * activity.getResources().getDisplayMetrics().density),
                ((RelativeLayout.LayoutParams) seekBar.getLayoutParams()).leftMargin);
        // Once punched, the button reads "今日已打卡" and is disabled.
        assertEquals("今日已打卡", text(info, R.id.punchTv));
        assertFalse(info.findViewById(R.id.punchTv).isEnabled());

        // Neither a zero-buyer nor a member: the punch-card group is GONE and a generic
        // description shows.
        user().addProperty("zeroBuyer", false);
        user().addProperty("appVip", false);
        info = infoRow();
        assertEquals(View.GONE, info.findViewById(R.id.punchCardViewGroup).getVisibility());
        assertEquals("尊享会员专属权益", text(info, R.id.vipDesTv));
    }
}
