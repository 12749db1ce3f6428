/*
 * Lists the signed-in user's owned dress-up items in a grid grouped by category, and lets the user
 * equip, unequip, buy or renew, or give away the selected item. initData asks dressUpModel for the
 * pack list. getpacklistSuccess flattens the categories into the shared list, with a title row
 * before each category's items, and hands it to the adapter. A tapped item is posted to the base
 * handler as a SENDDEAN message, and setDressBeanLayout then copies its id, ownership, price and
 * equip state into fields that the bottom-bar buttons read. Buy and equip results come back
 * through buySuccess and equipSuccess, which change list in place or ask for a reload, and both
 * set result code 5 for the caller.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseActivity;
import com.SelsaNor.Wala.base.BaseApp;
import com.SelsaNor.Wala.callback.dress.BuyDress;
import com.SelsaNor.Wala.callback.dress.EquipUp;
import com.SelsaNor.Wala.callback.dress.GetPackList;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.engine.dressup.DressStoryBean;
import com.SelsaNor.Wala.engine.dressup.MyDressBean;
import com.SelsaNor.Wala.helper.LoadDressSvgaHelper;
import com.SelsaNor.Wala.helper.SVGAnimCallback;
import com.SelsaNor.Wala.model.impl.DressUpModelImpl;
import com.SelsaNor.Wala.ui.adapter.MyDressAdapter;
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

import butterknife.BindView;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own listener for clicks, grid taps and the pack-list, buy and equip
 * callbacks, so every server result arrives as a call on this instance.
 */
