/*
 * Builds the VIP tab's home list in a RecyclerView. updateHomeInfo turns one VipHomeInfo response
 * into an ordered list of typed rows: a member head, up to two course rows and a rights-entry row.
 * It then redraws the whole list. getItemViewType, onCreateViewHolder and onBindViewHolder route
 * each row to its holder class by the stored type. The adapter-wide isVip flag is set only in
 * updateHomeInfo, and holders read it both while binding and inside their click listeners. Taps
 * start activities, post EventBus events, record analytics events or pass sign-in taps to the
 * host's OnSignInClickListener.
 */
package com.lormevio.sports.fitness.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatSeekBar;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.l;
import com.lormevio.sports.fitness.R;
import com.lormevio.sports.fitness.activity.CourseDetailActivity;
import com.lormevio.sports.fitness.activity.OnlineBoutiqueCourseActivity;
import com.lormevio.sports.fitness.activity.VipRightsActivity;
import com.lormevio.sports.fitness.activity.WebActivity;
import com.lormevio.sports.fitness.util.UriRouter;
import com.lormevio.sports.fitness.data.eventData.CourseTabEvent;
import com.lormevio.sports.fitness.data.eventData.HomeIndexData;
import com.lormevio.sports.fitness.data.eventData.TabSwitchEvent;
import com.lormevio.sports.fitness.data.response.AppVIPPage;
import com.lormevio.sports.fitness.data.response.TopLessonInfo;
import com.lormevio.sports.fitness.data.response.TopLessonListInf;
import com.lormevio.sports.fitness.data.response.VipHomeInfo;
import com.lormevio.sports.fitness.data.response.VipUserInfo;
import com.lormevio.sports.fitness.data.response.ZeroBuyInfo;
import com.lormevio.sports.fitness.vip.ui.VipProductActivity;
import com.lormevio.sports.fitness.widget.RoundImageView;
import com.lormevio.sports.fitness.widget.dialog.RulesDialog;
import com.sports.tryfits.common.image.RoundCornerTransform;
import com.sports.tryfits.common.utils.ConfigUtils;
import com.sports.tryfits.common.utils.DateUtils;
import com.sports.tryfits.common.utils.DimenUtils;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

//1、会员信息 、优享资源 、今日精品 、权益入口
public class HomeVipAdapter extends RecyclerView.Adapter {


    /**
     * Each constant is both the value getItemViewType returns and the key onCreateViewHolder
     * branches on. A new row type therefore needs a constant, a branch there and a branch in
     * onBindViewHolder. updateHomeInfo never stores TYPE_VIP_INFO: the first row it adds is
     * TYPE_VIP_HEAD.
     */
    private static final int TYPE_VIP_INFO = 0;            //会员信息
    private static final int TYPE_COURSE = 1;              //内训营课程
    private static final int TYPE_FINE_QUALITY = 2;        //今日精品
    private static final int TYPE_VIP_RIGHT = 3;           //会员权益
    private static final int TYPE_VIP_HEAD = 4;           //头部信息


    /**
     * Set by the host and may be null. Both sign-in buttons check for null before calling it, so
     * their taps do nothing until a listener is set. The holders read this field at tap time, so a
     * listener set after binding still takes effect.
     */
    private OnSignInClickListener listener;

    public void setOnSignInClickListener(OnSignInClickListener listener) {
        this.listener = listener;
    }

    /**
     * The adapter only forwards the tap, from the punch button or from the head's sign-in text. It
     * does nothing else for a sign-in on its own.
     */
    public interface OnSignInClickListener {
        void onSignInClick();
    }

    /**
     * //0:会员信息
     * 1 内训营
     * 2 今日精品
     * 3 会员权益入口
     */
    private List<HomeVipItem> items = new ArrayList<>();
    /**
     * Used to inflate most rows and as the Context for starting VipRightsActivity and WebActivity
     * from the rights row. It is also passed to the image loading chains in bindVipInfo and in
     * both course rows.
     */
    private Context context;
    /**
     * Adapter-wide state, written only by updateHomeInfo. Holders read it when they bind and
     * inside click listeners, so a new value reaches visible rows after the next bind, and reaches
     * taps at once.
     */
    private boolean isVip = false;

    public HomeVipAdapter(Context context) {
        this.context = context;
    }

