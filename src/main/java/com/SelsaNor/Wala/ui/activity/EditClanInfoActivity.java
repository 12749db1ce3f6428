/*
 * Screen for editing a clan's avatar, name, description and country, then sending them through
 * ClanEditController. init reads the ClanInfo passed in the intent and decides whether the country
 * may still be changed. initData fills the fields and asks ClanInfoController for the country
 * list, which comes back through onCountryList. A new avatar comes from the camera (after a
 * permission request) or from the gallery, and both routes end by setting avatarFile. Saving asks
 * for confirmation when editing costs something, and the edit callbacks drive the progress dialog,
 * the toasts and closing the screen.
 */
package com.SelsaNor.Wala.ui.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Message;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseActivity;
import com.SelsaNor.Wala.bean.ClanInfo;
import com.SelsaNor.Wala.bean.Country;
import com.SelsaNor.Wala.callback.clan.CountryCallback;
import com.SelsaNor.Wala.callback.clan.EditClanCallback;
import com.SelsaNor.Wala.constant.LocalConfig;
import com.SelsaNor.Wala.controller.ClanEditController;
import com.SelsaNor.Wala.controller.ClanInfoController;
import com.SelsaNor.Wala.database.LanguagePreference;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.ui.dialog.MyAlertDialog;
import com.SelsaNor.Wala.utils.ButtonUtils;
import com.SelsaNor.Wala.utils.FileUtil;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.SelsaNor.Wala.utils.ImageUtil;
import com.SelsaNor.Wala.utils.SignUtils;
import com.SelsaNor.Wala.utils.StatusBarUtil;
import com.SelsaNor.Wala.utils.TakePhotoUtils;
import com.SelsaNor.Wala.utils.ToastUtil;
import com.bytedance.applog.tracker.Tracker;

import java.io.File;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

//编辑家族资料
public class EditClanInfoActivity extends BaseActivity implements EditClanCallback, CountryCallback {

    /**
     * Links the PermissionGen request in choosePic to the annotated openCamera and
     * onPermissionFail handlers.
     */
    private static final int CAMERA_PERMISSION_REQUEST = 200;

    TextView tv_title;
    ImageView iv_back;
    AppCompatImageView clanAvatarImgView;
    AppCompatTextView countryTextView;
    TextInputEditText clanNameEditText;
    AppCompatImageButton clearNameEditTextBtn;
    TextInputEditText clanDescEditText;
    AppCompatImageButton clearDescEditTextBtn;
    Button svaeBtn;
    /**
     * Stays null until the user picks a new image, and is passed as is to editClanData.
     */
    private File avatarFile;

    private String[] items;
    private ClanEditController clanEditController;
    private ClanInfoController clanInfoController;
    private ClanInfo clanInfo;
    private List<Country> countryList;
    /**
     * Position in countryList and countryItems that the country dialog preselects; stays 0 when no
     * entry matches the current country.
     */
    private int currentIndex = 0;
    private String[] countryItems;
    private Country currentCountry;
    /**
     * Set only once a non-empty country list has arrived; together with isMustChooseCountry it
     * gates the country dialog.
     */
    private boolean isNeedChooseCountry = false;
    /**
     * True when the clan has no country yet or one whose code contains "world", meaning the
     * country may still be picked.
     */
    private boolean isMustChooseCountry = false;

