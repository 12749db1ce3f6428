/*
 * Full-screen activity that shows three pager pages for a treasure box, each a fragment built from
 * the ClanTreasureBoxInfoBean passed in the intent under "bean". onCreate binds the views and then
 * calls initFragments, which fills the pager, picks the starting page and title image from the box
 * level, and links the pager and the tab bar so that each follows the other. Static setters store
 * progress callbacks, and setProgressBar routes a page index to one of them. The static activity
 * reference and the callbacks are cleared in onDestroy, but only by the instance that last set
 * activity. A rule button switches between the pager and a help image.
 */
package com.SelsaNor.Wala.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.bean.ClanTreasureBoxInfoBean;
import com.SelsaNor.Wala.callback.CaseProgressCallbackOne;
import com.SelsaNor.Wala.callback.CaseProgressCallbackThree;
import com.SelsaNor.Wala.callback.CaseProgressCallbackTwo;
import com.SelsaNor.Wala.database.LanguagePreference;
import com.SelsaNor.Wala.ui.adapter.MyPagerAdapter;
import com.SelsaNor.Wala.ui.fragment.main.RoomCaseFragmentOne;
import com.SelsaNor.Wala.ui.fragment.main.RoomCaseFragmentThree;
import com.SelsaNor.Wala.ui.fragment.main.RoomCaseFragmentTwo;
import com.SelsaNor.Wala.ui.view.CaseTopBottomBar;
import com.SelsaNor.Wala.ui.view.MyViewPager;
import com.SelsaNor.Wala.utils.EventBusUtils;
import com.bytedance.applog.tracker.Tracker;

import java.util.ArrayList;
import java.util.List;

/**
 * 包包宝箱
 */
public class RoomCaseDialog extends FragmentActivity implements View.OnClickListener {
    /**
     * These callbacks are static, shared by every instance, and stay set until they are replaced
     * or the screen that set them is destroyed.
     * setProgressBar picks one of them by page index.
     */
    public static CaseProgressCallbackOne caseProgressCallback;
    public static CaseProgressCallbackTwo caseProgressCallbackTwo;
    public static CaseProgressCallbackThree caseProgressCallbackThree;
    public static Activity activity;
    ImageView imgIv;
    MyViewPager viewPager;
    public CaseTopBottomBar bottomNavigationBar;
    LinearLayout linearVpg;
    LinearLayout ruleIvLinear;
    AppCompatImageView ruleIv;
    AppCompatImageView titileImg;
    private boolean isRuleIv;
    private ClanTreasureBoxInfoBean boxInfoBean;

    public static int progress;

    /**
     * Sends pro to the callback for page pos: 0 goes to the first callback, 1 to the second and 2
     * to the third, and any other index does nothing. The whole switch is skipped while the page-0
     * callback is unset, even for pos 1 or 2.
     */
    public void setProgressBar(int pos, int pro) {
        if (caseProgressCallback != null) {
            switch (pos) {
                case 0:
                    caseProgressCallback.onProgressOne(pro);
                    break;
                case 1:
                    caseProgressCallbackTwo.onProgressTwo(pro);
                    break;
                case 2:
                    caseProgressCallbackThree.onProgressThree(pro);
                    break;
            }
        }
    }

    /**
     * Replaces the shared page-0 callback; setting it to null stops setProgressBar from routing to
     * any page, since that is the only callback it checks.
     */
    public static void setCaseProgressCallbackOne(CaseProgressCallbackOne caseProgressCallbackOne1) {
        RoomCaseDialog.caseProgressCallback = caseProgressCallbackOne1;
    }

    public static void setCaseProgressCallbackTwo(CaseProgressCallbackTwo caseProgressCallbackTwo1) {
        RoomCaseDialog.caseProgressCallbackTwo = caseProgressCallbackTwo1;
    }

