/*
 * Shows a list of Magic items in a RecyclerView, one row each with level, experience bar, current
 * and next effect text, and buttons that upgrade the item 1, 10 or 100 times for gold. A full bind
 * (empty payloads) goes through updateAllUI, which also sets fresh click listeners. Confirming the
 * cost dialog sends an UpdateMagicReqeust. On success a floating label rises and fades over the
 * row, and when it ends upDateItem writes the server result into the shared magicList and calls
 * notifyItemChanged with an Integer payload, which leads to the partial refresh in updateUI.
 * Floating labels are tracked per holder and removed through a Handler, including when the row is
 * detached.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.bean.Magic;
import com.SelsaNor.Wala.bean.MaigcUpLevel;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.engine.magic.UpdateMagicReqeust;
import com.SelsaNor.Wala.ui.dialog.MagicPropHintDialog;
import com.SelsaNor.Wala.ui.dialog.MyAlertDialog;
import com.SelsaNor.Wala.utils.ButtonUtils;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.ToastUtil;
import com.SelsaNor.Wala.utils.UIUtil;
import com.bytedance.applog.tracker.Tracker;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.math.NumberUtils;

/**
 * 我的战力RecyclerView适配器
 */
public class MyMagicAdapter  extends RecyclerView.Adapter<MyMagicAdapter.MyMagicViewHolder> {

    /**
     * Used for resources, dialogs, new views and analytics events.
     */
    private Context context;
    private LayoutInflater inflater;
    /**
     * Rows shown by the adapter; entries are changed in place by upDateItem and by the level clamp
     * in updateAllUI, and setData swaps the whole list.
     */
    private List<Magic> magicList;
    /**
     * Created in the constructor, so it posts to the looper of the thread that built the adapter;
     * view removals are queued on it rather than done directly.
     */
    private Handler handler;
    /**
     * Single instance kept for the low-balance prompt; upgrade confirmations build their own
     * dialog on each click.
     */
    private MyAlertDialog myAlertDialog;
    /**
     * Help text for the prop hint dialog; replaced through setData.
     */
    private String magicHelp="";
    /**
     * One dialog shared by every row and toggled by each row's explanation icon.
     */
    private MagicPropHintDialog magicPropHintDialog;

