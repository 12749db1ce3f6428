/*
 * Lets a user pick a profile background from a server list, equip an empty id from the right title
 * button, or upload a cropped photo of their own. The list arrives in onBackgroundList, which puts
 * any custom entry first. Tapping a normal item equips it through CommonModel, and the outcome
 * comes back in onBackgroundEquip. Tapping the custom entry asks for storage permission and then
 * opens a single-photo gallery. That photo is compressed, moved to LocalConfig.DIY_BG_PATH,
 * cropped in PhotoClipActivity under request code 2, and uploaded. Both the equip path and the
 * upload path post a VipBackgroundBus carrying the image URL before the activity closes.
 */
package com.SelsaNor.Wala.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Message;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseActivity;
import com.SelsaNor.Wala.base.BaseApp;
import com.SelsaNor.Wala.bean.VipBackground;
import com.SelsaNor.Wala.bean.VipBackgroundBus;
import com.SelsaNor.Wala.callback.common.VipBackgroudCallback;
import com.SelsaNor.Wala.constant.LocalConfig;
import com.SelsaNor.Wala.model.CommonModel;
import com.SelsaNor.Wala.model.impl.CommonModelImpl;
import com.SelsaNor.Wala.myinterface.OnRecyItemBtnClickListener;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.retrofit.RetrofitClient;
import com.SelsaNor.Wala.ui.adapter.VipBackgroundAdapter;
import com.SelsaNor.Wala.utils.EventBusUtils;
import com.SelsaNor.Wala.utils.FileUtil;
import com.SelsaNor.Wala.utils.ImageUtil;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.LubanCompress;
import com.SelsaNor.Wala.utils.StatusBarUtil;
import com.SelsaNor.Wala.utils.ToastUtil;
import com.bytedance.applog.tracker.Tracker;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.json.JSONObject;

public class VipBackgroundActivity extends BaseActivity implements OnRecyItemBtnClickListener, VipBackgroudCallback {
    AppCompatTextView titleBarText;
    AppCompatImageView ivLeftBtn;
    AppCompatTextView ivRightTv;
    RecyclerView recyclerView;

    private static final String TAG = "VipBackgroundActivity";
    private static final int CAMERA_PERMISSION_REQUEST = 200;
    /**
     * startThis passes this code to startActivityForResult. A successful equip returns RESULT_OK
     * with a "cover_img" extra to that caller.
     */
    public static final int REQURST_CODE = 5921;
    private CommonModel commonModel;
    private VipBackgroundAdapter adapter;

    public static void startThis(Activity activity){
        activity.startActivityForResult(new Intent(activity,VipBackgroundActivity.class),REQURST_CODE);
    }

    @Override
    protected int getRootView() {
        return R.layout.activity_vip_background;
    }

    @Override
    protected void init() {
        commonModel = new CommonModelImpl();
        // The adapter starts empty and is filled later by onBackgroundList through replaceData.
        adapter = new VipBackgroundAdapter(this,new ArrayList<>());
    }

