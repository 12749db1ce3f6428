/*
 * Shows who liked an item as one line of text. The line starts with a like icon, followed by each
 * DynamicLike user name separated by " , " and ending with a space. Each name is a clickable
 * coloured span that passes its DynamicLike to the OnClikcLikeName listener. Callers set the list
 * and listener, then call notifyDataSetChanged to build the text. Each constructor applies the
 * setting_background colour and vertical centering.
 */
package com.SelsaNor.Wala.ui.view.ninegrid;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.bean.DynamicLike;
import com.SelsaNor.Wala.utils.ButtonUtils;

import java.util.List;

public class LikesView extends AppCompatTextView {

   /**
    * Only the reference is kept; the text is rebuilt only when notifyDataSetChanged is called.
    */
   private List<DynamicLike> list;
   private OnClikcLikeName onClikcLikeName;

   private Context mContext;

   public LikesView(Context context) {
      this(context , null);
      mContext = context;
      setBackgroundColor(getResources().getColor(R.color.setting_background));
      setGravity(Gravity.CENTER_VERTICAL);
   }

   public LikesView(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
      mContext = context;
      setBackgroundColor(getResources().getColor(R.color.setting_background));
      setGravity(Gravity.CENTER_VERTICAL);
   }

   public LikesView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      mContext = context;
      setBackgroundColor(getResources().getColor(R.color.setting_background));
      setGravity(Gravity.CENTER_VERTICAL);
   }

   public void setList(List<DynamicLike> list) {
      this.list = list;
   }
   /**
    * Called with the DynamicLike whose name was tapped.
    */
   public interface OnClikcLikeName{
      void onClickLikeName(DynamicLike bean);
   }

   public void setLikeClickListener(OnClikcLikeName onClikcLikeName){
      this.onClikcLikeName = onClikcLikeName;
   }

   /**
    * A null or empty list returns before setText, so whatever text was shown before stays.
    */
   public void notifyDataSetChanged() {
      if (list == null) return;
      if (list.size() > 0) {
         SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
         // The icon span always comes first, before the first name.
         spannableStringBuilder.append(setImageSpan());
         for (int i = 0; i < list.size(); i++) {
            final DynamicLike bean = list.get(i);
            String name = bean.getUserName();
            SpannableString content = setClickableSpan(name,bean);
            spannableStringBuilder.append(content);
            // Every name but the last is followed by " , ", and the last by a space. For likes A,
            // B and C, the text is icon + "A , B , C ".
            if (i!=list.size()-1){
               spannableStringBuilder.append(" , ");
            }else spannableStringBuilder.append(" ");
         }
         setText(spannableStringBuilder);
         // A movement method is needed on the TextView for ClickableSpan.onClick to receive taps.
         setMovementMethod(new CircleMovementMethod(R.color.press_color));
      }
   }

   /**
    * The span covers the whole name, is drawn in color_387dcc without underline, and passes
    * through the fast-double-click filter before reaching the listener.
    */
   public SpannableString setClickableSpan(String name, final DynamicLike bean) {
      SpannableString string = new SpannableString(name);
      string.setSpan(new ClickableSpan() {
         @Override
         public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(getResources().getColor(R.color.color_387dcc));
            ds.setUnderlineText(false);
         }

         @Override
         public void onClick(View widget) {
            if (!ButtonUtils.isFastDoubleClick())
               if (onClikcLikeName != null) onClikcLikeName.onClickLikeName(bean);
         }
      }, 0, string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      return string;
   }

   private SpannableString setImageSpan() {
      // Two spaces: the ImageSpan replaces the first character with the like icon, and the second
      // leaves a gap before the first name.
      SpannableString ss = new SpannableString("  ");
      try {
         ss.setSpan(new ImageSpan(getContext(), R.mipmap.ic_like_dynamic, ImageSpan.ALIGN_BASELINE), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      } catch (IndexOutOfBoundsException e) {
         e.printStackTrace();
      }
      return ss;
   }
}
