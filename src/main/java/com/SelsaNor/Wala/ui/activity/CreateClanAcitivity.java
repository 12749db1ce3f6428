/*
 * Lets the user create a new clan or edit an existing one: name, description, welcome text, avatar
 * picture and country or area. Whether it edits is decided once in init() from the ClanInfo passed
 * in the intent, and the isEdit flag then steers country clicks and the save action in
 * starCreate(). The country grid is filled asynchronously by ClanInfoController. A pick from the
 * full list arrives later as a JyEvent, and both paths go through chooseCountry(). The avatar
 * comes from the camera, via onActivityResult or the GalleryFinal callback, or from the gallery,
 * and ends up in avatarFile, which is sent with the save request.
 */
package com.SelsaNor.Wala.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.os.Build;
import android.os.Message;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseActivity;
import com.SelsaNor.Wala.bean.ClanInfo;
import com.SelsaNor.Wala.bean.Country;
import com.SelsaNor.Wala.bean.CreateClanBean;
import com.SelsaNor.Wala.bean.event.Constant;
import com.SelsaNor.Wala.bean.event.JyEvent;
import com.SelsaNor.Wala.callback.clan.CountryCallback;
import com.SelsaNor.Wala.callback.clan.EditClanCallback;
import com.SelsaNor.Wala.constant.LocalConfig;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.controller.ClanEditController;
import com.SelsaNor.Wala.controller.ClanInfoController;
import com.SelsaNor.Wala.database.LanguagePreference;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.helper.ClanEntrance;
import com.SelsaNor.Wala.myinterface.OnRecyItemClickListener;
import com.SelsaNor.Wala.ui.adapter.CountryClanAdapter;
import com.SelsaNor.Wala.ui.dialog.InputRoomPwdDialog;
import com.SelsaNor.Wala.ui.dialog.MyAlertDialog;
import com.SelsaNor.Wala.ui.dialog.SelectCountryDialog;
import com.SelsaNor.Wala.ui.view.live.WaveView;
import com.SelsaNor.Wala.utils.ButtonUtils;
import com.SelsaNor.Wala.utils.EventBusUtils;
import com.SelsaNor.Wala.utils.FileUtil;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.SelsaNor.Wala.utils.ImageUtil;
import com.SelsaNor.Wala.utils.LubanCompress;
import com.SelsaNor.Wala.utils.SensitivewordFilter;
import com.SelsaNor.Wala.utils.SignUtils;
import com.SelsaNor.Wala.utils.TakePhotoUtils;
import com.SelsaNor.Wala.utils.ToastUtil;
import com.bytedance.applog.tracker.Tracker;

import java.io.File;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 创建家族
 */
public class CreateClanAcitivity extends BaseActivity implements EditClanCallback {
    ImageView iv_back;
    WaveView mWaveView;
    RecyclerView countryRecycler;
    TextView svaeBtn;
    AppCompatImageView clanAvatarImgView;
    AppCompatImageButton clearNameEditTextBtn, clearDescEditTextBtn, clearWelcomeEditTextBtn;
    TextInputEditText clanNameEditText, clanDescEditText, clanWelcomeEditText;

    /**
     * Request code shared by the PermissionGen request in choosePic() and the annotated
     * openCamera()/onPermissionFail() handlers, which PermissionGen matches by this value.
     */
    private final static int CAMERA_PERMISSION_REQUEST = 200;
    /**
     * 拍照或相册的头像文件
     */
    private File avatarFile;
    /**
     * Dialog labels in a fixed order: index 0 is take photo and index 1 is choose photo, and
     * choosePic() relies on that order.
     */
    private String[] items;
    private CountryClanAdapter adapter;
    /**
     * Country sent with the save request. It starts empty, so in create mode the name watcher
     * keeps save disabled until chooseCountry() replaces it.
     */
    private Country currentCountry = new Country();//当前国家
    /**
     * Preselected row passed to the single-choice dialog in showChoicCountryDialog().
     */
    private int currentIndex = 0;//当前选中的国家
    private boolean isNeedChooseCountry = false;
    private boolean isMustChooseCountry = false;
    private String[] countryItems;
    private CreateClanBean.Gold gold = null;
    /**
     * Null until the CountryCallback in initData() delivers the list; chooseCountry() and
     * setSelectCountry() index into it.
     */
    private List<Country> countryList;
    /**
     * Replaced in init() by the intent extra, so it can be null from then on; the create branch
     * there handles that case.
     */
    private ClanInfo clanInfo = new ClanInfo();//被编辑的家族信息
    private ClanEditController clanEditController;
    /**
     * True only when init() finds a usable country on the passed clan; it blocks country changes
     * in the grid and picks editClanData over createClan.
     */
    private boolean isEdit = false;
    private ClanInfoController clanInfoController;

