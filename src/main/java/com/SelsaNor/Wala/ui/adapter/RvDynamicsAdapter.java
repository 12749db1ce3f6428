/*
 * Adapter that shows a feed of Dynamic posts, each with author info, collapsible text, an image
 * grid, likes, comments and a VIP animation. RecyclerView binds through the payload overload of
 * onBindViewHolder: an empty payload runs the full updateAllUI, and a LIKE_ITEM payload refreshes
 * only the like widgets. Taps on delete, shield, like and comment call DynamicController, whose
 * callbacks change dynamicsLists by position and then notify the adapter. The host screen hears
 * about comment, like and avatar taps through DynamicAdpaterListener, and calls commentDynamic
 * itself. The current user's identity comes from the static InfoDetail fields.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseApp;
import com.SelsaNor.Wala.bean.Dynamic;
import com.SelsaNor.Wala.bean.DynamicComment;
import com.SelsaNor.Wala.bean.DynamicLike;
import com.SelsaNor.Wala.callback.dynamic.CommentCallback;
import com.SelsaNor.Wala.callback.dynamic.DelCommentCallback;
import com.SelsaNor.Wala.callback.dynamic.LikeDynamicResultCallback;
import com.SelsaNor.Wala.callback.dynamic.ShieldDynamicCallback;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.controller.DynamicController;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.myinterface.DynamicAdpaterListener;
import com.SelsaNor.Wala.mylistener.onMultiClickListener;
import com.SelsaNor.Wala.ui.activity.NewUserDetailsActivity;
import com.SelsaNor.Wala.ui.dialog.MyAlertDialog;
import com.SelsaNor.Wala.ui.dialog.OpenVIPDialog;
import com.SelsaNor.Wala.ui.dialog.VipPowerDescDialog;
import com.SelsaNor.Wala.ui.view.ninegrid.CommentsView;
import com.SelsaNor.Wala.ui.view.ninegrid.LikesView;
import com.SelsaNor.Wala.ui.view.ninegrid.NineGridTestLayout;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.SignUtils;
import com.SelsaNor.Wala.utils.TimeUtil;
import com.SelsaNor.Wala.utils.ToastUtil;
import com.SelsaNor.Wala.utils.UIUtil;
import com.bytedance.applog.tracker.Tracker;
import com.opensource.svgaplayer.SVGAImageView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class RvDynamicsAdapter extends RecyclerView.Adapter<RvDynamicsAdapter.DynamicsHolder> {
    /**
     * Payload passed with notifyItemChanged so that onBindViewHolder redraws only the like area
     * and leaves the rest of the item untouched.
     */
    private final int LIKE_ITEM = 1 ;

    /**
     * Line limit shown while text is collapsed. The measured state is saved on each Dynamic
     * through setContentLine, so a recycled holder does not have to measure the text again.
     */
    private final int MAX_LINE_COUNT = 6 ;
    /**
     * setTextContent measures the text only while the item's saved state equals this value; the
     * other three values are results it writes back.
     */
    private final int STATE_UNKNOW = -1;
    private final int STATE_NOT_OVERFLOW = 1;
    private final int STATE_COLLAPSED = 2;
    private final int STATE_EXPANDED = 3;

    private List<Dynamic> dynamicsLists ;
    private Context baseContext ;
    private DynamicController dynamicController ;
    private DynamicAdpaterListener dynamicAdpaterListener ;
    private RecyclerView.ViewHolder holder;

    public RvDynamicsAdapter(Context baseContext , List<Dynamic> dynamicsLists,
                             DynamicController dynamicController,
                             DynamicAdpaterListener dynamicAdpaterListener) {
        this.baseContext = baseContext ;
        this.dynamicsLists = dynamicsLists ;
        this.dynamicController = dynamicController ;
        this.dynamicAdpaterListener = dynamicAdpaterListener ;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later addData and remove calls
     * change that same list.
     */
    public void setData(List<Dynamic> dynamicsLists){
        this.dynamicsLists = dynamicsLists ;
        notifyDataSetChanged();
    }

    /**
     * Appends into whatever list is current, possibly the caller's list, and then redraws every
     * row.
     */
    public void addData(List<Dynamic> dynamicsLists){
        this.dynamicsLists.addAll(dynamicsLists) ;
        notifyDataSetChanged();
    }

    public Dynamic getItem(int position){
        // -1 is RecyclerView.NO_POSITION, so an unresolved adapter position yields null; any other
        // position outside the list throws from List.get.
        if(position == -1){
            return null;
        }else{
            return dynamicsLists.get(position) ;
        }
    }

    /**
     * 更新自己的点赞信息
     * @param isLike
     * @param position
     */
    private void updateLikeItem(boolean isLike, int position) {
        // The isLike flag is changed first, and updateLike later reads it to choose the button
        // icon.
        dynamicsLists.get(position).setLike(isLike);
        DynamicLike dynamicLike = new DynamicLike() ;
        dynamicLike.setUserID(InfoDetail._id);
        dynamicLike.setUserName(InfoDetail.nick_name);
        // Like adds an entry for the current user at the end. Unlike removes only the first entry
        // whose userID matches InfoDetail._id; for example likes [A, me, B] become [A, B].
        if(isLike){
            dynamicsLists.get(position).getLikes().add(dynamicLike);
            // The LIKE_ITEM payload routes the rebind to updateLike, so the text, images and
            // comments are not rebound.
            notifyItemChanged(position,LIKE_ITEM);
        }else{
            List<DynamicLike> dynamicLikeList = dynamicsLists.get(position).getLikes() ;
            if(dynamicLikeList != null && dynamicLikeList.size() > 0){
                int size = dynamicLikeList.size() ;
                for(int i = 0 ; i<size ; i++){//寻找删除自己的点赞item
                    if(dynamicLikeList.get(i).getUserID().equals(InfoDetail._id)){
                        dynamicLikeList.remove(i) ;
                        break;
                    }
                }
            }
            notifyItemChanged(position,LIKE_ITEM);
        }

    }

    /**
     * 删除自己的动态/屏蔽别人的动态
     * @param position
     */
    private void removeDynamicItem(int position){
        // Click listeners capture the position they were bound with. After removing one item,
        // every later row is rebound so its listeners get the shifted position. For example, with
        // 5 items, removing position 2 leaves 4 items, and rows 2 to 3 (count 2) are rebound.
        // Removing the last item leaves nothing after it, so no range is sent.
        dynamicsLists.remove(position);
        notifyItemRemoved(position);
        if(position != dynamicsLists.size()){
            notifyItemRangeChanged(position,(dynamicsLists.size() - position));
        }
    }

    /**
     * 将评论的内容加进去
     * @param position
     * @param dynamicComment
     */
    private void addCommentItem(int position,DynamicComment dynamicComment){
        Dynamic dynamic = dynamicsLists.get(position) ;
        // A post with no comments may carry a null list, so one is created before the first
        // comment is added.
        if(dynamic.getComments() == null){
            dynamic.setComments(new ArrayList<DynamicComment>());
        }
        dynamic.getComments().add(dynamicComment) ;
        notifyItemChanged(position);
    }

    /**
     * 删除自己的评论
     * @param position
     * @param dynamicComment
     */
    private void removeCommentItem(int position,DynamicComment dynamicComment){
        Dynamic dynamic = dynamicsLists.get(position) ;
        // Removes by equals, and then the whole item is rebound so the comments view shows the new
        // list.
        dynamic.getComments().remove(dynamicComment) ;
        notifyItemChanged(position);
    }

    @Override
    public DynamicsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       // attachToRoot is false because RecyclerView attaches item views itself; parent is passed
       // only so the layout params get resolved.
       View itemView = LayoutInflater.from(baseContext).inflate(R.layout.item_dynamics, parent,
                false);
       return new DynamicsHolder(itemView) ;
    }

    /**
     * Left empty because the payload overload below is overridden, and RecyclerView calls that
     * overload instead of this one.
     */
    @Override
    public void onBindViewHolder(DynamicsHolder holder, int position) {
    }

    @Override
    public void onBindViewHolder(DynamicsHolder holder, int position, List<Object> payloads) {
        // Only the first payload is read, and it must be an Integer or the cast throws. Any flag
        // other than LIKE_ITEM leaves the row unchanged.
        if(payloads == null || payloads.isEmpty()){
            updateAllUI(holder,position);
        }else{
            int flag = (int)payloads.get(0) ;
            if(flag == LIKE_ITEM){//仅仅点赞刷新
                updateLike(holder,position) ;
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list is replaced by an empty one here, so code that runs after this call can rely
        // on dynamicsLists being non-null.
        if(dynamicsLists == null){
            dynamicsLists = new ArrayList<>() ;
        }
        return dynamicsLists.size();
    }

    private void updateAllUI(final DynamicsHolder holder, final int position){
        final Dynamic dynamics = dynamicsLists.get(position);
        setTextContent(holder,  position,  dynamics);
        holder.name.setText(dynamics.getUserName());
        holder.userAge.setText(dynamics.getAge());
        UIUtil.genderCirleBgLayout(dynamics.getGender()
                , holder.genderImg, holder.userAgeGenderLayout);
        UIUtil.setVipTextColor(dynamics.isVip(), R.color.color_2a5781, holder.name);

        String time = TimeUtil.getDateFormatByTimestamp(dynamics.getTime()) ;
        holder.time.setText(time);
        // The three optional sections are hidden first so a recycled holder does not show the
        // previous post's images, likes or comments. Each is shown again below only when its list
        // is non-empty.
        holder.nineGridTestLayout.setVisibility(View.GONE);
        holder.likesView.setVisibility(View.GONE);
        holder.comments.setVisibility(View.GONE);

        // The image URL is requested at 42dp converted to pixels, with the default avatar drawable
        // used until it loads.
        GlideUtils.displayCircleNetPic(baseContext, LocalUrl.getImageUrlW(dynamics.getAvatar(),
                UIUtil.dip2px(42)), R.drawable.ic_shouye_paihangbang_morenyuan, holder.avatar);
        if (!TextUtils.isEmpty(dynamics.getSpecialNum())) {
            holder.specialIcon.setVisibility(View.VISIBLE);
        } else {
            holder.specialIcon.setVisibility(View.GONE);
        }
        //屏蔽或删除按钮
        if(InfoDetail.is_agent_gm){
            // The shield button appears only when InfoDetail.is_agent_gm is set. INVISIBLE keeps
            // its space, so the row layout does not shift.
            holder.shieldBtn.setVisibility(View.VISIBLE);
        }else{
            holder.shieldBtn.setVisibility(View.INVISIBLE);
        }

        // isDel decides whether the current user may delete this post.
        if (isDel(dynamics.getUserID())){
            holder.delDynamicBtn.setVisibility(View.VISIBLE);
        }else{
            holder.delDynamicBtn.setVisibility(View.INVISIBLE);
        }

        if(dynamics.getImages() != null && dynamics.getImages().size() > 0){
            holder.nineGridTestLayout.setVisibility(View.VISIBLE);
            // setIsShowAll(true) is set before setUrlList on each bind, because a recycled grid
            // may have been configured for another post.
            holder.nineGridTestLayout.setIsShowAll(true);
            holder.nineGridTestLayout.setUrlList(dynamics.getImages());
        }

        if(dynamics.getComments() != null && dynamics.getComments().size() > 0){
            holder.comments.setVisibility(View.VISIBLE);
            holder.comments.setList(dynamics.getComments());
            holder.comments.notifyDataSetChanged();
        }

        if(dynamics.getLikes() != null && dynamics.getLikes().size() > 0){
            holder.likesView.setVisibility(View.VISIBLE);
            holder.likesView.setList(dynamics.getLikes());
            holder.likesView.notifyDataSetChanged();
            // The loop sets isLike to false for each non-matching entry and breaks on the first
            // match, so it ends true only if the current user liked the post. For example, likes
            // [A, me] give false and then true.
            for(int i = 0 ; i<dynamics.getLikes().size() ; i++){
                if(dynamics.getLikes().get(i).getUserID().equals(InfoDetail._id)){
                    dynamics.setLike(true);
                    break;
                }else{
                    dynamics.setLike(false);
                }
            }
            if(dynamics.isLike()){
                holder.likeBtn.setImageResource(R.mipmap.ic_alread_like);
            }else{
                dynamics.setLike(false);
                holder.likeBtn.setImageResource(R.mipmap.ic_like_dynamic);
            }
        } else {
            holder.likeBtn.setImageResource(R.mipmap.ic_like_dynamic);
        }


        //各种事件监听
        holder.delDynamicBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                MobclickAgent.onEvent(baseContext, "clickDelete");
                // true selects delete in the shared confirm dialog; the shield listener below
                // passes false. Both pass the position captured at bind time.
                showDelOrShieldDynamicDialog(true, dynamics.getDynamicID(), position, holder.delDynamicBtn);
            }
        });
        holder.shieldBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                showDelOrShieldDynamicDialog(false, dynamics.getDynamicID(), position, holder.shieldBtn);
            }
        });
        holder.likesView.setLikeClickListener(new LikesView.OnClikcLikeName() {
            @Override
            public void onClickLikeName(DynamicLike dynamicLike) {
                openNewPerson(dynamicLike.getUserID()) ;                    }
        });
        holder.commentBtn.setOnClickListener(new onMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Only the host knows how to collect the comment text, so it receives the item
                // view and position, and later calls commentDynamic with that position.
                MobclickAgent.onEvent(baseContext, "clickComment");

                if(dynamicAdpaterListener != null){
                    dynamicAdpaterListener.onCommentBtn(holder.itemView,position);
                }
            }
        });
        holder.likeBtn.setOnClickListener(new onMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Passes the current like state; likeDynamic sends the opposite to the server.
                likeDynamic(dynamics.getDynamicID(), dynamics.isLike(), position, holder.likeBtn);
                if(dynamicAdpaterListener != null){
                    dynamicAdpaterListener.onLikeBtn(position);
                }
            }
        });

        holder.avatar.setOnClickListener(new onMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                MobclickAgent.onEvent(baseContext, "clickUser");
                openNewPerson(dynamics.getUserID());
                if(dynamicAdpaterListener != null){
                    dynamicAdpaterListener.onAvatarClick(position);
                }
            }
        });

        //评论列表点击事件
        holder.comments.setOnItemClickListener(new CommentsView.onItemClickListener() {
            @Override
            public void onItemNameClick(DynamicComment comment) {
                openNewPerson(comment.getUserID());
            }

            @Override
            public void onItemClick(int index, DynamicComment dynamicComment) {
                showDelCommentDialog(dynamicComment, position);
            }
        });


        // The flag is also stored as a tag so onViewAttachedToWindow can restart or stop the
        // animation when the holder comes back on screen.
        if (dynamics.isVip()) {
            holder.vipImg.setVisibility(View.VISIBLE) ;
            holder.vipImg.startAnimation();
        } else {
            holder.vipImg.setVisibility(View.GONE) ;
            holder.vipImg.stopAnimation() ;
        }
        holder.vipImg.setTag(dynamics.isVip()) ;
        showCharge(holder.vipImg);

    }

    /**
     * On the first bind of a post, the line limit is lifted and a one-shot pre-draw listener posts
     * a check that runs after layout. Text of more than 6 lines is cut to 6 with the expand label
     * and saved as COLLAPSED; otherwise it is saved as NOT_OVERFLOW. For example, 9 lines become
     * collapsed and 4 lines are left alone. Later binds skip the measuring and apply the saved
     * state in the switch below.
     */
    private void setTextContent(final DynamicsHolder holder, final int position, final Dynamic item) {
        if (item.getContentLine() == STATE_UNKNOW) {
            holder.content.setMaxLines(Integer.MAX_VALUE);
            holder.content.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // The listener removes itself so the measuring runs once for each bind instead
                    // of before every frame. Returning true lets the current draw go ahead.
                    holder.content.getViewTreeObserver().removeOnPreDrawListener(this);
                    // 这里判断TextView的行数
                    holder.content.post(new Runnable() {
                        @Override
                        public void run() {
                            if (holder.content.getLineCount() > MAX_LINE_COUNT) {
                                // 这里显示折叠
                                holder.content.setMaxLines(MAX_LINE_COUNT);
                                holder.expandOrCollapseText.setVisibility(View.VISIBLE);
                                holder.expandOrCollapseText.setText(R.string.expand_content);
                                item.setContentLine(STATE_COLLAPSED);
                            } else {
                                // 这里隐藏
                                holder.expandOrCollapseText.setVisibility(View.GONE);
                                item.setContentLine(STATE_NOT_OVERFLOW);
                            }
                            LogUtil.i("RvDynamicsAdapter","holder.content:" + holder.content.getLineCount());
                        }
                    });
                    return true;
                }
            });
            // The text is set after the listener is registered; the listener runs at the next
            // pre-draw, when this text is already in place. Empty text hides both the body and the
            // toggle.
            if (!TextUtils.isEmpty(item.getText())) {
                holder.content.setVisibility(View.VISIBLE);
                holder.content.setText(item.getText());
            } else {
                holder.content.setVisibility(View.GONE);
                holder.expandOrCollapseText.setVisibility(View.GONE);
            }
        } else {
            // STATE_NOT_OVERFLOW leaves maxLines as it is and only hides the toggle.
            switch (item.getContentLine()) {
                case STATE_NOT_OVERFLOW:
                    // 隐藏
                    holder.expandOrCollapseText.setVisibility(View.GONE);
                    break;
                case STATE_COLLAPSED:
                    // 折叠
                    holder.content.setMaxLines(MAX_LINE_COUNT);
                    holder.expandOrCollapseText.setVisibility(View.VISIBLE);
                    holder.expandOrCollapseText.setText(R.string.expand_content);
                    break;
                case STATE_EXPANDED:
                    // 展开
                    holder.content.setMaxLines(Integer.MAX_VALUE);
                    holder.expandOrCollapseText.setVisibility(View.VISIBLE);
                    holder.expandOrCollapseText.setText(R.string.collapse_content);
                    break;
            }
            if (!TextUtils.isEmpty(item.getText())) {
                holder.content.setVisibility(View.VISIBLE);
                holder.content.setText(item.getText());
            } else {
                holder.content.setVisibility(View.GONE);
                holder.expandOrCollapseText.setVisibility(View.GONE);
            }
        }
        // The toggle switches only between COLLAPSED and EXPANDED and saves the new state on the
        // item. A tap in any other state does nothing.
        holder.expandOrCollapseText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                switch (item.getContentLine()) {
                    case STATE_COLLAPSED:
                        // 点击展开
                        holder.content.setMaxLines(Integer.MAX_VALUE);
                        holder.expandOrCollapseText.setText(R.string.collapse_content);
                        item.setContentLine(STATE_EXPANDED);
                        break;
                    case STATE_EXPANDED:
                        // 点击折叠
                        holder.content.setMaxLines(MAX_LINE_COUNT);
                        holder.expandOrCollapseText.setText(R.string.expand_content);
                        item.setContentLine(STATE_COLLAPSED);
                        break;
                }
            }
        });


    }

    /**
     * 点赞的更新
     * @param holder
     * @param position
     */
    private void updateLike(DynamicsHolder holder, int position) {
        // Refreshes only the like list and icon, using the isLike value that updateLikeItem has
        // already set. An empty like list hides the like list view.
        Dynamic dynamics = dynamicsLists.get(position);
        if(dynamics.getLikes() != null && dynamics.getLikes().size() > 0){
            holder.likesView.setVisibility(View.VISIBLE);
            holder.likesView.setList(dynamics.getLikes());
            holder.likesView.notifyDataSetChanged();

            if(dynamics.isLike()){
                holder.likeBtn.setImageResource(R.mipmap.ic_alread_like);
            }else{
                holder.likeBtn.setImageResource(R.mipmap.ic_like_dynamic);
            }
        }else{
            holder.likesView.setVisibility(View.GONE);
            holder.likeBtn.setImageResource(R.mipmap.ic_like_dynamic);
        }
    }

    /**
     * 显示删除或者屏蔽的dialog
     * 删除动态
     * @param dynamicId
     */
    private void showDelOrShieldDynamicDialog(final boolean isDel ,final String dynamicId, final int position, final View view ) {
        // The action runs only from the dialog's positive button. Delete and shield use the same
        // confirmation text.
        new MyAlertDialog(baseContext, new MyAlertDialog.OnPositiveAlterListener() {
            @Override
            public void onAlter() {
                if(isDel){
                    delDynamic(dynamicId,position, view);
                }else {
                    shieldDynamic(dynamicId,position, view) ;
                }
            }
        }).showAlertDialog(baseContext.getString(R.string.are_you_sure_del));
    }

    /**
     * 删除自己的动态
     * @param dynamicId
     * @param position
     */
    private void delDynamic(String dynamicId, int position, final View view) {
        // The button stays disabled until either callback arrives, so a second tap cannot start a
        // second request while one is pending.
        view.setEnabled(false);
        dynamicController.deleteDynamic(dynamicId,position,new DelCommentCallback() {
            @Override
            public void delCommentSuccess(int position) {
                ToastUtil.getIntance().showToast(R.string.delete_success);
                view.setEnabled(true);
                removeDynamicItem(position) ;
            }

            @Override
            public void delCommentFailer(String failerMsg) {
                ToastUtil.getIntance().showToast(failerMsg);
                view.setEnabled(true);
            }
        });
    }

    /**
     * 屏蔽别人的动态
     * @param dynamicId
     * @param position
     */
    private void shieldDynamic(String dynamicId,int position, final View view){
        view.setEnabled(false);
        dynamicController.shieldDynamic(dynamicId, position,new ShieldDynamicCallback() {
            @Override
            public void shieldDynamicSuccess(int position) {
                // Success reuses the delete message, and the post is removed from the list just as
                // on delete.
                ToastUtil.getIntance().showToast(R.string.delete_success);
                view.setEnabled(true);
                removeDynamicItem(position) ;
            }

            @Override
            public void shieldDynamicFailer(String failerMsg) {
                ToastUtil.getIntance().showToast(failerMsg);
                view.setEnabled(true);
            }
        });
    };


    /**
     * 点赞/取消点赞操作
     * @param dynamicId 动态id
     * @param isLike 当前的点赞状态
     * @param position
     */
    private void likeDynamic(String dynamicId, boolean isLike, int position, final View view) {
        view.setEnabled(false);
        boolean isLikeOrCancel ;
        // Sends the opposite of the current state: a post already liked is unliked, and one not
        // liked is liked.
        if(!isLike)isLikeOrCancel = true ;
        else isLikeOrCancel = false ;
        if(isLikeOrCancel){
            MobclickAgent.onEvent(baseContext, "clicklike");
        }else {
            MobclickAgent.onEvent(baseContext, "clickCancellike");
        }
        dynamicController.likeDynamic(dynamicId, isLikeOrCancel, position
                , new LikeDynamicResultCallback() {
            @Override
            public void isLikeSuccess(boolean isLike, int position) {
                // The isLike parameter hides the outer argument and is the server result, which
                // decides both the toast and how updateLikeItem changes the list.
                if(isLike)
                    ToastUtil.getIntance().showToast(R.string.like_success);
                else
                    ToastUtil.getIntance().showToast(R.string.alread_cancel_like);

                view.setEnabled(true);
                updateLikeItem(isLike,position);
            }

            @Override
            public void isLikeFailer(String msg) {
                ToastUtil.getIntance().showToast(msg);
                view.setEnabled(true);
            }
        }) ;
    }

    /**
     * 评论动态
     * @param dynamicId
     * @param commentText
     * @param parentPos
     */
    public void commentDynamic(String dynamicId, String commentText, final int parentPos) {

        // Called by the host after the comment text is entered. On success the returned comment is
        // appended to the post at the callback's position; the delete callback is not used here.
        dynamicController.publishDynamicComment(dynamicId,commentText ,parentPos
                , new CommentCallback(){
                    @Override
                    public void onPulishCommentCallback(int  position
                            , DynamicComment dynamicComment) {
                        ToastUtil.getIntance().showToast(R.string.comment_success);
                        addCommentItem(position, dynamicComment);
                    }

                    @Override
                    public void onPulishCommentFailer(int position, String failerMsg) {
                        ToastUtil.getIntance().showToast(failerMsg);
                    }

                    @Override
                    public void onDelComment(int position, DynamicComment dynamicComment) {

                    }
                }) ;
    }

    /**
     * 删除自己的评论
     * @param dynamicComment
     * @param position
     */
    private void removeDynamicComment(final DynamicComment dynamicComment, int position){

        // Success is reported through onDelComment, which removes the comment from the post; the
        // publish callback is not used for deleting.
        dynamicController.deleteDynamicComment(dynamicComment,position,new CommentCallback() {
            @Override
            public void onPulishCommentCallback(int position, DynamicComment dynamicComment) {

            }

            @Override
            public void onPulishCommentFailer(int position, String failerMsg) {
                ToastUtil.getIntance().showToast(failerMsg);
            }

            @Override
            public void onDelComment(int position, DynamicComment dynamicComment) {
                ToastUtil.getIntance().showToast(R.string.alread_del_comment);
                removeCommentItem(position, dynamicComment);
            }
        });


    }

    private boolean isDel(String userID) {
        // True when the given user is the current user or when SignUtils.signSupport accepts the
        // current user's id. A null InfoDetail._id always gives false.
        if ((InfoDetail._id != null && userID.equals(InfoDetail._id)) ||
                (InfoDetail._id != null && SignUtils.signSupport(InfoDetail._id))
                ) {
            return true;
        } else {
            return false;
        }
    }

    private void openNewPerson(String userId) {
        NewUserDetailsActivity.startThis(baseContext,userId);

    }

    private void showDelCommentDialog(final DynamicComment dynamicComment, final int position) {
        // Comments the current user may not delete do nothing when tapped; the others open a
        // one-item menu whose only entry deletes them.
        if(isDel(dynamicComment.getUserID())){
            MobclickAgent.onEvent(baseContext, "clickDeletecomment");
            new MyAlertDialog(baseContext).showItemDialog(new String[]{baseContext.getString(R.string.delete)},
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Tracker.onClick(dialog, which);
                            dialog.dismiss();
                            removeDynamicComment(dynamicComment,position);
                        }
                    });
        }
    }

    /**
     * 在holder与window关联时调用
     * @param holder
     */
    @Override
    public void onViewAttachedToWindow(DynamicsHolder holder) {
        // The tag is null until the holder's first full bind, so in that case nothing is changed.
        super.onViewAttachedToWindow(holder);
        //重复利用导致的页面混乱情况
        if (holder.vipImg.getTag() != null) {
            // The tag holds the Boolean stored in updateAllUI, so this cast matches what was saved
            // there.
            if ((boolean) holder.vipImg.getTag()) {
                holder.vipImg.setVisibility(View.VISIBLE) ;
                holder.vipImg.startAnimation();
            } else {
                holder.vipImg.setVisibility(View.GONE) ;
                holder.vipImg.stopAnimation() ;
            }
        }
    }

    /**
     * A tap opens the VIP description dialog. When opening VIP succeeds, BaseApp.getUserInfo is
     * called with true and an empty success handler.
     */
    private void showCharge(final SVGAImageView vipImg) {
        if (vipImg != null) {
            vipImg.setOnClickListener(v-> {
                Tracker.onClick(v);
                MobclickAgent.onEvent(baseContext, "FM8_1_5");
                VipPowerDescDialog vipDialog = new VipPowerDescDialog(baseContext, 0);
                vipDialog.setCallback(new OpenVIPDialog.OpenVipCallback() {
                    @Override
                    public void onOpenStart() {

                    }

                    @Override
                    public void onOpenResult(boolean result) {
                        if (result) {
                            BaseApp.getApplication().getUserInfo(true, new BaseApp.OnUpdateUserInfo() {
                                @Override
                                public void onUpdateSuccess() {
                                }
                            });
                        }
                    }
                });

                vipDialog.show();
            });
        }
    }

    /**
     * The fields stay package-private because the generated binding class assigns them directly
     * when ButterKnife.bind runs in the constructor.
     */
    class DynamicsHolder extends RecyclerView.ViewHolder {

        AppCompatImageView avatar;
        AppCompatTextView name;
        AppCompatImageView specialIcon;
        AppCompatTextView content;
        AppCompatTextView expandOrCollapseText;

        AppCompatImageButton shieldBtn;
        AppCompatImageButton commentBtn;
        AppCompatImageButton likeBtn;
        NineGridTestLayout nineGridTestLayout;
        LikesView likesView ;
        CommentsView comments;

        AppCompatTextView time;
        AppCompatTextView delDynamicBtn;


        LinearLayoutCompat userAgeGenderLayout; //包裹用户年龄的背景
        AppCompatImageView genderImg; //用户性别icon
        AppCompatTextView userAge; //用户年龄

        SVGAImageView vipImg; //vip的动画

        public DynamicsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView) ;
        }
    }
}