    public MyMagicAdapter(Context context, List<Magic> magicList) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.magicList = magicList;
        this.handler = new Handler();
        myAlertDialog = new MyAlertDialog(this.context);
        // The dialog starts with the initial help text; setData later pushes new text with
        // setContentText.
        magicPropHintDialog = new MagicPropHintDialog(context,magicHelp);
    }

    /**
     * Replaces the list and help text, then refreshes everything; notifyDataSetChanged brings
     * binds with empty payloads, so visible rows go through updateAllUI.
     */
    public void setData(List<Magic> magicList,String magicHelp){
        this.magicList = magicList;
        this.magicHelp = magicHelp;
        magicPropHintDialog.setContentText(magicHelp);
        notifyDataSetChanged();
    }

    /**
     * Copies a server result into the Magic at position, then requests a partial rebind. The
     * payload is 1 only when the level rose: item level 3 and result level 4 give 1, so updateUI
     * rewrites the level text; result level 3 gives 0 and the text stays. The comparison must run
     * before setMagic_level overwrites the old level.
     */
    private void upDateItem(int position,MaigcUpLevel maigcUpLevel){
        int effectType =0;
        if (maigcUpLevel.getLevel() > magicList.get(position).getMagic_level()) {
            effectType =1;
        }
        magicList.get(position).setMagic_level(maigcUpLevel.getLevel());
        // All_exp takes level_exp_end and Now_exp takes exp; both bind methods subtract Level_exp
        // from these two, so the three fields have to be set together.
        magicList.get(position).setAll_exp(maigcUpLevel.getLevel_exp_end());
        magicList.get(position).setLevel_exp(maigcUpLevel.getLevel_exp());
        magicList.get(position).setInfo(maigcUpLevel.getInfo());
        magicList.get(position).setNum(maigcUpLevel.getNum());
        magicList.get(position).setNow_exp(maigcUpLevel.getExp());
        magicList.get(position).setCurrent_effect(maigcUpLevel.getCurrent_effect());
        magicList.get(position).setNext_effect(maigcUpLevel.getNext_effect());
        // If RecyclerView delivers the change without the payload, the row gets a full bind
        // through updateAllUI instead.
        notifyItemChanged(position,effectType);
    }

    /**
     * Partial refresh after an upgrade: experience numbers, effect texts and the bar; the level
     * text only when effectType is 1. Name, avatar and click listeners stay as the last full bind
     * left them.
     */
    private void updateUI(MyMagicViewHolder holder,int position,int effectType){
        Magic magic  = magicList.get(position);

        // Both values are relative to the level's start. Example: all_exp "300", level_exp "100",
        // now_exp "150" give max 200 and current 50, so the bar shows 50 of 200. NumberUtils.toInt
        // yields 0 for null or unparsable text.
        int maxExpCode = NumberUtils.toInt(magic.getAll_exp())-NumberUtils.toInt(magic.getLevel_exp());
        int curExpCode = NumberUtils.toInt(magic.getNow_exp())-NumberUtils.toInt(magic.getLevel_exp());
        holder.currentProgress.setText(""+curExpCode);//当前经验
        holder.totalProgress.setText(""+maxExpCode);//总经验

        //刷新本级效果
        int currentWayCode = context.getResources().getIdentifier("current_"+magic.get_id(), "string", context.getPackageName());
        String currentMagicDesc = String.format(context.getString(currentWayCode),magic.getCurrent_effect());
        holder.currentMagicDesc.setText(currentMagicDesc); //战力介绍

        //刷新下级效果
        int nextWayCode = context.getResources().getIdentifier("next_"+magic.get_id(), "string", context.getPackageName());
        String nextMagicDesc = String.format(context.getString(nextWayCode),magic.getNext_effect());
        holder.nextMagicDesc.setText(nextMagicDesc); //战力介绍

        // When all_exp is "0" the bar's maximum is fixed at 100 instead of the difference.
        // getAll_exp() must not be null here, though toInt above tolerates null.
        if(magic.getAll_exp().equals("0")){

            holder.progressBar.setMax(100);
        }else{
            holder.progressBar.setMax(maxExpCode);
        }

        holder.progressBar.setProgress(curExpCode);//当前经验
        // 更新战力等级
        if (effectType == 1) {
            String levelText = String.format(context.getString(R.string.magic_level),String.valueOf(magic.getMagic_level()));
            holder.magicLevelText.setText(levelText);
        }
    }

    /**
     * Full bind of a row: all texts, bar, avatar, level, and new click listeners that capture this
     * holder, this Magic and this position.
     */
    private void updateAllUI(MyMagicViewHolder holder,int position){
        Magic magic = magicList.get(position);

        holder.magicName.setText(magic.getName());
        // 持有数量
        holder.magicNum.setText(""+magic.getNum());
        // 战力经验类型说明
        holder.magicUpEffect.setText(magic.getLevel_up_info());
        // 战力效果
        holder.effectText.setText(magic.getInfo());
        // 推荐升级次数
        String levelRecommend = String.format(context.getResources().getString(R.string.magic_item_up_level_recommend),magic.getCost());
        holder.levelUpText.setText(levelRecommend);

        int maxExpCode = NumberUtils.toInt(magic.getAll_exp())-NumberUtils.toInt(magic.getLevel_exp());
        int curExpCode = NumberUtils.toInt(magic.getNow_exp())-NumberUtils.toInt(magic.getLevel_exp());
        holder.currentProgress.setText(""+curExpCode);//当前经验
        holder.totalProgress.setText(""+maxExpCode);//总经验

        // 本级效果
        int currentWayCode = context.getResources().getIdentifier("current_"+magic.get_id(), "string", context.getPackageName());
        String currentMagicDesc = String.format(context.getString(currentWayCode),magic.getCurrent_effect());
        holder.currentMagicDesc.setText(currentMagicDesc); //战力介绍
        // 下级效果
        int nextWayCode = context.getResources().getIdentifier("next_"+magic.get_id(), "string", context.getPackageName());
        String nextMagicDesc = String.format(context.getString(nextWayCode),magic.getNext_effect());
        holder.nextMagicDesc.setText(nextMagicDesc); //战力介绍

        if(magic.getAll_exp().equals("0")){

            holder.progressBar.setMax(100);
        }else{
            holder.progressBar.setMax(maxExpCode);
        }

        holder.progressBar.setProgress(curExpCode);//当前经验

        //刷新魔法等级
        if (magic.getMagic_level() <=0){
            magic.setMagic_level(1);
        }
        // The avatar URL is built from the item's cover by LocalUrl.getPicUrl.
        GlideUtils.displayNetPic(context, LocalUrl.getPicUrl(magic.getCover()), holder.magicAvatar);
        String levelText = String.format(context.getString(R.string.magic_level),String.valueOf(magic.getMagic_level()));
        holder.magicLevelText.setText(levelText);
        // 消耗1次
        holder.upMagicBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tracker.onClick runs before the double-click check, so it records every tap,
                // including filtered ones.
                Tracker.onClick(v);
                // The event and dialog follow only when ButtonUtils.isFastDoubleClick returns
                // false; each button sends its own event name.
                if (!ButtonUtils.isFastDoubleClick()){
                    MobclickAgent.onEvent(context,"clickMagicUpgradeOne");
                    showGoldUpMagicDialog(holder,1,magic,position);

                }
            }
        });
        // 消耗10次
        holder.upMagicBtn10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (!ButtonUtils.isFastDoubleClick()){
                    MobclickAgent.onEvent(context,"clickMagicUpgradeTen");
                    showGoldUpMagicDialog(holder,10,magic,position);
                }
            }
        });

        // 消耗100次
        holder.upMagicBtn100.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (!ButtonUtils.isFastDoubleClick()){
                    MobclickAgent.onEvent(context,"clickMagicUpgradeOnehundred");
                    showGoldUpMagicDialog(holder,100,magic,position);
                }
            }
        });
        //战力道具说明
        holder.magic_prop_explan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (!ButtonUtils.isFastDoubleClick()){
                    // Toggles the one shared hint dialog: shows it if hidden and dismisses it if
                    // already showing.
                    if (!magicPropHintDialog.isShowing()){
                        magicPropHintDialog.show();
                    }else{
                        magicPropHintDialog.dismiss();
                    }
                }
            }
        });
    }

    @Override
    public MyMagicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent's layout params but not attached; the holder's constructor then
        // runs the ButterKnife binding.
        View view = inflater.inflate(R.layout.item_magic_adapter, parent, false);
        MyMagicViewHolder holder = new MyMagicViewHolder(view);
        return holder;
    }

    /**
     * payloads 不为空时只做局部更新
     *
     * @param holder   MyMagicViewHolder
     * @param position int
     * @param payloads List<Object>
     */
    @Override
    public void onBindViewHolder(MyMagicViewHolder holder, int position, List<Object> payloads) {
        // RecyclerView routes every bind here, so the two-argument overload below never runs. An
        // empty payload list means a full bind. Otherwise every payload is read, and each must be
        // the Integer passed by notifyItemChanged in upDateItem.
        if (payloads.isEmpty()) {
            updateAllUI(holder,position);
        } else {
            // Any payload equal to 1 wins: payloads [0, 1] give effectType 1, and [0, 0] give 0.
            int effectType = 0;
            for (Object payload : payloads) {
                if ((int) payload == 1) {
                    effectType = 1;
                }
            }
            updateUI(holder, position, effectType);
        }
    }

    @Override
    public void onBindViewHolder(MyMagicViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // magicList must be non-null, whether it came from the constructor or from setData.
        return magicList.size();
    }

    @Override
    public void onViewAttachedToWindow(MyMagicViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(MyMagicViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Floating labels still on the row are cleared when it leaves the window; the removal runs
        // later on the handler, and it empties the holder's own list.
        removeAnimAllView(holder.item_view,holder.getTextViews());
    }

    /**
     * View fields are filled by the generated binding when the holder is built; textViews holds
     * the floating labels currently added to item_view.
     */
    class MyMagicViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout item_view;
        // 战力图片
        ImageView magicAvatar;
        // 战力阶级
        AppCompatTextView magicLevelText;
        // 星级布局
        LinearLayout starLayout;
        // 战力名称
        TextView magicName;
        // 本级效果
        AppCompatTextView currentMagicDesc;
        // 下级效果
        AppCompatTextView nextMagicDesc;
        // 进度条
        ProgressBar progressBar;
        // 当前经验数
        TextView currentProgress;
        //总经验
        TextView totalProgress;

        // 推荐升级次数
        TextView levelUpText;
        // 战力类型介绍
        TextView effectText;
        // 战力增加效果
        TextView magicUpEffect;
        // 战力物品数量
        TextView magicNum;

        ImageView magic_prop_explan;
        Button upMagicBtn1;
        Button upMagicBtn10;
        Button upMagicBtn100;

        TextView critText;

        /**
         * setAnimation adds to this list, the animation end takes its label out, and RemoveAllView
         * empties it.
         */
        private List<TextView> textViews;

        public MyMagicViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            textViews = new ArrayList<>();
        }

        public List<TextView> getTextViews() {
            return textViews;
        }

    }
    /**
     * Rebuilds five star icons for the item's level. Example, level 7: light (7-1)%5+1 = 2, grate
     * 6/5 = 1, noLight 6/15 = 0, so the first two stars use magic_level_1 and the other three use
     * no_magic_level_0. Both mipmap names must exist for the level range in use.
     */
    private void addImageLevel(MyMagicViewHolder magicViewHolder,Magic magic){

        LinearLayout.LayoutParams imageParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The margin and the 30 by 30 size are raw pixel values, and this one params object is
        // shared by all five stars.
        imageParam.setMargins(8, 0, 0, 0);
        imageParam.width = 30;
        imageParam.height = 30;
        // The old stars are cleared first so repeated calls do not stack rows of icons.
        magicViewHolder.starLayout.removeAllViews();
        // 星级遍历数值
        int i = 1;
        int light=(magic.getMagic_level()-1)%5+1; //点亮图标显示
        int grate = (magic.getMagic_level()-1)/5; //每5个等级，一个升级图标
        int noLight = (magic.getMagic_level()-1)/15;//15个等级，置灰隐藏
        LogUtil.i("MyMagicAdapter","count="+light);
        LogUtil.i("MyMagicAdapter","total="+grate);
        LogUtil.i("MyMagicAdapter","empty="+noLight);
        int levelIconCode = context.getResources().getIdentifier("magic_level_"+grate, "mipmap", context.getPackageName());
        int noLevelIconCode = context.getResources().getIdentifier("no_magic_level_"+noLight, "mipmap", context.getPackageName());
        while (i <= 5){
            ImageView starView = new ImageView(context);
            if(i<=light){
                starView.setImageResource(levelIconCode);
            }else {
                starView.setImageResource(noLevelIconCode);
            }
            starView.setMaxWidth(30);
            starView.setMaxHeight(30);
            starView.setLayoutParams(imageParam);
            magicViewHolder.starLayout.addView(starView);
            i++;
        }
    }

    /**
     * Removes one view from its parent when run; both setters must be called before it is posted.
     */
    private class RemoveRunable implements Runnable {

        RelativeLayout rootView;
        TextView childView;

        public void setRootView(RelativeLayout rootView) {
            this.rootView = rootView;
        }

        public void setChildViewTextView(TextView childView) {
            this.childView = childView;
        }

        @Override
        public void run() {
            rootView.removeView(childView);
        }
    }

    /**
     * When run, stops the animation of each tracked label, removes the labels from the root, then
     * empties the list. Because the list passed in is the holder's own, clearing it also empties
     * holder.getTextViews().
     */
    private class RemoveAllView implements Runnable {

        RelativeLayout rootView;
        List<TextView> textViews;

        public void setRootView(RelativeLayout rootView) {
            this.rootView = rootView;
        }

        public void setChildViewTextView(List<TextView> textViews) {
            this.textViews = textViews;
        }

        @Override
        public void run() {
            // Index loop over the list, which is emptied only after every view has been removed.
            for (int i=0;i<textViews.size();i++){
                TextView textView = textViews.get(i);
                textView.clearAnimation();
                rootView.removeView(textView);
            }
            textViews.clear();

        }
    }

    /**
     * Adds a label showing the upgrade experience to the row, moves it 200 px up while fading it
     * out over 1000 ms, then removes it and calls upDateItem. The list data and the row therefore
     * only change when the animation ends, using the position captured when the request was sent.
     */
    public void setAnimation(MyMagicViewHolder holder, MaigcUpLevel maigcUpLevel, int position) {
        final TextView textView = new TextView(context);
        textView.setWidth(500);
        textView.setHeight(300);
        // Takes critText's layout params, so the label sits where critText's rules place it inside
        // item_view; setWidth and setHeight fix it at 500 by 300 px.
        textView.setLayoutParams(holder.critText.getLayoutParams());
        textView.setBackgroundResource(R.mipmap.magic_crit_up_bg);
        textView.setTextColor(UIUtil.getColor(R.color.magic_up_anim_text_color));
        textView.setTextSize(20);
        textView.setGravity(Gravity.CENTER);
        textView.setText(maigcUpLevel.getUpgrade_exp());
        holder.getTextViews().add(textView);
        holder.item_view.addView(textView);//添加一个view
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);//渐变动画

        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, -200);//平移动画，从本身的位置开始从下向上移动
        // true makes both animations share the set's interpolator; both also use the set's 1000 ms
        // duration.
        AnimationSet set = new AnimationSet(true);//创建动画集合
        set.addAnimation(translateAnimation);//将两个动画添加到集合中
        set.addAnimation(alphaAnimation);
        // fillAfter keeps the faded, shifted state until clearAnimation in onAnimationEnd.
        set.setFillAfter(true);//将动画最后的效果应用到view上
        set.setFillBefore(false);
        set.setDuration(1000);
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                textView.clearAnimation();//清除动画
                textView.invalidate();//view刷新
                // The label is hidden here and taken out of the row later, through the handler
                // queue, by removeAnimView.
                textView.setVisibility(View.GONE);
                holder.getTextViews().remove(textView);
                removeAnimView(holder.item_view,textView);
                upDateItem(position,maigcUpLevel);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        textView.setAnimation(set);
        textView.startAnimation(set);//开始动画
    }

    /**
     * 移除所有动画文字
     */
    private void removeAnimAllView(RelativeLayout rootView,List<TextView> textViews){
        RemoveAllView removeAllView = new RemoveAllView();
        removeAllView.setRootView(rootView);
        removeAllView.setChildViewTextView(textViews);
        handler.post(removeAllView);
    }
    /**
     * 移除动画文字
     */
    private void removeAnimView(RelativeLayout rootView,TextView textView){
        // A new instance is used for every call, so run() removes the view given to this call.
        RemoveRunable removeRunable = new RemoveRunable();
        removeRunable.setRootView(rootView);
        removeRunable.setChildViewTextView(textView);
        handler.post(removeRunable);
    }


    /**
     * 用金币升级战力
     */

    private void showGoldUpMagicDialog(final MyMagicViewHolder holder,final int num,final Magic item,final int position) {
        // A new dialog is built per click; its confirm callback sends the upgrade request with
        // these same arguments.
        MyAlertDialog dialog = new MyAlertDialog(context, () -> magicUpRequest(holder,num,item,position));

        // The cost is computed as a float: num 10 and cost "50" show 500.0 in the message, and an
        // unparsable cost gives 0.0.
        float spendGold = num * NumberUtils.toInt(item.getCost());
        dialog.showAlertDialog(context.getResources().getString(R.string.sure_spend) +spendGold
                + context.getResources().getString(R.string.gold_up_this_magic));
    }
    // 金币不足的提示
    private void showGoldLessDialog() {

        // The shared dialog is shown only if not already showing, so repeated low-balance failures
        // do not stack prompts.
        if (!myAlertDialog.isShowing()) {
            myAlertDialog.showNoBalanceDialog();
        }
    }

    /**
     * 升级请求
     * @param holder
     * @param num
     * @param item
     * @param position
     */
    private void magicUpRequest(final MyMagicViewHolder holder, final int num, final Magic item, final int position){
        // The request sends the item id and the upgrade count, the count as a string.
        Map parms = new HashMap();
        parms.put("_id", item.get_id());
        parms.put("num", num + "");
        new UpdateMagicReqeust(parms, new UpdateMagicReqeust.UpdateMagicCallback() {
            @Override
            public void updateResult(final MaigcUpLevel maigcUpLevel) {
                // item still holds the pre-upgrade level here, because upDateItem runs later; the
                // toast appears only when the level rose.
                if (maigcUpLevel.getLevel() > item.getMagic_level()) {
                    ToastUtil.getIntance().showLongToast(R.string.magic_level_up_success);
                }
                // The holder may have been rebound to another row while the request ran, so the
                // animation plays only if it still shows this position; otherwise the data is
                // updated at once, with no label.
                if (holder.getAdapterPosition() == position) {
                    setAnimation(holder,maigcUpLevel,position);
                } else {
                    upDateItem(position,maigcUpLevel);
                }
            }
            @Override
            public void updateFail(String errorCode, String ermsg, int songNum) {
                // errorCode must be non-null for the String switch. "2001" opens the low-balance
                // prompt, "2002" shows a message built from songNum, and any other code shows the
                // server's message.
                switch (errorCode) {
                    case "2001":// 金币不足
                        showGoldLessDialog();
                        break;
                    case "2002":// 升级未达到最低上限
                        String ms = String.format(context.getResources().getString(R.string.magic_level_must_condition), songNum);
                        ToastUtil.getIntance().showLongToast(ms);
                        break;
                    default:
                        ToastUtil.getIntance().showToast(ermsg);
                        break;
                }
            }
        });

    }
}