    @Override
    protected int getRootView() {
        return R.layout.activity_create_clan;
    }

    @Override
    protected void init() {
        SensitivewordFilter.main(this);
        items = new String[]{getString(R.string.take_photo), getString(R.string.choose_photo)};
        // The clan to edit arrives as the serializable extra "clanInfo"; a launch without it is
        // treated as creating a clan.
        clanInfo = (ClanInfo) getIntent().getSerializableExtra("clanInfo");
        clanEditController = new ClanEditController();
        clanInfoController = new ClanInfoController();
        // A clan whose country is null, empty or contains "world" is handled as a new clan, even
        // if a ClanInfo was passed, so it must choose a real country first.
        if (clanInfo == null || clanInfo.getCountry() == null || TextUtils.isEmpty(clanInfo.getCountry())||clanInfo.getCountry().contains("world")) {
            //为创建家族
            GlideUtils.displayNetPic(this, LocalUrl.getPicUrl(InfoDetail.avatar), clanAvatarImgView);
            isMustChooseCountry = true;
            isEdit = false;
        } else {
            //编辑家族
            currentCountry.setCountry(clanInfo.getCountry());
            currentCountry.setCountry_name(clanInfo.getCountry_name());
            GlideUtils.displayNetPic(this, clanInfo.getAvatar(), clanAvatarImgView);
            clanNameEditText.setText(clanInfo.getName());
            clanDescEditText.setText(clanInfo.getDesc());
            isMustChooseCountry = false;
            isEdit = true;
            // The save button only looks and acts enabled when the prefilled name has non-blank
            // text; the label also changes between save and create.
            if (clanNameEditText.getText() != null && clanNameEditText.getText().toString().trim().length() > 0) {
                svaeBtn.setEnabled(true);
                svaeBtn.setBackgroundResource(R.drawable.bg_white_20);
                svaeBtn.setTextColor(getResources().getColor(R.color.themePink));
                svaeBtn.setText(getString(R.string.save_text));
            } else {
                svaeBtn.setEnabled(false);
                svaeBtn.setBackgroundResource(R.drawable.bg_1affffff_color_20);
                svaeBtn.setTextColor(getResources().getColor(R.color.color_33ffffff));
                svaeBtn.setText(getString(R.string.create_clan_text));
            }
        }
    }

    @Override
    protected void initData() {
        // Registered here and unregistered in onDestroy(), so the country events from
        // SelectCountryDialog reach onJyEvent only while this screen exists.
        EventBusUtils.register(this);
        setImmerseLayout(findViewById(R.id.iv_left_img));
        setDarkStatusIcon(true);
        initTitle();
        setInputMaxLength();
        // Read from the intent and kept in the field; nothing else in this class reads it.
        gold = (CreateClanBean.Gold) getIntent().getSerializableExtra("gold");
        mWaveView.setDuration(5000);
        mWaveView.setStyle(Paint.Style.FILL);
        mWaveView.setColor(getResources().getColor(R.color.waveColor));
        mWaveView.setInterpolator(new LinearInterpolator());
        mWaveView.start();
        initConRecycleView();
        // Runs asynchronously; until onCountryList fires, countryList is null and the grid adapter
        // has no data.
        clanInfoController.getCountryOrArea(true, baseApp.readSaveLangRegion(), new CountryCallback() {
            @Override
            public void onCountryList(List<Country> list) {
                countryList = list;
                // Marks the cell whose name equals the edited clan's country. In create mode the
                // name is empty, so no cell is marked.
                if (!TextUtils.isEmpty(currentCountry.getCountry_name())) {
                    for (int i = 0; i < countryList.size(); i++) {
                        if (currentCountry.getCountry_name().equals(countryList.get(i).getCountry_name())) {
                            countryList.get(i).setSel(true);
                        } else {
                            countryList.get(i).setSel(false);
                        }
                    }
                }
                // The eighth entry, index 7, is relabeled as the "more" cell after the selection
                // pass. With four columns it is the last cell of the second row. Lists of seven or
                // fewer entries get no such cell.
                if (countryList.size() > 7) {
                    countryList.get(7).setCountry_name(getString(R.string.more_text));
                }
                adapter.setData(countryList);
            }
        });
    }

