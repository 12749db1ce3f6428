/*
 * Runs the dress-up store screen. It fetches the store's goods through DressUpModelImpl, sorts
 * them into per-category lists, shows a filtered grid and drives a purchase panel for the selected
 * item. Model callbacks (getlistSuccess, buySuccess, equipSuccess and their failure methods)
 * return to this activity, and grid and panel changes are posted as SENDITEM and SENDDEAN messages
 * to dealBaseHandlerMsg. goodId is the shared state that picks the mode: while it is empty a list
 * reply rebuilds every list, and after a selection a reply only refreshes that item's panel.
 * Category rows and the "me" button open other screens with request code 5, and their return
 * reloads the store and re-reads the worn headwear.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.bytedance.applog.AppLog;
import com.bytedance.applog.tracker.Tracker;
import com.facebook.drawee.view.SimpleDraweeView;
import com.opensource.svgaplayer.SVGADrawable;
import com.umeng.analytics.MobclickAgent;

import butterknife.BindView;
import io.rong.imlib.model.MessageContent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DressUpActivity extends BaseActivity implements View.OnClickListener, GetStoreList, DressStoryAdapter.OnItemClickListener, BuyDress, EquipUp, LoadDressSvgaHelper.LoadSVGACallback, SVGAnimCallback.SVGACallBack
{

    private String TAG = "DressUpActivity";
    @BindView(R.id.iv_right_tv)
    TextView tvMe;
    @BindView(R.id.title_bar_text)
    TextView tvName;
    @BindView(R.id.rl_dress_head)
    RelativeLayout rlhead;
    @BindView(R.id.rl_dress_medal)
    RelativeLayout rlmedal;
    @BindView(R.id.rl_dress_rank)
    RelativeLayout rlrank;
    @BindView(R.id.rl_dress_tell)
    RelativeLayout rltell;
    @BindView(R.id.iv_left_img)
    ImageView ivBack;
    @BindView(R.id.recy_dress)
    RecyclerView recydress;
    @BindView(R.id.constraindress)
    ConstraintLayout constraindress;
    @BindView(R.id.buy_layout)
    ConstraintLayout buylayout;
    @BindView(R.id.price)
    AppCompatTextView price;
    @BindView(R.id.storetype)
    AppCompatImageView storetype;
    @BindView(R.id.buy_nobility_btn)
    Button buynobility;
    @BindView(R.id.up_nobility_btn)
    Button upnobility;
    @BindView(R.id.up_dress)
    AppCompatTextView tvupdress;
    @BindView(R.id.quest_dress)
    AppCompatTextView questdress;
    @BindView(R.id.dress_medal)
    AppCompatTextView dressmedal;
    @BindView(R.id.store_discount)
    AppCompatTextView storeDiscount;
    @BindView(R.id.civ_avatar)
    CircleImageView avatar;
    @BindView(R.id.iv_header_face)
    AppCompatImageView headerImg;
    @BindView(R.id.fface)
    SimpleDraweeView simpleDraweeView;
    @BindView(R.id.rl_give)
    ConstraintLayout rlGive;
    /**
     * Null until initData creates it; the click handlers, the dialogs and onActivityResult all
     * call into it.
     */
    DressUpModelImpl dressUpModel;
    /**
     * The list the grid shows, built in dealBaseHandlerMsg from the last full load. buySuccess and
     * equipSuccess search it by good id, so they can only update goods that passed the is_new
     * filter.
     */
    private List<DressStoryBean> list;
    /**
     * Per-category lists filled in getlistSuccess by sub type, and sent serialized to
     * DressStoryItemActivity from the matching row; homepage_float holds the "homepage_falling"
     * goods.
     */
    private List<DressStoryBean> headwear;
    private List<DressStoryBean> medal;
    private List<DressStoryBean> homepage_float;
    private List<DressStoryBean> bubble;
    DressStoryAdapter adapter;
    /**
     * Item whose panel is on screen, set in setDressBeanLayout and passed to DressGiveActivity; it
     * is null until the first selection.
     */
    private DressStoryBean mybean;
    /**
     * goodId starts empty, and getlistSuccess reads an empty value as nothing selected yet.
     * goodprice and goodmother are the amount and currency name used in the buy and renew dialog,
     * noble_sale is the selected item's discount text, and sutype is the sub type from the last
     * equipSuccess match.
     */
    private String goodId = "", goodprice, goodmother, noble_sale = "", sutype;
    /**
     * Owned and equipped state of the selected item as it stood when its panel was last laid out;
     * the button handlers and buySuccess branch on these flags.
     */
    private boolean isowed;
    private boolean isEquid;
    /**
     * Equip value sent by the single toggle button of an owned, not-for-sale item.
     * setDressBeanLayout sets -1 when the item is worn and 1 otherwise, so one button both equips
     * and takes off.
     */
    private int equid = 1;
    /**
     * True while a bubble item is selected; it picks the bubble wording in the dialogs and in the
     * equip toasts.
     */
    private boolean isBobble = false;
    /**
     * Preview of a homepage_falling item. At most one is attached to constraindress; it is removed
     * on each new selection and released on exit.
     */
    RainView rain = null;
    private boolean ishead = false;
    private boolean isshowhead = true;

    /**
     * Holds every non-bubble good from the last full load, plus one placeholder added in
     * dealBaseHandlerMsg. Its order comes first in the grid, and the bubble goods follow it.
     */
    private List<DressStoryBean> nobubble;

    @Override
    protected void init()
    {
        isFromAdActivity = true;
        StatusBarUtil.setStatusBar(this, false,0,false);
        tvMe.setVisibility(View.VISIBLE);
        tvName.setText(R.string.dress_up);
        tvMe.setText(R.string.me);

        // The lists must exist before initRecycle, because the adapter is built over list.
        list = new ArrayList<>();
        headwear = new ArrayList<>();
        medal = new ArrayList<>();
        homepage_float = new ArrayList<>();
        bubble = new ArrayList<>();
        nobubble = new ArrayList<>();
        initRecycle();
        // The exposure event carries one property. Putting a string value under a non-null key
        // does not throw, so the empty catch only satisfies the checked exception.
        JSONObject object = new JSONObject();
        try {
            object.put("FM5_9_0","我的_个性装扮页曝光量");
        } catch (JSONException e) {

        }
        AppLog.onEventV3("我的_个性装扮页曝光量",object);
    }

    @Override
    protected void initData()
    {

        // The list request starts while goodId is still empty, so its reply takes the full-rebuild
        // path of getlistSuccess. The progress dialog opened below is closed in updateUI or in
        // getlistFail.
        dressUpModel = new DressUpModelImpl();
        dressUpModel.getStroyList(this);
        GlideUtils.displayNetPic(this, LocalUrl.getPicUrl(InfoDetail.avatar), avatar);
        // If the user already wears a headwear with a webp animation, the static header image is
        // hidden and the webp plays in the Fresco view. Otherwise both views keep the state the
        // layout gave them.
        if (InfoDetail.packages != null && InfoDetail.packages.getHeadwear() != null && InfoDetail.packages.getHeadwear().getHeadwearWebp() != null && !TextUtils.isEmpty(InfoDetail.packages.getHeadwear().getHeadwearWebp())) {
            headerImg.setVisibility(View.INVISIBLE);
            simpleDraweeView.setVisibility(View.VISIBLE);
            FrescoUtil.getInstance().loadImage(simpleDraweeView,InfoDetail.packages.getHeadwear().getHeadwearWebp());
        }
        showProgressDialog("");

    }

    private void initRecycle()
    {
        // Six-column vertical grid; nested scrolling is turned off for it.
        GridLayoutManager manager = new GridLayoutManager(this,6,GridLayoutManager.VERTICAL,false);
        recydress.setLayoutManager(manager);
        recydress.setNestedScrollingEnabled(false);
        // Built over list; taps on items come back through onDressStoryItemClick.
        adapter = new DressStoryAdapter(this, list,true);
        adapter.setOnDressLister(this);
        recydress.setAdapter(adapter);

    }

    @Override
    protected void setListener()
    {

        rlhead.setOnClickListener(this);
        rlmedal.setOnClickListener(this);
        rlrank.setOnClickListener(this);
        rltell.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        tvMe.setOnClickListener(this);
        buynobility.setOnClickListener(this);
        upnobility.setOnClickListener(this);
        questdress.setOnClickListener(this);
        tvupdress.setOnClickListener(this);
        rlGive.setOnClickListener(this);
    }

    @Override
    protected void updateUI()
    {
        // Closes the progress dialog from initData and gives the adapter the current grid list.
        dismissProgressDialog();
        adapter.setList(list);

    }

    @Override
    public void dealBaseHandlerMsg(Message msg)
    {
        // SENDDEAN carries a DressStoryBean in obj and redraws the purchase panel for it. SENDITEM
        // rebuilds the grid list from nobubble and bubble.
        switch (msg.what)
        {
            case SENDDEAN:
                setDressBeanLayout((DressStoryBean) msg.obj);
                break;
            case SENDITEM:
                // Collect everything first, then drop the entries that are not marked as new
                DressStoryBean bean = new DressStoryBean();
                bean.setSub_type("titlehomepage_falling");
                bean.setIs_new(true);
                nobubble.add(bean);
                // list is not cleared here because getlistSuccess emptied it before posting
                // SENDITEM. Adding nobubble first keeps the bubble goods at the end.
                list.addAll(nobubble);
                list.addAll(bubble);
                // Removing through the iterator avoids the ConcurrentModificationException that
                // removing inside a for-each loop would throw.
                Iterator<DressStoryBean> iterator = list.iterator();
                while (iterator.hasNext()){
                    if (!iterator.next().isIs_new()){
                        iterator.remove();
                    }
                }
                notifyUpdateUI();
                break;
        }
    }

    @Override
    public void onClick(View v)
    {
        // Tracker.onClick records the tap for the analytics library before the double-click check.
        Tracker.onClick(v);
        // Taps that ButtonUtils counts as a fast double click are ignored, so one tap cannot open
        // two screens or send two requests.
        if (!ButtonUtils.isFastDoubleClick())
        {
            switch (v.getId())
            {
                case R.id.iv_left_img:
                    extiactivity();
                    break;
                case R.id.rl_dress_head:
                    MobclickAgent.onEvent(this, "FM4_7_1");
                    // Each category row opens the same item screen with a label and that
                    // category's list. Request code 5 makes onActivityResult reload the store when
                    // the screen returns.
                    Intent headIntent = new Intent(this, DressStoryItemActivity.class);
                    headIntent.putExtra("type", getResources().getString(R.string.dress_head));
                    headIntent.putExtra("datalist", (Serializable) headwear);
                    startActivityForResult(headIntent, 5);
                    break;
                case R.id.rl_dress_medal:
                    MobclickAgent.onEvent(this, "FM4_7_2");
                    Intent medalIntent = new Intent(this, DressStoryItemActivity.class);
                    medalIntent.putExtra("type", getResources().getString(R.string.dress_medal));
                    medalIntent.putExtra("datalist", (Serializable) medal);
                    startActivityForResult(medalIntent, 5);
                    break;
                case R.id.rl_dress_rank:
                    MobclickAgent.onEvent(this, "FM4_7_3");
                    Intent rankIntent = new Intent(this, DressStoryItemActivity.class);
                    rankIntent.putExtra("type", getResources().getString(R.string.dress_rank));
                    rankIntent.putExtra("datalist", (Serializable) homepage_float);
                    startActivityForResult(rankIntent, 5);
                    break;
                case R.id.rl_dress_tell:
                    MobclickAgent.onEvent(this, "FM4_7_4");
                    Intent tellIntent = new Intent(this, DressStoryItemActivity.class);
                    tellIntent.putExtra("type", getResources().getString(R.string.dress_tell));
                    tellIntent.putExtra("datalist", (Serializable) bubble);
                    startActivityForResult(tellIntent, 5);
                    break;
                case R.id.buy_nobility_btn:
                    MobclickAgent.onEvent(this, "FM4_7_6");
                    // The dialog only asks; buyStory runs when the user confirms. Owned items get
                    // the renew wording and others the buy wording, both filled with goodprice and
                    // the currency name from setDressBeanLayout.
                    if (goodId != null)
                    {
                        MyAlertDialog dialog = new MyAlertDialog(this, new MyAlertDialog.OnPositiveAlterListener()
                        {
                            @Override
                            public void onAlter()
                            {
                                dressUpModel.buyStory(goodId, DressUpActivity.this);
                            }
                        });
                        if (isowed)
                        {
                            dialog.showAlertDialog(String.format(getResources().getString(R.string.dress_renew_tip), goodprice, goodmother));
                        } else
                        {
                            dialog.showAlertDialog(String.format(getResources().getString(R.string.dress_buy_tip), goodprice, goodmother));
                        }

                    }

                    break;
                case R.id.iv_right_tv:
                    MobclickAgent.onEvent(this, "FM4_7_5");
                    Intent intent = new Intent(this, MyDressUpActivity.class);
                    startActivityForResult(intent, 5);
                    break;
                case R.id.up_nobility_btn:
                    // For an item not yet owned, the equip request waits for a confirm dialog; for
                    // an owned item it is sent at once. equid decides whether the request equips
                    // (1) or takes off (-1).
                    if (goodId != null && !isowed)
                    {
                        MyAlertDialog dialog = new MyAlertDialog(this, new MyAlertDialog.OnPositiveAlterListener()
                        {
                            @Override
                            public void onAlter()
                            {
                                dressUpModel.packEquip(goodId, equid, DressUpActivity.this);
                            }
                        });
                        if (!isBobble)
                        {
                            dialog.showAlertDialog(getResources().getString(R.string.dress_use));

                        } else
                        {
                            dialog.showAlertDialog(getResources().getString(R.string.dress_use_bobble));

                        }
                    }
                    if (goodId != null && isowed)
                    {
                        dressUpModel.packEquip(goodId, equid, this);
                    }
                    break;
                case R.id.quest_dress:
                    // Takes the selected item off with equip value -1, behind a confirm dialog
                    // when isowed is false.
                    if (goodId != null && !isowed)
                    {
                        MyAlertDialog dialog = new MyAlertDialog(this, new MyAlertDialog.OnPositiveAlterListener()
                        {
                            @Override
                            public void onAlter()
                            {

                                dressUpModel.packEquip(goodId, -1, DressUpActivity.this);
                            }
                        });
                        if (!isBobble)
                        {
                            dialog.showAlertDialog(getResources().getString(R.string.dress_nouse));

                        } else
                        {
                            dialog.showAlertDialog(getResources().getString(R.string.dress_nouse_bobble));

                        }
                    }
                    if (goodId != null && isowed)
                    {
                        dressUpModel.packEquip(goodId, -1, this);
                    }

                    break;
                case R.id.up_dress:
                    // Equips the selected item with equip value 1, behind a confirm dialog when
                    // isowed is false.
                    if (goodId != null && !isowed)
                    {
                        MyAlertDialog dialog = new MyAlertDialog(this, new MyAlertDialog.OnPositiveAlterListener()
                        {
                            @Override
                            public void onAlter()
                            {

                                dressUpModel.packEquip(goodId, 1, DressUpActivity.this);
                            }
                        });
                        if (!isBobble)
                        {
                            dialog.showAlertDialog(getResources().getString(R.string.dress_nouse));

                        } else
                        {
                            dialog.showAlertDialog(getResources().getString(R.string.dress_nouse_bobble));

                        }
                    }
                    if (goodId != null && isowed)
                    {
                        dressUpModel.packEquip(goodId, 1, this);
                    }

                    break;
                case R.id.rl_give:
                    // mybean is read here without a null check, so this row needs an item to have
                    // been selected first.
                    Intent giveintent = new Intent(this, DressGiveActivity.class);
                    giveintent.putExtra("goodid", goodId);
                    giveintent.putExtra("bean", mybean);
                    giveintent.putExtra("type", mybean.getPay_method()); // the currency the give dialog shows
                    startActivity(giveintent);
                    break;
            }
        }
    }

    private void extiactivity()
    {
        // Releases the rain animation before leaving; result code 3 goes back to the caller.
        if (rain != null) {
            rain.releaseView();
            rain = null;
        }
        setResult(3);
        supportFinishAfterTransition();

    }

    @Override
    public void getlistSuccess(DressStoryBean bean)
    {

        // An empty goodId means nothing is selected, so the reply rebuilds every list. After a
        // selection the reply only refreshes the selected item's panel.
        if (TextUtils.isEmpty(goodId))
        {
            headwear.clear();
            medal.clear();
            homepage_float.clear();
            bubble.clear();
            nobubble.clear();
            list.clear();
            // Each good goes into the list named by its sub type, and every good that is not a
            // bubble also goes into nobubble. Sub types outside the four cases end up only in
            // nobubble.
            for (DressStoryBean bean1 : bean.getGood_list())
            {
                LogUtil.i(TAG,bean1.getSub_type());
                if (!bean1.getSub_type().equals("bubble")){
                    nobubble.add(bean1);
                }
                switch (bean1.getSub_type())
                {
                    case "headwear":
                        headwear.add(bean1);
                        break;
                    case "medal":
                        medal.add(bean1);
                        break;
                    case "homepage_falling":
                        homepage_float.add(bean1);
                        break;
                    case "bubble":
                        bubble.add(bean1);
                        break;
                }
            }
            // The grid list itself is built in dealBaseHandlerMsg when SENDITEM arrives.
            sendBaseHandlerMessage(SENDITEM);

        } else
        {
            // The grid keeps its contents. Each good whose id equals goodId is posted as SENDDEAN,
            // so the panel shows its fresh price and state.
            for (DressStoryBean bean1 : bean.getGood_list())
            {
                if (goodId.equals(bean1.getGood_id()))
                {
                    Message msg = new Message();
                    msg.what = SENDDEAN;
                    msg.obj = bean1;
                    sendBaseHandlerMessage(msg);
                }

            }
        }

    }

    @Override
    public void getlistFail(String errorCode, String errorMsg)
    {
        // The progress dialog from initData is closed here too, so a failed load does not leave it
        // on screen.
        dismissProgressDialog();
        ToastUtil.getIntance().showToast(errorMsg);
    }

    @Override
    public void onDressStoryItemClick(int postion, DressStoryBean bean)
    {
        LogUtil.i(TAG, bean.toString());
        // The panel changes only when the adapter's setSelection returns true.
        if (adapter.setSelection(postion))
        {
            Message msg = new Message();
            msg.what = SENDDEAN;
            msg.obj = bean;
            sendBaseHandlerMessage(msg);
        }

    }

    @Override
    public void buySuccess(String goodid, String New)
    {
        // New arrives as a string. The first-purchase toast shows only for a value that
        // Boolean.parseBoolean reads as true, and null is skipped.
        if (New != null && Boolean.parseBoolean(New))
        {
            ToastUtil.getIntance().showToast(R.string.first_tip);
        }
        // isowed still holds the state from before this purchase. A first purchase offers to equip
        // the item at once, and declining shows the purchase toast. A renewal shows a renew toast
        // chosen by whether the item is worn.
        if (goodId != null && !isowed)
        {
            MyAlertDialog dialog = new MyAlertDialog(this, new MyAlertDialog.OnPositiveAlterListener()
            {
                @Override
                public void onAlter()
                {

                    dressUpModel.packEquip(goodId, 1, DressUpActivity.this);
                }
            });
            dialog.setOnNegativeAlterListener(new MyAlertDialog.OnNegativeAlterListener()
            {
                @Override
                public void onAlter()
                {
                    ToastUtil.getIntance().showToast(R.string.price_success);
                }
            });

            if (!isBobble)
            {
                dialog.showAlertDialog(getResources().getString(R.string.dress_use));

            } else
            {
                dialog.showAlertDialog(getResources().getString(R.string.dress_use_bobble));

            }

        } else
        {
            if (!isEquid)
            {
                ToastUtil.getIntance().showToast(R.string.dress_renew_success);

            } else
            {
                ToastUtil.getIntance().showToast(R.string.renew_success);

            }


        }
        // Marks the bought good as owned in the grid list and redraws the panel from it. This
        // turns the buy button into renew and sets isowed for the next tap.
        for (DressStoryBean bean : list)
        {
            if (goodid.equals(bean.getGood_id()))
            {
                bean.setOwned(true);
                Message msg = new Message();
                msg.what = SENDDEAN;
                msg.obj = bean;
                sendBaseHandlerMessage(msg);
            }

        }
        notifyUpdateUI();
        // Goods with a discount text reload the store. Because goodId is set, the reply only
        // refreshes the selected item's panel.
        if (!TextUtils.isEmpty(noble_sale)){
            dressUpModel.getStroyList(this);
        }

    }

    @Override
    public void buyFail(String errorCode, String errorMsg)
    {

        // Error code 2006 opens the recharge dialog; any other failure shows the server's message.
        if (errorCode.equals("2006"))
        {
            showNoBalanceDialog(getString(R.string.not_enough_tip));
        } else
        {
            ToastUtil.getIntance().showToast(errorMsg);
        }

    }
    public void showNoBalanceDialog(String content)
    {
        // Confirming opens ChargeActivity so the user can top up.
        MyAlertDialog dialog = new MyAlertDialog(this, new MyAlertDialog.OnPositiveAlterListener()
        {
            @Override
            public void onAlter()
            {
                Intent intent = new Intent(DressUpActivity.this, ChargeActivity.class);
                startActivity(intent);
            }
        });
        dialog.showAlertDialog(content, getString(R.string.charge));

    }
    @Override
    public void equipSuccess(int equip, String goodid)
    {
        // Writes the equip state into the grid's copy of the good and keeps its sub type in sutype
        // for the loop below. The panel is redrawn through SENDDEAN.
        for (DressStoryBean bean : list)
        {
            if (goodid.equals(bean.getGood_id()))
            {
                sutype = bean.getSub_type();
                bean.setEquip(equip);
                Message msg = new Message();
                msg.what = SENDDEAN;
                msg.obj = bean;
                sendBaseHandlerMessage(msg);
            }
        }
        // The toast depends on the direction (1 or -1) and on whether a bubble is selected; other
        // values show no toast.
        if (equip == 1)
        {
            if (isBobble)
            {
                ToastUtil.getIntance().showToast(R.string.dress_use_success);

            } else
            {
                ToastUtil.getIntance().showToast(R.string.dress_equip_success);

            }

        } else if (equip == -1)
        {
            if (isBobble)
            {
                ToastUtil.getIntance().showToast(R.string.dress_use_quesssuccess);
            } else
            {
                ToastUtil.getIntance().showToast(R.string.dress_equip_quesssuccess);
            }
        }

        // Only one item of the same sub type can be equipped at a time
        for (DressStoryBean bean : list)
        {
            // Example: equipping medal A sets every other medal in list to -1 and leaves any
            // headwear as it was. For equip -1, no other good changes.
            if (!goodid.equals(bean.getGood_id()) && bean.getSub_type().equals(sutype) && equip == 1)
            {
                bean.setEquip(-1);
            }
        }
        notifyUpdateUI();

        // Refreshes the cached user info after the change; the callback itself does nothing.
        baseApp.getUserInfo(false, new BaseApp.OnUpdateUserInfo()
        {
            @Override
            public void onUpdateSuccess()
            {

            }
        });

    }

    @Override
    public void equipFail(String errorCode, String errorMsg)
    {
        ToastUtil.getIntance().showToast(errorMsg);


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Every screen this activity starts for a result uses code 5, so any of them returning
        // reloads the store and re-reads the worn headwear.
        if (requestCode == 5)
        {
            dressUpModel.getStroyList(this);
            // If packages is missing, the header falls back to the plain image. If packages is
            // present but has no headwear webp, the views are left as they were.
            if (InfoDetail.packages != null)
            {
                if (InfoDetail.packages.getHeadwear() != null && InfoDetail.packages.getHeadwear().getHeadwearWebp() != null && !TextUtils.isEmpty(InfoDetail.packages.getHeadwear().getHeadwearWebp())) {
                    headerImg.setVisibility(View.INVISIBLE);
                    simpleDraweeView.setVisibility(View.VISIBLE);
                    FrescoUtil.getInstance().loadImage(simpleDraweeView,InfoDetail.packages.getHeadwear().getHeadwearWebp());
                }

            } else
            {
                UIUtil.nobilityHeaderImg("", headerImg);
                headerImg.setVisibility(View.VISIBLE);
                simpleDraweeView.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();

    }

    private void setDressBeanLayout(DressStoryBean bean)
    {
        // Most fields the buttons and dialogs read later (mybean, goodId, noble_sale, isowed,
        // isEquid, equid, isBobble, goodmother, goodprice) are set here, so each selection must
        // pass through this method.
        mybean = bean;
        LogUtil.i(TAG, InfoDetail.noble_value);

        if (bean.getSub_type().equals("headwear"))
        {
            ishead = true;
        } else
        {
            ishead = false;
        }

        // Detaches any rain preview from the previous selection before a new one may be added.
        if (rain != null)
        {
            constraindress.removeView(rain);
            rain = null;
        }
        goodId = bean.getGood_id();
        noble_sale = bean.getNoble_sale();
        buylayout.setVisibility(View.VISIBLE);
        isowed = bean.isOwned();
        isEquid = bean.getEquip() == 1 ? true : false;
        // Any pay method other than "gold" gets the jewel icon and the jewel currency text.
        if (bean.getPay_method().equals("gold"))
        {
            storetype.setImageResource(R.mipmap.gold_charge);
            goodmother = getString(R.string.coin);
        } else
        {
            storetype.setImageResource(R.mipmap.ic_gold_jewel);
            goodmother = getString(R.string.jewel_text);
        }
        // A headwear item previews its own webp; any other item puts back the headwear the user
        // already wears.
        if (bean.getSub_type().equals("headwear"))
        {
            if (bean.getHeadwearWebp() != null && !TextUtils.isEmpty(bean.getHeadwearWebp())) {
                FrescoUtil.getInstance().loadImage(simpleDraweeView,bean.getHeadwearWebp());
            }

        } else
        {
            if (InfoDetail.packages != null && InfoDetail.packages.getHeadwear() != null && InfoDetail.packages.getHeadwear().getHeadwearWebp() != null && !TextUtils.isEmpty(InfoDetail.packages.getHeadwear().getHeadwearWebp())) {
                headerImg.setVisibility(View.INVISIBLE);
                simpleDraweeView.setVisibility(View.VISIBLE);
                FrescoUtil.getInstance().loadImage(simpleDraweeView,InfoDetail.packages.getHeadwear().getHeadwearWebp());
            }
        }

        // The RainView fills constraindress with 12dp side margins and a 10dp top margin. The
        // local copy rainView lets the image callback see whether rain was swapped before the
        // cover arrived.
        if (bean.getSub_type().equals("homepage_falling"))
        {
            constraindress.removeView(rain);
            rain = new RainView(this);
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
            params.setMargins(UIUtil.dip2px(12), UIUtil.dip2px(10), UIUtil.dip2px(12), 0);
            constraindress.addView(rain, params);
            final RainView rainView = rain;
            GlideUtils.loadPicSetListeneravater(this, bean.getCover(), new SimpleTarget<Drawable>()
            {
                @Override
                public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition)
                {
                    // The loaded cover must be a BitmapDrawable, because RainView takes a Bitmap.
                    // A null drawable or bitmap leaves the rain view empty, and a cover that arrives
                    // after another selection replaced or removed this rain view is dropped.
                    if (drawable == null)
                    {
                        return;
                    }
                    Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                    if (bitmap == null || rainView != rain)
                    {
                        return;
                    }
                    rain.setRepeat(true);
                    rain.setImgRes(bitmap);
                    rain.start(true);
                }
            });
        }


        // Bubble items use the shorter "use" label and set isBobble, which picks the bubble texts
        // in dialogs and toasts.
        if (bean.getSub_type().equals("bubble"))
        {
            tvupdress.setText(R.string.use);
            questdress.setText(R.string.cancel);
            isBobble = true;
        } else
        {
            tvupdress.setText(R.string.dress_up_use);
            questdress.setText(R.string.cancel);
            isBobble = false;
        }

        // The 19dp start margin is restored on every selection, because the not-for-sale owned
        // branch below sets it to 0.
        ConstraintLayout.LayoutParams param = (ConstraintLayout.LayoutParams) price.getLayoutParams();
        param.setMarginStart(UIUtil.dip2px(19));
        price.setLayoutParams(param);
        if (bean.isOwned())
        {
            buynobility.setText(getString(R.string.renew));
        } else
        {
            buynobility.setText(getString(R.string.buy));
        }


        // A price_origin and price_renew of "-1" mark a good that cannot be bought. An owned one
        // shows its description and a single equip or take-off toggle; an unowned one shows only
        // its description.
        if (bean.getPrice_origin().equals("-1") && bean.getPrice_renew().equals("-1"))
        {
            rlGive.setVisibility(View.GONE);
            if (bean.isOwned())
            {
                param.setMarginStart(0);
                price.setLayoutParams(param);
                price.setText(bean.getDesc());
                price.setVisibility(View.VISIBLE);
                storetype.setVisibility(View.INVISIBLE);
                upnobility.setVisibility(View.VISIBLE);
                buynobility.setVisibility(View.INVISIBLE);
                questdress.setVisibility(View.INVISIBLE);
                tvupdress.setVisibility(View.INVISIBLE);
                dressmedal.setVisibility(View.INVISIBLE);
                if (bean.getEquip() == 1)
                {
                    equid = -1;
                    upnobility.setText(R.string.cancel);
                } else
                {
                    equid = 1;
                    upnobility.setText(R.string.dress_up_use);
                }

            } else
            {
                storetype.setVisibility(View.INVISIBLE);
                price.setVisibility(View.INVISIBLE);
                buynobility.setVisibility(View.INVISIBLE);
                questdress.setVisibility(View.INVISIBLE);
                tvupdress.setVisibility(View.INVISIBLE);
                dressmedal.setVisibility(View.VISIBLE);
                dressmedal.setText(bean.getDesc());
                upnobility.setVisibility(View.INVISIBLE);
            }
        } else
        {
            // UIUtil.isCanBuy checks the good's limit against InfoDetail.noble_value. When it
            // refuses, the panel shows only the description and the method returns before the
            // price layout, so goodprice keeps its previous value.
            if (UIUtil.isCanBuy(bean.getLimit_type(),InfoDetail.noble_value , bean.getLimit_value()))
            {
                dressmedal.setVisibility(View.GONE);
                storetype.setVisibility(View.VISIBLE);
                price.setVisibility(View.VISIBLE);
                rlGive.setVisibility(View.VISIBLE);
                // Owned but not worn: renew and equip buttons. Worn or not owned: only the buy or
                // renew button. The cancel button appears only for a worn item.
                if (bean.isOwned() && bean.getEquip() != 1)
                {
                    buynobility.setVisibility(View.VISIBLE);
                    tvupdress.setVisibility(View.VISIBLE);
                    upnobility.setVisibility(View.GONE);
                } else
                {
                    buynobility.setVisibility(View.VISIBLE);
                    tvupdress.setVisibility(View.GONE);
                    upnobility.setVisibility(View.GONE);
                }
                if (bean.getEquip() == 1)
                {
                    questdress.setVisibility(View.VISIBLE);
                } else
                {
                    questdress.setVisibility(View.INVISIBLE);
                }
            } else
            {
                storetype.setVisibility(View.INVISIBLE);
                price.setVisibility(View.INVISIBLE);
                buynobility.setVisibility(View.INVISIBLE);
                questdress.setVisibility(View.INVISIBLE);
                tvupdress.setVisibility(View.INVISIBLE);
                dressmedal.setVisibility(View.VISIBLE);
                dressmedal.setText(bean.getDesc());
                upnobility.setVisibility(View.INVISIBLE);
                rlGive.setVisibility(View.INVISIBLE);
                return;
            }
        }

        ConstraintLayout.LayoutParams buylay = (ConstraintLayout.LayoutParams) buylayout.getLayoutParams();
        ConstraintLayout.LayoutParams storlay = (ConstraintLayout.LayoutParams) storetype.getLayoutParams();
        // A discount text, used only when the price is visible, makes the bar 62dp tall, lifts the
        // currency icon 20dp and uses the noble price. Otherwise the bar is 50dp, and the price is
        // the renew price for owned goods or the original price for others. Example: an owned good
        // with price_renew "80" and no discount sets goodprice to "80", and the buy dialog asks to
        // renew for 80.
        if (!TextUtils.isEmpty(bean.getNoble_sale()) && storetype.getVisibility()==View.VISIBLE)
        {
            storeDiscount.setText(bean.getNoble_sale());
            storeDiscount.setVisibility(View.VISIBLE);
            buylay.height = UIUtil.dip2px(62);
            buylayout.setLayoutParams(buylay);
            storlay.bottomMargin = UIUtil.dip2px(20);
            storetype.setLayoutParams(storlay);
            goodprice = bean.getNoble_price();
            String priceDateFormat = getString(R.string.skin_price_and_date);
            String priceAndDate = String.format(priceDateFormat, bean.getNoble_price(), bean.getDuration());
            price.setText(priceAndDate);

        } else
        {
            storeDiscount.setVisibility(View.GONE);
            buylay.height = UIUtil.dip2px(50);
            buylayout.setLayoutParams(buylay);
            storlay.bottomMargin = UIUtil.dip2px(0);
            storetype.setLayoutParams(storlay);
            // In the not-for-sale branch storetype is invisible, so the description already in
            // price stays and goodprice is not changed.
            if (storetype.getVisibility()==View.VISIBLE) {
            String priceDateFormat = getString(R.string.skin_price_and_date);
                if (bean.isOwned())
                {
                    String priceAndDate = String.format(priceDateFormat, bean.getPrice_renew(), bean.getDuration());
                    price.setText(priceAndDate);
                    goodprice = bean.getPrice_renew();

                } else
                {
                    String priceAndDate = String.format(priceDateFormat, bean.getPrice_origin(), bean.getDuration());
                    price.setText(priceAndDate);
                    goodprice = bean.getPrice_origin();
                }
            }
        }
        LogUtil.i(TAG, bean.getCover());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // The back key goes through extiactivity, so the rain view is released and result 3 is
        // set, and the key event is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            extiactivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

    @Override
    protected int getRootView()
    {
        return R.layout.activity_dress;
    }

    /**
     * Message what codes for the base handler: SENDITEM rebuilds the grid list, and SENDDEAN
     * redraws the panel for the bean in obj.
     */
    final int SENDITEM = 2457;
    final int SENDDEAN = 2440;

    /**
     * The message-finish and SVGA loading callbacks take no action in this activity.
     */
    @Override
    public void onFinished(MessageContent content) {

    }

    @Override
    public void onStarLoadingSVGA() {

    }

    @Override
    public void onLoadSVGASuccess(SVGADrawable drawable) {

    }

    @Override
    public void onLoadSVGAFail() {

    }
}
