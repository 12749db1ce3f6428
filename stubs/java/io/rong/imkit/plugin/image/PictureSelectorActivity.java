// Stand-in for RongCloud's picture picker (SDK not served): lets the system's document picker choose images and
// answers as the kit's picker does: Intent.EXTRA_RETURN_RESULT holds a JSON object whose keys are the picked
// images' Uris, and "sendOrigin" is false.
package io.rong.imkit.plugin.image;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Opens the system image picker only on first creation, because a re-created activity has
 * savedInstanceState set and still waits for the same answer. On that answer it finishes with
 * RESULT_OK and the picked Uris, or with RESULT_CANCELED when none was picked or building the JSON
 * failed.
 */
public class PictureSelectorActivity extends Activity {
    private static final int PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            pick.addCategory(Intent.CATEGORY_OPENABLE);
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            startActivityForResult(pick, PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK) {
            return;
        }
        JSONObject picked = new JSONObject();
        try {
            if (resultCode == RESULT_OK && data != null) {
                ClipData clip = data.getClipData();
                if (clip != null) {
                    for (int i = 0; i < clip.getItemCount(); i++) {
                        put(picked, clip.getItemAt(i).getUri());
                    }
                } else {
                    put(picked, data.getData());
                }
            }
        } catch (JSONException e) {
            picked = new JSONObject();
        }
        if (picked.length() == 0) {
            setResult(RESULT_CANCELED);
        } else {
            Intent result = new Intent();
            result.putExtra("sendOrigin", false);
            result.putExtra(Intent.EXTRA_RETURN_RESULT, picked.toString());
            setResult(RESULT_OK, result);
        }
        finish();
    }

    private static void put(JSONObject picked, Uri uri) throws JSONException {
        if (uri != null) {
            picked.put(uri.toString(), "image");
        }
    }
}
