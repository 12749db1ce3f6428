/*
 * Search screen that looks up users or clans by numeric ID, keeps each signed-in user's past
 * successful searches as tappable chips, and opens the result. Typing copies the trimmed text into
 * a user row and a clan row and hides the history. Tapping a row goes straight to exisId. The
 * keyboard action or a chip goes through dealId first, which picks the lookup from the length and
 * the first digit. A found user opens that user's details page, while a found clan fills a
 * one-item list whose tap enters the clan room. Both lookups store the ID through SearchhManage
 * under InfoDetail._id.
 */
package com.SelsaNor.Wala.ui.activity;

import android.content.Context;
import android.os.Message;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseActivity;
import com.SelsaNor.Wala.bean.ChatRoomUser;
import com.SelsaNor.Wala.bean.ClanInfo;
import com.SelsaNor.Wala.bean.ClanMember;
import com.SelsaNor.Wala.bean.Country;
import com.SelsaNor.Wala.database.SearchhManage;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.engine.account.SearchClanRequest;
import com.SelsaNor.Wala.engine.clan.CountryListRequest;
import com.SelsaNor.Wala.engine.invite.UserInfoRequest;
import com.SelsaNor.Wala.helper.ClanEntrance;
import com.SelsaNor.Wala.myinterface.OnRecyItemClickListener;
import com.SelsaNor.Wala.mylistener.onMultiClickListener;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.ui.adapter.CountryAdapter;
import com.SelsaNor.Wala.ui.adapter.SearchClanAdapter;
import com.SelsaNor.Wala.ui.dialog.InputRoomPwdDialog;
import com.SelsaNor.Wala.utils.ButtonUtils;
import com.SelsaNor.Wala.utils.GsonUtil;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.StatusBarUtil;
import com.SelsaNor.Wala.utils.ToastUtil;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.tracker.Tracker;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.JsonArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.math.NumberUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchActivity extends BaseActivity {
  
  @BindView(R.id.search_btn)
  AppCompatImageView search_btn;
  @BindView(R.id.tv_cancle)
  AppCompatImageView tv_cancle;
  @BindView(R.id.search_edit)
  EditText search_edit;
  @BindView(R.id.country_recycler)
  RecyclerView countryRecycler;
  @BindView(R.id.clan_search_recycler)
  RecyclerView searchResultRecyclerView;
  @BindView(R.id.local_search_layout)
  LinearLayout local_search_layout;
  @BindView(R.id.net_search_layout)
  RelativeLayout net_search_layout;
  @BindView(R.id.local_search_flexbox)
  FlexboxLayout flexboxLayout;
  @BindView(R.id.clear_search) TextView clear_search;
  @BindView(R.id.mishi_id) TextView mishi_id;
  @BindView(R.id.net_clan_search_layout) RelativeLayout net_clan_search_layout;
  @BindView(R.id.mishi_clan_id) TextView mishi_clan_id;
  
  private CountryAdapter adapter;
  /**
   * History IDs for the current user. getAllSearchHistory replaces the whole list each time, so
   * the empty list from init only lasts until the first load.
   */
  private List<String> searchs;
  /**
   * The activity itself, kept as a Context for SearchhManage and for starting the details screen
   * from inside asynchronous callbacks.
   */
  private Context baseContext;
  /**
   * Holds at most one clan result. initData creates it, and setListener registers its item click,
   * so initData must run before setListener.
   */
  private SearchClanAdapter clanListAdapter;
  
  @Override
  protected void init() {
    baseContext=this;
    searchs = new ArrayList<>();
  }
  
  @Override
  protected void initData() {
    String from = getIntent().getStringExtra("from");
    // The analytics exposure event is sent only when the caller passed "hotclan" in the "from"
    // extra.
    if(from.equals("hotclan")){
      JSONObject jsonObject = new JSONObject();
      // A failed put is ignored, and the event is still sent.
      try {
        jsonObject.put("FM3_1_5_1","直播间_搜索页曝光量");
      } catch (JSONException e) {
      }
      AppLog.onEventV3("直播间_搜索页曝光量",jsonObject);
    }

    StatusBarUtil.setStatusBar(this,false,0,false);
    // Focus starts on the input so the user can type an ID without tapping the field.
    search_edit.requestFocus();
    LinearLayoutManager searchListLayoutManager = new LinearLayoutManager(this);
    searchListLayoutManager.setOrientation(RecyclerView.VERTICAL);
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    searchResultRecyclerView.setLayoutManager(layoutManager);
    searchResultRecyclerView.setHasFixedSize(true);
    clanListAdapter = new SearchClanAdapter(this, new ArrayList<>());
    searchResultRecyclerView.setAdapter(clanListAdapter);
    getAllSearchHistory();
  }
  
  @Override
  protected void updateUI() {
  
  }
  
  @Override
  protected void setListener() {
    search_btn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Tracker.onClick(view);
        if (!ButtonUtils.isFastDoubleClick()) {
          // The button closes or clears. With blank or whitespace-only input it finishes the
          // activity. Otherwise it only empties the input, and the text watcher then brings back
          // the history view.
          if(search_edit.getText().toString().trim().isEmpty()){
            supportFinishAfterTransition();
          }else {
            search_edit.getText().clear();
          }
        }
      }
    });
    tv_cancle.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Tracker.onClick(view);
        if (!ButtonUtils.isFastDoubleClick()) {
          // Whitespace-only input is left as is, because it counts as empty here.
          if(!search_edit.getText().toString().trim().isEmpty()){
            search_edit.getText().clear();
          }
        }
      }
    });
    clear_search.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Tracker.onClick(view);
        if (!ButtonUtils.isFastDoubleClick()) {
          // Deletes every saved search of the current user, then rebuilds the chips. With an empty
          // list, that rebuild hides the history layout.
          SearchhManage.getInstance(baseContext).deleteAllHistorySearch(InfoDetail._id);
          getAllSearchHistory();
        }
      }
    });

    net_search_layout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Tracker.onClick(view);
        if (!ButtonUtils.isFastDoubleClick()) {
          // Any ID in this row is checked as a user. A six-digit ID such as "612345" tapped here
          // gets the not-found toast from exisId.
          String searchID=mishi_id.getText().toString().trim();
          exisId(searchID,"user");
        }
      }
    });
   
    // Unlike the other listeners, this one goes through onMultiClickListener and does not report
    // to Tracker.
    net_clan_search_layout.setOnClickListener(new onMultiClickListener() {
      @Override
      public void onMultiClick(View v) {
        if (!ButtonUtils.isFastDoubleClick()) {
          String searchID=mishi_clan_id.getText().toString().trim();
          // With the trimmed input, "612345" leads to getClanId. "912345" or any ID shorter than
          // six digits shows the not-found toast instead.
          exisId(searchID,"clan");
        }
      }
    });

    search_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        switch (actionId){
          case EditorInfo.IME_ACTION_SEND:
          case EditorInfo.IME_ACTION_NEXT:
          case EditorInfo.IME_ACTION_DONE:
          case EditorInfo.IME_ACTION_GO:
          case EditorInfo.IME_ACTION_SEARCH:
            // The text watcher keeps mishi_id equal to the trimmed input, so this reads the same
            // ID the field holds.
            String searchID=mishi_id.getText().toString().trim();
            dealId(searchID);
            // Returning true consumes the listed IME actions. Any other action falls through to
            // default handling.
            return true;
          default:
            return false;
        }
      }
    });
    
    search_edit.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Every edit hides the previous clan result, so it never stays on screen for text it no
        // longer matches.
        searchResultRecyclerView.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(charSequence.toString().trim())){
          local_search_layout.setVisibility(View.GONE);
          net_search_layout.setVisibility(View.VISIBLE);
          net_clan_search_layout.setVisibility(View.VISIBLE);
          mishi_id.setText(charSequence.toString().trim());
          mishi_clan_id.setText(charSequence.toString().trim());
        }else {
          mishi_id.setText("");
          mishi_clan_id.setText("");
          // The network rows are hidden before getAllSearchHistory runs, because that method only
          // shows the history layout when net_search_layout is not visible.
          net_search_layout.setVisibility(View.GONE);
          net_clan_search_layout.setVisibility(View.GONE);
          getAllSearchHistory();
        }
      }

      @Override
      public void afterTextChanged(Editable editable) {

      }
    });
    
    clanListAdapter.setOnItemClick(new OnRecyItemClickListener() {
      @Override
      public void onItemClick(View view, int position) {
        if (!ButtonUtils.isFastDoubleClick()) {
          // The item comes from the adapter's current data, which getClanId replaces with a
          // single-element list.
          ClanInfo clanInfo = clanListAdapter.getItem(position);
          intentChatRoom(view.getContext(),clanInfo);
        }
      }
      
      @Override
      public void onItemLongClick(View view, int position) {
      
      }
    });
  }
  
  @Override
  protected int getRootView() {
    return R.layout.activity_search_user;
  }
  
  @Override
  public void dealBaseHandlerMsg(Message msg) {
  
  }
  
  @Override
  public void onBackPressed() {
    // Back clears non-blank input first. It only leaves the screen when nothing is typed.
    if (search_edit.getText().toString().trim().isEmpty()) {
      super.onBackPressed();
    }else {
      search_edit.getText().clear();
    }
  }
  // IDs of 6+ digits starting with 9 are users, starting with 6 are clans; shorter ones are users
  private void dealId(String searchID) {
    // An ID of six or more digits starting with anything other than 9 or 6 matches no branch.
    // Nothing happens and no toast is shown; for example, "712345" is ignored.
    if (!TextUtils.isEmpty(searchID)&&searchID.length()>0){
      String fistID= searchID.trim().substring(0,1);
      if(searchID.length()>=6 && fistID.equals("9")){
        exisId(searchID,"user");
      }else if (searchID.length()>=6 && fistID.equals("6")){
        exisId(searchID,"clan");
      }else if (searchID.length()<6){
        exisId(searchID,"user");
      }
    }
  }
  
  /**
   * Checks that the requested type agrees with the ID. Six or more digits need a leading 9 for
   * "user" (is_special "0") or a leading 6 for "clan". Under six digits, only "user" is accepted,
   * with is_special "1". Every other case shows the not-found toast and sends no request.
   */
  private void exisId(String searchID,String type) {
    if (!TextUtils.isEmpty(searchID)&&searchID.trim().length()>=6){
        String fistID= searchID.trim().substring(0,1);
        if (type.equals("user") &&fistID.equals("9")) {
            getIdIsExis(searchID, "0");
        } else if(type.equals("clan") &&fistID.equals("6")&&searchID.trim().length()>=6){
            getClanId(searchID);
        }else {
            ToastUtil.getIntance().showToast(R.string.id_no_exis_please_checke_tips);
        }
    }else if (!TextUtils.isEmpty(searchID)&&searchID.trim().length()<6&&type.equals("user")){
        getIdIsExis(searchID,"1");
    }else {
        ToastUtil.getIntance().showToast(R.string.id_no_exis_please_checke_tips);
    }
  }
  /**
   * Rebuilds the chip list from scratch on each call. removeAllViews keeps repeated calls from
   * stacking duplicate chips. A null or empty history hides the history layout.
   */
  private void getAllSearchHistory() {
     searchs = SearchhManage.getInstance(baseContext).getAllSearch(InfoDetail._id);
    if(searchs!=null&&searchs.size()>0){
      if (net_search_layout.getVisibility()!=View.VISIBLE){
        local_search_layout.setVisibility(View.VISIBLE);
      }
      flexboxLayout.removeAllViews();
      for (int i = 0; i<searchs.size(); i++){
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The margins here and the padding below are raw pixel values. setTextSize uses sp.
        params.bottomMargin = 20;
        params.setMarginEnd(20);
        String tagStr = searchs.get(i);
        AppCompatTextView tagCompatTextView = new AppCompatTextView(this);
        tagCompatTextView.setPadding(30,15,30, 15);
        tagCompatTextView.setTag(tagStr);
        tagCompatTextView.setLayoutParams(params);
        tagCompatTextView.setTextSize(15);
        // The first character picks the label. "612345" gets the clan prefix string, while
        // "912345" shows as "ID: 912345".
        String idType = tagStr.substring(0, 1);
        String mishiID="ID: " + tagStr;
        if (idType.equals("6")) {
          mishiID=getString(R.string.mishi_clan_text)+ tagStr;
        }
        tagCompatTextView.setText(mishiID);
        tagCompatTextView.setOnClickListener(v ->{
          Tracker.onClick(v);
          String tagStr1 = (String) v.getTag();
          // Setting the text runs the text watcher, which hides the history and fills both network
          // rows. Then dealId starts the lookup for the chip's ID.
          search_edit.setText(tagStr1);
          dealId(tagStr1);
        });
        flexboxLayout.addView(tagCompatTextView);
      }
    }else {
      local_search_layout.setVisibility(View.GONE);
    }
  }
  private void getClanId(String clanId) {
    // Sends the full clan ID as nick_id. Both callbacks dismiss the progress dialog.
    showProgressDialog(getString(R.string.search_ing));
    Map<String, String> stringMap = new HashMap<>();
    stringMap.put("nick_id",clanId);
    new SearchClanRequest(stringMap, new RetrofitCallback() {
      @Override
      public void onSuccess(String code, String content) throws JSONException {
        LogUtil.i("tag","searchclan__---->"+content);
        dismissProgressDialog();
        // ClanInfo is read from data.clan and ClanMember from data.clan.chiefs. The member is only
        // logged.
        ClanInfo clanInfo = GsonUtil.parse(content,ClanInfo.class, "data", "clan");
        ClanMember clanMember = GsonUtil.parse(content,ClanMember.class, "data", "clan","chiefs");
        // If no clan object is parsed, the dialog closes and nothing is shown.
        if (clanInfo != null) {
          LogUtil.i("Search","Claninfo ="+clanInfo.toString());
          LogUtil.i("Search","clanMember ="+clanMember);
          // The found clan is saved to history here without rebuilding the chips. They are redrawn
          // when the input is next cleared.
          SearchhManage.getInstance(baseContext).updateAndAddOneSearch(InfoDetail._id,clanId);
          List<ClanInfo> clanInfoList = new ArrayList<>();
          clanInfoList.add(clanInfo);
          clanListAdapter.setData(clanInfoList);
          searchResultRecyclerView.setVisibility(View.VISIBLE);
        }
      }
        @Override
      public void onFail(String code, String des, String extra) {
        // Only codes "1" and "2002" show the not-found toast. Other failures just close the
        // dialog.
        if (code.equals("1")||code.equals("2002")){
            ToastUtil.getIntance().showToast(R.string.id_no_exis_please_checke_tips);
        }
        dismissProgressDialog();
      }
    });
  }
  
  /**
   * Sends target new_search_user, user_ids as a one-element JSON array, and the is_special flag
   * chosen by exisId.
   */
  public  void getIdIsExis(String searchID,String is_special) {
    showProgressDialog(getString(R.string.search_ing));
    Map<String, String> stringMap = new HashMap<>();
    stringMap.put("target","new_search_user");
    // For exactly six digits, "900123" becomes "00123" and then 123, so user_ids is ["123"]. Text
    // that does not parse as an int becomes 0.
    if (searchID.trim().length()==6){
        // drop the leading type digit and any leading zeros
        String numID = searchID.substring(1);
        int numId = NumberUtils.toInt(numID);
        stringMap.put("user_ids", getRoomUserId(numId+""));
        stringMap.put("is_special", is_special);
        LogUtil.i("getIdIsExis","getIdIsExis if "+numID+",numId="+numId);
    }else if (searchID.trim().length()>6){
        String numID = searchID.substring(1);
        stringMap.put("user_ids", getRoomUserId(numID));
        stringMap.put("is_special", is_special);
        LogUtil.i("getIdIsExis","getIdIsExis else ,numId = "+numID);
    }else {
        // Shorter IDs are sent whole, first digit included, so "12345" gives ["12345"].
        stringMap.put("user_ids", getRoomUserId(searchID));
        stringMap.put("is_special", is_special);
    }
    new UserInfoRequest(stringMap, new RetrofitCallback() {
      @Override
      public void onSuccess(String code, String content) {
        ChatRoomUser chatRoomUser=new ChatRoomUser();
        chatRoomUser =   GsonUtil.parse(content,ChatRoomUser.class, "data");
        dismissProgressDialog();
        if (chatRoomUser.getUsers()!=null&&chatRoomUser.getUsers().size() > 0) {
          // History stores the ID as typed, not the shortened form sent to the server. Only the
          // first returned user is opened.
          SearchhManage.getInstance(baseContext).updateAndAddOneSearch(InfoDetail._id,searchID);
          getAllSearchHistory();
          NewUserDetailsActivity.startThis(baseContext, chatRoomUser.getUsers().get(0).get_id() + "");
        } else {
          ToastUtil.getIntance().showToast(R.string.id_no_exis_please_checke_tips);
        }
      }
      
      @Override
      public void onFail(String code, String des, String extra) {
        dismissProgressDialog();
        // Shows the server's description text as is.
        ToastUtil.getIntance().showToast(des);
      }
    });
  }
  /**
   * Gson writes the string as a quoted element, so "123" becomes ["123"], the form user_ids
   * carries.
   */
  public String getRoomUserId(String searchID) {
    JsonArray Array = new JsonArray();
    Array.add(searchID);
    return Array.toString();
  }
  private void intentChatRoom(Context context, ClanInfo clanInfo) {
    // Entry is allowed only when the clan has an id and a language, and that language equals
    // InfoDetail.lang. Otherwise the other-server toast is shown.
    if (!TextUtils.isEmpty(clanInfo.get_id())
            &&!TextUtils.isEmpty(clanInfo.getLang())
            &&!TextUtils.isEmpty(InfoDetail.lang)&&InfoDetail.lang.equals(clanInfo.getLang())){
      ClanEntrance.getInstance().enterRoom(false,clanInfo.get_id(), context, new ClanEntrance.EnterRoomListener() {
      
            
            @Override
            public void onStarPre() {
              showProgressDialog("", false);
              
            }
            
            @Override
            public void onEnterRoomFinish() {
              dismissProgressDialog();
              
            }
            
            @Override
            public void onEnterRoomFail() {
              dismissProgressDialog();
              
            }
            
            @Override
            public void verifyRoomPwd(boolean has_pwd, String roomId) {
              dismissProgressDialog();
              // The progress dialog closes first. Then this same listener is passed to
              // InputRoomPwdDialog along with the room id.
              new InputRoomPwdDialog(context, has_pwd, roomId,this).show();
            }

          @Override
          public void onInitiativeNext(String roomId) {
          }

      });
    }else {
      ToastUtil.getIntance().showToast(R.string.no_go_to_other_server);
    }
  }
  /**
   * Requests countries for the saved language and region. On success, it puts a blank Country at
   * index 0 ahead of the server entries and gives the list to the country adapter. A failure only
   * calls notifyUpdateUI.
   */
  private void getCountryList() {
    Map<String, String> params = new HashMap<>();
     params.put("lang",baseApp.readSaveLangRegion());
    new CountryListRequest(params, new RetrofitCallback() {
      @Override
      public void onSuccess(String code, String content) throws JSONException {
        Country country =new Country();
        country =  GsonUtil.parse(content,Country.class, "data");
        Country emptyCountry = new Country();
        emptyCountry.setCountry("");
        emptyCountry.setCountry_name("");
       country.getList().add(0,emptyCountry);
        adapter.setData(country.getList());

      }
      
      @Override
      public void onFail(String code, String des1, String des2) {
        notifyUpdateUI();
      
      }
    });
  }
  
}
