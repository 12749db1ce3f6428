/*
 * Shows one mixed list of headings, app users found from the phone's contacts, plain phone
 * contacts and an empty-state row. The kind of each row comes from its viewType string ("title",
 * "normal", "contact", "none"), and that string picks the layout and the bind method.
 * setContactFriendData replaces the user rows, while addContactFriendData appends a further page
 * after the last user row and skips ids already listed. Both drop the contact rows whose number
 * matches a user's mobile, so one person does not appear twice. A friend row's add button reports
 * back to the listener, and a contact row's invite button opens an SMS.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.bean.Contact;
import com.SelsaNor.Wala.bean.ContactFather;
import com.SelsaNor.Wala.bean.ContactFriend;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.myinterface.OnRecyItemBtnClickListener;
import com.SelsaNor.Wala.ui.activity.NewUserDetailsActivity;
import com.SelsaNor.Wala.ui.view.CircleImageView;
import com.SelsaNor.Wala.utils.ButtonUtils;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.SelsaNor.Wala.utils.UIUtil;
import com.bytedance.applog.tracker.Tracker;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ContactFrAdapter extends RecyclerView.Adapter {
    /**
     * Row type codes that getItemViewType returns and onCreateViewHolder compares against; any
     * viewType string outside the four known ones falls back to CONTACT_FR_LAYOUT.
     */
    private int TITLE_LAYOUT = 0;
    private int CONTACT_FR_LAYOUT = 1;
    private int CONTACT_LAYOUT = 2;
    private int NULL_DATA_LAYOUT = 3;

    /**
     * The caller's list object is kept as given, so every remove and add below also changes the
     * caller's list.
     */
    private List<ContactFather> contactFathers;
    private LayoutInflater inflater;
    private Context mContext;
    private OnRecyItemBtnClickListener listener;

    public ContactFrAdapter(Context mContext, List<ContactFather> contactFathers, OnRecyItemBtnClickListener listener) {
        this.mContext = mContext;
        this.contactFathers = contactFathers;
        inflater = LayoutInflater.from(mContext);
        this.listener = listener;
    }

    public void setFatherData(List<ContactFather> contactFathers) {
        this.contactFathers = contactFathers;
        notifyDataSetChanged();
    }

    /**
     * Refreshes the whole list rather than one row; an index outside the list throws.
     */
    public void removeItem(int pos) {
        contactFathers.remove(pos);
        notifyDataSetChanged();
    }

    /**
     * Returns null for every row that is not a user row (the "normal" check ignores case), so
     * callers must test the result.
     */
    public ContactFriend getItem(int pos) {
        ContactFather item = contactFathers.get(pos);
        if (item.getViewType().equalsIgnoreCase("normal")) {
            return (ContactFriend) item;
        }
        return null;
    }

    /**
     * Matched contacts are collected from the incoming list before it is filtered. As a result,
     * even users dropped below as existing friends or as the current user still remove their
     * contact rows.
     */
    public void setContactFriendData(List<ContactFriend> contactFriends) {
        List<Contact> conList = removeUseFamyByContact(contactFriends);
        Iterator<ContactFriend> iterator1 = contactFriends.iterator();
        while (iterator1.hasNext()) {
            ContactFriend next = iterator1.next();
            // Drops people who are already friends and the signed-in user, whose id is held in
            // InfoDetail._id.
            if (next.isIs_friend() || next.get_id().equals(InfoDetail._id))
                iterator1.remove();
        }

        Iterator<ContactFather> iterator = contactFathers.iterator();
        while (iterator.hasNext()) {
            ContactFather next = iterator.next();
            // Clears every earlier user row and the empty-state row; title and contact rows stay.
            if (next.getViewType().equals("normal") || next.getViewType().equals("none"))
                iterator.remove();
        }
        contactFathers.removeAll(conList);
        // Inserts after the first row, so the list must already hold one entry. Example: [title,
        // contactA, contactB] with users [u1, u2] and no number matches becomes [title, u1, u2,
        // contactA, contactB].
        contactFathers.addAll(1, contactFriends);
        notifyDataSetChanged();
    }

    /**
     * Unlike the method above, this one keeps the existing user rows and inserts only ids that are
     * not yet listed.
     */
    public void addContactFriendData(List<ContactFriend> addContactFriends) {
        List<Contact> conList = removeUseFamyByContact(addContactFriends);
        Iterator<ContactFriend> iterator = addContactFriends.iterator();
        while (iterator.hasNext()) {
            ContactFriend next = iterator.next();
            if (next.isIs_friend() || next.get_id().equals(InfoDetail._id))
                iterator.remove();
        }

        // If filtering leaves nothing, the method returns without touching the list, so matched
        // contact rows stay as well.
        if (addContactFriends.size() > 0) {
            Iterator<ContactFather> iterator1 = contactFathers.iterator();
            while (iterator1.hasNext()) {
                ContactFather next = iterator1.next();
                // Only the first empty-state row is removed.
                if (next.getViewType().equals("none")) {
                    iterator1.remove();
                    break;
                }
            }

            // lastIndex ends one past the last user row. Example: [title, u1, u2, contactA] gives
            // 3, so new users land before contactA.
            int lastIndex = 0;
            for (int i = 0; i < contactFathers.size(); i++) {
                if (contactFathers.get(i).getViewType().equals("normal"))
                    lastIndex = i + 1;
            }
            if (lastIndex == 0) {
                // 没有添加过 列表第一个添加为title
                lastIndex = 1;
            }

            for (int i = 0; i < addContactFriends.size(); i++) {
                ContactFriend addFriend = addContactFriends.get(i);
                // A user is skipped when an existing row has the same id; accepted users keep
                // their incoming order.
                boolean isRepeat = comperToObject(addFriend);
                if (!isRepeat) {
                    contactFathers.add(lastIndex, addFriend);
                    lastIndex++;
                }
            }

            // Matched contact rows are removed after the insert, so the insert indexes above are
            // still based on the list before removal.
            contactFathers.removeAll(conList);

            notifyDataSetChanged();
        }
    }


    /**
     * Reports true only when addFriend has a non-empty id, is a "normal" row, and some listed
     * "normal" row has an equal id. A user with an empty id therefore always counts as new.
     */
    private boolean comperToObject(ContactFriend addFriend) {
        for (ContactFather contactFriend : contactFathers) {
            if (!TextUtils.isEmpty(addFriend.get_id()) && addFriend.getViewType().equals("normal") && contactFriend.getViewType().equals("normal")) {
                ContactFriend filterFiend = (ContactFriend) contactFriend;
                if (filterFiend.get_id().equals(addFriend.get_id()))
                    return true;
            }
        }
        return false;
    }

    /**
     * For each incoming user with a non-empty id, collects the first contact row whose number
     * equals that user's mobile, so there is at most one per user. Two users with the same mobile
     * add the same contact twice.
     */
    private List<Contact> removeUseFamyByContact(List<ContactFriend> newList) {
        List<Contact> userConList = new ArrayList<>();
        for (int i = 0; i < newList.size(); i++) {
            ContactFriend contactFriend = newList.get(i);
            for (int j = 0; j < contactFathers.size(); j++) {
                ContactFather conFather = contactFathers.get(j);
                if (!TextUtils.isEmpty(contactFriend.get_id()) && contactFriend.getViewType().equals("normal") && conFather.getViewType().equals("contact")) {
                    Contact contact = (Contact) conFather;
                    if (contact.getContactNum().equals(contactFriend.getMobile())) {
                        userConList.add(contact);
                        // 匹配成功跳出循环
                        break;
                    }
                }
            }
        }
        return userConList;
    }

    @Override
    public int getItemViewType(int position) {
        // Initial value for a viewType that matches no case below.
        int type = CONTACT_FR_LAYOUT;
        switch (contactFathers.get(position).getViewType()) {
            case "title":
                type = TITLE_LAYOUT;
                break;
            case "normal":
                type = CONTACT_FR_LAYOUT;
                break;
            case "contact":
                type = CONTACT_LAYOUT;
                break;
            case "none":
                type = NULL_DATA_LAYOUT;
                break;
        }
        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder holder = null;
        if (i == TITLE_LAYOUT) {
            View view = inflater.inflate(R.layout.item_friend_title, viewGroup, false);
            holder = new TitleHolder(view);
        } else if (i == CONTACT_LAYOUT) {
            View view = inflater.inflate(R.layout.item_friend_contact, viewGroup, false);
            holder = new ContactHolder(view);
        } else if (i == CONTACT_FR_LAYOUT) {
            View view = inflater.inflate(R.layout.item_friend_contact_use_app, viewGroup, false);
            holder = new ContactFriendHolder(view);
        } else {
            // The empty-state row holds no friend, so it gets a bare row that onBindViewHolder
            // leaves as it is.
            View view = inflater.inflate(R.layout.item_friend_title, viewGroup, false);
            holder = new RecyclerView.ViewHolder(view) {};
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The empty-state holder matches none of these types, so nothing is bound into it.
        if (holder instanceof TitleHolder) {
            bindTitle(((TitleHolder) holder), position);
        } else if (holder instanceof ContactHolder) {
            bindContact(((ContactHolder) holder), position);
        } else if (holder instanceof ContactFriendHolder) {
            bindContactFriend((ContactFriendHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return contactFathers.size();
    }

    private void bindTitle(TitleHolder holder, int position) {
        // Title rows are read as ContactFriend, and their nick_name is used as the heading text.
        ContactFriend item = (ContactFriend) contactFathers.get(position);
        holder.titleName.setText(item.getNick_name());
    }

    private void bindContact(ContactHolder holder, int position) {
        Contact item = (Contact) contactFathers.get(position);
        holder.contactName.setText(item.getContactName());
        // Restores the label captured when the holder was built, because a recycled holder may
        // still show the invited text from another row.
        holder.inviteContactBtn.setText(holder.inviteText);
        holder.inviteContactBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                // Taps that ButtonUtils sees as a fast repeat are ignored. The invited label is
                // set on the view only, so the next bind of this row shows the original label
                // again.
                if (!ButtonUtils.isFastDoubleClick()) {
                    doSendSMSTo(item.getContactNum());
                    holder.inviteContactBtn.setText(R.string.have_invited);
                }
            }
        });
    }

    private void bindContactFriend(ContactFriendHolder holder, int position) {
        ContactFriend item = (ContactFriend) contactFathers.get(position);
        // 头像
        GlideUtils.displayNetPic(mContext, LocalUrl.getImageUrlW(item.getAvatar(), UIUtil.dip2px(44)), holder.userAvatarImg);
        // 昵称
        holder.userNameText.setText(item.getNick_name());
        // 年龄
        holder.userAgeText.setText(item.getAge());
        // 特殊ID
        UIUtil.specialIdLayout(item.getSpecialNum(), holder.specialIcon);
        // 年龄性别背景
        UIUtil.genderLayout(item.getGender(), holder.userGender, holder.userAgeGenderLayout);
        // 点击跳转到用户详情页
        holder.itemView.setOnClickListener(view -> {
            Tracker.onClick(view);
            jump(item.get_id());
        });
        // 添加好友按钮回调
        holder.addFriendBtn.setOnClickListener(view -> {
            Tracker.onClick(view);
            if (listener != null) {
                // Passes the position captured at bind time, not a position looked up at click
                // time.
                listener.onItemBtnClick(view, position);
            }
        });
    }

    class TitleHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView titleName;

        public TitleHolder(@NonNull View itemView) {
            super(itemView);
            this.titleName = itemView.findViewById(R.id.title);
        }
    }

    class ContactHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.contact_name)
        AppCompatTextView contactName;
        @BindView(R.id.invite_contact_btn)
        Button inviteContactBtn;
        /**
         * The button's label as inflated, read once in the constructor after binding so that
         * bindContact can reset it.
         */
        CharSequence inviteText;

        public ContactHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            inviteText = inviteContactBtn.getText();
        }
    }

    class ContactFriendHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.user_avatar_img)
        CircleImageView userAvatarImg;
        @BindView(R.id.user_name_txt)
        AppCompatTextView userNameText;
        @BindView(R.id.user_age_gender_layout)
        LinearLayout userAgeGenderLayout;
        @BindView(R.id.user_age)
        AppCompatTextView userAgeText;
        @BindView(R.id.user_gender)
        AppCompatImageView userGender;
        @BindView(R.id.add_friend_btn)
        Button addFriendBtn;
        @BindView(R.id.special_icon)
        AppCompatImageView specialIcon;

        public ContactFriendHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private void jump(String id) {
        NewUserDetailsActivity.startThis(mContext, id);
    }

    /**
     * Builds the share link (share URL plus "&from=SMS") and formats it into the sms_content
     * string after the user id; the arguments are the id and then the link. It then opens the
     * messaging app addressed to phoneNumber through an smsto: URI, with the text in the sms_body
     * extra.
     */
    private void doSendSMSTo(String phoneNumber) {
        StringBuilder share_url = new StringBuilder(InfoDetail.share.getShare_url());
        share_url.append("&from=");
        share_url.append("SMS");
        String send_content = String.format(mContext.getResources().getString(R.string.sms_content), InfoDetail._id, share_url.toString());

        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phoneNumber));
        intent.putExtra("sms_body", send_content);
        mContext.startActivity(intent);
    }
}
