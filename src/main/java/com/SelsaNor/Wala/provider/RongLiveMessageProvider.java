/*
 * Shows live broadcast notices with a cover picture, title, sender name and a language-dependent
 * slogan. newView builds a ViewHolder bound through ButterKnife and saves the Context. bindView
 * and getContentSummary both decode the slogan with parseSlogan, which reads the app language
 * through that Context.
 */
package com.SelsaNor.Wala.provider;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.database.LanguagePreference;
import com.SelsaNor.Wala.ui.message.RongLiveMessage;
import com.SelsaNor.Wala.utils.GlideUtils;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

import org.json.JSONException;
import org.json.JSONObject;

@ProviderTag(
        messageContent = RongLiveMessage.class,
        showProgress = true,
        showPortrait = true,
        centerInHorizontal = false
)
public class RongLiveMessageProvider extends IContainerItemProvider.MessageProvider<RongLiveMessage> {
    private Context context;

    @Override
    public void onItemClick(View view, int i, RongLiveMessage rongLiveMessage, UIMessage uiMessage) {

    }

    @Override
    public void bindView(View view, int i, RongLiveMessage message, UIMessage uiMessage) {
        ViewHolder holder = (ViewHolder) view.getTag();
        // The cover is drawn with its corners rounded by a 7.0 radius.
        GlideUtils.displayRoundPic(context, message.liveCover, 7.0F, holder.imageView);
        holder.titleTv.setText(message.liveTitle);
        holder.nameTv.setText(message.getUserInfo().getName());
        holder.sloganTv.setText(parseSlogan(message.slogan));
    }

    @Override
    public Spannable getContentSummary(RongLiveMessage message) {
        // Uses the same decoding as bindView, so the summary shows the slogan in the current app
        // language.
        String slogan = parseSlogan(message.slogan);
        return new SpannableString(slogan);
    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        View view  = LayoutInflater.from(context).inflate(R.layout.provider_live_notify, viewGroup, false);
        // The holder binds its fields in its constructor, so the views are ready before the tag is
        // set.
        view.setTag(new ViewHolder(view));
        this.context = context;
        return view;
    }

    @Override
    public void onItemLongClick(View view, int i, RongLiveMessage rongLiveMessage, UIMessage uiMessage) {

    }

    // The slogan is a JSON object keyed by language code; "en" is the fallback
    private String parseSlogan(String src){
        String result = "";
        try {
            // Text that is not a JSON object throws JSONException, which is caught below and
            // leaves the result empty.
            JSONObject jsonObject = new JSONObject(src);
            String lang = LanguagePreference.getAppConfig(context).readLanguage().getLanguage();
            // Checked with contains and in this order: a language containing "ar" picks the "ar"
            // key, "zh" picks the "zh" key, and anything else picks "en". optString gives an empty
            // string for a missing key, so with {"en":"Hi"} and language "ar" the result is empty,
            // not "Hi".
            if (lang.contains("ar")){
                result = jsonObject.optString("ar");
            }else if(lang.contains("zh")){
                result = jsonObject.optString("zh");
            }else{
                result = jsonObject.optString("en");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * Fields are filled by ButterKnife.bind through the matching binding class, which looks each
     * one up by id in the row view.
     */
    class ViewHolder{
        AppCompatImageView imageView;
        AppCompatTextView titleTv;
        AppCompatTextView nameTv;
        AppCompatTextView sloganTv;

        public ViewHolder(View view){
            ButterKnife.bind(this, view);
        }
    }
}
