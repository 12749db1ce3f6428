/*
 * Shows the clan join applications passed in through the intent and lets the user refuse all of
 * them at once. init reads the application list, the position string and the clan id from intent
 * extras, and initData hands them to a vertical RecyclerView through ClanApplyAdapter and creates
 * the ClanModelImpl. The title-bar delete button is shown only when the position is "chief".
 * Tapping it sends the adapter's members as a JSON array to refuseAllApply, with this activity as
 * callback. On success the list is cleared and RESULT_OK is set; on error the message is toasted;
 * both re-enable the button.
 */
package com.SelsaNor.Wala.ui.activity;

import android.app.Activity;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseActivity;
import com.SelsaNor.Wala.bean.ClanMember;
import com.SelsaNor.Wala.callback.clan.RefuseAllJoinClanCallback;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.model.ClanModel;
import com.SelsaNor.Wala.model.impl.ClanModelImpl;
import com.SelsaNor.Wala.ui.adapter.ClanApplyAdapter;
import com.SelsaNor.Wala.utils.ButtonUtils;
import com.SelsaNor.Wala.utils.StatusBarUtil;
import com.SelsaNor.Wala.utils.ToastUtil;
import com.bytedance.applog.tracker.Tracker;
import com.google.gson.JsonArray;

import java.util.List;

public class ClanApplyActivity extends BaseActivity implements RefuseAllJoinClanCallback {

    @BindView(R.id.title_bar_text)
    TextView title;
    @BindView(R.id.iv_left_img)
    ImageView back;
    @BindView(R.id.iv_right_img)
    ImageView delListBtn;
    @BindView(R.id.clan_apply_recy)
    RecyclerView recyclerView;

    private List<ClanMember> applyList;
    private ClanApplyAdapter adapter;
    private ClanModel clanModel;
    /**
     * Compared with "chief" in initTitle to decide whether the refuse-all button is shown; also
     * passed to the adapter.
     */
    private String postion = "";
    private String clanId = "";

    @Override
    protected int getRootView() {
        return R.layout.activity_clan_apply;
    }

    @Override
    protected void init() {
        // These extras feed the adapter built in initData.
        applyList = (List<ClanMember>) getIntent().getSerializableExtra("applys");
        postion = getIntent().getStringExtra("position");
        clanId = getIntent().getStringExtra("clanId");
    }

    @Override
    protected void initData() {
        initTitle();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        adapter = new ClanApplyAdapter(this, applyList, postion, clanId);
        recyclerView.setAdapter(adapter);
        clanModel = new ClanModelImpl();
    }

    @Override
    protected void setListener() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (!ButtonUtils.isFastDoubleClick()) {
                    supportFinishAfterTransition();
                }
            }
        });

        delListBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (!ButtonUtils.isFastDoubleClick()) {
                    //拒绝全部
                    if (adapter.getClanMembers() != null && adapter.getClanMembers().size() > 0) {

                        // Disabled until onRefuseAlljoin or onError runs, so repeated taps cannot
                        // send overlapping requests.
                        delListBtn.setEnabled(false);

                        // Sends the current user id, the members as JSON text and the clan id,
                        // with this activity as the result callback.
                        clanModel.refuseAllApply(InfoDetail._id, getRoomUserId(adapter.getClanMembers()), clanId, ClanApplyActivity.this);

                    }

                }
            }
        });
    }

    @Override
    protected void updateUI() {

    }

    @Override
    public void dealBaseHandlerMsg(Message msg) {

    }

    private void initTitle() {

        StatusBarUtil.setStatusBar(this, false, 0, false);

        title.setText(R.string.clan_apply_list_text);

        if (postion.equals("chief")) {
            delListBtn.setImageResource(R.mipmap.ic_del_all);
            delListBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Copies each entry into a Gson JsonArray and returns its text, for example ["a","b"] for the
     * ids a and b; a null or empty list returns "".
     */
    public String getRoomUserId(List<String> clanMembers) {
        if (clanMembers != null && clanMembers.size() > 0) {
            JsonArray jsonElements = new JsonArray();
            for (int i = 0; i < clanMembers.size(); i++) {
                jsonElements.add(clanMembers.get(i));
            }

            return jsonElements.toString();
        }
        return "";
    }


    @Override
    public void onRefuseAlljoin() {
        //拒绝全部成功
        adapter.removeAllItem();
        delListBtn.setEnabled(true);

        // Tells the calling screen that the applications were refused.
        setResult(Activity.RESULT_OK);
    }

    @Override
    public void onError(String msg) {
        delListBtn.setEnabled(true);
        ToastUtil.getIntance().showToast(msg);
    }
}
