/*
 * Shows country names with dialling codes fetched from CommonService.getAreaInfo and returns the
 * tapped one to the activity that started it. Each entry of the reply's data.list becomes a
 * two-element array {areaName, areaCode} in the shared areas list. The inner AreaAdapter reads
 * that list by position. Its click handler passes the tapped pair to choose, which packs it into
 * the result and finishes. The request starts in initData after the adapter is attached, so the
 * list shows empty until the reply arrives.
 */
package com.SelsaNor.Wala.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseActivity;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.retrofit.RetrofitClient;
import com.SelsaNor.Wala.retrofit.service.CommonService;
import com.SelsaNor.Wala.utils.ButtonUtils;
import com.SelsaNor.Wala.utils.StatusBarUtil;
import com.SelsaNor.Wala.utils.ToastUtil;
import com.bytedance.applog.tracker.Tracker;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Country calling-code picker. Callers start it with chooseCountryArea (request 1130); a pick
 * answers result 1129 with "countryNumber" ("+" and the code, e.g. "+966") and "countryName".
 */
public class CountryAreaActivity extends BaseActivity {
    /**
     * Callers match this code in onActivityResult; chooseCountryArea is the only place here that
     * starts the picker with it.
     */
    public static final int REQUEST_CODE = 1130;
    /**
     * A pick returns this custom code, not RESULT_OK, so callers must compare resultCode with
     * 1129. Leaving with the back arrow sets no result, so the caller gets Android's default
     * RESULT_CANCELED.
     */
    public static final int RESULT_CODE = 1129;

    private ImageView ivBack;
    private TextView tvTitle;
    private RecyclerView recyclerView;
    /**
     * Index 0 of each entry is the shown name; index 1 is the code without the plus sign.
     */
    private final List<String[]> areas = new ArrayList<>();
    private final AreaAdapter adapter = new AreaAdapter();

    public static void chooseCountryArea(Activity activity) {
        // A null activity starts nothing.
        if (activity != null) {
            activity.startActivityForResult(new Intent(activity, CountryAreaActivity.class), REQUEST_CODE);
        }
    }

    @Override
    protected int getRootView() {
        return R.layout.activity_country_area;
    }

    @Override
    protected void init() {
        StatusBarUtil.setStatusBar(this, false, 0, false);
        ivBack = findViewById(R.id.iv_left_img);
        tvTitle = findViewById(R.id.title_bar_text);
        recyclerView = findViewById(R.id.rv_country_area);
    }

    @Override
    protected void initData() {
        tvTitle.setText(R.string.choose_country_title);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        RetrofitClient.getInstance().getRetrofit().create(CommonService.class).getAreaInfo().enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String json) throws JSONException {
                JSONObject data = new JSONObject(json).optJSONObject("data");
                // A reply without data, or without list, leaves areas empty after the clear, so no
                // rows show instead of an error. A body that is not a JSON object makes the
                // JSONObject constructor throw JSONException out of onSuccess.
                JSONArray list = data == null ? null : data.optJSONArray("list");
                areas.clear();
                for (int i = 0; list != null && i < list.length(); i++) {
                    JSONObject item = list.optJSONObject(i);
                    // Entries that are not objects are skipped; the two fields are not checked.
                    // For example, {"areaName":"Egypt","areaCode":"20"} becomes {"Egypt","20"} and
                    // shows as "+20".
                    if (item != null) {
                        areas.add(new String[]{item.optString("areaName"), item.optString("areaCode")});
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String code, String msg, String json) {
                // On failure the list keeps whatever it held and the server's message is shown.
                ToastUtil.getIntance().showToast(msg);
            }
        });
    }

    @Override
    protected void setListener() {
        ivBack.setOnClickListener(v -> {
            Tracker.onClick(v);
            supportFinishAfterTransition();
        });
    }

    private void choose(String[] area) {
        Intent intent = new Intent();
        // The plus sign is added only here and in the row text, so a stored code "20" comes back
        // as "+20".
        intent.putExtra("countryNumber", "+" + area[1]);
        intent.putExtra("countryName", area[0]);
        // setResult comes before finish so the caller receives the pick.
        setResult(RESULT_CODE, intent);
        finish();
    }

    @Override
    protected void updateUI() {
    }

    @Override
    public void dealBaseHandlerMsg(Message msg) {
    }

    private class AreaAdapter extends RecyclerView.Adapter<AreaAdapter.AreaHolder> {
        @Override
        public AreaHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new AreaHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_country_area, parent, false));
        }

        @Override
        public void onBindViewHolder(AreaHolder holder, int position) {
            // The array for this position is captured for the click. The listener is set again on
            // every bind, so a recycled row never keeps an older row's pair.
            String[] area = areas.get(position);
            holder.name.setText(area[0]);
            holder.code.setText("+" + area[1]);
            holder.itemView.setOnClickListener(v -> {
                Tracker.onClick(v);
                // isFastDoubleClick stops a quick second tap from calling choose and finish twice.
                if (!ButtonUtils.isFastDoubleClick()) {
                    choose(area);
                }
            });
        }

        @Override
        public int getItemCount() {
            return areas.size();
        }

        class AreaHolder extends RecyclerView.ViewHolder {
            final TextView name;
            final TextView code;

            AreaHolder(View itemView) {
                super(itemView);
                name = itemView.findViewById(R.id.tv_area_name);
                code = itemView.findViewById(R.id.tv_area_code);
            }
        }
    }
}
