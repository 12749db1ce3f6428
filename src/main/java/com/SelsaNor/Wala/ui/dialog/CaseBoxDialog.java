/*
 * Shows the result of opening a clan treasure box as a full-screen activity styled as a dialog.
 * start() puts the opened-box result and the box's reward table into the intent, and onCreate
 * reads them back under the same keys. initLinstener then looks up the picture for the won reward
 * in the table and fills the text and images for its type. Both the close icon and the button
 * finish the activity.
 */
package com.SelsaNor.Wala.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.bean.BoxOpenBean;
import com.SelsaNor.Wala.bean.ClanTreasureBoxInfoBean;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.SelsaNor.Wala.utils.video.FrescoUtil;
import com.bytedance.applog.tracker.Tracker;
import com.facebook.drawee.view.SimpleDraweeView;

public class CaseBoxDialog extends FragmentActivity {

    ImageView bgIv;
    AppCompatImageView image;
    ImageView caseIv;
    AppCompatTextView contentTv;
    AppCompatTextView button;
    SimpleDraweeView imgWebp;

    /**
     * Reward table of the box, split into three level lists, read from the intent in onCreate; it
     * may be null if the extra was absent.
     */
    private ClanTreasureBoxInfoBean clanTreasureBoxInfoBean;
    /**
     * The opened-box result, whose data carries the reward type, sort, level, count or days and
     * image.
     */
    private BoxOpenBean bean;

    /**
     * Set by the reward-table scan in initLinstener; it stays null when no table entry matches the
     * result's sort and level.
     */
    private String imageUrl;

    /**
     * Both beans travel as Serializable extras, so the keys used here must match the
     * getSerializableExtra keys in onCreate.
     */
    public static void start(Context context, BoxOpenBean bean, ClanTreasureBoxInfoBean clanTreasureBoxInfoBean) {
        Intent intent = new Intent(context, CaseBoxDialog.class);
        intent.putExtra("BoxOpenBean", bean);
        intent.putExtra("clanTreasureBoxInfoBean", clanTreasureBoxInfoBean);
        ActivityCompat.startActivity(context, intent, null);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_casebox);
        // Stretches the dialog-styled window to fill the screen both ways instead of wrapping its
        // content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, 
ViewGroup.LayoutParams.MATCH_PARENT);
        // Fills the view fields through CaseBoxDialog_ViewBinding using the window's decor view;
        // this must happen before initLinstener touches any view.
        ButterKnife.bind(CaseBoxDialog.this, this);
        bean = (BoxOpenBean) getIntent().getSerializableExtra("BoxOpenBean");
        clanTreasureBoxInfoBean = (ClanTreasureBoxInfoBean) getIntent().getSerializableExtra("clanTreasureBoxInfoBean");
        initLinstener();

    }

    private void initLinstener() {
        // If either bean or its nested data is missing, all reward display is skipped and the
        // layout's defaults stay, but the close listeners below are still attached.
        if (bean != null && bean.getData() != null) {
            if (clanTreasureBoxInfoBean != null && clanTreasureBoxInfoBean.getData() != null && clanTreasureBoxInfoBean.getData().getRewar() != null) {
                BoxOpenBean.DataBean data = bean.getData();
                ClanTreasureBoxInfoBean.DataBean.RewarBean rewar = clanTreasureBoxInfoBean.getData().getRewar();
                // The null-safe equals handles a missing type here; an "empty" result hides the
                // background glow and shows the fixed out-of-tries image with the sorry text.
                if ("empty".equals(data.getType())) {
                    bgIv.setVisibility(View.INVISIBLE);
                    image.setImageResource(R.mipmap.ic_cishubuzu_toutu);
                    contentTv.setText(getString(R.string.box_sorry));
                } else {
                    // Each level list is scanned for an entry with the same sort and level as the
                    // result; for a "bill" entry its image is taken, otherwise its cover.
                    for (int i = 0; i < rewar.getLv1().size(); i++) {
                        if (rewar.getLv1().get(i).getSort() == data.getSort() && rewar.getLv1().get(i).getLevel() == data.getLevel()) {
                            if (rewar.getLv1().get(i).getType().equals("bill")) {
                                imageUrl = rewar.getLv1().get(i).getImage();
                            } else {
                                imageUrl = rewar.getLv1().get(i).getCover();
                            }
                        }
                    }
                    // Because the lists are scanned in order lv1, lv2, lv3 and each match
                    // overwrites imageUrl, a later match wins. For example, with sort 2 and level
                    // 1 matching in both lv1 and lv3, the lv3 entry's picture is used.
                    for (int i = 0; i < rewar.getLv2().size(); i++) {
                        if (rewar.getLv2().get(i).getSort() == data.getSort() && rewar.getLv2().get(i).getLevel() == data.getLevel()) {
                            if (rewar.getLv2().get(i).getType().equals("bill")) {
                                imageUrl = rewar.getLv2().get(i).getImage();
                            } else {
                                imageUrl = rewar.getLv2().get(i).getCover();
                            }
                        }
                    }
                    for (int i = 0; i < rewar.getLv3().size(); i++) {
                        if (rewar.getLv3().get(i).getSort() == data.getSort() && rewar.getLv3().get(i).getLevel() == data.getLevel()) {
                            if (rewar.getLv3().get(i).getType().equals("bill")) {
                                imageUrl = rewar.getLv3().get(i).getImage();
                            } else {
                                imageUrl = rewar.getLv3().get(i).getCover();
                            }
                        }
                    }
                    Log.e("爆宝箱", "" + imageUrl);

                    // Types other than the three cases below leave the text and images untouched.
                    switch (data.getType()) {
                        // The coin case formats the count as a String into the message and loads
                        // the result's own image, not the table's imageUrl.
                        case "bill":
                            bgIv.setVisibility(View.VISIBLE);
                            contentTv.setText(String.format(getString(R.string.box_gold), data.getNum() + ""));
                            GlideUtils.displayNetPic(this, LocalUrl.getPicUrl(data.getImage()), image);
                            break;
                    // Headwear shows the number of days and loads the table picture through Fresco
                    // into imgWebp, not through Glide into image.
                    case "headwear":
                        bgIv.setVisibility(View.VISIBLE);
                        contentTv.setText(String.format(getString(R.string.box_head), data.getDay() + ""));
                        FrescoUtil.getInstance().loadImage(imgWebp, LocalUrl.getPicUrl(imageUrl));
                        break;

                    // Vehicle shows the number of days and loads the table picture through Glide
                    // into the plain image view.
                    case "vehicle":
                        bgIv.setVisibility(View.VISIBLE);
                        contentTv.setText(String.format(getString(R.string.box_car), data.getDay() + ""));
                        GlideUtils.displayNetPic(this, LocalUrl.getPicUrl(imageUrl), image);
                        break;
                }
            }

            }
        }
        // The close icon and the button behave the same way: each reports the click to the tracker
        // and then finishes the activity.
        caseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                finish();
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                finish();
            }
        });
    }
}
