/*
 * Lists the .mp4 files in the app-named folder under the public Movies directory and hands them to
 * MyVideoAdapter, which calls back here to play, share and delete. Each delete reloads the whole
 * list from disk rather than editing it in place. Back does not finish the screen directly; it
 * opens the exit dialog.
 */
package com.brirotro.staryoutube.video.videoeditor.star.ui.projects;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;

import androidx.recyclerview.widget.RecyclerView;

import com.brirotro.staryoutube.video.videoeditor.star.R;
import com.brirotro.staryoutube.video.videoeditor.star.edit.screen.ActionMain;
import com.brirotro.staryoutube.video.videoeditor.star.edit.screen.MovieScanner;
import com.brirotro.staryoutube.video.videoeditor.star.edit.screen.MyVideoAdapter;
import com.brirotro.staryoutube.video.videoeditor.star.edit.screen.ObjectVideo;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/** The movies saved in Movies/<app name>, newest first; Back puts up the exit dialog. */
public class ProjectsActivity extends AppCompatActivity implements MyVideoAdapter.onMyVideoAdapterInterface {
    private MyVideoAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_projects);
        mAdapter = new MyVideoAdapter(this, loadVideos(), this);
        ((RecyclerView) findViewById(R.id.rcv_movies)).setAdapter(mAdapter);
    }

    private ArrayList<ObjectVideo> loadVideos() {
        // The folder name comes from the app_name string, so changing that string changes which
        // folder is read.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), getString(R.string.app_name));
        // The match is case-sensitive, so "clip.MP4" is skipped, as is "notes.txt".
        File[] files = folder.listFiles((dir, name) -> name.endsWith(".mp4"));
        ArrayList<ObjectVideo> videos = new ArrayList<>();
        // listFiles gives null when the folder does not exist or cannot be read, and the screen
        // then shows an empty list.
        if (files == null) {
            return videos;
        }
        // Sorted by modification time, newest first: a file stamped 2,000,000 ms comes before one
        // stamped 1,000,000.
        Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        for (File file : files) {
            videos.add(new ObjectVideo(file.getAbsolutePath(), file.getName()));
        }
        return videos;
    }

    @Override
    public void clickDelete(String path, int position) {
        new File(path).delete();
        // Rescanning the now-missing path lets the media store drop its entry.
        new MovieScanner(this).scanFile(path);
        // Rebuilds the list from disk, so the rows match the files left after the delete.
        mAdapter.updateData(loadVideos());
    }

    @Override
    public void clickPlay(ObjectVideo item, int position) {
        onClickItem(item);
    }

    @Override
    public void clickShare(String path, int position) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
        startActivity(Intent.createChooser(intent, getString(R.string.share)));
    }

    @Override
    public void onClickItem(ObjectVideo item) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(item.getPathFile())), "video/*");
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the dialog decides whether the screen closes.
        ActionMain.showDialogMore2(this);
    }
}