public class MyDressUpActivity extends BaseActivity implements GetPackList,
        View.OnClickListener, MyDressAdapter.OnItemClickListener, BuyDress, EquipUp, LoadDressSvgaHelper.LoadSVGACallback, SVGAnimCallback.SVGACallBack {

    @BindView(R.id.iv_left_img)
    ImageView ivBack;
    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.rv_dress)
    RecyclerView recydress;
    @BindView(R.id.constraindress)
    RelativeLayout constraindress;
    MyDressAdapter adapter;
    @BindView(R.id.connull)
    ConstraintLayout myconnull;

    @BindView(R.id.up_nobility_btn)
    Button upnobility;

    @BindView(R.id.my_buy_nobility_btn)
    Button buynobility;
    @BindView((R.id.dress_price))
    AppCompatTextView price;
    @BindView(R.id.my_dress_buy)
    Button mydressbuy;

    @BindView(R.id.my_quest_dress)
    AppCompatTextView questdress;

    @BindView(R.id.up_dress)
    AppCompatTextView tvupdress;
    @BindView(R.id.layoutbuy)
    ConstraintLayout buylayout;
    @BindView(R.id.dress_giv)
    AppCompatImageView dressGive;
    @BindView(R.id.dress_renew)
    AppCompatTextView dressmedal;
    @BindView(R.id.rl_give)
    ConstraintLayout rlGive;
    @BindView(R.id.avatar)
    CircleImageView avatar;
    @BindView(R.id.header_img)
    AppCompatImageView headerImg;
    @BindView(R.id.web_head)
    SimpleDraweeView simpleDraweeView;
    @BindView(R.id.store_type)
    AppCompatImageView storetype;

    @BindView(R.id.store_discount)
    AppCompatTextView storeDiscount;

    /**
     * Id of the item last passed to setDressBeanLayout. It is null until then, and the equip,
     * cancel, use and buy buttons do nothing while it is null.
     */
    private String goodId;
    /**
     * Copied from the selected bean. When false, the equip buttons ask for confirmation first;
     * when true, they call packEquip directly and the buy dialog shows the renew text.
     */
    private boolean isowed;
    DressUpModelImpl dressUpModel;

    private String noble_sale = "";
    RainView rain = null;
    /**
     * Equip value that up_nobility_btn sends. It starts at 1, and only the no-price branch of
     * setDressBeanLayout changes it: -1 for an item already equipped, 1 otherwise.
     */
    private int equid = 1;
    /**
     * Category list from the last server response; each response replaces it.
     */
    private List<MyDressBean> mylist;
    /**
     * Rows shown by the adapter, which holds this same instance from initRecycle. Rebuilds and
     * equip changes therefore edit it in place rather than replace it.
     */
    private List<DressStoryBean> list;
    /**
     * Currency name for the buy and renew dialog: the coin string for "gold" items and the jewel
     * string for any other pay method.
     */
    private String goodmother;
    /**
     * Price shown in the buy dialog. It is price_origin, or noble_price when a noble sale is
     * shown.
     */
    private String goodprice;

    /**
     * Whether the selected item had equip == 1 when it was chosen; buySuccess uses it to pick the
     * renew toast.
     */
    private boolean isEquid;
    /**
     * Created empty in initData and filled by setDressBeanLayout. Before any selection, the give
     * button passes a bean with none of these fields set.
     */
    private DressStoryBean mybean;

    @Override
    protected int getRootView() {
        return R.layout.activity_my_dress;
    }

    @Override
    protected void init() {
        StatusBarUtil.setStatusBar(this, false, 0, false);
        tvName.setText(R.string.me);
        dressUpModel = new DressUpModelImpl();
        // list is created once; getpacklistSuccess clears and refills this object, so the
        // adapter's reference stays current.
        list = new ArrayList<>();
        mylist = new ArrayList<>();
    }

    private void initRecycle() {
        // Six columns, laid out vertically; canScrollVertically always returns true.
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 6, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };

        recydress.setLayoutManager(mLayoutManager);
        adapter = new MyDressAdapter(this, list);
        adapter.setOnDressLister(this);
        recydress.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        mybean = new DressStoryBean();
        initRecycle();
        // Both getpacklistSuccess and getpacklistFail dismiss this dialog.
        showProgressDialog("");
        dressUpModel.packList(1, this);
        GlideUtils.displayNetPic(this, LocalUrl.getPicUrl(InfoDetail.avatar), avatar);
        // The user's current headwear animation loads only when packages, its headwear and a
        // non-empty webp value are all present.
        if (InfoDetail.packages != null && InfoDetail.packages.getHeadwear() != null &&
                InfoDetail.packages.getHeadwear().getHeadwearWebp() != null &&
                !TextUtils.isEmpty(InfoDetail.packages.getHeadwear().getHeadwearWebp())) {
            FrescoUtil.getInstance().loadImage(simpleDraweeView, InfoDetail.packages.getHeadwear().getHeadwearWebp());
        }
    }

    @Override
    protected void setListener() {
        // Seven views share onClick, which tells them apart by view id.
        ivBack.setOnClickListener(this);
        buynobility.setOnClickListener(this);
        questdress.setOnClickListener(this);
        upnobility.setOnClickListener(this);
        mydressbuy.setOnClickListener(this);
        tvupdress.setOnClickListener(this);
        rlGive.setOnClickListener(this);
    }

    @Override
    protected void updateUI() {
        // Pushes the current rows to the adapter after a rebuild or an in-place change.
        adapter.setList(list);

    }

    @Override
    public void dealBaseHandlerMsg(Message msg) {
        // SENDDEAN is the only code handled; its obj must be a DressStoryBean, or the cast throws
        // ClassCastException.
        switch (msg.what) {
            case SENDDEAN:
                DressStoryBean bean = (DressStoryBean) msg.obj;
                setDressBeanLayout(bean);
                break;
            default:
                break;
        }
    }

    @Override
    public void getpacklistSuccess(MyDressBean bean) {
        dismissProgressDialog();
        // The list is rebuilt only while no item id is held. Once an item with a non-empty id is
        // selected, later responses just dismiss the dialog and leave list as it is.
        if (TextUtils.isEmpty(goodId)) {
            mylist.clear();
            list.clear();
            mylist = bean.getGood_list();
            // With no categories, the empty-state view is shown and list stays cleared; the
            // adapter is not notified in this branch.
            if (mylist.size() == 0) {
                myconnull.setVisibility(View.VISIBLE);
            } else {
                myconnull.setVisibility(View.GONE);
                // each category gets a title row followed by its items
                for (int i = 0; i < mylist.size(); i++) {
                    MyDressBean packBean = mylist.get(i);
                    String subtype = packBean.getTitle();
                    DressStoryBean par;
                    int iType = -1;
                    // A switch on a String throws NullPointerException if the title is null;
                    // titles other than the four listed get index -1.
                    switch (subtype) {
                        case "headwear":
                            iType = 0;
                            break;
                        case "medal":
                            iType = 1;
                            break;
                        case "homepage_falling":
                            iType = 2;
                            break;
                        case "bubble":
                            iType = 3;
                            break;
                        default:
                            break;
                    }
                    // Example: headwear with two items and then bubble with one gives five rows:
                    // titleheadwear, item, item, titlebubble, item. homepage_falling gets the
                    // title "titlehomepage_float", and an unknown category gets a blank row.
                    switch (iType) {
                        case 0:
                            par = new DressStoryBean();
                            par.setSub_type("titleheadwear");
                            list.add(par);
                            break;
                        case 1:
                            par = new DressStoryBean();
                            par.setSub_type("titlemedal");
                            list.add(par);
                            break;
                        case 2:
                            par = new DressStoryBean();
                            par.setSub_type("titlehomepage_float");
                            list.add(par);
                            break;
                        case 3:
                            par = new DressStoryBean();
                            par.setSub_type("titlebubble");
                            list.add(par);
                            break;
                        default:
                            par = new DressStoryBean();
                            list.add(par);
                            break;
                    }
                    for (int j = 0; j < packBean.getList().size(); j++) {
                        DressStoryBean storyBean = packBean.getList().get(j);
                        // Each item takes its category title as sub_type, which setDressBeanLayout
                        // and equipSuccess compare against "headwear", "bubble" and so on.
                        storyBean.setSub_type(subtype);
                        list.add(storyBean);
                    }
                }
                notifyUpdateUI();
            }
        }
    }

    @Override
    public void getpacklistFail(String code, String msg) {
        dismissProgressDialog();
        ToastUtil.getIntance().showToast(msg);
    }

    @Override
    public void onClick(View view) {
        // Reports the tap to the applog tracker before the double-tap filter, so filtered taps are
        // recorded too.
        Tracker.onClick(view);
        if (!ButtonUtils.isFastDoubleClick()) {
            switch (view.getId()) {
                case R.id.iv_left_img:
                    extiactivity();
                    break;
                case R.id.up_nobility_btn:
                    //佩戴或者取消，查看是否是自己持有的
                    if (goodId != null && !isowed) {
                        new MyAlertDialog(MyDressUpActivity.this, new MyAlertDialog.OnPositiveAlterListener() {
                            @Override
                            public void onAlter() {
                                dressUpModel.packEquip(goodId, equid, MyDressUpActivity.this);
                            }
                        }).showAlertDialog(!isBobble ? getResources().getString(R.string.dress_use) :
                                getResources().getString(R.string.dress_use_bobble));
                    }
                    if (goodId != null && isowed) {
                        dressUpModel.packEquip(goodId, equid, MyDressUpActivity.this);
                    }
                    break;
                case R.id.my_quest_dress:
                    //点击取消，查看是不是自己持有的
                    if (goodId != null && !isowed) {
                        new MyAlertDialog(MyDressUpActivity.this, new MyAlertDialog.OnPositiveAlterListener() {
                            @Override
                            public void onAlter() {
                                dressUpModel.packEquip(goodId, -1, MyDressUpActivity.this);
                            }
                        }).showAlertDialog(!isBobble ? getResources().getString(R.string.dress_use) :
                                getResources().getString(R.string.dress_use_bobble));
                    }
                    if (goodId != null && isowed) {
                        dressUpModel.packEquip(goodId, -1, MyDressUpActivity.this);
                    }
                    break;
                case R.id.my_dress_buy:
                    // Leaves the screen the same way as the back arrow.
                    extiactivity();
                    break;
                case R.id.my_buy_nobility_btn:
                    // The dialog text fills the tip string with goodprice and goodmother, using
                    // the renew tip for owned items and the buy tip otherwise.
                    if (goodId != null) {
                        new MyAlertDialog(MyDressUpActivity.this, new MyAlertDialog.OnPositiveAlterListener() {
                            @Override
                            public void onAlter() {
                                dressUpModel.buyStory(goodId, MyDressUpActivity.this);

                            }
                        }).showAlertDialog(
                                String.format(isowed ? getResources().getString(R.string.dress_renew_tip) :
                                                getResources().getString(R.string.dress_buy_tip),
                                        goodprice, goodmother));
                    }
                    break;
                case R.id.up_dress:
                    // Always sends 1, whatever equid holds.
                    if (goodId != null && !isowed) {
                        new MyAlertDialog(MyDressUpActivity.this, new MyAlertDialog.OnPositiveAlterListener() {
                            @Override
                            public void onAlter() {
                                dressUpModel.packEquip(goodId, 1, MyDressUpActivity.this);
                            }
                        }).showAlertDialog(!isBobble ? getResources().getString(R.string.dress_nouse) :
                                getResources().getString(R.string.dress_nouse_bobble));
                    }
                    if (goodId != null && isowed) {
                        dressUpModel.packEquip(goodId, 1, MyDressUpActivity.this);
                    }
                    break;
                case R.id.rl_give:
                    // Not guarded by goodId, so a null id can be put in the extras if the give
                    // view is tapped before any selection.
                    Intent intent = new Intent(MyDressUpActivity.this, DressGiveActivity.class);
                    intent.putExtra("goodid", goodId);
                    intent.putExtra("bean", mybean);
                    intent.putExtra("type", mybean.getPay_method()); // the currency the give dialog shows
                    startActivity(intent);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onDressStoryItemClick(int postion, DressStoryBean bean) {
        // A message is posted only when the adapter accepts the position; setDressBeanLayout then
        // runs from the base handler.
        if (adapter.setSelection(postion)) {
            Message msg = new Message();
            msg.what = SENDDEAN;
            msg.obj = bean;
            sendBaseHandlerMessage(msg);
        }
    }


    /**
     * True when the selected item's sub_type is "bubble"; it switches the dialog and toast
     * strings.
     */
    private boolean isBobble = false;

    /**
     * Set by setDressBeanLayout to whether the selected item's sub_type is "headwear".
     */
    private boolean ishead = false;

    private boolean isshowhead = true;

    @Override
    public void buySuccess(String goodId, String firstFlag) {
        // Boolean.parseBoolean gives true only for "true", ignoring case; any other text shows no
        // first-time toast.
        if (firstFlag != null) {
            if (Boolean.parseBoolean(firstFlag)) {
                ToastUtil.getIntance().showToast(R.string.first_tip);
            }
        }
        // The goodId parameter hides the field. For an item not owned before the purchase, the
        // user is offered to equip it at once; otherwise a renew toast is chosen by isEquid.
        if (goodId != null && !isowed) {
            new MyAlertDialog(MyDressUpActivity.this, new MyAlertDialog.OnPositiveAlterListener() {
                @Override
                public void onAlter() {
                    dressUpModel.packEquip(goodId, 1, MyDressUpActivity.this);
                }
            }).showAlertDialog(!isBobble ? getResources().getString(R.string.dress_use) :
                    getResources().getString(R.string.dress_use_bobble));
        } else {
            if (!isEquid) {
                ToastUtil.getIntance().showToast(R.string.dress_renew_success);
            } else {
                ToastUtil.getIntance().showToast(R.string.renew_success);
            }
        }
        // This reload rebuilds list only if the goodId field is empty, because of the check in
        // getpacklistSuccess.
        dressUpModel.packList(1, this);
        // Result code 5 tells the caller that dress data changed; equipSuccess sets it too.
        setResult(5);
    }

    /*同类中只能由一个佩戴状态*/
    String sutype;

    @Override
    public void buyFail(String code, String msg) {
        ToastUtil.getIntance().showToast(msg);
    }

    @Override
    public void equipSuccess(int equip, String goodId) {
        // Rows with a null or empty good id are skipped. A matching row gets the new equip value
        // and is re-posted as SENDDEAN, so the bottom bar redraws for it.
        for (DressStoryBean par : list) {
            if (!TextUtils.isEmpty(par.getGood_id()))
                if (par.getGood_id().equals(goodId)) {
                    sutype = par.getSub_type();
                    par.setEquip(equip);
                    Message msg = new Message();
                    msg.what = SENDDEAN;
                    msg.obj = par;
                    sendBaseHandlerMessage(msg);
                }
        }
        // Asks baseApp to refresh the user info; the success callback here does nothing.
        baseApp.getUserInfo(false, new BaseApp.OnUpdateUserInfo() {
            @Override
            public void onUpdateSuccess() {
            }
        });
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
        // Only on equip == 1 are the other rows of the same sub_type set to -1. Example: headwear
        // rows A (1) and B (-1); equipping B gives B 1 in the first loop and A -1 here. An equip
        // of -1 changes no other row.
        for (DressStoryBean parea : list) {
            if (!TextUtils.isEmpty(parea.getGood_id()) && !parea.getGood_id().equals(goodId) && parea.getSub_type().equals(sutype)) {
                if (equip == 1) {
                    parea.setEquip(-1);
                }
            }
        }
        // The rows were changed in place, so the adapter is told to redraw.
        notifyUpdateUI();
        setResult(5);
    }

    @Override
    public void equipFail(String code, String msg) {
        ToastUtil.getIntance().showToast(msg);
    }

    /**
     * Message code shared by grid taps and equip refreshes; dealBaseHandlerMsg reacts to no other
     * code.
     */
    final int SENDDEAN = 2408;

    /**
     * Used by the back arrow, the my_dress_buy button and the back key. It releases and detaches
     * any rain view before finishing with the shared-element transition.
     */
    private void extiactivity() {
        if (rain != null) {
            rain.releaseView();
            constraindress.removeView(rain);
        }
        supportFinishAfterTransition();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    private void setDressBeanLayout(DressStoryBean bean) {
        // The cover, name and pay method are copied into mybean, which the give button passes on
        // to DressGiveActivity.
        mybean.setCover(bean.getCover());
        mybean.setGood_name(bean.getGood_name());
        mybean.setPay_method(bean.getPay_method());
        if (bean.getSub_type().equals("headwear")) {
            ishead = true;
        } else {
            ishead = false;
        }
        // Any rain view from an earlier selection is removed first, so the falling effect shows
        // only while a homepage_falling item is selected.
        if (rain != null) {
            constraindress.removeView(rain);
            rain = null;
        }
        // These fields carry the selection to onClick and buySuccess.
        goodId = bean.getGood_id();
        noble_sale = bean.getNoble_sale();
        buylayout.setVisibility(View.VISIBLE);
        buynobility.setText(R.string.renew);
        goodprice = bean.getPrice_origin();
        isowed = bean.isOwned();
        isEquid = bean.getEquip() == 1;
        // Only the exact value "gold" picks the coin icon and name; any other pay method is shown
        // as jewels, and a null one throws.
        if (bean.getPay_method().equals("gold")) {
            storetype.setImageResource(R.mipmap.gold_charge);
            goodmother = getString(R.string.coin);
        } else {
            storetype.setImageResource(R.mipmap.ic_gold_jewel);
            goodmother = getString(R.string.jewel_text);
        }
        // Headwear with a webp is previewed in the drawee view. Other items show the user's worn
        // headwear from InfoDetail, when present, so the preview reflects what is actually
        // equipped.
        if (bean.getSub_type().equals("headwear")) {
            if (bean.getHeadwearWebp() != null && !TextUtils.isEmpty(bean.getHeadwearWebp())) {
                headerImg.setVisibility(View.INVISIBLE);
                simpleDraweeView.setVisibility(View.VISIBLE);
                FrescoUtil.getInstance().loadImage(simpleDraweeView, bean.getHeadwearWebp());
            }
        } else {
            if (InfoDetail.packages != null && InfoDetail.packages.getHeadwear() != null &&
                    InfoDetail.packages.getHeadwear().getHeadwearWebp() != null &&
                    !TextUtils.isEmpty(InfoDetail.packages.getHeadwear().getHeadwearWebp())) {
                headerImg.setVisibility(View.INVISIBLE);
                simpleDraweeView.setVisibility(View.VISIBLE);
                FrescoUtil.getInstance().loadImage(simpleDraweeView, InfoDetail.packages.getHeadwear().getHeadwearWebp());
            }
        }
        // A full-size RainView is added with 12dp side and 10dp top margins, and the cover image
        // is loaded into it.
        if (bean.getSub_type().equals("homepage_falling")) {
            constraindress.removeView(rain);
            rain = new RainView(this);
            RelativeLayout.LayoutParams rainparam = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            rainparam.setMargins(UIUtil.dip2px(12), UIUtil.dip2px(10), UIUtil.dip2px(12), 0);
            constraindress.addView(rain, rainparam);
            final RainView rainView = rain;
            GlideUtils.loadPicSetListeneravater(this, bean.getCover(), new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    if (resource != null) {
                        // The cast assumes Glide delivers a BitmapDrawable; another drawable class
                        // would throw ClassCastException.
                        Bitmap bmp = ((BitmapDrawable) resource).getBitmap();
                        // rainView == rain stops a late image from starting a view that a newer
                        // selection already removed or replaced.
                        if (bmp != null && rainView == rain) {
                            rainView.setRepeat(true);
                            rainView.setImgRes(bmp);
                            rainView.start(true);
                        }
                    }
                }
            });
        }
        if (bean.getSub_type().equals("bubble")) {
            tvupdress.setText(R.string.use);
            questdress.setText(R.string.cancel);
            isBobble = true;
        } else {
            tvupdress.setText(R.string.dress_up_use);
            questdress.setText(R.string.cancel);
            isBobble = false;
        }
        // "-1" for both prices hides the give view; if only one price is "-1", the give view stays
        // visible.
        if (bean.getPrice_origin().equals("-1") && bean.getPrice_renew().equals("-1")) {
            rlGive.setVisibility(View.GONE);
        } else {
            rlGive.setVisibility(View.VISIBLE);
        }
        // The start margin goes back to 19dp on every call, because the no-price branch sets it to
        // 0 and a later priced item would keep that.
        ConstraintLayout.LayoutParams priceLayoutParams = (ConstraintLayout.LayoutParams) price.getLayoutParams();
        priceLayoutParams.setMarginStart(UIUtil.dip2px(19));
        price.setLayoutParams(priceLayoutParams);
        // Both prices must differ from "-1" for the priced layout. Example: origin "100" and renew
        // "-1" falls to the else branch, which shows the description instead of a price.
        if (!bean.getPrice_origin().equals("-1") && !bean.getPrice_renew().equals("-1")) {
            dressmedal.setVisibility(View.GONE);
            storetype.setVisibility(View.VISIBLE);
            price.setVisibility(View.VISIBLE);
            // An item not yet equipped shows the renew and use buttons. An equipped one shows only
            // renew, with cancel made visible below; INVISIBLE keeps the cancel button's space.
            if (bean.getEquip() != 1) {
                buynobility.setVisibility(View.VISIBLE);
                tvupdress.setVisibility(View.VISIBLE);
                upnobility.setVisibility(View.GONE);
            } else {
                buynobility.setVisibility(View.VISIBLE);
                tvupdress.setVisibility(View.GONE);
                upnobility.setVisibility(View.GONE);
            }
            if (bean.getEquip() == 1) {
                questdress.setVisibility(View.VISIBLE);
            } else {
                questdress.setVisibility(View.INVISIBLE);
            }
        } else {
            priceLayoutParams.setMarginStart(0);
            price.setLayoutParams(priceLayoutParams);
            price.setText(bean.getDesc());
            price.setVisibility(View.VISIBLE);
            upnobility.setVisibility(View.VISIBLE);
            buynobility.setVisibility(View.GONE);
            tvupdress.setVisibility(View.GONE);
            questdress.setVisibility(View.INVISIBLE);
            storetype.setVisibility(View.INVISIBLE);
            dressmedal.setVisibility(View.INVISIBLE);
            LogUtil.i("--rainview00000", bean.getEquip() + "");
            // Example: equip 1 makes equid -1 and labels the button cancel, so the next tap sends
            // packEquip(goodId, -1).
            if (bean.getEquip() == 1) {
                equid = -1;
                upnobility.setText(R.string.cancel);
            } else {
                equid = 1;
                upnobility.setText(R.string.dress_up_use);
            }
        }
        RelativeLayout.LayoutParams rlParams = (RelativeLayout.LayoutParams) buylayout.getLayoutParams();
        ConstraintLayout.LayoutParams storetypeParams = (ConstraintLayout.LayoutParams) storetype.getLayoutParams();
        // The discount shows only in the priced layout, where storetype is visible. The bar grows
        // from 50dp to 62dp, and goodprice switches to noble_price so the buy dialog matches the
        // shown price.
        if (!TextUtils.isEmpty(bean.getNoble_sale()) && storetype.getVisibility() == View.VISIBLE) {
            storeDiscount.setText(bean.getNoble_sale());
            storeDiscount.setVisibility(View.VISIBLE);

            rlParams.height = UIUtil.dip2px(62);
            buylayout.setLayoutParams(rlParams);
            storetypeParams.bottomMargin = UIUtil.dip2px(20);
            storetype.setLayoutParams(storetypeParams);
            goodprice = bean.getNoble_price();
            String priceStr = String.format(getString(R.string.skin_price_and_date), bean.getNoble_price(), bean.getDuration());
            price.setText(priceStr);
        } else {
            storeDiscount.setVisibility(View.GONE);
            rlParams.height = UIUtil.dip2px(50);
            buylayout.setLayoutParams(rlParams);
            storetypeParams.bottomMargin = UIUtil.dip2px(0);
            storetype.setLayoutParams(storetypeParams);
            if (storetype.getVisibility() == View.VISIBLE) {
                // The text shows price_renew, while goodprice still holds price_origin for the buy
                // dialog.
                String priceStr = String.format(getString(R.string.skin_price_and_date), bean.getPrice_renew(), bean.getDuration());
                price.setText(priceStr);
            }
        }
    }


    /**
     * The back key goes through extiactivity and returns true, so the default handling never runs;
     * other keys go to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                extiactivity();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * These four callbacks satisfy the SVGA loader and animation interfaces; nothing is done with
     * their events here.
     */
    @Override
    public void onStarLoadingSVGA() {

    }

    @Override
    public void onLoadSVGASuccess(SVGADrawable drawable) {
    }

    @Override
    public void onLoadSVGAFail() {
    }

    @Override
    public void onFinished(MessageContent content) {
    }


}
