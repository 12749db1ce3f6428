/*
 * Keeps a list of local songs as one string set under "musics" in the private preferences file
 * "LocalMusicSP", each entry a JSON object with name, singer, duration, path and addTime.
 * addMusics and removeMusic each run on a new thread. Each reads the stored set, edits a copy and
 * writes it back while holding the instance lock, so their read-modify-write steps do not
 * interleave. getMusics reads without that lock, parses the entries back into LocalSong and hands
 * them to a callback on the main thread.
 */
package com.SelsaNor.Wala.database;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.SelsaNor.Wala.base.BaseApp;
import com.SelsaNor.Wala.bean.live.LocalSong;
import com.SelsaNor.Wala.callback.OnMusicCallback;
import com.SelsaNor.Wala.utils.GsonUtil;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.ThreadUtil;
import com.google.android.gms.common.util.CollectionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

public class LocalMusicPreference {

    private static final String TAG = "LocalMusicPlayHelp";

    private LocalMusicPreference() {
        mContext = BaseApp.getApplication();
        sp = mContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        editor = sp.edit();

    }

    private SharedPreferences.Editor editor;
    private SharedPreferences sp;
    private final String FILE_NAME = "LocalMusicSP";
    private Context mContext;

    private static LocalMusicPreference localMusicPreference;

    /**
     * Lazily creates the instance on first call, reading the preferences file through the
     * application context that BaseApp returns.
     */
    public static LocalMusicPreference getInstance() {
        if (localMusicPreference == null) localMusicPreference = new LocalMusicPreference();
        return localMusicPreference;
    }

    /**
     * Clears every key in the file, not only "musics", and commit writes synchronously on the
     * calling thread.
     */
    public void clanMusics() {
        LogUtil.i(TAG, "clanMusics: ===");
        editor.clear();
        editor.commit();
    }

    /**
     * Returns at once on a null or empty collection; otherwise the work happens on a new thread,
     * so the stored set is not yet updated when this method returns.
     */
    public void addMusics(Collection<LocalSong> songs) {
        if (CollectionUtils.isEmpty(songs)) return;
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {

                    synchronized (LocalMusicPreference.this) {
                    // The set returned by getStringSet must not be modified, so a copy is edited;
                    // LinkedHashSet keeps entries in the order read.
                    Set<String> sets = new LinkedHashSet<>(sp.getStringSet("musics", new LinkedHashSet<>()));
                    int addTime = 0;
                    for (LocalSong song : songs) {
                        String path = song.getPath();
                        if (TextUtils.isEmpty(path)) continue;
                        File file = new File(path);
                        // Songs with an empty path or whose file is not on disk are skipped
                        // silently.
                        if (!file.exists()) continue;
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("name", song.getName());
                        jsonObject.put("singer", song.getSinger());
                        jsonObject.put("duration", song.getDuration());
                        jsonObject.put("path", path);
                        // Adding the loop index keeps a batch in input order once getMusics sorts
                        // by addTime: three songs stored within the same millisecond T get T, T+1
                        // and T+2.
                        jsonObject.put("addTime", System.currentTimeMillis() + addTime);
                        // Entries are deduplicated only as whole JSON strings, and addTime differs
                        // per call, so adding the same path twice leaves two entries.
                        sets.add(jsonObject.toString());
                        addTime++;
                    }
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putStringSet("musics", sets);
                    editor.apply();
                    }
                } catch (Exception e) {
                    // Any exception drops the whole batch, because apply is never reached.
                    e.printStackTrace();
                }
            }
        }.start();
    }

    public void removeMusic(LocalSong el){
        new Thread(){
            @Override
            public void run() {
                super.run();
                try {
                    synchronized (LocalMusicPreference.this) {
                    Set<String> sets = new LinkedHashSet<>(sp.getStringSet("musics", new LinkedHashSet<>()));
                    String elPath = el.getPath();
                    // Every entry with a matching path is removed.
                    for (Iterator<String> it = sets.iterator(); it.hasNext(); ) {
                        String s = it.next();
                        // getString throws when an entry has no "path", which aborts the loop
                        // before the write, so nothing is removed.
                        JSONObject jsonObject = new JSONObject(s);
                        if(jsonObject.getString("path").equals(elPath)){
                            it.remove();
                        }
                    }
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putStringSet("musics", sets);
                    editor.apply();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Reads without the instance lock, so a read that overlaps a pending add or remove may return
     * the earlier list.
     */
    public void getMusics(OnMusicCallback onMusicCallback) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                List<LocalSong> songs = new ArrayList<>();
                int sum = 0;
                try {

                    Set<String> sets = new LinkedHashSet<>(sp.getStringSet("musics", new LinkedHashSet<>()));
                    for (String s : sets) {
                        LocalSong song = GsonUtil.parse(s, LocalSong.class);
                        String path = song.getPath();
                        if (TextUtils.isEmpty(path)) continue;
                        File file = new File(path);
                        // Entries whose file has disappeared are left out of the result but stay
                        // in the stored set.
                        if (!file.exists()) continue;
                        song.setDuration(song.getDuration());
                        sum++;
                        songs.add(song);
                    }
                    // Ascending by addTime, so the earliest added song comes first.
                    Collections.sort(songs, (localSong, t1) -> {
                        if(localSong.getAddTime() < t1.getAddTime()){
                            return -1;
                        }
                        return localSong.getAddTime() > t1.getAddTime() ? 1 : 0;
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Runs even after an exception, and then passes whatever songs were collected
                    // so far, possibly unsorted; finalSum always equals songs.size().
                    int finalSum = sum;
                    ThreadUtil.getInstance().runOnMainThread(() -> {
                        if(onMusicCallback != null) onMusicCallback.callback(songs,finalSum);
                    });
                }
            }
        }.start();
    }
}