    private void initConRecycleView() {
        adapter = new CountryClanAdapter(this, new OnRecyItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // In edit mode the country is fixed; any tap only shows a toast.
                if (isEdit) {
                    ToastUtil.getIntance().showCenterToast(getString(R.string.alread_have_a_country_or_area));
                    return;
                }
                // The choice made in the full list comes back asynchronously through the JyEvent
                // handler onJyEvent, not as a result of this call.
                if (position == 7) {
                    Intent intent = new Intent();
                    intent.setClass(baseContext, SelectCountryDialog.class);
                    intent.putExtra("type", "create");
                    startActivity(intent);
                } else {
                    // Positions 0 to 6 pick the country directly; chooseCountry() also updates the
                    // highlight and the save button.
                    currentCountry = countryList.get(position);
                    chooseCountry(position);
                }
            }

            @Override
            public void onItemLongClick(View v, int position) {

            }
        });
        // Four columns, so indices 0 to 3 form the first row and 4 to 7 the second, which puts the
        // "more" cell at the end of row two.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        countryRecycler.setLayoutManager(gridLayoutManager);
        countryRecycler.setAdapter(adapter);
    }

    /**
     * Matches by display name, so every entry with that name is marked and all others are cleared;
     * the adapter is then told to redraw the whole grid.
     */
    private void setSelectCountry(Country country) {
        for (int i = 0; i < countryList.size(); i++) {
            if (country.getCountry_name().equals(countryList.get(i).getCountry_name())) {
                countryList.get(i).setSel(true);
            } else {
                countryList.get(i).setSel(false);
            }
        }
        adapter.notifyDataSetChanged();
    }


    @Override
    protected void setListener() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // ButtonUtils.isFastDoubleClick() filters repeated taps, so a double tap cannot
                // finish twice or run an action twice; the other click handlers use the same
                // guard.
                if (!ButtonUtils.isFastDoubleClick()) {
                    supportFinishAfterTransition();
                }
            }
        });
        clanAvatarImgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (!ButtonUtils.isFastDoubleClick()) {
                    showChoiceClanAvatarDialog();
                }
            }
        });
        clanNameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Save is enabled only when the name is non-empty and a country code is set.
                // Clearing the name always disables it and hides the clear button.
                if (s.length() > 0) {
                    clearNameEditTextBtn.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(currentCountry.getCountry())) {
                        svaeBtn.setEnabled(true);
                        svaeBtn.setBackgroundResource(R.drawable.bg_white_20);
                        svaeBtn.setTextColor(getResources().getColor(R.color.themePink));
                    } else {
                        svaeBtn.setEnabled(false);
                        svaeBtn.setBackgroundResource(R.drawable.bg_1affffff_color_20);
                        svaeBtn.setTextColor(getResources().getColor(R.color.color_33ffffff));
                    }
                } else {
                    clearNameEditTextBtn.setVisibility(View.INVISIBLE);
                    svaeBtn.setEnabled(false);
                    svaeBtn.setBackgroundResource(R.drawable.bg_1affffff_color_20);
                    svaeBtn.setTextColor(getResources().getColor(R.color.color_33ffffff));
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
                // The description and welcome fields only toggle their clear buttons; they never
                // affect the save button.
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
        clanWelcomeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    clearWelcomeEditTextBtn.setVisibility(View.VISIBLE);
                } else {
                    clearWelcomeEditTextBtn.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The background reflects whether the welcome text is empty, and it is updated
                // after every edit.
                if (s.length() > 0) {
                    clanWelcomeEditText.setBackgroundResource(R.drawable.bg_clan_edit_content_20);
                } else {
                    clanWelcomeEditText.setBackgroundResource(R.drawable.bg_clan_edit_no_content_20);
                }
            }
        });
        clearNameEditTextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (!ButtonUtils.isFastDoubleClick()) {
                    // Setting empty text fires the name watcher, which hides this button and
                    // disables save.
                    clanNameEditText.setText("");
                }
            }
        });
        clearDescEditTextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (!ButtonUtils.isFastDoubleClick()) {
                    clanDescEditText.setText("");
                }
            }
        });
        clearWelcomeEditTextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (!ButtonUtils.isFastDoubleClick()) {
                    clanWelcomeEditText.setText("");
                }
            }
        });
        svaeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (!ButtonUtils.isFastDoubleClick()) {
                    // starCreate() reads all three fields again at tap time, so the watchers only
                    // control the button state, not the values sent.
                    starCreate();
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

    @Override
    public void onEditClanStar() {
        showProgressDialog("", false);
    }

    @Override
    public void onEditClanSuccess(String clanId) {
        dismissProgressDialog();
        supportFinishAfterTransition();
        // This activity is the callback only for createClan(). On creation the clan id received
        // is used as the room id to enter. The screen is finished first, and enterRoom()
        // still gets this activity as its context.
        intentChatRoom(this, clanId);
    }

    @Override
    public void onEditClanFailer(String errorCode, String errorMsg) {
        dismissProgressDialog();
        // Error code "205" additionally opens the no-balance dialog; the server message is shown
        // as a toast in every failure case.
        if (errorCode.equals("205")) {
            new MyAlertDialog(baseContext).showNoBalanceDialog();
        }
        ToastUtil.getIntance().showToast(errorMsg);
    }

    @PermissionSuccess(requestCode = CAMERA_PERMISSION_REQUEST)
    private void openCamera() {
        // Above API 23, TakePhotoUtils captures to LocalConfig.AVATAR_PATH and the result comes
        // back through onActivityResult(); otherwise GalleryFinal opens the camera with request
        // code 0 and reports to mOnHanlderResultCallback.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            TakePhotoUtils.openCamera(CreateClanAcitivity.this, LocalConfig.AVATAR_PATH);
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
        // Only RESULT_OK with request code 1006 is handled; cancelled captures and other codes
        // leave the avatar unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 1006) { //拍照
            // The path is built from the same LocalConfig.AVATAR_PATH that openCamera() passes to
            // TakePhotoUtils, under FileUtil.getExternalFile().
            String filePath = FileUtil.getExternalFile() + "/" + LocalConfig.AVATAR_PATH; //原始路径
            Bitmap bm = ImageUtil.getImage(filePath);
            // fileName is the part after the last slash. For a path ending in /x.jpg it is x.jpg,
            // and the corrected copy is written beside it as x.jpg1.
            String fileName = filePath.substring(filePath.lastIndexOf("/") + 1);
            int degree = TakePhotoUtils.getBitmapDegree(filePath);
            if (bm != null) {
                // Only an orientation of 90, 180 or 270 degrees is rotated; 0 or any other value
                // keeps the bitmap as decoded.
                if (degree == 90 || degree == 180 || degree == 270) {
                    bm = TakePhotoUtils.rotateBitmapByDegree(bm, degree);
                }
            }
            // The copy, not the captured file, is shown and becomes avatarFile, so later reads of
            // the capture path do not affect the chosen avatar.
            ImageUtil.saveBitmap2file(bm, FileUtil.getExternalFile() + "/" + fileName + "1");
            clanAvatarImgView.setImageBitmap(BitmapFactory.decodeFile(FileUtil.getExternalFile() + "/" + fileName + "1"));
            avatarFile = new File(FileUtil.getExternalFile() + "/" + fileName + "1");
            // Only the button's look follows the name here; its enabled state is left as it was.
            if (StringUtils.isEmpty(clanNameEditText.getText().toString().trim())) {
                svaeBtn.setBackgroundResource(R.drawable.bg_1affffff_color_20);
                svaeBtn.setTextColor(getResources().getColor(R.color.color_33ffffff));
            } else {
                svaeBtn.setBackgroundResource(R.drawable.bg_white_20);
                svaeBtn.setTextColor(getResources().getColor(R.color.themePink));
            }
        }
    }

    /**
     * 显示返回键
     **/
    private void initTitle() {
        iv_back.setVisibility(View.VISIBLE);
    }

    private void setInputMaxLength() {
        String language = LanguagePreference.getAppConfig(this).readLanguage().getLanguage();
        // Each field's limit depends on the app's stored language, and setFilters replaces any
        // filters set earlier on these fields.
        clanNameEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(SignUtils.signClanNameMaxLength(language))});
        clanDescEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(SignUtils.signClanDescMaxLength(language))});
        clanWelcomeEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(SignUtils.signClanWelcomeMaxLength(language))});
    }

    /**
     * 相册或拍照头像弹框
     */
    private void showChoiceClanAvatarDialog() {
        new MyAlertDialog(this).showItemDialog(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Tracker.onClick(dialog, which);
                dialog.dismiss();
                // The tapped row index goes straight to choosePic(), so it must match the order of
                // items.
                choosePic(which);
            }
        });
    }

    private void showChoicCountryDialog() {
        // The dialog is shown only when isNeedChooseCountry is true, and it lists countryItems
        // with currentIndex preselected.
        if (isNeedChooseCountry) {
            new MyAlertDialog(this).showChoiceSignleItem(countryItems, currentIndex, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Tracker.onClick(dialog, which);
                    dialog.dismiss();
                    chooseCountry(which);
                }
            });
        }
    }

    private void choosePic(int choose) {
        // Choice 0 asks for camera and storage permissions together; PermissionGen then calls
        // openCamera() or onPermissionFail().
        if (choose == 0) {
            PermissionGen.with(this).addRequestCode(CAMERA_PERMISSION_REQUEST).permissions(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            ).request();
        } else {
            // Gallery picks allow a single photo, force the editor's crop step with a 200 by 200
            // crop size, and do not lock it to a square.
            cn.finalteam.galleryfinal.FunctionConfig functionConfig = new cn.finalteam.galleryfinal.FunctionConfig.Builder()
                    .setMutiSelectMaxSize(1)
                    .setEnableEdit(true)
                    .setEnableCrop(true)
                    .setCropSquare(false)
                    .setForceCrop(true)
                    .setCropWidth(200)
                    .setCropHeight(200)
                    .build();
            cn.finalteam.galleryfinal.GalleryFinal.openGallerySingle(1, functionConfig,
                    mOnHanlderResultCallback);
        }
    }

    /**
     * 相机及相册的回调
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // A null result list is ignored, so the previous avatar stays.
            if (resultList != null) {
                // Compression stores the picked photo under LocalConfig.CLAN_PATH and reports back
                // through the listener below.
                ImageUtil.savePhotoToPath(resultList, LocalConfig.CLAN_PATH, new LubanCompress.onCommpressListener() {
                    @Override
                    public void onStartCommpress() {

                    }

                    @Override
                    public void onSuccessCommpress(File compressfile) {
                        avatarFile = compressfile;
                        GlideUtils.loadSDCardPic(CreateClanAcitivity.this, avatarFile, clanAvatarImgView);
                    }

                    // On compression failure the file handed back is still used, so a picked photo
                    // is always shown and sent.
                    @Override
                    public void onCommpressFail(File file) {
                        avatarFile = file;
                        GlideUtils.loadSDCardPic(CreateClanAcitivity.this, avatarFile, clanAvatarImgView);
                    }
                });
            }
        }

        @Override
        public void onHanlderFailure(int i, String s) {
            ToastUtil.getIntance().showToast(R.string.error_pic);
        }
    };

    /**
     * 创建或编辑家族
     */
    private void starCreate() {
        String name = clanNameEditText.getText().toString().trim();
        String desc = clanDescEditText.getText().toString().trim();
        String welcome = clanWelcomeEditText.getText().toString().trim();
        if (isEdit) {//编辑
            // Edit mode sends avatarFile, which is null when no new picture was chosen, along with
            // currentCountry and the original clanInfo. The welcome text is not part of the edit
            // call. Its own callback finishes the screen with a toast instead of entering the
            // room.
            clanEditController.editClanData(avatarFile, InfoDetail._id, name, desc, currentCountry, clanInfo, new EditClanCallback() {
                @Override
                public void onEditClanStar() {
                    showProgressDialog("");
                }

                @Override
                public void onEditClanSuccess(String clanId) {
                    dismissProgressDialog();
                    ToastUtil.getIntance().showToast(R.string.edit_clan_info_alread_upload);
                    supportFinishAfterTransition();
                }

                @Override
                public void onEditClanFailer(String errorCode, String errorMsg) {
                    ToastUtil.getIntance().showCenterToast(errorMsg);
                    dismissProgressDialog();
                }
            });
        } else {//创建
            // Create mode sends the welcome text too and uses this activity as callback, so
            // success runs onEditClanSuccess() above and enters the new clan's room.
            clanEditController.createClan(avatarFile, InfoDetail._id, name, desc, welcome, currentCountry, this);
        }

    }

    /**
     * 选择国家或者地区
     */
    private void chooseCountry(int choose) {
        // currentCountry always takes the entry at the given index, even at 7 or beyond, where the
        // grid only has the "more" cell.
        currentCountry = countryList.get(choose);
        // Any index of 7 or more highlights the "more" cell, since those countries have no cell of
        // their own in the grid. For example, index 12 sets currentCountry to entry 12 and marks
        // entry 7.
        if (choose >= 7) {//是更多
            setSelectCountry(countryList.get(7));
        } else {
            setSelectCountry(countryList.get(choose));
        }
        // A country has just been chosen, so only the name decides whether save becomes usable.
        if (clanNameEditText.getText() != null && clanNameEditText.getText().toString().trim().length() > 0) {
            svaeBtn.setEnabled(true);
            svaeBtn.setBackgroundResource(R.drawable.bg_white_20);
            svaeBtn.setTextColor(getResources().getColor(R.color.themePink));
        } else {
            svaeBtn.setEnabled(false);
            svaeBtn.setBackgroundResource(R.drawable.bg_1affffff_color_20);
            svaeBtn.setTextColor(getResources().getColor(R.color.color_33ffffff));
        }
    }

    /**
     * 进入家族房间
     */
    private void intentChatRoom(final Context cxt, String roomId) {
        // Enters the room without the flag set; the listener shows a blocking progress dialog on
        // start and dismisses it on finish, on failure and before asking for a password.
        ClanEntrance.getInstance().enterRoom(false, roomId, cxt, new ClanEntrance.EnterRoomListener() {
            @Override
            public void onInitiativeNext(String roomId) {

            }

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
            public void verifyRoomPwd(boolean isPwdError, String roomID) {
                dismissProgressDialog();
                // Passing this listener into the password dialog lets a retry report back to the
                // same progress handling; isPwdError tells the dialog whether an earlier password
                // was wrong.
                new InputRoomPwdDialog(cxt, isPwdError, roomID, this).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unregistering here ends the event subscription set up in initData(), so no country
        // events reach a destroyed screen.
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    /**
     * This receives the country picked in SelectCountryDialog. Type selectCountry carries the index into
     * countryList, and chooseCountry() treats any index of 7 or more as the "more" cell.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJyEvent(JyEvent jyEvent) {
        if (jyEvent.getType() == Constant.selectCountry) {//返回选择的国家
            int position = jyEvent.getPosition();
            chooseCountry(position);
        }
    }
}
