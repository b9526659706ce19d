package com.sytevio.nurseexam.sdk.auth;

import android.content.Context;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.sytevio.nurseexam.utils.FileUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.http.Header;

class AvatarSaveHandler extends AsyncHttpResponseHandler {
    final ExamApi api;
    private final Context context;
    private final int avatarId;

    AvatarSaveHandler(ExamApi api, Context context,int avatar) {
        this.api = api;
        this.context = context;
        this.avatarId=avatar;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        if (statusCode == 200) {
            String fileName = FileUtils.getAvatarDirectory(context);
            File avatarFile = new File(fileName, avatarId + ".jpg");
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