    public static void setCaseProgressCallbackThree(CaseProgressCallbackThree caseProgressCallbackThree1) {
        RoomCaseDialog.caseProgressCallbackThree = caseProgressCallbackThree1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_room_case);
        // Recorded right away so that onDestroy can tell whether this instance still owns the
        // shared static fields.
        activity = this;
        // Must follow setContentView, because the binding searches the decor view for every
        // required view.
        ButterKnife.bind(this);
        // Stretches the window to fill the screen in both directions, whatever size the theme
        // would give it.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Null when the screen is started without this extra; initFragments then leaves the pager
        // empty and attaches no listeners.
        boxInfoBean = (ClanTreasureBoxInfoBean) getIntent().getSerializableExtra("bean");
        // initFragments runs before initBottomBar so that the bar selects the page chosen from the
        // box level rather than the pager's initial page.
        initFragments();
        initBottomBar();
        ruleIv.setOnClickListener(this);
        imgIv.setOnClickListener(this);
    }

    /**
     * Attaches the box info as a Serializable extra under "bean", the key onCreate reads back.
     */
    public static void start(Context context, ClanTreasureBoxInfoBean treasureBoxInfoBean) {
        Intent intent = new Intent(context, RoomCaseDialog.class);
        intent.putExtra("bean", treasureBoxInfoBean);
        ActivityCompat.startActivity(context, intent, null);
    }

    private void initBottomBar() {
        // Makes the tab bar match whichever page initFragments moved the pager to.
        bottomNavigationBar.selectTab(viewPager.getCurrentItem());
    }


    private void initFragments() {
        // Skips all pager and listener setup when the bean or its data is missing.
        if (boxInfoBean != null && boxInfoBean.getData() != null) {
            List<Fragment> fragmentList = new ArrayList<>();
            fragmentList.add(RoomCaseFragmentOne.getInstance(boxInfoBean));
            fragmentList.add(RoomCaseFragmentTwo.getInstance(boxInfoBean));
            fragmentList.add(RoomCaseFragmentThree.getInstance(boxInfoBean));

            MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager(), fragmentList);
            // A limit equal to the page count (3) keeps every page's fragment created once it has
            // loaded, so switching tabs does not rebuild them.
            viewPager.setOffscreenPageLimit(fragmentList.size());
            viewPager.setAdapter(adapter);


            // The level picks the starting page and title: level 0 gives page 0, level 1 gives
            // page 1, and 2 or any other value gives page 2, with the _open image when that
            // level's super winner is non-null. For example, level 1 with getSuperWinner2() set
            // shows ic_baobaoxiang_lv2_open on page 1.
            switch (boxInfoBean.getData().getLevel()) {
                case 0:
                    if (boxInfoBean.getData().getSuperWinner1() != null) {
                        titileImg.setImageResource(R.mipmap.ic_baobaoxiang_lv1_open);
                    } else {
                        titileImg.setImageResource(R.mipmap.ic_baobaoxiang_lv1);
                    }
                    // The page change listener is attached only after this jump, so onPageSelected
                    // never sees it; that is why the title image is set in this switch as well.
                    viewPager.setCurrentItem(0, false);
                    break;
                case 1:
                    if (boxInfoBean.getData().getSuperWinner2() != null) {
                        titileImg.setImageResource(R.mipmap.ic_baobaoxiang_lv2_open);
                    } else {
                        titileImg.setImageResource(R.mipmap.ic_baobaoxiang_lv2);
                    }
                    viewPager.setCurrentItem(1, false);
                    break;
                case 2:
                default:
                    if (boxInfoBean.getData().getSuperWinner3() != null) {
                        titileImg.setImageResource(R.mipmap.ic_baobaoxiang_lv3_open);
                    } else {
                        titileImg.setImageResource(R.mipmap.ic_baobaoxiang_lv3);
                    }
                    viewPager.setCurrentItem(2, false);
                    break;
            }


            // After each page change, whether from a swipe or from code, sets the title image by
            // the same winner-is-null rule as the opening switch and moves the tab bar to that
            // page.
            viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {
                }

                @Override
                public void onPageSelected(int i) {
                    switch (i) {
                        case 0:
                            if (boxInfoBean.getData().getSuperWinner1() != null) {
                                titileImg.setImageResource(R.mipmap.ic_baobaoxiang_lv1_open);
                            } else {
                                titileImg.setImageResource(R.mipmap.ic_baobaoxiang_lv1);
                            }
                            break;
                        case 1:
                            if (boxInfoBean.getData().getSuperWinner2() != null) {
                                titileImg.setImageResource(R.mipmap.ic_baobaoxiang_lv2_open);
                            } else {
                                titileImg.setImageResource(R.mipmap.ic_baobaoxiang_lv2);
                            }
                            break;
                        case 2:
                            if (boxInfoBean.getData().getSuperWinner3() != null) {
                                titileImg.setImageResource(R.mipmap.ic_baobaoxiang_lv3_open);
                            } else {
                                titileImg.setImageResource(R.mipmap.ic_baobaoxiang_lv3);
                            }
                            break;
                    }
                    if (bottomNavigationBar != null) {
                        bottomNavigationBar.selectTab(i);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                }
            });
            // The bar is initialised before its listener is attached; a tab tap then jumps the
            // pager without animation, which fires onPageSelected above and updates the title.
            bottomNavigationBar.initView();
            bottomNavigationBar.setTabSelectedListener(new CaseTopBottomBar.OnTabSelectedListener() {
                @Override
                public void onTabSelected(int position) {
                    viewPager.setCurrentItem(position, false);
                }

                @Override
                public void onTabUnselected(int position) {
                }

                @Override
                public void onTabReselected(int position) {
                }
            });
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the instance still stored in activity clears the static fields, so an older
        // instance destroyed late leaves a newer one's callbacks in place.
        if (activity == this) {
            activity = null;
            caseProgressCallback = null;
            caseProgressCallbackTwo = null;
            caseProgressCallbackThree = null;
        }

        EventBusUtils.unregister(this);
    }

    @Override
    public void onClick(View view) {
        // Reports the click to the analytics tracker before the click is handled.
        Tracker.onClick(view);
        switch (view.getId()) {
            case R.id.imgIv:
                finish();
                break;
            case R.id.ruleIv:
                // isRuleIv is true while the help panel is shown. Opening it hides the pager and
                // uses the mirrored help image when the saved language code contains "ar"; closing
                // it brings back the pager and the ic_bz icon.
                if (!isRuleIv) {
                    String language = LanguagePreference.getAppConfig(this).readLanguage().getLanguage();
                    // contains matches any language string holding "ar", not only an exact code.
                    if (language.contains("ar")) {
                        ruleIv.setImageResource(R.mipmap.ic_bangzhu_jingxiang);
                    } else {
                        ruleIv.setImageResource(R.mipmap.ic_bangzhu);
                    }
                    linearVpg.setVisibility(View.GONE);
                    ruleIvLinear.setVisibility(View.VISIBLE);
                    isRuleIv = true;
                } else {
                    ruleIv.setImageResource(R.mipmap.ic_bz);
                    linearVpg.setVisibility(View.VISIBLE);
                    ruleIvLinear.setVisibility(View.GONE);
                    isRuleIv = false;
                }
                break;
        }
    }
}