    /**
     * Rebuilds the whole row list from one response, which must be non-null. The order is fixed:
     * head at position 0, then the custom-course row and the yoga row when their lists are
     * non-empty, then the rights entry. That gives two to four rows. A null AppVIPPage returns
     * early and keeps the old rows and the old isVip.
     */
    public void updateHomeInfo(VipHomeInfo vipHomeInfo) {
        AppVIPPage vipInfo = vipHomeInfo.getAppVipPage();
        TopLessonInfo classInfos = vipHomeInfo.getTopLessonInfo(); // 内训营  和  今日精品
        if (vipInfo == null) {
            return;
        }

        // getUser() must be non-null here. isVip is set before notifyDataSetChanged, so every
        // rebind it triggers sees the new value.
        isVip = vipInfo.getUser().isAppVip();

        // Clearing first means repeated calls replace the rows instead of stacking them.
        items.clear();
        // The head row carries the AppVIPPage as its data, and refreshVipInfo relies on this row
        // being at position 0.
        items.add(new HomeVipItem(vipHomeInfo.getAppVipPage(), TYPE_VIP_HEAD));
        //list 数据
        if (classInfos != null) {
            // For example, with both lists non-empty the rows become head, course, fine quality,
            // rights. With only the yoga list they become head, fine quality, rights.
            List<TopLessonListInf> sixCourse = classInfos.getVipCustom();
            List<TopLessonListInf> twoCourse = classInfos.getVipYoga();

            // Each row is added only when its list is non-empty, so an empty list produces no row
            // at all rather than an empty card.
            if (!DimenUtils.isEmpty(sixCourse)) {
                items.add(new HomeVipItem(sixCourse, TYPE_COURSE));
            }
            if (!DimenUtils.isEmpty(twoCourse)) {
                items.add(new HomeVipItem(twoCourse, TYPE_FINE_QUALITY));
            }
        }

        // The rights row has no data. Its holder reads only isVip and the adapter's Context.
        items.add(new HomeVipItem(null, TYPE_VIP_RIGHT));
        // A full notify rather than ranged ones, because both the number and the order of rows can
        // change between calls.
        notifyDataSetChanged();
    }

