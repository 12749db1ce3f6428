/*
 * Renders gift-type chat messages and reacts to taps on them. newView inflates one layout, caches
 * its child views in a ViewHolder stored as the view's tag, and saves the Context. bindView then
 * reads that holder and fills it through one of three init methods, chosen by the message type.
 * Each init method switches between the gift and prop view groups, picks the sender or receiver
 * side from the message direction, sets texts and starts image loads. All binding and image
 * loading uses the saved Context, so newView must run before any bind.
 */
package com.SelsaNor.Wala.provider;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.ui.activity.MyDriverActivity;
import com.SelsaNor.Wala.ui.message.RongGiftMessage;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.SelsaNor.Wala.utils.LogUtil;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

@ProviderTag(
        messageContent = RongGiftMessage.class,
        showProgress = true,
        showPortrait = true,
        centerInHorizontal = false
)
public class RongGiftMessageProvider extends IContainerItemProvider.MessageProvider<RongGiftMessage> {
    /**
     * Set in newView and read by every image load and by loadBackground; it stays null until
     * newView has run.
     */
    private Context context;

    @Override
    public void bindView(View v, int position, RongGiftMessage content, UIMessage message) {
        // The holder was attached as the tag in newView, so this cast only works on views that
        // newView built.
        ViewHolder holder = (ViewHolder) v.getTag();
        // Type routing: null or "a" shows the gift layout, "vehicle" the prop layout, and "good"
        // the dress layout. Any other value binds nothing. The null test runs first, so equals is
        // never called on null.
        if (content.getType() == null || content.getType().equals("a")) {
            initGiftMessage(message, holder, content);
        } else if (content.getType().equals("vehicle")) {
            initPropMessage(message, holder, content);
        } else if (content.getType().equals("good")) {
            initDressMessage(message, holder, content);
        }

    }

