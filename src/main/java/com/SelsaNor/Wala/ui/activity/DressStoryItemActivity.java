/*
 * Shows the dress-up items of one category, passed in through the intent, in a grid, and draws a
 * buy and equip panel for whichever item is selected. Tapping an item posts a SENDDEAN message
 * through the base handler, and dealBaseHandlerMsg hands it to setDressBeanLayout. That method
 * copies the item's id, ownership, equip state, price and currency into fields and sets which
 * panel views are visible. The button handlers read those fields and call DressUpModelImpl. Its
 * buy, equip and list callbacks update the beans and post the bean again, so the panel is redrawn
 * the same way each time. A RainView preview is added for falling-effect items and released on
 * exit.
 */
package com.SelsaNor.Wala.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseActivity;
import com.SelsaNor.Wala.base.BaseApp;
import com.SelsaNor.Wala.callback.dress.BuyDress;
import com.SelsaNor.Wala.callback.dress.EquipUp;
import com.SelsaNor.Wala.callback.dress.GetStoreList;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.engine.dressup.DressStoryBean;
import com.SelsaNor.Wala.helper.LoadDressSvgaHelper;
import com.SelsaNor.Wala.helper.SVGAnimCallback;
import com.SelsaNor.Wala.model.impl.DressUpModelImpl;
import com.SelsaNor.Wala.ui.adapter.DressStoryAdapter;
import com.SelsaNor.Wala.ui.dialog.MyAlertDialog;
import com.SelsaNor.Wala.ui.view.CircleImageView;
import com.SelsaNor.Wala.ui.view.RainView;
import com.SelsaNor.Wala.utils.ButtonUtils;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.StatusBarUtil;
import com.SelsaNor.Wala.utils.ToastUtil;
import com.SelsaNor.Wala.utils.UIUtil;
import com.SelsaNor.Wala.utils.video.FrescoUtil;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bytedance.applog.tracker.Tracker;
import com.facebook.drawee.view.SimpleDraweeView;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;

