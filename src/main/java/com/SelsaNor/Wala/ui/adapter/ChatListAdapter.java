/*
 * Shows chat-room messages in a RecyclerView, one row per MessageContent held in msgList. Callers
 * append messages with addMessage and remove them with removeData or removeFollow. The adapter
 * maps each message's concrete class to a view type, inflates the layout for that type, and fills
 * it in a per-type bind method. Taps on avatars, names and game banners go to the ChatListListener
 * set through setAvatarListener. The treasure-box button instead posts a request itself, using
 * roomId and the box info from setBoxInfo, and shows the shared progress dialog until the reply
 * arrives.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseApp;
import com.SelsaNor.Wala.bean.BoxOpenBean;
import com.SelsaNor.Wala.bean.ClanTreasureBoxInfoBean;
import com.SelsaNor.Wala.constant.EmojiManager;
import com.SelsaNor.Wala.constant.LocalConfig;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.database.LanguagePreference;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.domain.Mentioned;
import com.SelsaNor.Wala.mylistener.ChatListListener;
import com.SelsaNor.Wala.mylistener.onMultiClickListener;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.retrofit.RetrofitClient;
import com.SelsaNor.Wala.ui.dialog.CaseBoxDialog;
import com.SelsaNor.Wala.ui.dialog.LoadingDialog;
import com.SelsaNor.Wala.ui.message.ChatRoomInformationMessage;
import com.SelsaNor.Wala.ui.message.ChatRoomLuckyWheelMsg;
import com.SelsaNor.Wala.ui.message.ChatRoomTreasureBoxMessage;
import com.SelsaNor.Wala.ui.message.ChatRoomTxtMsg;
import com.SelsaNor.Wala.ui.message.ChatroomExpressionMsg;
import com.SelsaNor.Wala.ui.message.ChatroomNobleWelMessage;
import com.SelsaNor.Wala.ui.message.FollowChatRoomMsg;
import com.SelsaNor.Wala.ui.message.LiveFansTxtMsg;
import com.SelsaNor.Wala.ui.message.MPWinnerMessage;
import com.SelsaNor.Wala.ui.view.CircleImageView;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.SelsaNor.Wala.utils.GsonUtil;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.ToastUtil;
import com.SelsaNor.Wala.utils.UIUtil;
import com.SelsaNor.Wala.utils.video.FrescoUtil;
import com.bytedance.applog.tracker.Tracker;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.common.util.CollectionUtils;
import com.umeng.analytics.MobclickAgent;

import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.math.NumberUtils;
import org.json.JSONException;

public class ChatListAdapter extends RecyclerView.Adapter {

    /**
     * These view-type ids are returned by getItemViewType and switched on in onCreateViewHolder.
     * None of the constants has the value 4, and CASEITEM (11) is declared further down.
     */
    private final int VIEW_TYPE_COUNT = 10;
    private final int TEXT_MESSAGE_LAYOUT = 0;
    private final int TIPS_MESSAGE_LAYOUT = 1;
    private final int TIPS_DEFAULT_LAYOUT = 2;
    private final int OLD_TEXT_MESSAGE_LAYOUT = 3;
    private final int NOBLE_WELCOME_MESSAGE_LAYOUT = 5;//贵族进场欢迎
    private final int MIC_EXPRESSION_MESSAGE = 6;//接受聊天表情
    private final int FOLLOW_CHATROOM_MESSAGE = 7;//关注房间
    private final int LUCKY_WHEEL_CHATROOM_MESSAGE = 8;//砸金蛋小游戏
    private final int MP_WHEEL_MESSAGE = 9;//MP小游戏
    private final int FANSGROUP = 10;//厅内展示粉丝团进房
    private Context context;
    private LayoutInflater inflater;
    /**
     * This is the backing list in display order. Every change made through this adapter is
     * followed by a notify call, which keeps the RecyclerView in step with the list.
     */
    private List<MessageContent> msgList;
    private String roomId;
    private ChatListListener listener;
    private boolean isAr;
    /**
     * A single non-cancelable dialog is shared by every treasure-box click. Overlapping requests
     * therefore reuse it, and the first reply dismisses it.
     */
    private LoadingDialog progressDialog;
    /**
     * Passed unchanged to CaseBoxDialog after a box opens successfully. It stays null until
     * setBoxInfo is called.
     */
    private ClanTreasureBoxInfoBean clanTreasureBoxInfoBean;
    private final int CASEITEM = 11;//爆宝箱

    /**
     * The list starts empty. isAr becomes true only when the app's request language string equals
     * "ar" exactly.
     */
    public ChatListAdapter(Context context, String roomId) {
        this.context = context;
        this.roomId = roomId;
        inflater = LayoutInflater.from(context);
        msgList = new ArrayList<>();
        isAr = "ar".equals(BaseApp.getApplication().addRetrofitLanguage());
        progressDialog = new LoadingDialog(context, R.style.LoadingDialog);
        progressDialog.setCancelable(false);
    }

    public void setAvatarListener(ChatListListener listener) {
        this.listener = listener;
    }

    /**
     * Only clicks that happen later use the new id, because the treasure-box handler reads roomId
     * when the button is pressed.
     */
    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    /**
     * The click handler reads this field at click time, so a new value also applies to box rows
     * that are already on screen.
     */
    public void setBoxInfo(ClanTreasureBoxInfoBean clanTreasureBoxInfoBean) {
        this.clanTreasureBoxInfoBean = clanTreasureBoxInfoBean;

    }

    /**
     * Clears every message and redraws the whole list. No scroll request is sent to the listener.
     */
    public void removeAll() {
        msgList.clear();
        notifyDataSetChanged();
    }

    /**
     * Read only while binding text rows. Rows that are already bound keep their level badge until
     * they are bound again.
     */
    private boolean isCountryClan = false;// 是否为国家厅，国家厅没有等级

    public void setCountryClan(boolean isCountryClan) {
        this.isCountryClan = isCountryClan;
    }

    /**
     * Null messages and messages without UserInfo are dropped silently, because the row binders
     * read user info from the message.
     */
    public void addMessage(MessageContent message) {
        if (null == message) {
            return;
        }

        if (null == message.getUserInfo()) {
            return;
        }

        int positionStart = msgList.size();
        msgList.add(message);
        // The first message announces the full range and asks for no scroll. Each later message is
        // inserted alone, and the listener is asked to scroll to its index. For example, a third
        // message is inserted at index 2, and the listener is asked to scroll to 2.
        if (positionStart == 0) {
            notifyItemRangeInserted(0, getItemCount());
        } else {
            notifyItemRangeInserted(positionStart, 1);
            if (null != listener) {
                listener.onScrollToIndex(positionStart);
            }
        }
    }

    /**
     * Removes the first element equal to data and then redraws the whole list, since the removed
     * index is not kept. The listener then receives the new item count as its scroll target.
     */
    public void removeData(Object data) {
        if (data != null) {
            if (msgList != null && msgList.contains(data)) {
                msgList.remove(data);
                notifyDataSetChanged();
                if (null != listener) {
                    listener.onScrollToIndex(getItemCount());
                }
            }
        }
    }

    /**
     * Works the same way as removeData, but is typed for follow prompts and does not check data
     * for null first.
     */
    public void removeFollow(FollowChatRoomMsg data) {
        if (msgList != null && msgList.contains(data)) {
            msgList.remove(data);
            notifyDataSetChanged();
            if (null != listener) {
                listener.onScrollToIndex(getItemCount());
            }
        }
    }

    /**
     * The target is computed when the runnable runs, 500 ms after posting. Messages added in the
     * meantime are included, and an empty list scrolls to 0.
     */
    public void locationNewItemDelayed(RecyclerView recyclerView) {
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                int targetPos = getItemCount() <= 0 ? 0 : getItemCount() - 1;
                recyclerView.scrollToPosition(targetPos);
            }
        }, 500l);

    }

    /**
     * Scrolls to the last message right away. With no messages it scrolls to position 0.
     */
    public void locationNewItem(RecyclerView recyclerView) {
        int targetPos = getItemCount() <= 0 ? 0 : getItemCount() - 1;
        recyclerView.scrollToPosition(targetPos);
    }

    /**
     * Returns the index of the last message, or 0 when the list is empty. This is the same target
     * that locationNewItem scrolls to.
     */
    public int getRealPosition() {
        return msgList.size() > 0 ? msgList.size() - 1 : 0;
    }

    @Override
    public int getItemCount() {
        return msgList.size() > 0 ? msgList.size() : 0;
    }

    /**
     * Returns null only when the list is empty. For a non-empty list, a position outside the range
     * throws from List.get.
     */
    public MessageContent getItem(int position) {
        return msgList != null && msgList.size() > 0 ? msgList.get(position) : null;
    }

    /**
     * The checks run top to bottom and the first matching class wins. A message class that extends
     * one listed earlier would therefore get the earlier type. A null item or an unmatched class
     * falls back to TIPS_DEFAULT_LAYOUT, which onCreateViewHolder handles in its default branch.
     */
    @Override
    public int getItemViewType(int position) {
        if (getItem(position) != null) {
            if (getItem(position) instanceof ChatRoomTxtMsg) {
                return TEXT_MESSAGE_LAYOUT;
            } else if (getItem(position) instanceof ChatroomNobleWelMessage) {
                return NOBLE_WELCOME_MESSAGE_LAYOUT;
            } else if (getItem(position) instanceof ChatRoomInformationMessage) {
                return TIPS_MESSAGE_LAYOUT;
            } else if (getItem(position) instanceof TextMessage) {
                return OLD_TEXT_MESSAGE_LAYOUT;
            } else if (getItem(position) instanceof ChatroomExpressionMsg) {
                return MIC_EXPRESSION_MESSAGE;
            } else if (getItem(position) instanceof FollowChatRoomMsg) {//关注房间消息监听
                return FOLLOW_CHATROOM_MESSAGE;
            } else if (getItem(position) instanceof MPWinnerMessage) {//mp小游戏
                return MP_WHEEL_MESSAGE;
            }  else if (getItem(position) instanceof LiveFansTxtMsg) {//厅内自定义粉丝团组件
                return FANSGROUP;
            }  else if (getItem(position) instanceof ChatRoomTreasureBoxMessage) {
                return CASEITEM;
            } else if (getItem(position) instanceof ChatRoomLuckyWheelMsg) {
                return LUCKY_WHEEL_CHATROOM_MESSAGE;
            }

        }
        return TIPS_DEFAULT_LAYOUT;
    }

    /**
     * Each type inflates its own layout without attaching it to the parent, and the holder's
     * constructor binds the views by id. A layout that lacks a bound id fails at this point, not
     * later during binding.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View convertView;
        switch (viewType) {
            case MP_WHEEL_MESSAGE:
                convertView = inflater.inflate(R.layout.msg_mp_wheel_view, parent, false);
                holder = new MPWheelHolder(convertView);
                break;
            case TEXT_MESSAGE_LAYOUT:
                convertView = inflater.inflate(R.layout.msg_text_view, parent, false);
                holder = new TextLayoutHolder(convertView);
                break;
            case OLD_TEXT_MESSAGE_LAYOUT:
                convertView = inflater.inflate(R.layout.msg_text_before_view, parent, false);
                holder = new OldTextHolder(convertView);
                break;
            case FOLLOW_CHATROOM_MESSAGE:
                convertView = inflater.inflate(R.layout.msg_follow_chatroom_view, parent, false);
                holder = new FollowHolder(convertView);
                break;
            case NOBLE_WELCOME_MESSAGE_LAYOUT:
                convertView = inflater.inflate(R.layout.msg_noble_wel_view, parent, false);
                holder = new NobilityWelHolder(convertView);
                break;
            case TIPS_MESSAGE_LAYOUT:
                convertView = inflater.inflate(R.layout.msg_information_view, parent, false);
                holder = new TipsHolder(convertView);
                break;
            case MIC_EXPRESSION_MESSAGE:
                convertView = inflater.inflate(R.layout.msg_defalut_view, parent, false);
                //设置成默认隐藏布局
                ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(1, 1);
                // The 1x1 size means expression messages still take a position in the list but
                // show almost nothing. Their bind method leaves the row untouched.
                convertView.setLayoutParams(param);

                holder = new MicExpressionHolder(convertView);
                break;
            case CASEITEM:
                convertView = inflater.inflate(R.layout.provider_treasure, parent, false);
                holder = new TreasureBoxViewHolder(convertView);
                break;
            case LUCKY_WHEEL_CHATROOM_MESSAGE:
                convertView = inflater.inflate(R.layout.msg_luck_wheel_view, parent, false);
                holder = new LuckWheelHolder(convertView);
                break;
            case FANSGROUP:
                convertView = inflater.inflate(R.layout.msg_live_fans_view, parent, false);
                holder = new FansLayoutHolder(convertView);
                break;
            // Type 2 and any unknown id arrive here. They share msg_defalut_view with the
            // expression rows, but without the size override.
            default:
                convertView = inflater.inflate(R.layout.msg_defalut_view, parent, false);
                holder = new DefaultHolder(convertView);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof TipsHolder) {
            getTipsLayoutView((TipsHolder) viewHolder, position);
        } else if (viewHolder instanceof TextLayoutHolder) {
            getTextLayoutView((TextLayoutHolder) viewHolder, position);
        } else if (viewHolder instanceof OldTextHolder) {
            getOldTextLayoutView((OldTextHolder) viewHolder, position);
        } else if (viewHolder instanceof NobilityWelHolder) {
            getNobleWelHolderView((NobilityWelHolder) viewHolder, position);
        } else if (viewHolder instanceof MicExpressionHolder) {
            getMicExpressionView((MicExpressionHolder) viewHolder, position);
        } else if (viewHolder instanceof FollowHolder) {
            getFollowView((FollowHolder) viewHolder, position);
        } else if (viewHolder instanceof LuckWheelHolder) {
            getLuckWheelView((LuckWheelHolder) viewHolder, position);
        } else if (viewHolder instanceof MPWheelHolder) {
            MPWinnerMessage mpWinnerMessage = (MPWinnerMessage) msgList.get(position);
            // The second format argument opens a font tag before the escaped gold value, and the
            // closing tag is appended afterwards. For example, gold 500 becomes <font
            // color='#FDCB03'>500</font> inside the localized string, and the whole string is then
            // parsed as HTML.
            String message = context.getString(R.string.mp_wheel_winner_msg, TextUtils.htmlEncode(String.valueOf(mpWinnerMessage.winnerName)), "<font color='#FDCB03'>" + TextUtils.htmlEncode(String.valueOf(mpWinnerMessage.gold)));
            message += "</font>";
            ((MPWheelHolder) viewHolder).mpWheelTv.setText(Html.fromHtml(message));
        } else if (viewHolder instanceof FansLayoutHolder) {
            getFansLayoutView((FansLayoutHolder) viewHolder, position);
        } else if (viewHolder instanceof TreasureBoxViewHolder) {
            getTreasureBoxView((TreasureBoxViewHolder) viewHolder, position);
        }
    }

    /**
     * 显示取消进度框
     */
    public void showProgressDialog() {
        // Shows the dialog only when it is not already visible, so repeated taps do not stack
        // calls to show. It also re-applies the non-cancelable flags each time.
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    /**
     * 关闭取消进度框
     */
    public void dismissProgressDialog() {
        // Dismisses the dialog whether or not it is currently showing.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    private void getTreasureBoxView(TreasureBoxViewHolder viewHolder, int position) {
        ChatRoomTreasureBoxMessage message = (ChatRoomTreasureBoxMessage) getItem(position);
        // The level strings "1", "2" and "3" each pick a box icon. Any other value leaves the
        // image view as it was. The message level must not be null, because switching on a null
        // string throws.
        switch (message.getLevel()) {
            case "1":
                viewHolder.imageIv.setImageResource(R.mipmap.ic_baobaoxiang_lv1);
                break;

            case "2":
                viewHolder.imageIv.setImageResource(R.mipmap.ic_baobaoxiang_lv2);
                break;

            case "3":
                viewHolder.imageIv.setImageResource(R.mipmap.ic_baobaoxiang_lv3);
                break;
              default:
                  break;
        }
        // A tag of "1" marks a box that was claimed in this session. The success handler below
        // sets the tag, so the row keeps its claimed look when it is bound again.
        if ("1".equals(message.getTag())) {
            viewHolder.buttonTv.setBackgroundResource(R.drawable.treasure_false);
            viewHolder.buttonTv.setText(context.getString(R.string.received));
            viewHolder.buttonTv.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            viewHolder.buttonTv.setBackgroundResource(R.drawable.treasure_true);
            viewHolder.buttonTv.setText(context.getString(R.string.receive));
            viewHolder.buttonTv.setTextColor(Color.parseColor("#FF5405"));
        }
        viewHolder.buttonTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tracker call and the progress dialog come before the request, which covers
                // the screen while the post is in flight.
                Tracker.onClick(view);
                showProgressDialog();
                Map<String, String> params = new HashMap<>();
                params.put("level", message.getLevel());
                params.put("clan_id", roomId);
                // The post carries the box level and the roomId read at click time. The query
                // string is part of the path passed to the client.
                RetrofitClient.getInstance().onPost("api/treasureBox.open?_v=1.3.5", params, new RetrofitCallback() {
                    @Override
                    public void onSuccess(String code, String data) throws JSONException {
                        Log.e("爆宝箱", "" + data);
                        // The parsed result and the box info stored by setBoxInfo go to
                        // CaseBoxDialog.start. The button and the message tag then switch to the
                        // claimed state, so the claim survives recycling. The dialog is dismissed
                        // last.
                        BoxOpenBean bean = GsonUtil.parse(data, BoxOpenBean.class);
                        new CaseBoxDialog();
                        CaseBoxDialog.start(context, bean, clanTreasureBoxInfoBean);
                        viewHolder.buttonTv.setBackgroundResource(R.drawable.treasure_false);
                        viewHolder.buttonTv.setText(context.getString(R.string.received));
                        viewHolder.buttonTv.setTextColor(Color.parseColor("#FFFFFF"));
                        message.setTag("1");

                        dismissProgressDialog();

                    }

                    @Override
                    public void onFail(String code, String data, String msg) {
                        Log.e("爆宝箱", "" + data);
                        ToastUtil.getIntance().showToast("" + data);
                        dismissProgressDialog();
                    }
                });
            }
        });
        // The avatar URL is built from the portrait through LocalUrl.getPicUrl, with no size
        // parameters.
        GlideUtils.displayNetPic(context, LocalUrl.getPicUrl(UIUtil.portraitOf(message.getUserInfo())), viewHolder.userAvatarImg);
        viewHolder.userNameTv.setText("" + message.getUserInfo().getName());
        viewHolder.userAvatarImg.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (null != listener) {
                    // Box rows carry no gender, so the long press always reports "male".
                    listener.avatarLongListner(message.getUserInfo().getUserId(),
                            message.getUserInfo().getName(),
                            UIUtil.portraitOf(message.getUserInfo()),
                            "male");
                }
                return true;
            }
        });
        viewHolder.userAvatarImg.setOnClickListener(new onMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (null != listener) {
                    // onMultiClickListener delivers the tap through onMultiClick. Only the user id
                    // goes to the listener.
                    listener.avatarListener(message.getUserInfo().getUserId());
                }
            }
        });
    }

    private void getFansLayoutView(FansLayoutHolder holder, int position) {
        LiveFansTxtMsg msg = (LiveFansTxtMsg) getItem(position);
        LogUtil.i("ChatListAdapter", "---isFans---ccccc" + msg.toString());
        // The language code comes from the stored preferences. "ar" and "zh" use their own text
        // when it is present, and every other case falls back to the English text.
        String thisLanguage = LanguagePreference.getAppConfig(context).readLanguage().getLanguage();
        // With a name, the content is a format string whose first %s receives the coloured name.
        // The name is escaped first because the result goes through Html.fromHtml, so "A&B" is
        // inserted as A&amp;B.
        if (msg.getName() != null && !TextUtils.isEmpty(msg.getName())) {
            LogUtil.i("ChatListAdapter", "---isFans-name--ccccc" + msg.getName());
            if (msg.getContent() != null) {
                String encodedName = TextUtils.htmlEncode(msg.getName());
                if (thisLanguage.equals("ar") && msg.getContent().getAr() != null) {
                    String message = String.format(msg.getContent().getAr(), "<font color=\"#FFCC5F\">" + encodedName + "</font>");
                    holder.contentTv.setText(Html.fromHtml(message));
                } else if (thisLanguage.equals("zh") && msg.getContent().getZh() != null) {
                    String message = String.format(msg.getContent().getZh(), "<font color=\"#FFCC5F\">" + encodedName + "</font>");
                    holder.contentTv.setText(Html.fromHtml(message));
                } else {
                    if (msg.getContent().getEn() != null) {
                        String message = String.format(msg.getContent().getEn(), "<font color=\"#FFCC5F\">" + encodedName + "</font>");
                        holder.contentTv.setText(Html.fromHtml(message));
                    }
                }
            }
        } else {
            // Without a name, the chosen localized string is shown as plain text, and no format or
            // HTML parsing is applied.
            if (msg.getContent() != null) {
                if (thisLanguage.equals("ar") && msg.getContent().getAr() != null) {
                    holder.contentTv.setText(msg.getContent().getAr());
                } else if (thisLanguage.equals("zh") && msg.getContent().getZh() != null) {
                    holder.contentTv.setText(msg.getContent().getZh());
                } else {
                    if (msg.getContent().getEn() != null) {
                        holder.contentTv.setText(msg.getContent().getEn());
                    }
                }
            }
        }

        // The raw portrait URI is loaded here, without the sizing or getPicUrl wrapping that other
        // rows use.
        GlideUtils.displayNetPic(context, UIUtil.portraitOf(msg.getUserInfo()), holder.userAvatarImg);
        //设置个人头像框
        if (!TextUtils.isEmpty(msg.getHeadwearWebp())) {
            holder.msg_avatar_web.setVisibility(View.VISIBLE);
            FrescoUtil.getInstance().loadImage(holder.msg_avatar_web, msg.getHeadwearWebp());
        } else {
            // INVISIBLE rather than GONE keeps the headwear view's space, so the avatar does not
            // move between rows.
            holder.msg_avatar_web.setVisibility(View.INVISIBLE);
        }

        // A missing gender counts as "male" here. The long-press handler still passes
        // msg.getGender() exactly as stored.
        String gender = "male";
        if (msg.getGender() != null) {
            gender = msg.getGender();
        }
        boolean isMale = gender.equals("male") ? true : false;
        holder.userNameTv.setText(msg.getUserInfo().getName());
        // The name colour comes from the noble value, through UIUtil.setNameHighlightColor, with
        // text_name_color as the fallback colour resource.
        UIUtil.setNameHighlightColor(holder.userNameTv, msg.getNoble(), false, R.color.text_name_color);
        holder.userAvatarImg.setOnClickListener(new onMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (null != listener) {
                    listener.avatarListener(msg.getUserInfo().getUserId());
                }
            }
        });
        //关注
        holder.tvBtn.setVisibility(View.GONE);

        // The long press reports the user's id, name, portrait and gender to the listener. It
        // returns true so that no click follows.
        holder.userAvatarImg.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (null != listener) {
                    listener.avatarLongListner(msg.getUserInfo().getUserId(),
                            msg.getUserInfo().getName(),
                            UIUtil.portraitOf(msg.getUserInfo()),
                            msg.getGender());
                }
                return true;
            }
        });
        //勋章图片处理
        UIUtil.nobilityFlagImg(msg.getMedal(), holder.medal);
        //财富等级
        holder.wealthLevelLayout.setVisibility(View.GONE);
        // The message is stored as the row's tag, so code that holds only the item view can get
        // the message back.
        holder.itemView.setTag(msg);

        //设置厅内粉丝团
        UIUtil.setDiyLabal(context, msg.getDiyLabel(), holder.liveLinMedal,  thisLanguage,holder.liveMedalCir,holder.liveMedalLin);
    }

    /**
     * 砸金蛋小游戏type
     *
     * @param holder
     * @param position
     */
    private void getLuckWheelView(LuckWheelHolder holder, int position) {
        // Only the click is wired here, and position is not read. The banner text comes from the
        // layout itself.
        holder.textView.setOnClickListener(v -> {
            Tracker.onClick(v);
            if (null != listener) {
                listener.openLuckWheel();
            }
        });
    }

    /**
     * 关注房间type
     *
     * @param holder
     * @param position
     */
    private void getFollowView(FollowHolder holder, int position) {
        holder.followText.setOnClickListener(v -> {
            Tracker.onClick(v);
            // The analytics event is sent before the listener is checked, so it is recorded even
            // when no listener is set.
            MobclickAgent.onEvent(v.getContext(), "FM7_3_1");
            if (null != listener) {
                listener.followClanListener(v);
            }
        });
    }

    /**
     * 文本列表
     *
     * @param holder
     * @param position
     */
    private void getTextLayoutView(TextLayoutHolder holder, int position) {
        // The cast assumes getItemViewType mapped this position to a ChatRoomTxtMsg, which is the
        // only class it maps to TEXT_MESSAGE_LAYOUT.
        ChatRoomTxtMsg message = (ChatRoomTxtMsg) getItem(position);

        String charm_level = message.getCharm_level();
        String clan_level = message.getClan_level();
        String rich_level = message.getRich_level();
        // Level badges are drawn only when all three level strings are present, and unparseable
        // values count as 0. For clan level 11 the clan badge is hidden and slot 1 shows the
        // higher of charm and rich. For any other clan level, slot 1 shows the clan badge and slot
        // 2 the higher one. For example, charm 12, rich 30 and clan 3 give clan 3 in slot 1 and
        // rich 30 in slot 2. Equal charm and rich hide the slot.
        if (charm_level != null && clan_level != null && rich_level != null) {
            int charmLevel = NumberUtils.toInt(charm_level);
            int richLevel = NumberUtils.toInt(rich_level);
            int clanLevel = NumberUtils.toInt(clan_level);
            // When any of the three level strings is null, this block is skipped, and both label
            // slots keep the visibility they had from earlier binds.
            if (clanLevel == LocalConfig.CLAN_MEMBER) {
                holder.userLabelImg2.setVisibility(View.GONE);
                if (charmLevel > richLevel) {
                    holder.userLabelImg1.setVisibility(View.VISIBLE);
                    UIUtil.charmLayout(message.getCharm_level(), holder.userLabelImg1);
                } else if (richLevel > charmLevel) {
                    holder.userLabelImg1.setVisibility(View.VISIBLE);
                    UIUtil.richeLayout(message.getRich_level(), holder.userLabelImg1);
                } else {
                    holder.userLabelImg1.setVisibility(View.GONE);
                }
            } else {
                holder.userLabelImg1.setVisibility(View.VISIBLE);
                UIUtil.clanLayout(clanLevel, holder.userLabelImg1);
                if (charmLevel > richLevel) {
                    holder.userLabelImg2.setVisibility(View.VISIBLE);
                    UIUtil.charmLayout(message.getCharm_level(), holder.userLabelImg2);
                } else if (richLevel > charmLevel) {
                    holder.userLabelImg2.setVisibility(View.VISIBLE);
                    UIUtil.richeLayout(message.getRich_level(), holder.userLabelImg2);
                } else {
                    holder.userLabelImg2.setVisibility(View.GONE);
                }
            }
        }


        LogUtil.e("jun->", "聊天列表用户勋章:" + LocalUrl.getPicUrl(message.getMedal()));
        UIUtil.nobilityFlagImg(message.getMedal(), holder.nobilityImg);
        // A non-empty special number shows a fixed local icon through Fresco. The number itself is
        // not displayed.
        if (!TextUtils.isEmpty(message.getSpecialNum())) {
            FrescoUtil.getInstance().loadImageByRes(holder.specialIcon, R.mipmap.ic_special_num);
            holder.specialIcon.setVisibility(View.VISIBLE);
        } else {
            holder.specialIcon.setVisibility(View.GONE);
        }
        // The header image view is always made visible. Whatever is drawn into it depends on the
        // layout, because nothing is loaded into it here.
        holder.nobilityHeaderImg.setVisibility(View.VISIBLE);
        String imageUri = "";
        // The headwear prefers the webp URI, then the plain headwear URI. If neither is set, an
        // empty URI is passed to the loader.
        if (message.getHeadwearsWebp() != null && !TextUtils.isEmpty(message.getHeadwearsWebp())) {
            imageUri = message.getHeadwearsWebp();
        } else if (message.getHeadwear() != null && !TextUtils.isEmpty(message.getHeadwear())) {
            imageUri = message.getHeadwear();
        }
        FrescoUtil.getInstance().loadImage(holder.sd_header_img, imageUri);
        // Only the exact string "male" selects the boy icon and background. Null and every other
        // value use the girl variants.
        int gender = 0;
        if (message.getGender() != null && message.getGender().equals("male")) {
            gender = 1;
        }
        // Any non-empty noble value switches the name to the VIP colour.
        if (TextUtils.isEmpty(message.getNoble())) {
            holder.userNameTv.setTextColor(UIUtil.getResources().getColor(R.color.text_name_color));
        } else {
            holder.userNameTv.setTextColor(UIUtil.getResources().getColor(R.color.vipcolor));
        }
        LogUtil.e("jun->", "聊天列表用户贵族:" + message.getNoble() + "       ");
        UIUtil.setNobleWelBubble(message.getNoble(), message.getNoble_expire_time(), holder.item_msg_content);
        holder.userAgeTv.setText(message.getAge());
        holder.userGenderImg.setImageResource(gender == 0 ? R.mipmap.gender_girl_t : R.mipmap.gender_boy_t);
        holder.userGenderLayout.setBackgroundResource(gender == 0 ?
                R.drawable.bg_gender_girl_bg : R.drawable.bg_gender_boy_bg);
        // The level badge appears only when a user level is present and the room is not a country
        // hall. A value that does not parse is shown as level 0.
        if (null != message.getUser_level() && !isCountryClan) {
            int userLevel = NumberUtils.toInt(message.getUser_level());
            UIUtil.levelLayout(userLevel, holder.userLevelTv);
            holder.userLevelTv.setVisibility(View.VISIBLE);
        } else {
            holder.userLevelTv.setVisibility(View.GONE);
        }

        UserInfo userInfo = message.getUserInfo();
        if (null != userInfo) {
            // The avatar is requested at 40dp square. The name text set here is replaced further
            // down by the combined name-and-content HTML.
            GlideUtils.displayNetPic(context,
                    LocalUrl.getImageUrlWH(UIUtil.portraitOf(userInfo), UIUtil.dip2px(40), UIUtil.dip2px(40)),
                    holder.userAvatarImg);
            holder.userNameTv.setText(userInfo.getName() + ":");
        } else {
            holder.userAvatarImg.setImageResource(R.drawable.ic_shouye_paihangbang_morenyuan);
            holder.userNameTv.setText("");
        }

        // Taps and long presses are attached to the name view, because name and content share that
        // view in this row.
        holder.userNameTv.setOnClickListener(v -> {
            Tracker.onClick(v);
            MobclickAgent.onEvent(context, "FM7_8");
            if (null != listener) {
                listener.avatarListener(message.getUserInfo().getUserId());
            }
        });
        holder.userNameTv.setOnLongClickListener(v -> {
            if (null != listener) {
                listener.avatarLongListner(message.getUserInfo().getUserId(),
                        message.getUserInfo().getName(),
                        UIUtil.portraitOf(message.getUserInfo()),
                        message.getGender());
            }
            return true;
        });

        holder.itemView.setTag(message);

        // The name is cut to its first 8 characters before ": " is appended. For example,
        // "Alexandria" becomes "Alexandr: ". Both parts are HTML-escaped because the string passes
        // through Html.fromHtml.
        String colorStr = "", content = "";
        if (userInfo.getName() != null && userInfo.getName().length() > 8) {
            content = userInfo.getName().substring(0, 8) + ": ";
        } else {
            content = userInfo.getName() + ": ";
        }
        // The content is emoji-parsed at contentTv's text size, and the result is then escaped and
        // wrapped in a white font tag.
        String emojiMsg = EmojiManager.parse(message.getContent(), holder.contentTv.getTextSize());
        colorStr = " <font color=\"#CCD0DB\">" + TextUtils.htmlEncode(content) + "</font> <font color=\"#FFFFFF\">" + TextUtils.htmlEncode(String.valueOf(emojiMsg)) + "</font>";
        // Name and message share one view. contentTv only receives the text that does not fit on
        // that view's first line, and this is decided after layout.
        holder.userNameTv.setText(Html.fromHtml(colorStr));
        ViewTreeObserver userNameTextObserver = holder.userNameTv.getViewTreeObserver();
        // The split needs the view's Layout, which exists only after measuring. The listener
        // therefore waits for a global layout pass and removes itself after one successful pass.
        // Each bind registers a new listener.
        userNameTextObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                try {
                    int lineIndex = 0;
                    int lineEnd = 0;
                    // lineEnd is the character offset where the first visible line ends. For
                    // example, if the text has 20 characters and the first line holds 14, lineEnd
                    // is 14, and characters 14 to 19 move into contentTv.
                    lineEnd = holder.userNameTv.getLayout().getLineVisibleEnd(lineIndex);
                    Log.e("jun->","lineEnd= "+lineEnd+" content: "+ EmojiManager.parse(message.getContent(), holder.contentTv.getTextSize()));

                    if (!TextUtils.isEmpty(message.getLucky_number())) {
                        // With a lucky number, a first line of at most 8 characters gets the badge
                        // at the end of the name view. A longer first line moves the badge onto
                        // contentTv and clears it from the name view.
                        if (lineEnd <= 8) {//最多放8个昵称
                            Drawable luckNumDra = getLuckNumData(message.getLucky_number());
                            holder.userNameTv.setCompoundDrawables(null, null, luckNumDra, null);
                        } else {
                            holder.userNameTv.setCompoundDrawables(null, null, null, null);
                            Drawable luckNumDra = getLuckNumData(message.getLucky_number());
                            holder.contentTv.setCompoundDrawables(null, null, luckNumDra, null);
                        }

                        // When the whole text fits on one line, a first line of 9 to 18 characters
                        // keeps an empty contentTv visible so it can carry the badge. Other
                        // lengths hide contentTv.
                        if (holder.userNameTv.getText().length() == lineEnd) {
                            Log.e("jun->","第一行已显示完，无需使用第二行显示");
                            if (lineEnd<=18&&lineEnd>8) {
                                holder.contentTv.setText("");
                                holder.contentTv.setVisibility(View.VISIBLE);
                            } else {
                                holder.contentTv.setVisibility(View.GONE);
                            }

                        } else {
                            String leftText = null;
                            Log.e("jun->","启用第二行显示剩余字符=   "+holder.userNameTv.getText().toString());
                            holder.contentTv.setVisibility(View.VISIBLE);
                            // The overflow is taken from the displayed plain text, so the colours
                            // of the HTML spans are lost in contentTv.
                            leftText = holder.userNameTv.getText().toString().substring(lineEnd, holder.userNameTv.getText().length());
                            holder.contentTv.setText(leftText);
                        }
                    } else {
                        // Without a lucky number, any badge left from a recycled bind is removed
                        // from the name view first.
                        holder.userNameTv.setCompoundDrawables(null, null, null, null);

                        if (holder.userNameTv.getText().length() == lineEnd) {
                            Log.e("jun->","第一行已显示完，无需使用第二行显示");
                            holder.contentTv.setVisibility(View.GONE);

                        } else {
                            String leftText = null;
                            Log.e("jun->","启用第二行显示剩余字符=   "+holder.userNameTv.getText().toString());
                            holder.contentTv.setVisibility(View.VISIBLE);
                            leftText = holder.userNameTv.getText().toString().substring(lineEnd, holder.userNameTv.getText().length());
                            holder.contentTv.setText(leftText);

                            if (!TextUtils.isEmpty(message.getLucky_number())) {

                                Drawable luckNumDra = getLuckNumData(message.getLucky_number());
                                holder.userNameTv.setCompoundDrawables(null, null, null, null);
                                holder.contentTv.setCompoundDrawables(null, null, luckNumDra, null);
                            } else {
                                holder.contentTv.setCompoundDrawables(null, null, null, null);
                            }
                        }
                    }
                    // Removing the listener after one pass stops it from rerunning the split on
                    // every later layout of this row.
                    holder.userNameTv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } catch (Exception e) {
                    // Any exception during the split, for example a Layout that is not ready yet,
                    // is logged with its message and not rethrown.
                    LogUtil.e("聊天室文字消息item报错  " , e.getMessage());
                }

            }
        });

    }


    /**
     * 显示老版本消息格式
     *
     * @param holder
     * @param position
     */
    private void getOldTextLayoutView(OldTextHolder holder, int position) {
        // Rows for the plain TextMessage type. The name, the emoji-parsed content, the bubble and
        // the avatar are set only when user info is present.
        TextMessage message = (TextMessage) getItem(position);
        UserInfo userInfo = message.getUserInfo();
        if (null != userInfo) {
            holder.username.setText(userInfo.getName());
            holder.msgText.setText(EmojiManager.parse(message.getContent(), holder.msgText.getTextSize()));
            UIUtil.setBubble(holder.msgText, null, R.drawable.round_40black_r10, null, -1);
            GlideUtils.displayNetPic(context, userInfo.getPortraitUri(), holder.img_avatar);
        }

        holder.img_avatar.setOnClickListener(v -> {
            Tracker.onClick(v);
            MobclickAgent.onEvent(context, "FM7_8");
            if (null != listener) {
                listener.avatarListener(message.getUserInfo().getUserId());
            }
        });
        // This older message type carries no gender, so the long press always reports "male".
        holder.img_avatar.setOnLongClickListener(v -> {
            if (null != listener) {
                listener.avatarLongListner(message.getUserInfo().getUserId(),
                        message.getUserInfo().getName(),
                        UIUtil.portraitOf(message.getUserInfo()),
                        "male");
            }
            return true;
        });
    }

    /**
     * 贵族进场欢迎
     *
     * @param holder
     * @param position
     */
    private void getNobleWelHolderView(NobilityWelHolder holder, int position) {
        ChatroomNobleWelMessage message = (ChatroomNobleWelMessage) getItem(position);
        // The welcome text is set as plain content, with no HTML parsing.
        holder.nobilityWelText.setText(message.getContent());
        UserInfo userInfo = message.getUserInfo();
        if (null != userInfo) {
            // Uses the same 40dp avatar request and "name:" label as text rows. Without user info,
            // a default avatar and an empty name are shown.
            GlideUtils.displayNetPic(context,
                    LocalUrl.getImageUrlWH(UIUtil.portraitOf(userInfo), UIUtil.dip2px(40), UIUtil.dip2px(40)),
                    holder.userAvatarImg);
            holder.userNameText.setText(userInfo.getName() + ":");
        } else {
            holder.userAvatarImg.setImageResource(R.drawable.ic_shouye_paihangbang_morenyuan);
            holder.userNameText.setText("");
        }

        boolean isVip = Boolean.parseBoolean(message.getIsVip());
        String gender = "male";
        if (message.getGender() != null) {
            gender = message.getGender();
        }
        boolean isMale = gender.equals("male");

        holder.userNameText.setOnClickListener(v -> {
            Tracker.onClick(v);
            MobclickAgent.onEvent(context, "FM7_8");
            if (null != listener) {
                listener.avatarListener(message.getUserInfo().getUserId());
            }
        });
        // Unlike the other rows, the long press here also sends the analytics event before it
        // reaches the listener.
        holder.userNameText.setOnLongClickListener(v -> {
            MobclickAgent.onEvent(context, "FM7_8");
            if (null != listener) {
                listener.avatarLongListner(message.getUserInfo().getUserId(),
                        message.getUserInfo().getName(),
                        UIUtil.portraitOf(message.getUserInfo()),
                        message.getGender());
            }
            return true;
        });
        if (message.getHeadwearWebp() != null && !TextUtils.isEmpty(message.getHeadwearWebp())) {
            holder.headImgWebp.setVisibility(View.VISIBLE);
            FrescoUtil.getInstance().loadImage(holder.headImgWebp, message.getHeadwearWebp());
        } else {
            // INVISIBLE keeps the headwear slot's space when no webp URI is present.
            holder.headImgWebp.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 显示系统信息样式
     *
     * @param viewHolder
     * @param position
     */
    private void getTipsLayoutView(TipsHolder viewHolder, int position) {
        // Reads msgList directly and sets the message as plain text.
        ChatRoomInformationMessage msg = (ChatRoomInformationMessage) msgList.get(position);
        viewHolder.message.setText(msg.getMessage());
    }

    /**
     * 收集@信息
     *
     * @param message
     */
    private void dealMentionedMessage(ChatRoomTxtMsg message, TextLayoutHolder layoutHolder) {
        message.getUsecover_android_ar();
        message.getUsecover_android();

        // For messages from other users, scans the mentions for the current user's id from
        // InfoDetail and stops at the first match. Messages sent by the current user are skipped.
        if (!message.getUserInfo().getUserId().equals(InfoDetail._id)) {//非自己
            List<Mentioned> mentionedInfo = message.getMentioneds();
            if (!CollectionUtils.isEmpty(mentionedInfo)) {
                for (Mentioned mentionedId : mentionedInfo) {
                    if (mentionedId.getUser_id() != null && mentionedId.getUser_id().equals(InfoDetail._id)) {
                        break;
                    }
                }
            }
        }
    }

    //正常消息
    private void dealNormalMessage(ChatRoomTxtMsg message, TextLayoutHolder layoutHolder) {
    }

    /**
     * 表情列表
     *
     * @param holder
     * @param position
     */
    private void getMicExpressionView(MicExpressionHolder holder, int position) {

    }

    /**
     * Builds the lucky-number badge. Each character is read as a digit, a character that is not a
     * digit counts as 0, and each digit maps to the drawable ic_luck_num_<digit>. For example,
     * "37" loads ic_luck_num_3 and ic_luck_num_7, joins them side by side, and bounds the result
     * to 60 pixels wide. A single character is bounded to 30. The caller must pass a non-empty
     * string.
     */
    private Drawable getLuckNumData(String name) {
        Drawable drawable;
        if (name.length() > 1) {
            List<Bitmap> bitmaps = new ArrayList<>();
            for (int i = 0; i < name.length(); i++) {
                bitmaps.add(((BitmapDrawable) getLuckNumPicRes(NumberUtils.toInt(String.valueOf(name.charAt(i))))).getBitmap());
            }
            Bitmap mergeBitmap = mergePicBuildBitmap(bitmaps);
            // The bitmap is wrapped without passing Resources, and the bounds set next decide the
            // drawn size rather than the bitmap's own size.
            drawable = new BitmapDrawable(mergeBitmap);
            drawable.setBounds(0, -5, 60, 50);
        } else {
            drawable = getLuckNumPicRes(NumberUtils.toInt(name));
            drawable.setBounds(0, -5, 30, 50);
        }
        return drawable;
    }

    private Drawable getLuckNumPicRes(int luckNum) {
        int resId;
        try {
            // The resource is looked up by name at runtime. If that throws NotFoundException, the
            // code falls back to ic_luck_num_1.
            resId = context.getResources().getIdentifier("ic_luck_num_" + luckNum, "mipmap", context.getPackageName());
        } catch (Resources.NotFoundException e) {
            resId = R.mipmap.ic_luck_num_1;
        }
        return context.getResources().getDrawable(resId);
    }

    //合并靓号Bitmap
    private Bitmap mergePicBuildBitmap(List<Bitmap> bitmapList) {
        // Concatenates the bitmaps horizontally. The width is the sum of all widths, while the
        // height and pixel config come from the first bitmap. For example, widths 20 and 24 give a
        // 44-pixel-wide bitmap, with the second one drawn at x = 20. The list must not be empty.
        int width = 0;
        for (int i = 0; i < bitmapList.size(); i++) {
            width += bitmapList.get(i).getWidth();
        }
        Bitmap target = Bitmap.createBitmap(width, bitmapList.get(0).getHeight(), bitmapList.get(0).getConfig());
        Canvas canvas = new Canvas(target);
        canvas.drawBitmap(bitmapList.get(0), new Matrix(), null);
        //计算偏移
        float left = bitmapList.get(0).getWidth();
        for (int i = 1; i < bitmapList.size(); i++) {
            canvas.drawBitmap(bitmapList.get(i), left, 0f, null);
            left += bitmapList.get(i).getWidth();
        }
        return target;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so a row's id shifts whenever an earlier row is removed.
        return position;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }


    class TextLayoutHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.username)
        AppCompatTextView userNameTv;
        @BindView(R.id.msg_text)
        AppCompatTextView contentTv;
        @BindView(R.id.msg_avatar)
        CircleImageView userAvatarImg;
        @BindView(R.id.user_level_text)
        AppCompatTextView userLevelTv;
        @BindView(R.id.user_label_1)
        AppCompatImageView userLabelImg1;
        @BindView(R.id.user_label_2)
        AppCompatImageView userLabelImg2;
        @BindView(R.id.msg_text_age)
        AppCompatTextView userAgeTv;
        @BindView(R.id.msg_text_gender_bg)
        LinearLayout userGenderLayout;
        @BindView(R.id.msg_text_gende)
        AppCompatImageView userGenderImg;
        @BindView(R.id.item_msg_content)
        ConstraintLayout item_msg_content;
        @BindView(R.id.special_icon)
        SimpleDraweeView specialIcon;
        @BindView(R.id.nobility_header_img)
        AppCompatImageView nobilityHeaderImg;
        @BindView(R.id.sd_header_img)
        SimpleDraweeView sd_header_img;
        @BindView(R.id.nobility_img)
        AppCompatImageView nobilityImg;


        private TextLayoutHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for follow-room prompts. Only the prompt text is bound, and the adapter makes it
     * clickable.
     */
    class FollowHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.follow_text)
        AppCompatTextView followText;

        public FollowHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for lucky-wheel banners. Its text view is made clickable and opens the wheel through
     * the listener.
     */
    class LuckWheelHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.luck_wheel_text)
        AppCompatTextView textView;

        public LuckWheelHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for MP game winner rows. Its one text view receives the HTML winner message.
     */
    class MPWheelHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mp_wheel_tv)
        AppCompatTextView mpWheelTv;

        public MPWheelHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for fans-group rows. The wealth and button views are bound but hidden during binding,
     * while the medal and label views are filled through UIUtil.
     */
    class FansLayoutHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.username)
        AppCompatTextView userNameTv;
        @BindView(R.id.msg_text)
        AppCompatTextView contentTv;
        @BindView(R.id.msg_avatar)
        CircleImageView userAvatarImg;
        @BindView(R.id.wealth_level_layout)
        LinearLayout wealthLevelLayout;
        @BindView(R.id.wealth_level_img)
        AppCompatImageView wealthLevelImg;
        @BindView(R.id.wealth_level_text)
        AppCompatTextView wealthLevelTv;
        @BindView(R.id.medal)
        AppCompatImageView medal;
        @BindView(R.id.msg_avatar_webp)
        SimpleDraweeView msg_avatar_web;
        @BindView(R.id.liver)
        AppCompatTextView liver;
        @BindView(R.id.manager)
        AppCompatTextView manager;
        @BindView(R.id.tv_btn)
        AppCompatTextView tvBtn;

        @BindView(R.id.live_lin_medal)
        LinearLayout liveLinMedal;
        @BindView(R.id.live_medal_circle)
        AppCompatImageView liveMedalCir;
        @BindView(R.id.live_medal_lin)
        AppCompatImageView liveMedalLin;

        public FansLayoutHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for TextMessage rows. It binds a name, a message, an avatar and a bubble background.
     */
    class OldTextHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.username)
        AppCompatTextView username;
        @BindView(R.id.msg_text)
        AppCompatTextView msgText;
        @BindView(R.id.msg_avatar)
        CircleImageView img_avatar;
        @BindView(R.id.msg_text_bg)
        RelativeLayout msg_text_bg;

        private OldTextHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for noble welcome rows. Here the headwear id must resolve to a SimpleDraweeView so
     * that it can load webp.
     */
    class NobilityWelHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.user_avatar_img)
        CircleImageView userAvatarImg;
        @BindView(R.id.user_name_text)
        AppCompatTextView userNameText;
        @BindView(R.id.nobility_wel_img)
        AppCompatImageView nobilityWelImg;
        @BindView(R.id.nobility_wel_text)
        AppCompatTextView nobilityWelText;
        @BindView(R.id.nobility_header_img)
        SimpleDraweeView headImgWebp;

        public NobilityWelHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for expression rows. The view is shrunk to 1x1 when created, and binding leaves its
     * text untouched.
     */
    class MicExpressionHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.information_text)
        AppCompatTextView tvchat;

        public MicExpressionHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for system-information rows. It binds a plain TextView for the message text.
     */
    class TipsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.chat_room_information)
        TextView message;

        private TipsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder used for any view type that has no dedicated layout. It is never filled during
     * binding.
     */
    class DefaultHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.information_text)
        AppCompatTextView informationText;

        public DefaultHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Holder for treasure-box rows. The adapter updates its button directly when a box open
     * succeeds.
     */
    class TreasureBoxViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imageIv)
        AppCompatImageView imageIv;
        @BindView(R.id.buttonTv)
        AppCompatTextView buttonTv;
        @BindView(R.id.username)
        AppCompatTextView userNameTv;
        @BindView(R.id.msg_avatar)
        CircleImageView userAvatarImg;

        private TreasureBoxViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