    /*
    更新VipInfo信息
     */
    public void refreshVipInfo(AppVIPPage vipInfo) {
        // The argument is not read. Position 0 is redrawn from the AppVIPPage already stored in
        // items, and isVip stays as it is. Only the two-argument onBindViewHolder is overridden,
        // so the payload 1 is not inspected and the row goes through a full bind.
        notifyItemChanged(0, 1);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_VIP_INFO) {
            return new VipInfoViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_home_vip_vipinfo_item, parent, false));
        } else if (TYPE_COURSE == viewType) {
            return new SixCourseViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_home_vip_course_item, parent, false));
        } else if (TYPE_FINE_QUALITY == viewType) {
            return new TwoCourseViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_home_fine_quality_item, parent, false));
        } else if (TYPE_VIP_RIGHT == viewType) {
            return new VipRightViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_home_vip_right_item, parent, false));
        } else if (TYPE_VIP_HEAD == viewType) {
            // This branch inflates with the parent's Context, while the other branches use the
            // adapter's stored one.
            return new VipHeadViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_home_vip_vipinfo_head, parent, false));
        }
        // Reached only for a type outside the five constants. getItemViewType returns only stored
        // types, and updateHomeInfo stores only constants.
        return null;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class, not by view type. Each cast of data must match what
        // updateHomeInfo stored for that type: an AppVIPPage for the head and a
        // List<TopLessonListInf> for the course rows. A mismatch throws ClassCastException.
        if (holder instanceof VipInfoViewHolder) {
            ((VipInfoViewHolder) holder).bindVipInfo((AppVIPPage) items.get(position).data);
        } else if (holder instanceof SixCourseViewHolder) {
            ((SixCourseViewHolder) holder).bindCourses((List<TopLessonListInf>) items.get(position).data);
        } else if (holder instanceof TwoCourseViewHolder) {
            ((TwoCourseViewHolder) holder).bindCourses((List<TopLessonListInf>) items.get(position).data);
        } else if (holder instanceof VipRightViewHolder) {
            ((VipRightViewHolder) holder).refreshKefuIcon();
        }else if (holder instanceof VipHeadViewHolder) {
            ((VipHeadViewHolder) holder).bindVipHead((AppVIPPage) items.get(position).data);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes straight from the stored item, which keeps onCreateViewHolder and
        // onBindViewHolder in step with the list updateHomeInfo built.
        return items.get(position).getType();
    }

    // VipInfo
    class VipInfoViewHolder extends RecyclerView.ViewHolder {

        ImageView vipBgImage;//背景图

        ImageView avatarBgImage;//背景图

        RoundImageView avatarImage;//头像
        TextView nameText;//名字
        /**
         * Shown only while isVip is true.
         */
        ImageView vipIconImage;

        ImageView nameBottomImage;//名字底部

        /**
         * Shows the formatted end date for members and a fixed line for non-members.
         */
        TextView vipDesText;

        ImageView openImage;//开通会员按钮背景图

        /**
         * Member or non-member card drawable, chosen by isVip on each bind.
         */
        ImageView isVipCardImage;
        /**
         * Parent of all the zero-buy views. bindVipInfo shows it only for zero-buy users and hides
         * it otherwise.
         */
        View punchCardGroup;
        TextView daysText;
        TextView contentText;//进度条下面的文字
        AppCompatSeekBar punchSeekBar;//打卡进度条
        TextView punchEndTimeText;//结束时间
        TextView todayFinishText;//今天完成的训练时间
        TextView punchText;//打卡按钮

        /**
         * Looks up every view once, so bindVipInfo can redraw a recycled row without searching the
         * tree again.
         */
        public VipInfoViewHolder(View itemView) {
            super(itemView);

            //背景图
            vipBgImage = itemView.findViewById(R.id.vipBgIV);

            //背景图
            avatarBgImage = itemView.findViewById(R.id.avatarBgIV);

            //头像
            avatarImage = itemView.findViewById(R.id.avatarImageView);
            //名字
            nameText = itemView.findViewById(R.id.nameTv);
            //vip
            vipIconImage = itemView.findViewById(R.id.vipIconView);
            //名字底部
            nameBottomImage = itemView.findViewById(R.id.nameBottomImageView);
            //vip描述
            vipDesText = itemView.findViewById(R.id.vipDesTv);
            //开通会员按钮背景图
            openImage = itemView.findViewById(R.id.openImageView);
            //是否vip卡background
            isVipCardImage = itemView.findViewById(R.id.isVipCardImageView);
            //零元购相关信息
            punchCardGroup = itemView.findViewById(R.id.punchCardViewGroup);
            //零元购 累计打卡天数
            daysText = itemView.findViewById(R.id.daysTv);
            //进度条下面的文字
            contentText = itemView.findViewById(R.id.contentTv);
            //打卡 进度条
            punchSeekBar = itemView.findViewById(R.id.punchSeekBar);
            //离结束时间多少
            punchEndTimeText = itemView.findViewById(R.id.punchEndTimeTv);
            //今天完成的训练时间
            todayFinishText = itemView.findViewById(R.id.todayFinishTv);
            //打卡按钮
            punchText = itemView.findViewById(R.id.punchTv);


        }

        /**
         * Backgrounds, colors and the description switch on the adapter's isVip, not on a field of
         * userInfo. vipInfo.getUser() must be non-null.
         */
        public void bindVipInfo(AppVIPPage vipInfo) {

            // userInfo supplies the name, avatar, end time and every zero-buy value read below.
            VipUserInfo userInfo = vipInfo.getUser();

            // Every isVip choice is set both ways on each bind. The holder is reused, and without
            // this it would keep the previous state's drawables and colours.
            avatarBgImage.setImageResource(isVip ? R.drawable.vip_avatar_bg : R.drawable.novip_avatar_bg);
            vipBgImage.setImageResource(isVip ? R.drawable.home_vipinfo_bg : R.drawable.home_no_vipinfo_bg);
            isVipCardImage.setImageResource(isVip ? R.drawable.home_is_vip_card : R.drawable.home_no_vip_card);
            nameText.setTextColor(Color.parseColor(isVip ? "#FCDE9B" : "#353535"));

            // 头像
            l.c(context).a(userInfo.getAvatar()).g().d().d(R.drawable.default_avatar).a(avatarImage);
            //姓名
            nameText.setText(userInfo.getName());
            //隐藏 vipName
            vipIconImage.setVisibility(isVip ? View.VISIBLE : View.GONE);
            //名字底部
            nameBottomImage.setImageResource(isVip ? R.drawable.vip_ture_name_bottom_icon : R.drawable.vip_false_name_bottom_icon);
            //vipDescription
            if (isVip) {
                vipDesText.setTextColor(Color.parseColor("#816C3B"));
                // The end time goes through DateUtils.formatDate with a year-month-day pattern,
                // and the result is placed inside a fixed sentence.
                String endTime = DateUtils.formatDate(userInfo.getAppVipEndTime(), "yyyy年MM月dd日");
                vipDesText.setText("到期时间" + endTime + "，购买后到期时间顺延");
            } else {
                vipDesText.setTextColor(Color.parseColor("#C8C8C7"));
                vipDesText.setText("尊享会员专属权益");
            }
            //开通会员按钮
            openImage.setImageResource(isVip ? R.drawable.vip_true_open_icon : R.drawable.vip_false_open_icon);
            // A new listener is attached on every bind. It only opens the product screen and
            // captures nothing from this bind.
            openImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VipProductActivity.start(v.getContext());
                }
            });
            // Zero-buy state decides whether the punch-card group appears. The else branch hides
            // it again, so a recycled row does not show old progress.
            if (userInfo.isZeroBuyer()) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) punchSeekBar.getLayoutParams();
                // With 15 or more attended days the seek bar's left margin is removed; with fewer
                // it is 5 dp converted to pixels. For example, 15 days gives 0 and 14 days gives 5
                // dp.
                if (userInfo.getZeroBuyAttendDays() >= 15) {
                    layoutParams.leftMargin = 0;
                } else {
                    layoutParams.leftMargin = DimenUtils.dp2px(context, 5);
                }
                // The params object is changed in place. setLayoutParams is what makes the bar lay
                // out again with the new margin.
                punchSeekBar.setLayoutParams(layoutParams);

                //零元购用户显示零元购相关信息
                punchCardGroup.setVisibility(View.VISIBLE);
                //累计打卡天数
                daysText.setText(String.format("已累计打卡%d天", userInfo.getZeroBuyAttendDays()));

                // Integer division drops the remainder. For example, 15 days gives 5, 16 days also
                // gives 5 and 2 days gives 0. The bar's max is not changed here.
                int percent = userInfo.getZeroBuyAttendDays() / 3;

                punchSeekBar.setProgress(percent);
                //结束时间
                punchEndTimeText.setText(DateUtils.formatRemainingTime(userInfo.getZeroBuyEndTime()));

                //今天完成的训练时间
                todayFinishText.setText(String.format("今日训练：%d/5分钟", (int) userInfo.getExerciseDuration()));

                //是否打卡了
                if (userInfo.isCheckAttend()) {
                    // Once the user has checked in, the button is disabled so taps no longer reach
                    // the click listener set below. The else branch enables it again, which
                    // matters for a recycled row.
                    punchText.setText("今日已打卡");
                    punchText.setEnabled(false);
                } else {
                    punchText.setText("打 卡");
                    punchText.setEnabled(true);
                }

            } else {
                //非零元购用户隐藏零元购相关信息
                punchCardGroup.setVisibility(View.GONE);
            }

            //让进度条禁用touch事件
            punchSeekBar.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Returning true consumes every touch, so the bar shows progress but cannot be
                    // dragged. This listener is set even when the group is hidden.
                    return true;
                }
            });

            // Reads the adapter's listener when tapped. If no listener is set, the tap does
            // nothing.
            punchText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onSignInClick();
                    }
                }
            });
        }

    }

    //6个课程
    class SixCourseViewHolder extends RecyclerView.ViewHolder {

        //容器类
        View group12;
        //第1个容器
        View group1;
        //第1个image
        ImageView image1;
        //第1个 课程名称
        TextView name1;
        //第1个 参加人数
        TextView join1;

        //第2个容器
        View group2;
        //第2个image
        ImageView image2;
        //第2个 课程名称
        TextView name2;
        //第2个 参加人数
        TextView join2;

        //第3个容器
        View group34;
        View group3;
        //第3个image
        ImageView image3;
        //第3个 课程名称
        TextView name3;
        //第3个 参加人数
        TextView join3;

        //第4个容器
        View group4;
        //第4个image
        ImageView image4;
        //第4个 课程名称
        TextView name4;
        //第4个 参加人数
        TextView join4;

        //第5个容器
        View group56;
        View group5;
        //第5个image
        ImageView image5;
        //第5个 课程名称
        TextView name5;
        //第5个 参加人数
        TextView join5;

        //第6个容器
        View group6;
        //第6个image
        ImageView image6;
        //第6个 课程名称
        TextView name6;
        //第6个 参加人数
        TextView join6;

        // 【title】 【查看全部】
        View allCourseView;

        /**
         * Looks up six slots, each with a container, a cover, a name and a joined count. It also
         * looks up the three paired containers and the see-all view.
         */
        public SixCourseViewHolder(View itemView) {
            super(itemView);
            //容器类
            group12 = itemView.findViewById(R.id.courseViewGroup0102);
            //第1个容器
            group1 = itemView.findViewById(R.id.courseViewGroup01);
            //第1个image
            image1 = itemView.findViewById(R.id.courseImageView01);
            //第1个 课程名称
            name1 = itemView.findViewById(R.id.courseNameTv01);
            //第1个 参加人数
            join1 = itemView.findViewById(R.id.courseJoinTv01);
            //第2个容器
            group2 = itemView.findViewById(R.id.courseViewGroup02);
            //第2个image
            image2 = itemView.findViewById(R.id.courseImageView02);
            //第2个 课程名称
            name2 = itemView.findViewById(R.id.courseNameTv02);
            //第2个 参加人数
            join2 = itemView.findViewById(R.id.courseJoinTv02);

            //第3个容器
            group34 = itemView.findViewById(R.id.courseViewGroup0304);
            //第3个容器
            group3 = itemView.findViewById(R.id.courseViewGroup03);
            //第3个image
            image3 = itemView.findViewById(R.id.courseImageView03);
            //第3个 课程名称
            name3 = itemView.findViewById(R.id.courseNameTv03);
            //第3个 参加人数
            join3 = itemView.findViewById(R.id.courseJoinTv03);
            //第4个容器
            group4 = itemView.findViewById(R.id.courseViewGroup04);
            //第4个image
            image4 = itemView.findViewById(R.id.courseImageView04);
            //第4个 课程名称
            name4 = itemView.findViewById(R.id.courseNameTv04);
            //第4个 参加人数
            join4 = itemView.findViewById(R.id.courseJoinTv04);

            //第5个容器
            group56 = itemView.findViewById(R.id.courseViewGroup0506);
            group5 = itemView.findViewById(R.id.courseViewGroup05);
            //第5个image
            image5 = itemView.findViewById(R.id.courseImageView05);
            //第5个 课程名称
            name5 = itemView.findViewById(R.id.courseNameTv05);
            //第5个 参加人数
            join5 = itemView.findViewById(R.id.courseJoinTv05);
            //第6个容器
            group6 = itemView.findViewById(R.id.courseViewGroup06);
            //第6个image
            image6 = itemView.findViewById(R.id.courseImageView06);
            //第6个 课程名称
            name6 = itemView.findViewById(R.id.courseNameTv06);
            //第6个 参加人数
            join6 = itemView.findViewById(R.id.courseJoinTv06);

            // 【title】 【查看全部】
            allCourseView = itemView.findViewById(R.id.allCourseTv);
        }


        /**
         * These are holder fields rather than locals. Each click listener below reads its field
         * when tapped, so it opens the course bound most recently, not the one from the bind that
         * created it.
         */
        TopLessonListInf course1 = null;
        TopLessonListInf course2 = null;
        TopLessonListInf course3 = null;
        TopLessonListInf course4 = null;
        TopLessonListInf course5 = null;
        TopLessonListInf course6 = null;

        public void bindCourses(List<TopLessonListInf> sixCourse) {


            // Only indices 0 to 5 are taken, and entries beyond the sixth are skipped. The course
            // fields are cleared first, so a slot with no entry in this list is hidden below.
            course1 = course2 = course3 = course4 = course5 = course6 = null;
            // Each index is checked against every branch. For example, a list of three fills
            // course1 to course3, and course4 to course6 stay null from the reset above.
            for (int i = 0; i < sixCourse.size(); i++) {
                if (i == 0) {
                    course1 = sixCourse.get(i);
                }
                if (i == 1) {
                    course2 = sixCourse.get(i);
                }
                if (i == 2) {
                    course3 = sixCourse.get(i);
                }
                if (i == 3) {
                    course4 = sixCourse.get(i);
                }
                if (i == 4) {
                    course5 = sixCourse.get(i);
                }
                if (i == 5) {
                    course6 = sixCourse.get(i);
                }
            }


            // course1
            group1.setVisibility(course1 != null ? View.VISIBLE : View.GONE);
            // A slot gets content and a listener only when its course exists. A hidden slot keeps
            // any older listener, but it is GONE and cannot be tapped.
            if (course1 != null) {
                l.c(context).a(course1.getCoverUrl()).d().g().a(image1);
                // Joining with an empty string turns a null name into the text null instead of
                // throwing.
                name1.setText("" + course1.getName());
                // The joined count comes from getFavouriteCount. For example, 120 gives 120人已参加.
                join1.setText(course1.getFavouriteCount() + "人已参加");

                group1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the course1 field when tapped, so this opens the course currently
                        // bound in slot one.
                        CourseDetailActivity.start(v.getContext(), course1.getId());
                    }
                });
            }


            // course2
            group2.setVisibility(course2 != null ? View.VISIBLE : View.GONE);
            // Same steps as slot one: show, fill and attach a listener only when course2 exists.
            if (course2 != null) {
                l.c(context).a(course2.getCoverUrl()).d().g().a(image2);
                name2.setText("" + course2.getName());
                join2.setText(course2.getFavouriteCount() + "人已参加");

                group2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CourseDetailActivity.start(v.getContext(), course2.getId());
                    }
                });
            }


            // course3
            group3.setVisibility(course3 != null ? View.VISIBLE : View.GONE);
            // Same steps for slot three.
            if (course3 != null) {
                l.c(context).a(course3.getCoverUrl()).d().g().a(image3);
                name3.setText("" + course3.getName());
                join3.setText(course3.getFavouriteCount() + "人已参加");

                group3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CourseDetailActivity.start(v.getContext(), course3.getId());
                    }
                });
            }

            // course4
            group4.setVisibility(course4 != null ? View.VISIBLE : View.GONE);
            // Same steps for slot four.
            if (course4 != null) {
                l.c(context).a(course4.getCoverUrl()).d().g().a(image4);
                name4.setText("" + course4.getName());
                join4.setText(course4.getFavouriteCount() + "人已参加");

                group4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CourseDetailActivity.start(v.getContext(), course4.getId());
                    }
                });
            }


            // course5
            group5.setVisibility(course5 != null ? View.VISIBLE : View.GONE);
            // Same steps for slot five.
            if (course5 != null) {
                l.c(context).a(course5.getCoverUrl()).d().g().a(image5);
                name5.setText("" + course5.getName());
                join5.setText(course5.getFavouriteCount() + "人已参加");

                group5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CourseDetailActivity.start(v.getContext(), course5.getId());
                    }
                });
            }

            // course6
            group6.setVisibility(course6 != null ? View.VISIBLE : View.GONE);
            // Same steps for slot six, the last slot this row can show.
            if (course6 != null) {
                l.c(context).a(course6.getCoverUrl()).d().g().a(image6);
                name6.setText("" + course6.getName());
                join6.setText(course6.getFavouriteCount() + "人已参加");

                group6.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CourseDetailActivity.start(v.getContext(), course6.getId());
                    }
                });
            }

            // Posts three EventBus events in order on the default bus. The two-course row posts
            // the same first two events and differs only in passing 0 instead of 1 to
            // CourseTabEvent.
            allCourseView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new HomeIndexData(2));
                    EventBus.getDefault().post(new TabSwitchEvent(0));
                    EventBus.getDefault().post(new CourseTabEvent(1));
                }
            });
        }
    }


    //2个课程
    class TwoCourseViewHolder extends RecyclerView.ViewHolder {

        //第1个容器
        View group1;
        //第1个image
        ImageView image1;
        //第1个 课程名称
        TextView name1;
        //第1个 参加人数
        TextView join1;

        //第2个容器
        View group2;
        //第2个image
        ImageView image2;
        //第2个 课程名称
        TextView name2;
        //第2个 参加人数
        TextView join2;

        // 【title】 【查看全部】
        View allCourseView;

        /**
         * Looks up the same view ids as the first two slots of the six-course row, but in a
         * different layout.
         */
        public TwoCourseViewHolder(View itemView) {
            super(itemView);
            //第1个容器
            group1 = itemView.findViewById(R.id.courseViewGroup01);
            //第1个image
            image1 = itemView.findViewById(R.id.courseImageView01);
            //第1个 课程名称
            name1 = itemView.findViewById(R.id.courseNameTv01);
            //第1个 参加人数
            join1 = itemView.findViewById(R.id.courseJoinTv01);
            //第2个容器
            group2 = itemView.findViewById(R.id.courseViewGroup02);
            //第2个image
            image2 = itemView.findViewById(R.id.courseImageView02);
            //第2个 课程名称
            name2 = itemView.findViewById(R.id.courseNameTv02);
            //第2个 参加人数
            join2 = itemView.findViewById(R.id.courseJoinTv02);

            // 【title】 【查看全部】
            allCourseView = itemView.findViewById(R.id.allCourseTv);
        }


        /**
         * Fields, as in the six-course holder, so the listeners read the most recently bound
         * course when tapped.
         */
        TopLessonListInf firstCourse = null;
        TopLessonListInf secondCourse = null;

        public void bindCourses(List<TopLessonListInf> twoCourse) {


            // As in the six-course row, only the first two entries are used. The fields are
            // cleared first and assigned only when the list has that entry.
            firstCourse = secondCourse = null;
            for (int i = 0; i < twoCourse.size(); i++) {
                if (i == 0) {
                    firstCourse = twoCourse.get(i);
                } else if (i == 1) {
                    secondCourse = twoCourse.get(i);
                }
            }

            // Both slots are hidden before the checks, which resets a recycled row. For example, a
            // one-course list leaves slot two GONE.
            group1.setVisibility(View.GONE);
            group2.setVisibility(View.GONE);


            if (firstCourse != null) {
                group1.setVisibility(View.VISIBLE);
                l.c(context).a(firstCourse.getCoverUrl()).d().g().a(image1);
                name1.setText("" + firstCourse.getName());
                join1.setText(firstCourse.getFavouriteCount() + "人已参加");

                group1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Courses in this row open OnlineBoutiqueCourseActivity, not
                        // CourseDetailActivity as the six-course row does.
                        OnlineBoutiqueCourseActivity.start(v.getContext(), firstCourse.getId());
                    }
                });
            }
            if (secondCourse != null) {
                group2.setVisibility(View.VISIBLE);
                l.c(context).a(secondCourse.getCoverUrl()).d().g().a(image2);
                name2.setText("" + secondCourse.getName());
                join2.setText(secondCourse.getFavouriteCount() + "人已参加");

                group2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        OnlineBoutiqueCourseActivity.start(v.getContext(), secondCourse.getId());
                    }
                });
            }

            // The third event carries 0 here and 1 in the six-course row. The other two events
            // match.
            allCourseView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new HomeIndexData(2));
                    EventBus.getDefault().post(new TabSwitchEvent(0));
                    EventBus.getDefault().post(new CourseTabEvent(0));
                }
            });
        }
    }


    //会员权益入口
    class VipRightViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Kept as a field so its drawable can be switched on each bind. The other entry views are
         * looked up only to attach the click listener.
         */
        private ImageView kefuImage;

        /**
         * The holder itself is the single listener for all nine entry views, and onClick tells
         * them apart by view id.
         */
        public VipRightViewHolder(View itemView) {
            super(itemView);

            //权益入口
            itemView.findViewById(R.id.train_container).setOnClickListener(this);
            itemView.findViewById(R.id.boutique_container).setOnClickListener(this);
            itemView.findViewById(R.id.battalion_discount_container).setOnClickListener(this);
            itemView.findViewById(R.id.stiker_container).setOnClickListener(this);
            itemView.findViewById(R.id.badge_container).setOnClickListener(this);
            itemView.findViewById(R.id.customer_service_container).setOnClickListener(this);
            itemView.findViewById(R.id.vipKefuImageView).setOnClickListener(this);

            //领淘宝返利
            itemView.findViewById(R.id.get_tb_container).setOnClickListener(this);

            //隐藏名片访客
            itemView.findViewById(R.id.hide_visit_container).setOnClickListener(this);

            kefuImage = itemView.findViewById(R.id.vipKefuImageView);
            // Set at creation and again by refreshKefuIcon on each bind, because isVip may have
            // changed by the time a reused holder is bound.
            kefuImage.setImageResource(isVip ? R.drawable.vip_kefu_icon : R.drawable.vip_no_right_icon);
        }


        /**
         * This is the whole bind for the rights row: onBindViewHolder calls only this method.
         */
        public void refreshKefuIcon() {
            kefuImage.setImageResource(isVip ? R.drawable.vip_kefu_icon : R.drawable.vip_no_right_icon);

        }


        @Override
        public void onClick(View v) {

            // Every entry except the service icon records the same analytics event and opens
            // VipRightsActivity with a fixed index and isVip. The indices are: train 0, boutique
            // 1, battalion discount 2, get_tb 3, stiker 4, badge 5, customer service 6, hide visit
            // 7. Activities start from the adapter's Context, while the analytics use the tapped
            // view's Context.
            switch (v.getId()) {
                case R.id.train_container:
                    //统计 - 会员权益
                    MobclickAgent.onEvent(v.getContext(), "NewHomeVipRightsID");
                    VipRightsActivity.start(context, 0, isVip);
                    break;
                case R.id.boutique_container:
                    //统计 - 会员权益
                    MobclickAgent.onEvent(v.getContext(), "NewHomeVipRightsID");
                    VipRightsActivity.start(context, 1, isVip);
                    break;
                case R.id.battalion_discount_container:
                    //统计 - 会员权益
                    MobclickAgent.onEvent(v.getContext(), "NewHomeVipRightsID");
                    VipRightsActivity.start(context, 2, isVip);
                    break;
                case R.id.stiker_container:
                    //统计 - 会员权益
                    MobclickAgent.onEvent(v.getContext(), "NewHomeVipRightsID");
                    VipRightsActivity.start(context, 4, isVip);
                    break;
                case R.id.badge_container:
                    //统计 - 会员权益
                    MobclickAgent.onEvent(v.getContext(), "NewHomeVipRightsID");
                    VipRightsActivity.start(context, 5, isVip);
                    break;
                case R.id.customer_service_container:
                    //统计 - 会员权益
                    MobclickAgent.onEvent(v.getContext(), "NewHomeVipRightsID");
                    VipRightsActivity.start(context, 6, isVip);


                    break;
                // The icon records its own analytics event and then branches on isVip as it stands
                // at tap time.
                case R.id.vipKefuImageView:
                    //统计 - 首页 - 专属客服
                    MobclickAgent.onEvent(v.getContext(), "NewHomeVipCustomerServiceID");
                    if (isVip) {
                        //  跳转到客服链接
                        String url = ConfigUtils.getInstance(context).getString("APPCONFIG_APPCUSTOMERSERVICEURL_KEY", "");
                        if (!TextUtils.isEmpty(url)) {
                            WebActivity.start(context, url);
                        }
                    } else {
                        //  跳转到开通会员界面
                        VipProductActivity.start(v.getContext());
                    }
                    break;

                case R.id.get_tb_container:
                    //统计 - 会员权益
                    MobclickAgent.onEvent(v.getContext(), "NewHomeVipRightsID");
                    VipRightsActivity.start(context, 3, isVip);
                    break;

                case R.id.hide_visit_container:
                    //统计 - 会员权益
                    MobclickAgent.onEvent(v.getContext(), "NewHomeVipRightsID");
                    VipRightsActivity.start(context, 7, isVip);
                    break;
            }
        }
    }

    /**
     * Builds a RulesDialog over the given strings and shows it at once. VipHeadViewHolder calls
     * this from its FAQ icon with the zero-buy rules.
     */
    private void showRules(Context context, List<String> info) {
        RulesDialog rulesDialog = new RulesDialog(context, info);
        rulesDialog.show();
    }

    /**
     * Holder for the TYPE_VIP_HEAD row, which updateHomeInfo always puts at position 0.
     */
    class VipHeadViewHolder extends RecyclerView.ViewHolder {
        private ImageView topBgImage;                         // 背景图
        private RoundImageView avatarImage;                 // 用户头像
        private View attendanceBg;                     // 签到背景
        private ImageView avatarBorderImage;          // 头像边框图片
        private TextView userNameText;                     // 用户昵称
        private ImageView vipMaskImage;               // VIP用户角标
        private TextView vipEndTimeText;                   // VIP到期时间
        private ImageView openOrRenewalImage;         // 开通和续费图片
        private TextView cumulativeSignInText;            // 累计签到
        private ImageView faqImage;                         // 常见问题
        private TextView rebateDetailText;                 // 返现明细
        private TextView rebateTotalText;                  // 返现累计
        private AppCompatSeekBar signInSeekBar;              // 签到seekBar
        private TextView signInBottomText;                    // 签到和已签到
        private ImageView notVipBannerImage;        // 非会员banner图

        /**
         * Looks up every view once. The seek bar is found by the punchSeekBar id, the same id name
         * the member-info holder uses.
         */
        public VipHeadViewHolder(@NonNull View itemView) {
            super(itemView);
            topBgImage = itemView.findViewById(R.id.img_top_bg);
            avatarImage = itemView.findViewById(R.id.rimg_user_avatar);
            attendanceBg = itemView.findViewById(R.id.sv_attendance_bg);
            avatarBorderImage = itemView.findViewById(R.id.img_user_avatar_border);
            userNameText = itemView.findViewById(R.id.tv_user_name);
            vipMaskImage = itemView.findViewById(R.id.img_user_vip_mask);
            vipEndTimeText = itemView.findViewById(R.id.tv_user_vip_endTime);
            openOrRenewalImage = itemView.findViewById(R.id.img_user_open_or_renewal);
            cumulativeSignInText = itemView.findViewById(R.id.tv_user_cumulativeSignIn);
            faqImage = itemView.findViewById(R.id.img_img_FAQ);
            rebateDetailText = itemView.findViewById(R.id.tv_rebate_detail);
            rebateTotalText = itemView.findViewById(R.id.tv_rebate_total);
            signInSeekBar = itemView.findViewById(R.id.punchSeekBar);
            signInBottomText = itemView.findViewById(R.id.tv_sign_in_bottom);
            notVipBannerImage = itemView.findViewById(R.id.img_not_vip_banner);
        }

        /**
         * A null page returns before any view is touched, so a recycled row keeps what it last
         * showed. Otherwise getUser() and getZeroBuy() must both be non-null: both branches read
         * zeroBuy, and the shared code after them reads user.
         */
        public void bindVipHead(AppVIPPage vipInfo) {
            if (vipInfo == null) {
                return;
            }
            VipUserInfo user = vipInfo.getUser();
            ZeroBuyInfo zeroBuy = vipInfo.getZeroBuy();
            // The same top background is used in both states.
            topBgImage.setImageResource(R.drawable.home_vip_new_top_bg);
            // The member branch and the non-member branch each set the banner, attendance
            // background, name and end-time colours, border, mask and open/renew icon, so a reused
            // row switches cleanly in either direction.
            if (isVip) {
                notVipBannerImage.setVisibility(View.GONE);
                attendanceBg.setVisibility(View.VISIBLE);
                userNameText.setTextColor(Color.parseColor("#FCDE9B"));
                vipEndTimeText.setTextColor(Color.parseColor("#A18856"));
                avatarBorderImage.setImageResource(R.drawable.home_vip_user_avatar_border);
                vipMaskImage.setVisibility(View.VISIBLE);
                openOrRenewalImage.setImageResource(R.drawable.home_vip_renewal_icon);
                // DateUtils.format gets a pattern that already holds the suffix text, so the whole
                // label comes from one call.
                vipEndTimeText.setText(DateUtils.format(user.getAppVipEndTime(), "yyyy年MM月dd日到期"));
                // The prefix 累计签到 plus a space is five chars and the suffix (a space and 天) is
                // two, so the spans run from 5 to length minus 2 and cover only the number. For
                // example, 12 days gives a 9-char text and the span [5,7).
                SpannableStringBuilder ssb = new SpannableStringBuilder("累计签到 " + zeroBuy.getAttendDays() + " 天");
                // sp2px turns 24 sp into pixels, since the single-argument AbsoluteSizeSpan takes
                // pixels. The float result is cast to int.
                ssb.setSpan(new AbsoluteSizeSpan((int) DimenUtils.sp2px(itemView.getContext(), 24)), 5, ssb.length() - 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                ssb.setSpan(new StyleSpan(Typeface.BOLD), 5, ssb.length() - 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                cumulativeSignInText.setText(ssb);
                rebateDetailText.setText("返现" + zeroBuy.getCashBack() + "元");
                rebateTotalText.setText(zeroBuy.getTotalAttendDays() + "天");
                // Disabled so the bar only displays progress. For example, a total of 30 with 12
                // attended days fills 12/30 of it.
                signInSeekBar.setEnabled(false);
                // setMax runs before setProgress, so the new progress is not clamped against an
                // older, smaller max.
                signInSeekBar.setMax(zeroBuy.getTotalAttendDays());
                signInSeekBar.setProgress(zeroBuy.getAttendDays());
                // isClickable picks the button text and state. setEnabled(false) stops taps from
                // reaching the shared click listener attached below.
                if (zeroBuy.isClickable()) {
                    signInBottomText.setText("签 到");
                    signInBottomText.setEnabled(true);
                } else {
                    signInBottomText.setText("已 签 到");
                    signInBottomText.setEnabled(false);
                }
            } else {
                // Non-member state: attendanceBg becomes INVISIBLE, which keeps its space, whereas
                // the member branch hides the banner with GONE.
                userNameText.setTextColor(Color.parseColor("#C9C9C9"));
                vipEndTimeText.setTextColor(Color.parseColor("#B3B3B3"));
                avatarBorderImage.setImageResource(R.drawable.home_vip_user_notvip_avatar_border);
                vipMaskImage.setVisibility(View.GONE);
                attendanceBg.setVisibility(View.INVISIBLE);
                vipEndTimeText.setText("暂未开通会员");
                openOrRenewalImage.setImageResource(R.drawable.home_vip_open_icon);
                notVipBannerImage.setVisibility(View.VISIBLE);
                // The chain is given zeroBuy.getCoverUrl(), a default course drawable and a
                // RoundCornerTransform whose 10 dp radius is converted to pixels.
                l.c(itemView.getContext())
                        .a(zeroBuy.getCoverUrl())
                        .g().d(R.drawable.default_couse_icon)
                        .a(new com.bumptech.glide.load.f[]{new RoundCornerTransform(itemView.getContext(), DimenUtils.dp2px(itemView.getContext(), 10))})
                        .a(notVipBannerImage);
            }
            // Name and avatar are set after the branch because they do not depend on isVip.
            userNameText.setText(user.getName());//名字
            // 头像
            l.c(itemView.getContext()).a(user.getAvatar()).d().g().d(R.drawable.default_avatar).a(avatarImage);
            // One listener per bind serves four views. It captures this bind's zeroBuy, so the FAQ
            // rules and the banner URI come from the latest bind. isVip and the sign-in listener
            // are read when tapped.
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.img_user_open_or_renewal:
                            // Only the analytics event differs between renewing and opening. Both
                            // paths then open VipProductActivity.
                            if (isVip) {
                                MobclickAgent.onEvent(v.getContext(), "NewHomeVipRenewalID");
                            } else {
                                MobclickAgent.onEvent(v.getContext(), "NewHomeVipOpenVipID");
                            }
                            VipProductActivity.start(v.getContext());
                            break;

                        case R.id.img_img_FAQ:
                            showRules(v.getContext(), zeroBuy.getRules());
                            break;

                        case R.id.tv_sign_in_bottom:
                            MobclickAgent.onEvent(v.getContext(), "NewHomeVipSignInID");
                            if (listener != null) {
                                listener.onSignInClick();
                            }
                            break;

                        case R.id.img_not_vip_banner:
                            // Opens the URI from zeroBuy through UriRouter. Only the non-member
                            // branch shows the banner, so only then can this be tapped.
                            UriRouter.open(v.getContext(), zeroBuy.getUri());
                            break;
                    }

                }
            };

            // Reattached on every bind so each view's listener holds the current zeroBuy.
            notVipBannerImage.setOnClickListener(clickListener);
            openOrRenewalImage.setOnClickListener(clickListener);
            signInBottomText.setOnClickListener(clickListener);
            faqImage.setOnClickListener(clickListener);
        }
    }

}