import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DressStoryItemActivity extends BaseActivity implements View.OnClickListener, DressStoryAdapter.OnItemClickListener, BuyDress,
        EquipUp, GetStoreList, SVGAnimCallback.SVGACallBack, LoadDressSvgaHelper.LoadSVGACallback {
    ImageView ivBack;
    TextView tvMe, tvName;
    RecyclerView recydress;
    SVGAImageView svgaImageView;
    Button upnobility, buynobility;
    /**
     * Copied from the selected bean in setDressBeanLayout. It chooses between the buy and renew
     * wording, and sets whether the equip buttons ask for confirmation before calling the model.
     */
    private boolean isowed;//是否是购买归属
    DressUpModelImpl dressUpModel;
    DressStoryAdapter adapter;
    /**
     * Starts as an empty list so the adapter built in initRecycle has data. initData then replaces
     * it with the intent's list, and updateUI hands that list to the adapter.
     */
    private List<DressStoryBean> list;
    private String name;

    ConstraintLayout buylayout, rlGive;
    AppCompatImageView storetype;
    /**
     * goodprice and goodmother fill the two slots of the buy or renew confirmation text. goodprice
     * is only reassigned when the price row is visible, so it can keep the value from an earlier
     * selection.
     */
    private String goodprice, goodmother;
    AppCompatTextView storeDiscount, price, questdress, tvupdress, dressmedal;
    /**
     * The selected item's discount text. When it is non-empty, buySuccess refetches the store list
     * so the panel is redrawn from server data.
     */
    private String noble_sale = "";

    /**
     * Message code used by every path that redraws the panel: item clicks, buy and equip success,
     * and the list refresh.
     */
    final int SENDDEAN = 2424;
    /**
     * Null until the first item is selected; while it is null the buy and equip button branches do
     * nothing.
     */
    private String goodId;
    CircleImageView avatar;
    SimpleDraweeView headerImg;

    private DressStoryBean mybean;

    ConstraintLayout constraindress;
    RainView rain;
    private boolean isEquid;//是否是装扮归属j
    /**
     * Value sent by the up_nobility button. It is only changed in the branch for owned items that
     * are not for sale: -1 when the item is equipped (button reads cancel), 1 otherwise. It
     * defaults to 1.
     */
    private int equid = 1;//点击装备按钮的时候装备上去还是脱下来
    /**
     * Picks the bubble-specific wording in the confirmation dialogs and the equip toasts.
     */
    private boolean isBobble = false;//判断当前的装备是不是气泡框
    private boolean ishead = false;
    private boolean isshowhead = true;
    private String TAG = "DressStoryItemActivity";

    /**
     * Part of SVGACallBack; reached through the SVGAnimCallback registered in onLoadSVGASuccess.
     * Nothing is done when an animation finishes.
     */
    @Override
    public void onFinished(MessageContent messageContent) {

    }

    @Override
    public void onStarLoadingSVGA() {
    }

    @Override
    protected int getRootView() {
        return R.layout.activity_dress_story_item;
    }

    /**
     * list must be non-null before initRecycle, because the adapter is built from it.
     */
    @Override
    protected void init() {
        StatusBarUtil.setStatusBar(this,false,0,false);
        tvMe.setText(R.string.me);
        tvMe.setVisibility(View.VISIBLE);
        list = new ArrayList<>();
        initRecycle();

    }

    private void initRecycle() {
        // Six columns. Nested scrolling is turned off so the grid moves with its scrolling parent
        // instead of scrolling on its own.
        GridLayoutManager manager = new GridLayoutManager(this, 6, GridLayoutManager.VERTICAL, false);
        recydress.setLayoutManager(manager);
        recydress.setNestedScrollingEnabled(false);
        adapter = new DressStoryAdapter(this, list, false);
        adapter.setOnDressLister(this);
        recydress.setAdapter(adapter);
    }


    /**
     * The launching intent must carry "datalist" as an ArrayList of beans; if it is missing, list
     * is null and the iterator call throws. "type" becomes the title.
     */
    @Override
    protected void initData() {
        Intent intent = getIntent();
        list = (ArrayList<DressStoryBean>) intent.getSerializableExtra("datalist");
        // Beans without a good_id are dropped here, so the getGood_id().equals(...) calls in
        // buySuccess and equipSuccess never run on a null id.
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            DressStoryBean b = (DressStoryBean) iterator.next();
            if (b.getGood_id() == null) {
                iterator.remove();
            }
        }
        name = intent.getStringExtra("type");
        // updateUI in this class sets the title and gives the filtered list to the adapter.
        notifyUpdateUI();
        dressUpModel = new DressUpModelImpl();
        GlideUtils.displayNetPic(this, LocalUrl.getPicUrl(InfoDetail.avatar), avatar);
        // Overlays the logged-in user's current headwear on their avatar, and only when a
        // non-empty webp URL exists.
        if (InfoDetail.packages != null && InfoDetail.packages.getHeadwear() != null) {
            if (InfoDetail.packages.getHeadwear().getHeadwearWebp() != null && !TextUtils.isEmpty(InfoDetail.packages.getHeadwear().getHeadwearWebp())) {
                FrescoUtil.getInstance().loadImage(headerImg,InfoDetail.packages.getHeadwear().getHeadwearWebp());
            }else {
                LogUtil.e(TAG,"该用户无头饰");
            }
        }
    }

    @Override
    protected void setListener() {
        ivBack.setOnClickListener(this);
        tvMe.setOnClickListener(this);
        buynobility.setOnClickListener(this);
        upnobility.setOnClickListener(this);
        questdress.setOnClickListener(this);
        tvupdress.setOnClickListener(this);
        rlGive.setOnClickListener(this);
    }

    @Override
    protected void updateUI() {
        // Replacing the adapter's list after each bean change is what refreshes the owned and
        // equipped markers in the grid.
        tvName.setText(name);
        adapter.setList(list);
    }

    @Override
    public void dealBaseHandlerMsg(Message msg) {
        switch (msg.what) {
            case SENDDEAN:
                LogUtil.i("dressstory---", "---------");
                DressStoryBean storyBean = (DressStoryBean) msg.obj;
                setDressBeanLayout(storyBean);
                break;
        }
    }

    @Override
    public void onDressStoryItemClick(int position, DressStoryBean obj) {
        LogUtil.i(TAG, obj.toString());
        // The panel is only redrawn when the adapter reports true for the new selection.
        boolean selection = adapter.setSelection(position);
        if (selection) {
            Message message = new Message();
            message.what = SENDDEAN;
            message.obj = obj;
            sendBaseHandlerMessage(message);
        }
    }

    @Override
    public void onClick(View v) {
        // The click is logged for tracking before the debounce check, so dropped double taps are
        // still recorded.
        Tracker.onClick(v);
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_left_img:
                extiactivity();
                break;
            case R.id.iv_right_tv://跳转到个人中心
                // Opens the user's own dress-up page with request code 5 and then finishes this
                // screen; onActivityResult handles code 5.
                startActivityForResult(new Intent(DressStoryItemActivity.this, MyDressUpActivity.class), 5);
                extiactivity();
                break;
            case R.id.buy_nobility_btn:
                if (goodId == null) {
                    break;
                }
                MyAlertDialog dialog = new MyAlertDialog(this, new MyAlertDialog.OnPositiveAlterListener() {
                    @Override
                    public void onAlter() {
                        dressUpModel.buyStory(goodId, DressStoryItemActivity.this);

                    }
                });
                // For example, with goodprice "100" and the coin label, the renew or buy tip is
                // formatted with those two values.
                dialog.showAlertDialog(String.format(isowed ? getResources().getString(R.string.dress_renew_tip) :
                        getResources().getString(R.string.dress_buy_tip), goodprice, goodmother));

                break;
            // The two checks exclude each other, so each tap runs one path. Unowned items go
            // through a confirmation dialog; owned items send equid straight to the model.
            case R.id.up_nobility_btn:

                if (goodId != null) {
                    if (!isowed) {
                        MyAlertDialog dialog1 = new MyAlertDialog(this, new MyAlertDialog.OnPositiveAlterListener() {
                            @Override
                            public void onAlter() {

                                dressUpModel.packEquip(goodId, equid, DressStoryItemActivity.this);

                            }
                        });
                        dialog1.showAlertDialog(!isBobble ? getResources().getString(R.string.dress_use) :
                                getResources().getString(R.string.dress_use_bobble));
                    }
                }
                if (goodId != null) {
                    if (isowed) {
                        dressUpModel.packEquip(goodId, equid, DressStoryItemActivity.this);
                    }
                }

                break;

            // Sends -1, which takes the item off; equipSuccess treats -1 as removal.
            case R.id.quest_dress://取下脱掉
                if (goodId != null) {
                    if (!isowed) {
                        MyAlertDialog dialog1 = new MyAlertDialog(this, new MyAlertDialog.OnPositiveAlterListener() {
                            @Override
                            public void onAlter() {
                                dressUpModel.packEquip(goodId, -1, DressStoryItemActivity.this);
                            }
                        });
                        dialog1.showAlertDialog(!isBobble ? getResources().getString(R.string.dress_nouse) :
                                getResources().getString(R.string.dress_nouse_bobble));
                    }
                }
                if (goodId != null) {
                    if (isowed) {
                        dressUpModel.packEquip(goodId, -1, DressStoryItemActivity.this);
                    }
                }

                break;

            // Sends 1, which equips the item, after confirmation when the item is not owned.
            case R.id.up_dress:
                if (goodId != null) {
                    if (!isowed) {
                        MyAlertDialog dialog1 = new MyAlertDialog(this, new MyAlertDialog.OnPositiveAlterListener() {
                            @Override
                            public void onAlter() {
                                dressUpModel.packEquip(goodId, 1, DressStoryItemActivity.this);
                            }
                        });
                        dialog1.showAlertDialog(!isBobble ? getResources().getString(R.string.dress_nouse) :
                                getResources().getString(R.string.dress_nouse_bobble));
                    }
                }
                if (goodId != null) {
                    if (isowed) {
                        dressUpModel.packEquip(goodId, 1, DressStoryItemActivity.this);
                    }
                }

                break;
            case R.id.rl_give:
                // Hands the selected id, the whole bean and its pay method to the give screen.
                Intent giveintent = new Intent(DressStoryItemActivity.this, DressGiveActivity.class);
                giveintent.putExtra("goodid", goodId);
                giveintent.putExtra("bean", mybean);
                giveintent.putExtra("type", mybean.getPay_method()); // the currency the give dialog shows
                startActivity(giveintent);
                break;
        }
    }

    @Override
    public void buySuccess(String goodId, String first_tip) {
        if (first_tip != null) {
            // Only a string that parses as true, ignoring case, shows the first-purchase toast;
            // null is skipped.
            if (Boolean.parseBoolean(first_tip)) {
                ToastUtil.getIntance().showToast(R.string.first_tip);
            }
        }
        // A first purchase offers to equip right away, and declining shows the success toast. A
        // renewal only shows a toast, worded by whether the item is currently equipped.
        if (goodId != null && !isowed) {
            MyAlertDialog dialog1 = new MyAlertDialog(this, new MyAlertDialog.OnPositiveAlterListener() {
                @Override
                public void onAlter() {
                    dressUpModel.packEquip(goodId, 1, DressStoryItemActivity.this);
                }
            });
            dialog1.setOnNegativeAlterListener(new MyAlertDialog.OnNegativeAlterListener() {
                @Override
                public void onAlter() {
                    ToastUtil.getIntance().showToast(R.string.price_success);
                }
            });
            dialog1.showAlertDialog(!isBobble ? getResources().getString(R.string.dress_use) :
                    getResources().getString(R.string.dress_use_bobble));
        } else {
            if (!isEquid) {
                ToastUtil.getIntance().showToast(R.string.dress_renew_success);
            } else {
                ToastUtil.getIntance().showToast(R.string.renew_success);
            }

        }

        // Marks the bought bean as owned and posts it, so the panel switches to its renew state.
        for (DressStoryBean bean1 : list) {
            if (bean1.getGood_id().equals(goodId)) {
                bean1.setOwned(true);
                Message message = new Message();
                message.what = SENDDEAN;
                message.obj = bean1;
                sendBaseHandlerMessage(message);
            }
        }
        notifyUpdateUI();
        // A discounted item triggers a list refetch; getlistSuccess then posts the fresh bean that
        // matches the selected id.
        if (!TextUtils.isEmpty(noble_sale)) {

            dressUpModel.getStroyList(this);
        }
    }

    @Override
    public void buyFail(String code, String message) {
        // Code "2006" opens the low-balance dialog with a charge button; any other code shows the
        // server's message.
        if (code.equals("2006")) {
            showNoBalanceDialog(getString(R.string.not_enough_tip));

        } else {
            ToastUtil.getIntance().showToast(message);
        }
    }

    public void showNoBalanceDialog(String message) {
        // The positive button opens ChargeActivity.
        new MyAlertDialog(this, new MyAlertDialog.OnPositiveAlterListener() {
            @Override
            public void onAlter() {
                Intent intent = new Intent(DressStoryItemActivity.this, ChargeActivity.class);
                startActivity(intent);
            }
        }).showAlertDialog(message, getString(R.string.charge));
    }


    @Override
    public void equipSuccess(int equip, String goodId) {
        if (equip == 1) {
            if (isBobble) {
                ToastUtil.getIntance().showToast(R.string.dress_use_success);
            } else {
                ToastUtil.getIntance().showToast(R.string.dress_equip_success);
            }
        } else if (equip == -1) {
            if (isBobble) {
                ToastUtil.getIntance().showToast(R.string.dress_use_quesssuccess);
            } else {
                ToastUtil.getIntance().showToast(R.string.dress_equip_quesssuccess);
            }

        }

        // For example, equipping B while A is equipped leaves B at 1 and A at -1. Taking an item
        // off changes only the matching bean.
        for (DressStoryBean bean : list) {
            if (bean.getGood_id().equals(goodId)) {
                bean.setEquip(equip);
                Message message = new Message();
                message.what = SENDDEAN;
                message.obj = bean;
                sendBaseHandlerMessage(message);
            } else {
                if (equip == 1 && !bean.getGood_id().equals(goodId)) {//一类中只有一个被装备，其它的都不被装备
                    bean.setEquip(-1);
                }
            }
        }
        notifyUpdateUI();
        // Refreshes the user info so the stored package, used for the headwear overlay, reflects
        // the new equipment. The callback is empty.
        baseApp.getUserInfo(false, new BaseApp.OnUpdateUserInfo() {
            @Override
            public void onUpdateSuccess() {

            }
        });
    }

    @Override
    public void equipFail(String code, String message) {
        // The server message is shown as it is; no state changes.
        ToastUtil.getIntance().showToast(message);
    }

    private void setDressBeanLayout(DressStoryBean storyBean) {
        // Kept so the give button can pass the selected bean on.
        mybean = storyBean;
        LogUtil.i(TAG, InfoDetail.noble_value);
        if (storyBean.getSub_type().equals("headwear")) {
            ishead = true;


        } else {
            ishead = false;
        }
        // The rain preview of the previous selection is removed on every new selection.
        if (rain != null) {
            constraindress.removeView(rain);
            rain = null;
        }
        goodId = storyBean.getGood_id();
        noble_sale = storyBean.getNoble_sale();
        buylayout.setVisibility(View.VISIBLE);
        isowed = storyBean.isOwned();
        isEquid = storyBean.getEquip() == 1;

        // "gold" shows the coin icon and label; any other pay method shows the jewel icon and
        // label.
        if (storyBean.getPay_method().equals("gold")) {
            storetype.setImageResource(R.mipmap.gold_charge);
            goodmother = getString(R.string.coin);
        } else {
            storetype.setImageResource(R.mipmap.ic_gold_jewel);
            goodmother = getString(R.string.jewel_text);
        }
        // Headwear items preview their own webp over the avatar; other items restore the user's
        // own headwear. A headwear item without a webp leaves the previous image in place.
        if (storyBean.getSub_type().equals("headwear")) {
            if (storyBean.getHeadwearWebp()!=null&&!TextUtils.isEmpty(storyBean.getHeadwearWebp())) {
                FrescoUtil.getInstance().loadImage(headerImg,storyBean.getHeadwearWebp());
            }
        } else {
            if (InfoDetail.packages != null && InfoDetail.packages.getHeadwear() != null) {
                if (InfoDetail.packages.getHeadwear().getHeadwearWebp()!=null&&!TextUtils.isEmpty(InfoDetail.packages.getHeadwear().getHeadwearWebp())){
                    FrescoUtil.getInstance().loadImage(headerImg,InfoDetail.packages.getHeadwear().getHeadwearWebp());

                }
            }
        }
        // The RainView fills the dress area, inset 12, 10 and 12 dp. The cover loads
        // asynchronously, and the rainView == rain check stops a late bitmap from an earlier
        // selection starting a view that was already replaced.
        if (storyBean.getSub_type().equals("homepage_falling")) {
            constraindress.removeView(rain);
            rain = new RainView(this);
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.setMargins(UIUtil.dip2px(12), UIUtil.dip2px(10), UIUtil.dip2px(12), 0);
            constraindress.addView(rain, layoutParams);
            final RainView rainView = rain;
            GlideUtils.loadPicSetListeneravater(this, storyBean.getCover(), new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    if (resource != null) {
                        Bitmap bitmap = ((BitmapDrawable) resource).getBitmap();
                        if (bitmap != null && rainView == rain) {
                            rainView.setRepeat(true);
                            rainView.setImgRes(bitmap);
                            rainView.start(true);
                        }
                    }
                }
            });
        }
        // Both branches give the take-off button the cancel text; only the use-button text and
        // isBobble differ.
        if (storyBean.getSub_type().equals("bubble")) {//判断是否是气泡框
            tvupdress.setText(R.string.use);
            questdress.setText(R.string.cancel);
            isBobble = true;
        } else {
            tvupdress.setText(R.string.dress_up_use);
            questdress.setText(R.string.cancel);
            isBobble = false;

        }
        // The 19 dp start margin is set again each time because the owned, not-for-sale branch
        // sets it to 0.
        ConstraintLayout.LayoutParams layoutParamsdress = (ConstraintLayout.LayoutParams) price.getLayoutParams();
        layoutParamsdress.setMarginStart(UIUtil.dip2px(19));
        price.setLayoutParams(layoutParamsdress);
        // Both prices "-1" means the item cannot be bought. If owned, the description sits in the
        // price row with one toggle button driven by equid; if not owned, only the description is
        // shown.
        if (storyBean.getPrice_origin().equals("-1") && storyBean.getPrice_renew().equals("-1")) {

            rlGive.setVisibility(View.GONE);
            if (storyBean.isOwned()) {
                layoutParamsdress.setMarginStart(0);
                price.setLayoutParams(layoutParamsdress);
                price.setText(storyBean.getDesc());
                price.setVisibility(View.VISIBLE);
                storetype.setVisibility(View.INVISIBLE);
                upnobility.setVisibility(View.VISIBLE);
                buynobility.setVisibility(View.INVISIBLE);
                questdress.setVisibility(View.INVISIBLE);
                tvupdress.setVisibility(View.INVISIBLE);
                dressmedal.setVisibility(View.INVISIBLE);
                if (storyBean.getEquip() == 1) {
                    equid = -1;
                    upnobility.setText(R.string.cancel);
                } else {
                    equid = 1;
                    upnobility.setText(R.string.dress_up_use);
                }
            } else {
                storetype.setVisibility(View.INVISIBLE);
                price.setVisibility(View.INVISIBLE);
                buynobility.setVisibility(View.INVISIBLE);
                questdress.setVisibility(View.INVISIBLE);
                tvupdress.setVisibility(View.INVISIBLE);
                dressmedal.setVisibility(View.VISIBLE);
                dressmedal.setText(storyBean.getDesc());
                upnobility.setVisibility(View.INVISIBLE);

            }
        } else {
            // Purchasable when UIUtil.isCanBuy accepts the item's limit type and limit value
            // against the user's noble value.
            if (UIUtil.isCanBuy(storyBean.getLimit_type(), InfoDetail.noble_value, storyBean.getLimit_value())) {
                dressmedal.setVisibility(View.GONE);
                storetype.setVisibility(View.VISIBLE);
                price.setVisibility(View.VISIBLE);
                rlGive.setVisibility(View.VISIBLE);

                // Owned but not equipped shows renew and use. Otherwise only the buy button shows;
                // its text becomes renew further down when the item is owned.
                if (storyBean.isOwned() && storyBean.getEquip() != 1) {
                    //归属未请求 展示为购买 ---续费
                    buynobility.setVisibility(View.VISIBLE);
                    tvupdress.setVisibility(View.VISIBLE);
                    upnobility.setVisibility(View.GONE);

                } else {
                    //展示为购买---------------------------使用

                    buynobility.setVisibility(View.VISIBLE);
                    tvupdress.setVisibility(View.GONE);
                    upnobility.setVisibility(View.GONE);
                }
                // Take-off is only offered for the item that is currently equipped.
                if (storyBean.getEquip() == 1) {
                    questdress.setVisibility(View.VISIBLE);
                } else {
                    questdress.setVisibility(View.INVISIBLE);
                }


            } else {
                //等级不够展示为 等级不够
                storetype.setVisibility(View.INVISIBLE);
                price.setVisibility(View.INVISIBLE);
                buynobility.setVisibility(View.INVISIBLE);
                questdress.setVisibility(View.INVISIBLE);
                tvupdress.setVisibility(View.INVISIBLE);
                dressmedal.setVisibility(View.VISIBLE);
                dressmedal.setText(storyBean.getDesc());
                upnobility.setVisibility(View.INVISIBLE);
                rlGive.setVisibility(View.INVISIBLE);
                // Returning here skips the price and button-label setup; those views are hidden
                // anyway.
                return;
            }
        }
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) buylayout.getLayoutParams();
        ConstraintLayout.LayoutParams moneylayoutParams = (ConstraintLayout.LayoutParams) storetype.getLayoutParams();
        // The discount row only shows when the price row is visible. The panel grows to 62 dp, the
        // currency icon moves up 20 dp, and the noble price is charged.
        if (!TextUtils.isEmpty(storyBean.getNoble_sale()) && storetype.getVisibility() == View.VISIBLE) {

            storeDiscount.setText(storyBean.getNoble_sale());
            storeDiscount.setVisibility(View.VISIBLE);
            layoutParams.height = UIUtil.dip2px(62);
            buylayout.setLayoutParams(layoutParams);
            moneylayoutParams.bottomMargin = UIUtil.dip2px(20);
            storetype.setLayoutParams(moneylayoutParams);
            goodprice = storyBean.getNoble_price();
            price.setText(String.format(getString(R.string.skin_price_and_date), storyBean.getNoble_price(),
                    storyBean.getDuration()));
        } else {
            storeDiscount.setVisibility(View.GONE);
            layoutParams.height = UIUtil.dip2px(50);
            buylayout.setLayoutParams(layoutParams);
            moneylayoutParams.bottomMargin = UIUtil.dip2px(0);
            storetype.setLayoutParams(moneylayoutParams);
            if (storetype.getVisibility() == View.VISIBLE) {
                String format = getString(R.string.skin_price_and_date);
                // For example, an owned item with price_renew "80" and duration "30" shows both in
                // the price format, and "80" becomes the price in the dialog.
                if (storyBean.isOwned()) {
                    price.setText(String.format(format, storyBean.getPrice_renew(), storyBean.getDuration()));
                    goodprice = storyBean.getPrice_renew();
                } else {
                    price.setText(String.format(format, storyBean.getPrice_origin(), storyBean.getDuration()));
                    goodprice = storyBean.getPrice_origin();
                }
            }
        }
        if (storyBean.isOwned()) {
            buynobility.setText(getString(R.string.renew));
        } else {
            buynobility.setText(getString(R.string.buy));
        }
        LogUtil.i(TAG, storyBean.getCover());
    }

    private void extiactivity() {
        // The preview is released before the finish transition. Setting it to null stops onDestroy
        // from releasing it a second time.
        if (rain != null) {
            rain.releaseView();
            rain = null;
        }
        supportFinishAfterTransition();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (rain != null) {
            rain.releaseView();
            rain = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 5 comes from the personal-centre button; the headwear overlay is reloaded from the
        // stored user package.
        if (requestCode == 5) {
            if (InfoDetail.packages != null && InfoDetail.packages.getHeadwear() != null) {
                if (InfoDetail.packages.getHeadwear().getHeadwearWebp()!=null&&!TextUtils.isEmpty(InfoDetail.packages.getHeadwear().getHeadwearWebp())) {
                    FrescoUtil.getInstance().loadImage(headerImg,InfoDetail.packages.getHeadwear().getHeadwearWebp());

                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through extiactivity so the rain preview is released; returning true consumes
        // the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            extiactivity();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void getlistSuccess(DressStoryBean bean) {

        // Only the bean matching the selected id is posted for redraw; the grid's own list is not
        // replaced.
        List<DressStoryBean> good_list = bean.getGood_list();
        for (DressStoryBean bean1 : good_list) {
            if (goodId != null && goodId.equals(bean1.getGood_id())) {
                Message message = new Message();
                message.what = SENDDEAN;
                message.obj = bean1;
                sendBaseHandlerMessage(message);
            }
        }

    }

    @Override
    public void getlistFail(String code, String message) {
        ToastUtil.getIntance().showToast(message);
    }

    @Override
    public void onLoadSVGASuccess(SVGADrawable svgaDrawable) {
        svgaImageView.setImageDrawable(svgaDrawable);
        svgaImageView.setCallback(new SVGAnimCallback(null,this));
        svgaImageView.startAnimation();
    }

    @Override
    public void onLoadSVGAFail() {

    }
}
