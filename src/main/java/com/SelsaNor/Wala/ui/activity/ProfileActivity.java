/*
 * Edits the user's profile, seeded from the static InfoDetail fields. countText caps the text
 * fields, gender toggles between two values and the birthday comes from a date picker. save sends
 * these, with a new head picture file if one was chosen, through AcountModel.perfectAcountInfo.
 * Only onInfoSuccess overwrites InfoDetail and returns result 1. The album grid is filled by
 * AlbumRequest after the screen opens. A delete goes through DeleteFeedRequest and sets
 * isChangePhoto, which is returned to the caller. New head pictures arrive in onActivityResult,
 * always written to one fixed file that becomes avatarFile.
 */
package com.SelsaNor.Wala.ui.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseActivity;
import com.SelsaNor.Wala.bean.Album;
import com.SelsaNor.Wala.bean.Person;
import com.SelsaNor.Wala.callback.account.PerfectInfoCallback;
import com.SelsaNor.Wala.constant.LocalConfig;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.engine.myCenter.AlbumRequest;
import com.SelsaNor.Wala.engine.myCenter.DeleteFeedRequest;
import com.SelsaNor.Wala.model.AcountModel;
import com.SelsaNor.Wala.model.impl.AcountModelImpl;
import com.SelsaNor.Wala.myinterface.OnItemSelectedListener;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.ui.adapter.RvGalleryAdapter;
import com.SelsaNor.Wala.ui.popupWindow.SelectPicPopupWindow;
import com.SelsaNor.Wala.ui.view.round.RoundedImageView;
import com.SelsaNor.Wala.utils.ButtonUtils;
import com.SelsaNor.Wala.utils.FileUtil;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.SelsaNor.Wala.utils.GsonUtil;
import com.SelsaNor.Wala.utils.StatusBarUtil;
import com.SelsaNor.Wala.utils.TakePhotoUtils;
import com.SelsaNor.Wala.utils.ToastUtil;
import com.bytedance.applog.tracker.Tracker;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Edits the user's own profile: head picture, nickname, description, birthday, gender and the
 * album (view or delete pictures). The right title text saves; the caller (request 273) gets
 * result 1 with "name", "desc", "headPic" and "isChangePhoto".
 */
public class ProfileActivity extends BaseActivity implements OnItemSelectedListener, PerfectInfoCallback {
    /**
     * Used by startProfileActivity; callers then look for result code 1, not RESULT_OK.
     */
    public static final int REQUEST_CODE = 273;
    /**
     * onActivityResult handles this code by copying the picked content into the avatar file.
     */
    private static final int REQUEST_PICK_PHOTO = 1007;
    /**
     * onActivityResult treats this code as a camera shot already at the avatar path and makes no
     * copy.
     */
    private static final int REQUEST_TAKE_PHOTO = 1006;
    /**
     * countText cuts any typing or pasting past these caps.
     */
    private static final int MAX_NICK = 20;
    private static final int MAX_DESC = 100;

    ConstraintLayout relTitle;
    AppCompatTextView titleText;
    AppCompatImageView ivBackImg;
    AppCompatTextView ivRight;
    RoundedImageView iv_head;
    AppCompatEditText profileItem;
    AppCompatTextView tv_info_num;
    AppCompatEditText et_username;
    AppCompatTextView et_nick_name_num;
    RecyclerView rvGallery;
    AppCompatTextView editBirthday;
    AppCompatTextView edSexProfile;

    private RvGalleryAdapter galleryAdapter;
    private AcountModel acountModel;
    private SelectPicPopupWindow picPopupWindow;
    /**
     * Null until onActivityResult stores a picture; save passes it either way.
     */
    private File avatarFile;
    /**
     * Working copy of the gender; InfoDetail.gender changes only after a successful save.
     */
    private String gender;
    /**
     * Set by a new head picture or by an album delete, and returned as "isChangePhoto".
     */
    private boolean isChangePhoto = false;