    @Override
    protected void initData() {
        StatusBarUtil.setStatusBar(this,false,0,false);
        titleBarText.setText(R.string.choose_vip_background);
        ivRightTv.setText(R.string.reduction_default);
        ivRightTv.setVisibility(View.VISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // The list is requested here and delivered asynchronously to onBackgroundList, because
        // this activity is the callback.
        commonModel.getVipBackgroundList(this);
        adapter.setListener(this);
    }

    @Override
    protected void setListener() {
        ivLeftBtn.setOnClickListener(view -> {
            Tracker.onClick(view);
            supportFinishAfterTransition();
        });
        ivRightTv.setOnClickListener(view -> {
            Tracker.onClick(view);
            // An empty id is sent as the equip request. onBackgroundEquip then takes its else
            // branch and returns an empty cover_img.
            showProgressDialog("");
            commonModel.equipBackground("",this);
        });
    }

    @Override
    protected void updateUI() {

    }

    @Override
    public void onItemBtnClick(View view, int position) {
        VipBackground background = adapter.getItem(position);
        // isCustom is set only on the diy entry in onBackgroundList, so only that row, placed at
        // index 0, takes this branch.
        if(background.isCustom){
            //自定义背景
            PermissionGen.with(this).addRequestCode(CAMERA_PERMISSION_REQUEST).permissions(Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE).request();
        }else {
            //其他背景
            showProgressDialog("");
            // onBackgroundEquip dismisses this dialog whether or not the equip succeeded.
            commonModel.equipBackground(background.backgroundId, this);
        }
    }

    @Override
    public void onItemBtnLongClick(View view, int position) {

    }

    @Override
    public void dealBaseHandlerMsg(Message msg) {

    }

    @Override
    public void onBackgroundList(VipBackground diy,List<VipBackground> backgroundList) {
        // When the server sends a custom background, it is flagged as custom, given a default name
        // if its name is blank, and inserted at index 0.
        if(diy != null){
            diy.isCustom = true;

            if(TextUtils.isEmpty(diy.backgroundName))
                diy.backgroundName = getString(R.string.DIY_background_picture);

            // Only one row should show as equipped, so an equipped custom entry clears isEquip on
            // every server item.
            if(diy.isEquip){
                //装备diy背景
                for(VipBackground back : backgroundList)
                    back.isEquip = false;
            }
            //diy背景
            backgroundList.add(0,diy);
        }
        // This runs even when diy is null, in which case the list shows the server items alone.
        adapter.replaceData(backgroundList);
    }

    @Override
    public void onBackgroundEquip(boolean success, String backGroundId) {
        dismissProgressDialog();
        // On failure the dialog is already gone and the activity simply stays open.
        if(success){
            adapter.updateItem(backGroundId);
            VipBackground back = adapter.getItemById(backGroundId);
            Intent intent = new Intent();
            // A URL is sent only when the id is non-empty and an item with that id exists.
            // Otherwise, as with the empty id from the right button, listeners and the caller
            // receive an empty string.
            if(back != null && !TextUtils.isEmpty(backGroundId)){
                EventBusUtils.postEvent(new VipBackgroundBus(back.backgroundUrl));
                intent.putExtra("cover_img",back.backgroundUrl);
            }else {
                EventBusUtils.postEvent(new VipBackgroundBus(""));
                intent.putExtra("cover_img","");
            }
            setResult(RESULT_OK,intent);
            supportFinishAfterTransition();
        }
    }

    @PermissionSuccess(requestCode = CAMERA_PERMISSION_REQUEST)
    private void openCamera() {
        //自定义背景
        GalleryFinal.openGallerySingle(1, new FunctionConfig.Builder().setMutiSelectMaxSize(1).build(), mOnAlbumCallBack);
    }

    @PermissionFail(requestCode= CAMERA_PERMISSION_REQUEST)
    private void onPermissionFail() {
        // The user only sees a toast; the list stays as it was.
        ToastUtil.getIntance().showToast(R.string.please_accpet_app_user_camera);
    }

    private GalleryFinal.OnHanlderResultCallback mOnAlbumCallBack = new GalleryFinal.OnHanlderResultCallback() {

        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            if (resultList != null) {
                // toPath and toFile name the same file. The compressed image is moved there, or on
                // failure a placeholder bitmap is written there, so both branches hand cropPic
                // that same path.
                String toPath = FileUtil.getExternalFile() + "/" + LocalConfig.DIY_BG_PATH;
                final File toFile = new File(FileUtil.getExternalFile() + "/" + LocalConfig.DIY_BG_PATH);
                // Only the first photo is read, matching the single-selection gallery setup.
                final File file = new File(resultList.get(0).getPhotoPath());
                LubanCompress.commpress(BaseApp.getApplication(), file, new LubanCompress.onCommpressListener() {
                    @Override
                    public void onStartCommpress() {

                    }

                    @Override
                    public void onSuccessCommpress(File outputFile) {
                        LogUtil.i(TAG,"ImageUtil压缩图片成功--->" + outputFile);
                        outputFile.renameTo(toFile);
                        LogUtil.i(TAG,"tofile地址--->" + toFile + "  " + toFile.exists());
                        cropPic(toFile);
                    }

                    @Override
                    public void onCommpressFail(File file) {
                        // Decoding and saving the bitmap run on a new thread, and cropPic is
                        // posted back with runOnUiThread so the crop screen is started from the UI
                        // thread.
                        new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                LogUtil.i(TAG,"ImageUtil压缩失败--->" + file);
                                // The home_show_loading mipmap is saved in place of the image that
                                // failed to compress, so the crop screen opens with that picture.
                                Bitmap bit = BitmapFactory.decodeResource(getResources(),R.mipmap.home_show_loading);
                                boolean b = ImageUtil.saveBitmap2file(bit, toPath);
                                LogUtil.i(TAG,"saveBitmap2file 是否成功--->" + toPath + "   " + b);
                                runOnUiThread(()-> {
                                    cropPic(toFile);
                                });
                            }
                        }.start();
                    }
                });
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            ToastUtil.getIntance().showToast(errorMsg);
        }
    };

    private void cropPic(File outFile) {
        Intent intent = new Intent(this,PhotoClipActivity.class);
        intent.putExtra("path",outFile.getPath());
        // Request code 2 is the value onActivityResult checks to pick up the cropped file.
        startActivityForResult(intent,2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled crop, or a result without data, is ignored and leaves the list open.
        if(requestCode == 2 && resultCode == RESULT_OK && data != null) {
            String path = data.getStringExtra("path");
            LogUtil.e(TAG,"裁剪之后的图片 path: " + path);
            upload(new File(path));
        }
    }

    private void upload(File file) {
        showProgressDialog("");
        // Both callbacks dismiss the dialog and delete the WalaTemp/ folder, so temporary images
        // are removed whether the upload succeeds or fails.
        RetrofitClient.getInstance().onUpload("api/vip.background.upload?_v=1.3.5",
                "background", LocalConfig.DIY_BG_PATH, file,null,new RetrofitCallback() {
                    @Override
                    public void onSuccess(String code, String ret) {
                        LogUtil.i(TAG,"post File---->" + ret);
                        ImageUtil.deleteFile("WalaTemp/");
                        dismissProgressDialog();
                        MobclickAgent.onEvent(baseContext,"FM4_16_1");
                        try {
                            // The reply is read as {data:{backgroundId, backgroundUrl}}. A missing
                            // key throws, is caught below, and leaves the activity open. This path
                            // calls no setResult, so the caller gets the default result and learns
                            // the URL only from the VipBackgroundBus event.
                            JSONObject jsonObject = new JSONObject(ret);
                            JSONObject data = jsonObject.getJSONObject("data");
                            data.getString("backgroundId");
                            String backgroundUrl = data.getString("backgroundUrl");
                            EventBusUtils.postEvent(new VipBackgroundBus(backgroundUrl));
                            supportFinishAfterTransition();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(String code, String msg, String ret) {
                        dismissProgressDialog();
                        ToastUtil.getIntance().showToast(msg);
                        ImageUtil.deleteFile("WalaTemp/");
                        LogUtil.i(TAG,"Exception e--> " + code + msg);
                    }
                });
    }
}
