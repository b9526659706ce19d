/*
 * Takes the bytes of an avatar image fetched by ExamApi.downloadAvatar and writes them into the
 * app's avatar directory as a file named after the given id, replacing any earlier file of that
 * name. No caller callback is involved, so the only result is the file on disk.
 */
package com.sytevio.nurseexam.sdk.auth;

import android.content.Context;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.sytevio.nurseexam.utils.FileUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.http.Header;
import org.apache.http.HttpStatus;

class AvatarSaveHandler extends AsyncHttpResponseHandler {
    final ExamApi api;
    private final Context context;
    /**
     * Used only to build the file name: an id of 42 is written to 42.jpg.
     */
    private final int avatarId;

    AvatarSaveHandler(ExamApi api, Context context,int uid) {
        this.api = api;
        this.context = context;
        this.avatarId=uid;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // Only a status of exactly 200 leads to a write; any other status reaching onSuccess
        // leaves the existing file as it was.
        if (statusCode == HttpStatus.SC_OK) {
            String directory = FileUtils.getAvatarDirectory(context);
            File avatarFile = new File(directory, avatarId + ".jpg");
            // try-with-resources closes the stream even when write throws. IO errors are only
            // printed, so the caller never learns the save failed.
            try (FileOutputStream out = new FileOutputStream(avatarFile)) {
                out.write(responseBody);
                out.flush();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

    }


}