    /**
     * Fills the prop layout for a "good" message. The expiry row is shown and the gift views are
     * hidden. The side chosen by direction gets the message content as text, the expiry time and
     * the image, and both sides use the framed background.
     */
    private void initDressMessage(UIMessage message, ViewHolder holder, RongGiftMessage content) {
        LogUtil.i("RongGiftMessageProvider", "RongGiftMessage=" + content.toString() + "-------------" + LocalUrl.getPicUrl(content.getImageName()));
        // Hides the gift value row and gift images so that a recycled view that last showed a gift
        // does not keep them visible.
        holder.giftValueLayout.setVisibility(View.GONE);
        holder.propExipreTimeLayout.setVisibility(View.VISIBLE);
        holder.giftReceiverImg.setVisibility(View.GONE);
        holder.giftReceiverDefaultTv.setVisibility(View.GONE);
        holder.giftSendImg.setVisibility(View.GONE);
        holder.giftSendDefaultTv.setVisibility(View.GONE);
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            loadBackground(holder.giftBackground, R.mipmap.bg_msg_gift_ry_frame);
            holder.propSendImg.setVisibility(View.VISIBLE);
            holder.propSendDefaultTv.setVisibility(View.VISIBLE);
            holder.propReceiverImg.setVisibility(View.GONE);
            holder.propReceiverDefaultTv.setVisibility(View.GONE);

            holder.propSendLayout.setVisibility(View.VISIBLE);
            holder.propReceiverLayout.setVisibility(View.GONE);
            holder.propSendTimeTv.setVisibility(View.VISIBLE);
            holder.propSendDefaultTv.setText(content.getContent());
            holder.propSendTimeTv.setText(content.getExpire_time());
            // Names containing ".gif" load as animations, and anything else loads as a still
            // picture with R.mipmap.test as placeholder. For example, "car.gif" takes the GIF path
            // and "car.png" the still one.
            if(content.getImageName().contains(".gif")){
                GlideUtils.loadNetGif(context, LocalUrl.getPicUrl(content.getImageName()), holder.propSendImg);

            }else{
                GlideUtils.displayNetPic(context, LocalUrl.getPicUrl(content.getImageName()), R.mipmap.test, holder.propSendImg);
            }
        } else {
            loadBackground(holder.giftBackground, R.mipmap.bg_msg_gift_ry_frame);
            holder.propReceiverImg.setVisibility(View.VISIBLE);
            holder.propReceiverDefaultTv.setVisibility(View.VISIBLE);
            holder.propSendImg.setVisibility(View.GONE);
            holder.propSendDefaultTv.setVisibility(View.GONE);

            holder.propSendLayout.setVisibility(View.GONE);
            holder.propReceiverLayout.setVisibility(View.VISIBLE);
            holder.propReceiverDefaultTv.setText(content.getContent());
            holder.propReceiverTimeTv.setText(content.getExpire_time());
            // Same GIF test as on the sending side, applied to the receiver image.
            if(content.getImageName().contains(".gif")){
                GlideUtils.loadNetGif(context, LocalUrl.getPicUrl(content.getImageName()), holder.propReceiverImg);

            }else{
                GlideUtils.displayNetPic(context, LocalUrl.getPicUrl(content.getImageName()), R.mipmap.test, holder.propReceiverImg);
            }
        }
    }

    /**
     * Same layout as the dress message, but with the plain gift background, the layout's default
     * text instead of message content and no GIF branch. The image always loads as a still picture.
     */
    private void initPropMessage(UIMessage message, ViewHolder holder, RongGiftMessage content) {
        LogUtil.i("RongGiftMessageProvider", "RongGiftMessage=" + content.toString());
        holder.giftValueLayout.setVisibility(View.GONE);
        holder.propExipreTimeLayout.setVisibility(View.VISIBLE);
        holder.giftReceiverImg.setVisibility(View.GONE);
        holder.giftReceiverDefaultTv.setVisibility(View.GONE);
        holder.giftSendImg.setVisibility(View.GONE);
        holder.giftSendDefaultTv.setVisibility(View.GONE);
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            loadBackground(holder.giftBackground, R.mipmap.bg_msg_gift_ry);
            holder.propSendImg.setVisibility(View.VISIBLE);
            holder.propSendDefaultTv.setVisibility(View.VISIBLE);
            holder.propReceiverImg.setVisibility(View.GONE);
            holder.propReceiverDefaultTv.setVisibility(View.GONE);

            holder.propSendLayout.setVisibility(View.VISIBLE);
            holder.propReceiverLayout.setVisibility(View.GONE);
            holder.propSendTimeTv.setText(content.getExpire_time());
            // Writes back the text captured from the layout in newView, because a dress message
            // bound to this recycled view earlier may have replaced it with message content.
            holder.propSendDefaultTv.setText(holder.propSendDefaultText);

            GlideUtils.displayNetPic(context, LocalUrl.getPicUrl(content.getImageName()), R.mipmap.test, holder.propSendImg);
        } else {
            loadBackground(holder.giftBackground, R.mipmap.bg_msg_gift_ry);
            holder.propReceiverImg.setVisibility(View.VISIBLE);
            holder.propReceiverDefaultTv.setVisibility(View.VISIBLE);
            holder.propSendImg.setVisibility(View.GONE);
            holder.propSendDefaultTv.setVisibility(View.GONE);

            holder.propSendLayout.setVisibility(View.GONE);
            holder.propReceiverLayout.setVisibility(View.VISIBLE);
            holder.propReceiverTimeTv.setText(content.getExpire_time());
            // Same restore of the captured default label, for the receiver side.
            holder.propReceiverDefaultTv.setText(holder.propReceiverDefaultText);


            GlideUtils.displayNetPic(context, LocalUrl.getPicUrl(content.getImageName()), R.mipmap.test, holder.propReceiverImg);
        }
    }

    /**
     * Fills the gift layout, with the value row shown and the prop views hidden. The sender sees
     * the riches gain and the spent amount with its currency, while the receiver sees only the
     * charm gain.
     */
    private void initGiftMessage(UIMessage message, ViewHolder holder, RongGiftMessage content) {
        holder.giftValueLayout.setVisibility(View.VISIBLE);
        holder.propExipreTimeLayout.setVisibility(View.GONE);
        holder.propReceiverImg.setVisibility(View.GONE);
        holder.propReceiverDefaultTv.setVisibility(View.GONE);
        holder.propSendImg.setVisibility(View.GONE);
        holder.propSendDefaultTv.setVisibility(View.GONE);

        // Hidden up front; only the sending branch turns it back on, so the spent amount never
        // shows for received gifts.
        holder.giftGoldLayout.setVisibility(View.GONE);

        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            loadBackground(holder.giftBackground, R.mipmap.bg_msg_gift_ry);
            holder.giftSendImg.setVisibility(View.VISIBLE);
            holder.giftSendDefaultTv.setVisibility(View.VISIBLE);
            holder.giftReceiverImg.setVisibility(View.GONE);
            holder.giftReceiverDefaultTv.setVisibility(View.GONE);
            // Currency type 0 shows the coin label; every other value shows the jewel label.
            holder.giftSendGoldCurrency.setText(content.getCurrencyType()==0? R.string.coin : R.string.jewel_text);
            holder.giftGoldLayout.setVisibility(View.VISIBLE);
            holder.giftCharmSendTv.setText(R.string.riche_value);
            // Signs are added as text: with riche num 20 and gold num 100, the row reads "+20" and
            // "-100".
            holder.giftCharmTv.setText("+" + content.getRicheNum());
            holder.giftGoldTv.setText("-"+content.getGoldNum());
            GlideUtils.displayNetPic(context, LocalUrl.getPicUrl(content.getImageName()), R.mipmap.test, holder.giftSendImg);
        } else {
            loadBackground(holder.giftBackground, R.mipmap.bg_msg_gift_ry);
            holder.giftReceiverImg.setVisibility(View.VISIBLE);
            holder.giftReceiverDefaultTv.setVisibility(View.VISIBLE);
            holder.giftSendImg.setVisibility(View.GONE);
            holder.giftSendDefaultTv.setVisibility(View.GONE);
            holder.giftGoldLayout.setVisibility(View.GONE);
            holder.giftCharmSendTv.setText(R.string.charm_value);
            // The receiver side reuses the same counter view but labels it as charm and shows the
            // charm score, so 15 becomes "+15".
            holder.giftCharmTv.setText("+" + content.getCharamScore());
            GlideUtils.displayNetPic(context, LocalUrl.getPicUrl(content.getImageName()), R.mipmap.test, holder.giftReceiverImg);
        }
    }

    @Override
    public Spannable getContentSummary(RongGiftMessage content) {
        // Concatenating with an empty string turns the content into a String whatever its type.
        return new SpannableString("" + content.getContent());
    }

    @Override
    public void onItemClick(View view, int position, RongGiftMessage content, UIMessage message) {

        // Only a received "vehicle" message opens MyDriverActivity. The null check runs before
        // equals, and taps on any other message do nothing.
        if(content.getType() != null && content.getType().equals("vehicle") && message.getMessageDirection() == Message.MessageDirection.RECEIVE){
            Intent intent = new Intent(view.getContext(), MyDriverActivity.class);
            // No launch options are passed, so the activity starts with default transitions.
            ActivityCompat.startActivity(view.getContext(),intent,null);
        }

    }

    @Override
    public void onItemLongClick(View view, int i, RongGiftMessage rongGiftMessage, UIMessage uiMessage) {

    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        // Stored for the bind and image-loading methods, which take no Context parameter.
        this.context = context;
        // Inflated against the parent without attaching, so the root's layout parameters come from
        // the parent type but the view is not added here.
        View view = LayoutInflater.from(context).inflate(R.layout.provider_gift, viewGroup, false);
        ViewHolder holder = new ViewHolder();

        holder.giftBackground = (RelativeLayout) view.findViewById(R.id.give_background);

        holder.giftReceiverImg = (AppCompatImageView) view.findViewById(R.id.gift_get);
        holder.giftReceiverDefaultTv = (AppCompatTextView) view.findViewById(R.id.sendgift_txt_get);

        holder.giftSendImg = (AppCompatImageView) view.findViewById(R.id.gift_give);
        holder.giftSendDefaultTv = (AppCompatTextView) view.findViewById(R.id.sendgift_txt_give);

        holder.giftCharmTv = (AppCompatTextView) view.findViewById(R.id.gift_charm_give_num);
        holder.giftGoldTv = (AppCompatTextView) view.findViewById(R.id.gift_gold_give_num);
        holder.giftSendGoldCurrency = (AppCompatTextView) view.findViewById(R.id.gift_gold_give);

        holder.giftGoldLayout = (RelativeLayout)view.findViewById(R.id.gift_gold_rela);
        holder.giftCharmSendTv = (AppCompatTextView)view.findViewById(R.id.gift_charm_give);
        holder.propExipreTimeLayout = (RelativeLayout)view.findViewById(R.id.prop_linear);
        holder.giftValueLayout = (LinearLayout) view.findViewById(R.id.gift_linear);

        holder.propSendTimeTv = (AppCompatTextView) view.findViewById(R.id.prop_right_time_text);
        holder.propReceiverTimeTv = (AppCompatTextView) view.findViewById(R.id.prop_left_time_text);

        holder.propReceiverLayout = (RelativeLayout) view.findViewById(R.id.prop_left);
        holder.propSendLayout= (RelativeLayout) view.findViewById(R.id.prop_right);
        holder.propReceiverImg = (AppCompatImageView) view.findViewById(R.id.prop_get);
        holder.propReceiverDefaultTv = (AppCompatTextView) view.findViewById(R.id.sendprop_txt_get);
        // Captures the text the layout defines before any bind overwrites it. initPropMessage
        // writes this back, so prop messages show the default label even after dress content was
        // shown in the same view.
        holder.propReceiverDefaultText = holder.propReceiverDefaultTv.getText();

        holder.propSendImg = (AppCompatImageView) view.findViewById(R.id.prop_give);
        holder.propSendDefaultTv = (AppCompatTextView) view.findViewById(R.id.sendprop_txt_give);
        holder.propSendDefaultText = holder.propSendDefaultTv.getText();

        holder.prop_right_time = (AppCompatImageView)view.findViewById(R.id.prop_right_time);
        holder.prop_left_time = (AppCompatImageView)view.findViewById(R.id.prop_left_time);

        // bindView retrieves this holder from the tag instead of repeating the lookups.
        view.setTag(holder);
        return view;
    }

    /**
     * Caches the child views found once in newView, plus the two default prop labels read from the
     * layout.
     */
    class ViewHolder{

        RelativeLayout giftBackground;
        AppCompatImageView giftSendImg;
        AppCompatTextView giftSendDefaultTv;
        AppCompatTextView giftSendGoldCurrency;
        AppCompatImageView giftReceiverImg;
        AppCompatTextView giftReceiverDefaultTv;
        RelativeLayout giftGoldLayout;
        AppCompatTextView giftCharmTv;
        AppCompatTextView giftGoldTv;
        AppCompatTextView giftCharmSendTv;
        LinearLayout giftValueLayout;

        RelativeLayout propExipreTimeLayout;
        RelativeLayout propSendLayout;
        RelativeLayout propReceiverLayout;

        AppCompatTextView propSendTimeTv;
        AppCompatTextView propReceiverTimeTv;

        AppCompatImageView propSendImg;
        AppCompatTextView propSendDefaultTv;
        AppCompatImageView propReceiverImg;
        AppCompatTextView propReceiverDefaultTv;
        CharSequence propSendDefaultText;
        CharSequence propReceiverDefaultText;

        AppCompatImageView prop_right_time;
        AppCompatImageView prop_left_time;


    }

    /**
     * Loads a background drawable asynchronously and applies it only if it is still the latest
     * request for this view. The resource id is stamped on the view under the give_background key
     * first, so a mismatch on completion means a later bind asked for a different background. For
     * example, if a recycled view requests the framed background and then the plain one, the
     * framed result arrives with a tag holding the plain id and is dropped.
     */
    private void loadBackground(View view, int resId){
        view.setTag(R.id.give_background, resId);
        GlideUtils.loadPicListener(context, resId, new SimpleTarget<Drawable>(){

            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {

                // Integer.valueOf boxes the id so that equals compares values with the boxed tag;
                // a missing tag gives false.
                if (Integer.valueOf(resId).equals(view.getTag(R.id.give_background))) {
                    view.setBackground(resource);
                }

            }
        });
    }

}
