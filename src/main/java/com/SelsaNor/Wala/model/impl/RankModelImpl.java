/*
 * Fetches leaderboard data through the Retrofit RankService and hands the parsed results to
 * caller-supplied callbacks. Each public method enqueues one asynchronous request and does its
 * work in a RetrofitCallback. There the JSON body is parsed with GsonUtil, and then either a data
 * method or an error method is called on the callback, which may be null and is then skipped. The
 * paged charm, riche, person, clan and magic boards share getHeaderData: on the first page it
 * splits a fixed three-entry header off the returned list, and both are passed on. Apart from the
 * service proxy built in the constructor, no state is kept between calls.
 */
package com.SelsaNor.Wala.model.impl;

import com.SelsaNor.Wala.bean.CpListBean;
import com.SelsaNor.Wala.bean.CpRankBean;
import com.SelsaNor.Wala.bean.RankCatalogue;
import com.SelsaNor.Wala.bean.RankUser;
import com.SelsaNor.Wala.callback.rank.CharmRicheRankCallback;
import com.SelsaNor.Wala.callback.rank.CpListCallback;
import com.SelsaNor.Wala.callback.rank.CpRankCallback;
import com.SelsaNor.Wala.callback.rank.LevelRankCallback;
import com.SelsaNor.Wala.callback.rank.MagicRankCallback;
import com.SelsaNor.Wala.callback.rank.RankCatalogueCallback;
import com.SelsaNor.Wala.model.RankModel;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.retrofit.RetrofitClient;
import com.SelsaNor.Wala.retrofit.service.RankService;
import com.SelsaNor.Wala.utils.GsonUtil;
import com.SelsaNor.Wala.utils.LogUtil;
import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RankModelImpl implements RankModel {

    /**
     * The tag comes from the interface RankModel, so log lines read "RankModel" rather than the
     * implementation class name.
     */
    private final String TAG = RankModel.class.getSimpleName();

    private RankService rankService;

    public RankModelImpl()
    {
        // The proxy is built once per instance from RetrofitClient's Retrofit object and is reused
        // by every request method below.
        rankService = RetrofitClient.getInstance().getRetrofit().create(RankService.class);
    }

    @Override
    public void getRankCatalogue(RankCatalogueCallback rankCatalogueCallback) {
        // Both catalogue methods call the same endpoint. This one passes full RankUser lists,
        // while getRankCatalogueAvatars passes only avatar strings.
        rankService.getRankCatalogue().enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String msg) throws JSONException {
                LogUtil.i(TAG,"getRankCatalogue="+msg);
                // The "data" object carries the "desc" text, which is passed on as the catalogue
                // string, and the five board lists, which Gson maps onto RankCatalogue.
                JSONObject obj = (new JSONObject(msg)).optJSONObject("data");
                String catalogue = obj.optString("desc");
                RankCatalogue rankCatalogue = GsonUtil.parse(obj, RankCatalogue.class);
                // A null parse result is replaced by an empty catalogue so the defaulting steps
                // below can run on it.
                if (rankCatalogue == null)
                    rankCatalogue = new RankCatalogue();
                // Each missing list becomes an empty ArrayList, so every value put into the table
                // is non-null and the receiver can iterate it without checks.
                rankCatalogue.setCharm(rankCatalogue.getCharm() == null?new ArrayList<>():rankCatalogue.getCharm());
                rankCatalogue.setRiche(rankCatalogue.getRiche() == null?new ArrayList<>():rankCatalogue.getRiche());
                rankCatalogue.setPerson(rankCatalogue.getPerson() == null?new ArrayList<>():rankCatalogue.getPerson());
                rankCatalogue.setClan(rankCatalogue.getClan() == null?new ArrayList<>():rankCatalogue.getClan());
                rankCatalogue.setMagic(rankCatalogue.getMagic() == null?new ArrayList<>():rankCatalogue.getMagic());
                // Keys are the board names charm, riche, person, clan and magic; a board absent
                // from the response appears as an empty list under its key.
                Map<String,Object> table = new HashMap<>();
                table.put("charm",rankCatalogue.getCharm());
                table.put("riche",rankCatalogue.getRiche());
                table.put("person",rankCatalogue.getPerson());
                table.put("clan",rankCatalogue.getClan());
                table.put("magic",rankCatalogue.getMagic());
                if (rankCatalogueCallback!=null)
                    rankCatalogueCallback.onRankCatalogueData(catalogue,table);
            }

            @Override
            public void onFail(String code, String message, String data) {
                // The failure code and message are not forwarded; only the error method is
                // signalled.
                if (rankCatalogueCallback!=null)
                    rankCatalogueCallback.onRankCatalogueError();
            }
        });
    }

    @Override
    public void getRankCatalogueAvatars(RankCatalogueCallback rankCatalogueCallback) {
        rankService.getRankCatalogue().enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String msg) throws JSONException {
                LogUtil.i(TAG,"getRankCatalogue="+msg);
                // The body is parsed the same way as in getRankCatalogue, but here missing lists
                // are not defaulted.
                JSONObject obj = (new JSONObject(msg)).optJSONObject("data");
                String catalogue = obj.optString("desc");
                RankCatalogue rankCatalogue = GsonUtil.parse(obj, RankCatalogue.class);
                Map<String,Object> table = new HashMap<>();
                List<String> charmList = null;
                List<String> richeList = null;
                List<String> personList = null;
                List<String> clanList = null;
                List<String> magicList = null;
                if (rankCatalogue != null)
                {
                    //款姐
                    List<RankUser> charmListData = rankCatalogue.getCharm();
                    // CollectionUtils.isEmpty treats null and empty alike, so a board with no
                    // users leaves its avatar list null rather than empty, unlike
                    // getRankCatalogue.
                    if (!CollectionUtils.isEmpty(charmListData))
                    {
                        // Avatars keep the server's order, one getAvatar() value per user; for
                        // example, three charm users give three avatar strings in the same
                        // positions.
                        charmList = new ArrayList<>();
                        for (int i = 0; i < charmListData.size(); i++)
                            charmList.add(charmListData.get(i).getAvatar());
                    }

                    //大款
                    List<RankUser> richeListData = rankCatalogue.getRiche();
                    if (!CollectionUtils.isEmpty(richeListData))
                    {
                        richeList = new ArrayList<>();
                        for (int i = 0; i < richeListData.size(); i++)
                            richeList.add(richeListData.get(i).getAvatar());
                    }

                    //人氣
                    List<RankUser> personListData = rankCatalogue.getPerson();
                    if (!CollectionUtils.isEmpty(personListData))
                    {
                        personList = new ArrayList<>();
                        for (int i = 0; i < personListData.size(); i++)
                            personList.add(personListData.get(i).getAvatar());
                    }

                    //公會
                    List<RankUser> clanListData = rankCatalogue.getClan();
                    if (!CollectionUtils.isEmpty(clanListData))
                    {
                        clanList = new ArrayList<>();
                        for (int i = 0; i < clanListData.size(); i++)
                            clanList.add(clanListData.get(i).getAvatar());
                    }

                    //水晶
                    List<RankUser> magicListData = rankCatalogue.getMagic();
                    if (!CollectionUtils.isEmpty(magicListData))
                    {
                        magicList = new ArrayList<>();
                        for (int i = 0; i < magicListData.size(); i++)
                            magicList.add(magicListData.get(i).getAvatar());
                    }
                }
                // All five keys are put every time, null values included, so the receiver must
                // check each entry for null.
                table.put("riche",richeList);
                table.put("charm",charmList);
                table.put("person",personList);
                table.put("clan",clanList);
                table.put("magic",magicList);
                if (rankCatalogueCallback!=null)
                    rankCatalogueCallback.onRankCatalogueData(catalogue,table);
            }

            @Override
            public void onFail(String code, String message, String data) {
                if (rankCatalogueCallback!=null)
                    rankCatalogueCallback.onRankCatalogueError();
            }
        });
    }

    @Override
    public void getCharmRankData(int page, String type, CharmRicheRankCallback charmRankCallback) {

        // The charm and riche boards share getLeaderBorderData and differ only in the third
        // argument, the board name.
        rankService.getLeaderBorderData(page, type,"charm").enqueue(new RetrofitCallback() {

            @Override
            public void onSuccess(String code, String msg) throws JSONException {
                LogUtil.i(TAG,"getCharmRankData="+msg);
                // The "data" member is mapped onto a RankUser that serves here as a page wrapper,
                // holding the caller's own entry (getMine) and the page list.
                RankUser bean = GsonUtil.parse(msg, RankUser.class,"data");
                if (bean==null)
                    bean = new RankUser();
                List<RankUser> header = new ArrayList<>();
                // A header is built only for page 0 with a non-empty list; other pages and empty
                // results pass an empty header. getHeaderData shortens bean.getList() in place, so
                // the list given to the callback starts after the header users.
                if (page==0 && bean.getList()!=null && bean.getList().size()>0) {
                    header = getHeaderData(bean.getList());
                }
                int t;
                // The type string maps to an index: "today" gives 0, "this" 1, "last" 2,
                // "thismonth" 3, and any other value 4. The same mapping is repeated in onFail so
                // success and error report the same index.
                if (type.equals("today")){
                    t = 0;
                }
                else if (type.equals("this")){
                    t = 1;
                }else if (type.equals("last")){
                    t = 2;
                }else if (type.equals("thismonth")){
                    t = 3;
                }else{
                    t = 4;
                }
                if (charmRankCallback!=null){
                    charmRankCallback.onRankData(page,t,bean.getMine(),header,bean.getList());
                }
            }

            @Override
            public void onFail(String code, String message, String data) {
                // The index is recomputed here because onFail cannot see the value computed in
                // onSuccess; keep this mapping in step with the one above and with
                // getRicheRankData.
                int t;
                if (type.equals("today")){
                    t = 0;
                }
                else if (type.equals("this")){
                    t = 1;
                }else if (type.equals("last")){
                    t = 2;
                }else if (type.equals("thismonth")){
                    t = 3;
                }else{
                    t = 4;
                }
                if (charmRankCallback!=null){
                    charmRankCallback.onRankDataError(page,t);
                }
            }
        });

    }

    @Override
    public void getRicheRankData(int page, String type, CharmRicheRankCallback richerankCallback) {

        // The flow matches getCharmRankData with the board name "riche", and the index mappings
        // below must match it too.
        rankService.getLeaderBorderData(page, type,"riche").enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String msg) throws JSONException {
                LogUtil.i(TAG,"getRicheRankData="+msg);
                RankUser bean = GsonUtil.parse(msg, RankUser.class,"data");
                if (bean==null)
                    bean = new RankUser();
                List<RankUser> header = new ArrayList<>();
                if (page==0 && bean.getList()!=null && bean.getList().size()>0) {
                    header = getHeaderData(bean.getList());
                }
                int t;
                // Same type-to-index mapping as the charm board; for example, "last" gives 2 and
                // an unknown string gives 4.
                if (type.equals("today")){
                    t = 0;
                }
                else if (type.equals("this")){
                    t = 1;
                }else if (type.equals("last")){
                    t = 2;
                }else if (type.equals("thismonth")){
                    t = 3;
                }else{
                    t = 4;
                }
                if (richerankCallback!=null){
                    richerankCallback.onRankData(page,t,bean.getMine(),header,bean.getList());
                }
            }

            @Override
            public void onFail(String code, String message, String data) {
                int t;
                if (type.equals("today")){
                    t = 0;
                }
                else if (type.equals("this")){
                    t = 1;
                }else if (type.equals("last")){
                    t = 2;
                }else if (type.equals("thismonth")){
                    t = 3;
                }else{
                    t = 4;
                }
                if (richerankCallback!=null){
                    richerankCallback.onRankDataError(page,t);
                }
            }
        });

    }

    @Override
    public void getPersonRankData(int page, LevelRankCallback personrankCallback) {

        // The person and clan boards take only a page number, so their callbacks receive no type
        // index.
        rankService.getPersonRankData(page).enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String msg) throws JSONException {
                LogUtil.i(TAG,"getPersonRankData="+msg);
                RankUser bean = GsonUtil.parse(msg, RankUser.class,"data");
                if (bean==null)
                    bean = new RankUser();
                List<RankUser> header = new ArrayList<>();
                if (page==0 && bean.getList()!=null && bean.getList().size()>0) {
                    header = getHeaderData(bean.getList());
                }

                if (personrankCallback!=null){
                    // When page is 0, bean.getList() has already lost the entries moved into
                    // header.
                    personrankCallback.onLevelRankData(page,bean.getMine(),header,bean.getList());
                }
            }

            @Override
            public void onFail(String code, String message, String data) {
                if (personrankCallback!=null){
                    personrankCallback.onLevelRankDataError(page);
                }
            }
        });

    }

    @Override
    public void getClanRankData(int page, LevelRankCallback clanrankCallback) {
        // Same shape as getPersonRankData, against the clan endpoint.
        rankService.getClanRankData(page).enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String msg) throws JSONException {
                LogUtil.i(TAG,"getClanRankData="+msg);
                RankUser bean = GsonUtil.parse(msg, RankUser.class,"data");
                if (bean==null)
                    bean = new RankUser();
                List<RankUser> header = new ArrayList<>();
                if (page==0 && bean.getList()!=null && bean.getList().size()>0) {
                    header = getHeaderData(bean.getList());
                }
                if (clanrankCallback!=null){
                    clanrankCallback.onLevelRankData(page,bean.getMine(),header,bean.getList());
                }
            }

            @Override
            public void onFail(String code, String message, String data) {
                if (clanrankCallback!=null){
                    clanrankCallback.onLevelRankDataError(page);
                }
            }
        });

    }

    @Override
    public void getMagicRankData(int page, String type, MagicRankCallback magicrankCallback) {

        // The magic board sends the type string to the server and passes it back to the callback
        // unchanged, instead of an index.
        rankService.getMagicRankData(page,type).enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String msg) throws JSONException {
                LogUtil.i(TAG,"getMagicRankData="+msg);
                RankUser bean = GsonUtil.parse(msg, RankUser.class,"data");
                if (bean==null)
                    bean = new RankUser();
                List<RankUser> header = new ArrayList<>();
                if (page==0 && bean.getList()!=null && bean.getList().size()>0) {
                    header = getHeaderData(bean.getList());
                }
                if (magicrankCallback!=null){
                    magicrankCallback.onMagicRankData(page,type,bean.getMine(),header,bean.getList());
                }
            }

            @Override
            public void onFail(String code, String message, String data) {
                if (magicrankCallback!=null){
                    magicrankCallback.onMagicRankDataError(page,type);
                }
            }
        });

    }

    @Override
    public void getCpRank(String type, CpRankCallback cpRankCallback) {
        // The whole body, not just "data", is parsed into CpRankBean and passed on as parsed, with
        // none of the empty-object defaulting the boards above use.
        rankService.getCpRank(type).enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String msg) throws JSONException {
                LogUtil.i(TAG, "getCpRank=" + msg);
                CpRankBean bean = GsonUtil.parse(msg,CpRankBean.class);
                if (cpRankCallback != null) {
                    cpRankCallback.onCpRankData(bean);
                }
            }

            @Override
            public void onFail(String code, String message, String data) {
                if (cpRankCallback != null) {
                    // On failure only the server message is forwarded.
                    cpRankCallback.onCpRankDataError(message);
                }
            }
        });
    }

    @Override
    public void getCpLit(int cpIndex, int page, CpListCallback cpListCallback) {
        // The request carries only page, and the whole body is parsed into CpListBean.
        rankService.getCpList(page).enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String msg) throws JSONException {
                LogUtil.i(TAG, "getCpRank=" + msg);
                CpListBean bean = GsonUtil.parse(msg,CpListBean.class);
                if (cpListCallback != null) {
                    cpListCallback.onCpListData(bean);
                }
            }

            @Override
            public void onFail(String code, String message, String data) {
                if (cpListCallback != null) {
                    cpListCallback.onCpListDataError(message);
                }
            }
        });
    }

    /**
     * 获取排行榜头部前三用户数据
     * @param list 原始剩余数据
     * @return 前三用户，不足三个时用空用户补齐
     */
    private List<RankUser> getHeaderData(List<RankUser> list){
        // Always returns exactly three entries and removes the taken users from the caller's list.
        // For example, a list of size 5 returns items 0 to 2 and is left with 2 entries; a list of
        // size 2 returns both users plus one blank RankUser and is left empty.
        int size = list.size();
        int number = 3;
        List<RankUser> top;
        // A list of exactly 3 takes the else branch with nothing to pad, giving the same result as
        // the first branch.
        if (size > number){
            top = new ArrayList<>();
            for (int i = 0; i < number; i++){
                top.add(list.get(i));
            }
            // removeAll works by equals, so any element equal to one of the top three is dropped,
            // not only the first three positions.
            list.removeAll(top);
        }else{
            top = new ArrayList<>();
            for (int i = 0; i < size; i++){
                top.add(list.get(i));
            }
            list.removeAll(top);
            // The padding count is 3 minus size; for example, size 1 adds two empty RankUser
            // objects after the one real user.
            for (int i = 0; i < number - size; i++){
                top.add(new RankUser());
            }
        }
        return top;
    }
}