    /**
     * isPhoto opens with the album in view; isDesc puts the cursor in the description.
     */
    public static void startProfileActivity(boolean isPhoto, boolean isDesc, Activity activity) {
        Intent intent = new Intent(activity, ProfileActivity.class);
        intent.putExtra("isPhoto", isPhoto);
        intent.putExtra("isDesc", isDesc);
        // Starts the editor for a result with REQUEST_CODE.
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected int getRootView() {
        return R.layout.activity_profile;
    }

    @Override
    protected void init() {
        StatusBarUtil.setStatusBar(this, false, 0, false);
        acountModel = new AcountModelImpl();
        gender = InfoDetail.gender;
    }

    @Override
    protected void initData() {
        // The title shows the nickname as it was when the screen opened.
        titleText.setText(InfoDetail.nick_name);
        ivRight.setText(R.string.save_text);
        ivRight.setVisibility(View.VISIBLE);
        et_username.setText(InfoDetail.nick_name);
        profileItem.setText(InfoDetail.personal_desc);
        editBirthday.setText(InfoDetail.birthday);
        showGender();
        // An empty avatar keeps the layout's own picture.
        if (!TextUtils.isEmpty(InfoDetail.avatar)) {
            GlideUtils.displayNetPic(this, LocalUrl.getPicUrl(InfoDetail.avatar), iv_head);
        }
        // Each counter starts at the field's current length and then follows its edits.
        countText(et_username, et_nick_name_num, MAX_NICK);
        countText(profileItem, tv_info_num, MAX_DESC);
        rvGallery.setLayoutManager(new GridLayoutManager(this, 4));
        // Starts empty; requestAlbum fills it when the reply arrives.
        galleryAdapter = new RvGalleryAdapter(this, new ArrayList<>(), 0);
        galleryAdapter.setOnItemSelectedListener(this);
        rvGallery.setAdapter(galleryAdapter);
        // isDesc wins when both flags are set. isPhoto only moves focus to the grid.
        if (getIntent().getBooleanExtra("isDesc", false)) {
            profileItem.requestFocus();
        } else if (getIntent().getBooleanExtra("isPhoto", false)) {
            rvGallery.requestFocus();
        }
        requestAlbum();
    }

    @Override
    protected void setListener() {
        ivBackImg.setOnClickListener(v -> {
            Tracker.onClick(v);
            supportFinishAfterTransition();
        });
        ivRight.setOnClickListener(v -> {
            Tracker.onClick(v);
            if (!ButtonUtils.isFastDoubleClick()) {
                save();
            }
        });
        iv_head.setOnClickListener(v -> {
            Tracker.onClick(v);
            onClickHead();
        });
        edSexProfile.setOnClickListener(v -> {
            Tracker.onClick(v);
            // Any value other than "male", including null, becomes "male", and "male" becomes
            // "female", so a missing gender becomes male on the first tap.
            gender = "male".equals(gender) ? "female" : "male";
            showGender();
        });
        editBirthday.setOnClickListener(v -> {
            Tracker.onClick(v);
            Calendar c = Calendar.getInstance();
            // Opens on today's date 18 years back. DatePicker months start at 0, hence month + 1,
            // and Locale.ENGLISH keeps the digits ASCII. Year 2000, month 2, day 5 gives
            // "2000-03-05".
            new DatePickerDialog(this, (view, year, month, day) ->
                    editBirthday.setText(String.format(Locale.ENGLISH, "%04d-%02d-%02d", year, month + 1, day)),
                    c.get(Calendar.YEAR) - 18, c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
        });
    }

    private void showGender() {
        // Any value but "female", including null, shows as male.
        edSexProfile.setText("female".equals(gender) ? R.string.female : R.string.male);
    }

    /** Shows "length/max" under a text field and keeps it current. */
    private void countText(AppCompatEditText editText, TextView counter, int max) {
        counter.setText(editText.length() + "/" + max);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Deleting inside afterTextChanged fires it once more; that second pass finds the
                // length equal to max and only updates the counter. Example: pasting 25 characters
                // into the nickname leaves 20 and shows "20/20".
                if (s.length() > max) {
                    s.delete(max, s.length());
                }
                counter.setText(s.length() + "/" + max);
            }
        });
    }

    private void requestAlbum() {
        Map<String, String> params = new HashMap<>();
        // Only page 0 of the user's album is requested; a failure leaves the grid empty.
        params.put("page", "0");
        params.put("user_id", InfoDetail._id);
        new AlbumRequest(params, new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String msg) throws JSONException {
                // getString throws JSONException when data is absent. A null parse result passes
                // null to the adapter.
                Album album = GsonUtil.parse(new JSONObject(msg).getString("data"), Album.class);
                galleryAdapter.setData(album == null ? null : album.getAlbum());
            }

            @Override
            public void onFail(String code, String msg, String obj) {
            }
        });
    }

    private void save() {
        // The nickname is trimmed. An empty one stops the save with focus in the field and no
        // request sent.
        String name = et_username.getText() == null ? "" : et_username.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            et_username.requestFocus();
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("nick_name", name);
        params.put("gender", gender == null ? "" : gender);
        // The description goes out untrimmed, unlike the nickname.
        params.put("personal_desc", profileItem.getText() == null ? "" : profileItem.getText().toString());
        // The birthday is sent only when one is shown, so an unset birthday is left out of the
        // request.
        if (!TextUtils.isEmpty(editBirthday.getText())) {
            params.put("birthday", editBirthday.getText().toString());
        }
        showProgressDialog("", true);
        // avatarFile is still null here unless onActivityResult stored a picture.
        acountModel.perfectAcountInfo(avatarFile, params, this);
    }

    @Override
    public void onInfoSuccess(Person person) {
        dismissProgressDialog();
        String name = et_username.getText().toString().trim();
        // InfoDetail changes only here, so a failed save leaves every InfoDetail field as it was.
        InfoDetail.nick_name = name;
        InfoDetail.gender = gender;
        InfoDetail.personal_desc = profileItem.getText() == null ? "" : profileItem.getText().toString();
        InfoDetail.birthday = editBirthday.getText().toString();
        Intent intent = new Intent();
        intent.putExtra("name", name);
        intent.putExtra("desc", InfoDetail.personal_desc);
        // headPic is the avatar from the server's Person reply, not the local file.
        intent.putExtra("headPic", person.getAvatar());
        intent.putExtra("isChangePhoto", isChangePhoto);
        // Result code 1 is what callers started with REQUEST_CODE must test for.
        setResult(1, intent);
        finish();
    }

    @Override
    public void onInfoFailer(String errorCode, String desc) {
        dismissProgressDialog();
        ToastUtil.getIntance().showToast(desc);
    }

    /** The first album cell and the head picture both change the head picture. */
    @Override
    public void onClickHead() {
        // A tap while the popup is showing does nothing, so only one popup is open at a time.
        if (picPopupWindow != null && picPopupWindow.isShowing()) {
            return;
        }
        picPopupWindow = new SelectPicPopupWindow(this, v -> {
            Tracker.onClick(v);
            // The popup closes for any button; ids other than the two below only close it.
            picPopupWindow.dismiss();
            int id = v.getId();
            if (id == R.id.takePhotoBtn) {
                // The camera is given LocalConfig.AVATAR_PATH, the file name onActivityResult
                // later checks.
                TakePhotoUtils.openCamera(this, LocalConfig.AVATAR_PATH);
            } else if (id == R.id.pickPhotoBtn) {
                Intent pick = new Intent(Intent.ACTION_PICK);
                pick.setType("image/*");
                startActivityForResult(pick, REQUEST_PICK_PHOTO);
            }
        }, false);
        picPopupWindow.showAtLocation(getWindow().getDecorView(), android.view.Gravity.BOTTOM, 0, 0);
    }

    /** An album cell opens the viewer; the upload cell past the album has nothing to open. */
    @Override
    public void onSelected(Drawable drawable, int position) {
        List<Album> albums = galleryAdapter.getAlbums();
        // Positions inside the album list open the viewer at that index. Any position at or past
        // its size goes to onClickHead instead; with 3 albums, position 3 opens the picture
        // picker.
        if (position < albums.size()) {
            AlbumDetailActivity.openAblumActivity(this, position, albums);
        } else {
            onClickHead();
        }
    }

    @Override
    public void onDelete(Album album, int position) {
        Map<String, String> params = new HashMap<>();
        // Deletion is by res_id; the grid changes only after the server reports success.
        params.put("res_id", album.getRes_id());
        new DeleteFeedRequest(params, new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String msg) {
                List<Album> albums = galleryAdapter.getAlbums();
                // List.remove finds the entry with Album.equals; the adapter is then reset with
                // the shortened list.
                albums.remove(album);
                galleryAdapter.setData(albums);
                // Lets the caller know the album changed even if the profile is never saved.
                isChangePhoto = true;
                ToastUtil.getIntance().showToast(R.string.delete_success);
            }

            @Override
            public void onFail(String code, String msg, String obj) {
                ToastUtil.getIntance().showToast(msg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed picker changes nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Camera and gallery share this one file, so each new picture replaces the previous one.
        File file = new File(FileUtil.getExternalFile() + "/" + LocalConfig.AVATAR_PATH);
        // A pick without a content Uri moves on to the next test and returns there, because 1007
        // is not the camera code.
        if (requestCode == REQUEST_PICK_PHOTO && data != null && data.getData() != null) {
            if (!copy(data.getData(), file)) {
                ToastUtil.getIntance().showToast(R.string.load_fail);
                return;
            }
        } else if (requestCode != REQUEST_TAKE_PHOTO) {
            return;
        }
        // If the camera saved nothing, avatarFile keeps its earlier value.
        if (file.exists()) {
            avatarFile = file;
            isChangePhoto = true;
            // The path is the same for every new picture, and it is shown through
            // displayNetPicNoCache.
            GlideUtils.displayNetPicNoCache(this, file.getPath(), iv_head);
        }
    }

    private boolean copy(Uri uri, File target) {
        // Missing folders for the avatar file are created before writing.
        if (target.getParentFile() != null) {
            target.getParentFile().mkdirs();
        }
        // Both streams close on return or on an exception. Any exception returns false, which
        // makes the caller show load_fail.
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(target)) {
            if (in == null) {
                return false;
            }
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at the end of the stream, which ends the loop.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    protected void updateUI() {
    }

    @Override
    public void dealBaseHandlerMsg(Message msg) {
    }
}