    /**
     * Receives results from both the GalleryFinal camera (older SDKs) and the gallery picker.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            if (null != resultList) {
                // Each pick is saved to the same CLAN_PATH file, so a later pick overwrites the
                // earlier one and avatarFile always points at that path.
                ImageUtil.savePhotoToPath(resultList, LocalConfig.CLAN_PATH);
                avatarFile = new File(FileUtil.getExternalFile() + "/" + LocalConfig.CLAN_PATH);
                GlideUtils.loadSDCardPic(EditClanInfoActivity.this,avatarFile,clanAvatarImgView);
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // Only a toast is shown; avatarFile keeps its previous value.
            ToastUtil.getIntance().showToast(R.string.error_pic);
        }
    };

    @Override
    protected int getRootView() {
        return R.layout.activity_edit_clan;
    }

    @Override
    protected void init() {
        clanEditController = new ClanEditController();
        clanInfoController = new ClanInfoController();
        items = new String[]{getString(R.string.take_photo), getString(R.string.choose_photo)};
        // The intent must carry a ClanInfo under "clanInfo"; without it the next line dereferences
        // null.
        clanInfo = (ClanInfo) getIntent().getSerializableExtra("clanInfo");
        currentCountry = new Country();
        // For example, a country of "" or one containing "world" leaves currentCountry empty and
        // unlocks the choice. Any other code is copied together with its name and keeps the
        // country fixed.
        if(!TextUtils.isEmpty(clanInfo.getCountry()) && !clanInfo.getCountry().contains("world")){
            currentCountry.setCountry(clanInfo.getCountry());
            currentCountry.setCountry_name(clanInfo.getCountry_name());
            isMustChooseCountry = false;
        }else{
            isMustChooseCountry = true;
        }
    }

    @Override
    protected void initData() {
        StatusBarUtil.setStatusBar(this, false, 0, false);
        initTitle();
        clanNameEditText.setText(clanInfo.getName());
        clanDescEditText.setText(clanInfo.getDesc());
        GlideUtils.displayNetPic(this,clanInfo.getAvatar(),clanAvatarImgView);
        // The name is shown only for a real country, so an empty or "world" country leaves the
        // view's own text.
        if(!TextUtils.isEmpty(currentCountry.getCountry()) && !currentCountry.getCountry().contains("world"))
            countryTextView.setText(currentCountry.getCountry_name());
        setInputMaxLength();
        // The result arrives asynchronously in onCountryList through this activity acting as
        // CountryCallback.
        clanInfoController.getCountryOrArea(true,baseApp.readSaveLangRegion(),this);
    }

    @Override
    protected void setListener() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the click to the applog tracker before the handler itself runs.
                Tracker.onClick(v);
                // Rapid repeat taps are ignored, so the screen is not finished twice.
                if (!ButtonUtils.isFastDoubleClick())
                    supportFinishAfterTransition();
            }
        });

        clanAvatarImgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (!ButtonUtils.isFastDoubleClick())
                    showChoiceClanAvatarDialog();
            }
        });

        countryTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (!ButtonUtils.isFastDoubleClick())
                    showChoicCountryDialog();
            }
        });

        clanNameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button appears only while the field has text; INVISIBLE keeps its
                // layout space.
                if (s.length() > 0) {
                    clearNameEditTextBtn.setVisibility(View.VISIBLE);
                } else {
                    clearNameEditTextBtn.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        clanDescEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    clearDescEditTextBtn.setVisibility(View.VISIBLE);
                } else {
                    clearDescEditTextBtn.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        clearNameEditTextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // Clearing fires the watcher above, which hides the clear button again.
                clanNameEditText.setText("");
            }
        });

        clearDescEditTextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                clanDescEditText.setText("");
            }
        });

        svaeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // Unlike the other buttons there is no fast-double-click guard here, so each tap
                // starts a save.
                updataClanInfoDialog();
            }
        });
    }

    @Override
    protected void updateUI() {

    }

    @Override
    public void dealBaseHandlerMsg(Message msg) {

    }

    @Override
    public void onCountryList(List<Country> list) {
        // The list is stored even when null or empty. In that case isNeedChooseCountry stays false
        // and the country dialog shows a toast instead.
        countryList = list;
        if(countryList != null && countryList.size() > 0){
            isNeedChooseCountry = true;
            countryItems = new String[countryList.size()];
            for(int i = 0 ; i < countryList.size() ; i++){
                Country country = countryList.get(i);
                countryItems[i] = country.getCountry_name();
                // Matching is by country code. For example, with codes [A, B, C] and a current
                // code B, currentIndex becomes 1. With no match it keeps its earlier value.
                if(currentCountry != null && !TextUtils.isEmpty(currentCountry.getCountry()) && country.getCountry().equals(currentCountry.getCountry()))
                    currentIndex = i;
            }
        }
    }

    @Override
    public void onEditClanStar() {
        // Shown while the edit request runs; both the success and failure callbacks dismiss it.
        showProgressDialog("", false);
    }

    @Override
    public void onEditClanSuccess(String clanId) {
        dismissProgressDialog();
        ToastUtil.getIntance().showToast(R.string.edit_clan_info_alread_upload);
        supportFinishAfterTransition();
    }

    @Override
    public void onEditClanFailer(String code ,String des) {
        // Code "205" also opens the no-balance dialog, in addition to the toast with the server's
        // description.
        if(code.equals("205")){
            new MyAlertDialog(baseContext).showNoBalanceDialog();
        }
        ToastUtil.getIntance().showToast(des);
        dismissProgressDialog();
    }

    @PermissionSuccess(requestCode = CAMERA_PERMISSION_REQUEST)
    private void openCamera() {
        // Only above API 23 (M itself uses GalleryFinal) is TakePhotoUtils used; its photo comes
        // back in onActivityResult with request code 1006, while GalleryFinal's goes to
        // mOnHanlderResultCallback.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            TakePhotoUtils.openCamera(this, LocalConfig.AVATAR_PATH);
        } else {
            GalleryFinal.openCamera(0, mOnHanlderResultCallback);
        }
    }

    @PermissionFail(requestCode = CAMERA_PERMISSION_REQUEST)
    private void onPermissionFail() {
        ToastUtil.getIntance().showToast(R.string.please_accpet_app_user_camera);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 1006: result of the camera capture started by TakePhotoUtils
            if (requestCode == 1006) {
                // The capture was written to AVATAR_PATH by TakePhotoUtils.openCamera.
                String path = FileUtil.getExternalFile() + "/" + LocalConfig.AVATAR_PATH;
                Bitmap bitmap = ImageUtil.getImage(path);
                // Last path segment; for example "dir/a.jpg" gives "a.jpg", and the result below
                // is saved as "a.jpg1" in the external root so the original capture is left
                // untouched.
                String name = path.substring(path.lastIndexOf("/") + 1);
                int degree = TakePhotoUtils.getBitmapDegree(path);
                // Only right-angle orientations are corrected, and a bitmap that failed to load is
                // not rotated.
                if ((degree == 90 || degree == 180 || degree == 270) && bitmap != null) {
                    bitmap = TakePhotoUtils.rotateBitmapByDegree(bitmap, degree);
                }
                ImageUtil.saveBitmap2file(bitmap, FileUtil.getExternalFile() + "/" + name + "1");
                // The preview is decoded from the saved copy, so it shows exactly the file that
                // avatarFile will upload.
                clanAvatarImgView.setImageBitmap(BitmapFactory.decodeFile(FileUtil.getExternalFile() + "/" + name + "1"));
                avatarFile = new File(FileUtil.getExternalFile() + "/" + name + "1");
            }
        }
    }

    private void initTitle() {
        tv_title.setText(R.string.clan_data_text);
        iv_back.setVisibility(View.VISIBLE);
    }

    /**
     * Both limits depend on the app language through SignUtils, and these filters replace any that
     * were set before.
     */
    private void setInputMaxLength(){
        String language = LanguagePreference.getAppConfig(this).readLanguage().getLanguage();
        clanNameEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(SignUtils.signClanNameMaxLength(language))});
        clanDescEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(SignUtils.signClanDescMaxLength(language))});
    }

    private void showChoiceClanAvatarDialog() {
        new MyAlertDialog(this).showItemDialog(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Tracker.onClick(dialog, which);
                dialog.dismiss();
                // which follows the order of items: 0 means take a photo, 1 means choose from the
                // gallery.
                choosePic(which);
            }
        });
    }

    private void showChoicCountryDialog(){
        // The dialog opens only when the list has loaded and the country is not yet fixed;
        // otherwise the toast says a country is already set.
        if (isNeedChooseCountry && isMustChooseCountry) {
            new MyAlertDialog(this).showChoiceSignleItem(countryItems, currentIndex, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Tracker.onClick(dialog, which);
                    dialog.dismiss();
                    chooseCountry(which);
                }
            });

        }else{
            ToastUtil.getIntance().showToast(R.string.alread_have_a_country_or_area);
        }
    }

    private void choosePic(int which) {
        if (which == 0) {
            // The outcome reaches openCamera or onPermissionFail through the shared request code.
            PermissionGen.with(this).addRequestCode(CAMERA_PERMISSION_REQUEST)
                    .permissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).request();
        } else {
            // A single image, with editing and a forced square crop.
            FunctionConfig config = new FunctionConfig.Builder().setMutiSelectMaxSize(1).setEnableEdit(true).setEnableCrop(true)
                    .setCropSquare(true).setForceCrop(true).build();
            // The gallery uses request code 1, while the camera path in openCamera uses 0.
            GalleryFinal.openGallerySingle(1, config, mOnHanlderResultCallback);
        }
    }

    private void chooseCountry(int which) {
        currentIndex = which;
        // Indices line up because countryItems was built from countryList in the same order.
        currentCountry = countryList.get(currentIndex);
        countryTextView.setText(currentCountry.getCountry_name());
    }

    private void updataClanInfoDialog() {
        // Both values are trimmed and sent even when unchanged, so the request always carries the
        // full current name and description.
        String clanName = clanNameEditText.getText().toString().trim();
        String clanDesc = clanDescEditText.getText().toString().trim();
        // For example, with an edit cost of 50 the confirmation text is formatted with "50" and
        // the request is sent only on the positive button. With a cost of 0 or less it is sent at
        // once.
        if (clanInfo.getEdit_cost() > 0) {
            new MyAlertDialog(this,new MyAlertDialog.OnPositiveAlterListener() {
                @Override
                public void onAlter() {
                    clanEditController.editClanData(avatarFile, InfoDetail._id, clanName, clanDesc,currentCountry, clanInfo, EditClanInfoActivity.this);
                }
            }).showAlertDialog(String.format(getString(R.string.are_you_sure_update_clan_info), clanInfo.getEdit_cost()+""));
        } else {
            clanEditController.editClanData(avatarFile, InfoDetail._id, clanName, clanDesc, currentCountry,clanInfo, EditClanInfoActivity.this);
        }
    }
}
