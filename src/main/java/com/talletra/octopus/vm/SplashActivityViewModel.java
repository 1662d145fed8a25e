/*
 * Checks for a newer app version, and can download and install a package. fetchUpdateInfo parses
 * the response's "data" object into UpdateInfo. downloadApk streams the body of a fixed download
 * address into the external cache directory on OkHttp's callback thread. It reports progress to
 * the caller's Handler: arg1 = 1 with an integer percent in obj, and arg1 = 0 when the download
 * ends, whether it worked or not. After a full write, installDownloadedApk opens the system
 * installer, and the finally block closes both streams with the static null-tolerant helpers.
 */
package com.talletra.octopus.vm;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import androidx.core.content.FileProvider;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.talletra.octopus.base.BaseViewModel;
import com.talletra.octopus.http.ApiException;
import com.talletra.octopus.model.UpdateInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import unnamed.ApiCallback;
import unnamed.DebugLog;

public class SplashActivityViewModel extends BaseViewModel {


    public MutableLiveData<UpdateInfo> updateInfo = new MutableLiveData<>();


    /**
     * 请求最新的app版本信息
     *
     * @param appId app id
     */
    public void fetchUpdateInfo(String appId) {
        sendRequest(apiService.getUpdateInfo(appId), new ApiCallback() {
            @Override
            public void onError(ApiException e) {
                // Null is posted on failure; a response without "data" also gives null, because
                // Gson returns null for a null element.
                updateInfo.setValue(null);
            }

            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();

                JsonObject asJsonObject = gson.fromJson(response, JsonObject.class);
                JsonElement data = asJsonObject.get("data");
                updateInfo.setValue(gson.fromJson(data, UpdateInfo.class));
            }
        });
    }

    /**
     * 下载 apk
     *
     * @param context Context
     * @param handler 接收下载进度
     */
    public void downloadApk(final Context context, Handler handler) {
        // Connect, read and write each time out after 10 seconds; a timeout reaches onFailure.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10 * 1000, TimeUnit.MILLISECONDS)
                .readTimeout(10 * 1000, TimeUnit.MILLISECONDS)
                .writeTimeout(10 * 1000, TimeUnit.MILLISECONDS).build();

        Request request = new Request.Builder()
                .url("http://www.app-download.example:15081/app/app.apk")
                .get()
                .build();

        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // 通知下载结束
                Message message = handler.obtainMessage();
                // arg1 = 0 is the end signal used on every path that finishes, so it carries no
                // success flag.
                message.arg1 = 0;
                handler.sendMessage(message);
            }

            @Override
            public void onResponse(Call call, Response response) {
                InputStream is = null;
                byte[] buf = new byte[8192];
                int len = 0;
                FileOutputStream fos = null;

                try {
                    // contentLength is -1 when the server sends no length, and requireNonNull
                    // throws for a missing body, which lands in the catch below.
                    long total = Objects.requireNonNull(response.body()).contentLength();
                    DebugLog.log("----[总进度]-----" + total);
                    is = Objects.requireNonNull(response.body()).byteStream();
                    // 文件
                    File file = new File(context.getExternalCacheDir(), "bazhuayu.apk");
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // 长度未知（-1）时不报百分比
                        if (total <= 0) {
                            continue;
                        }
                        // For example, 1,234,567 of 4,000,000 bytes gives about 0.3086, which
                        // rounds to 0.309 and is sent as (int) 30.9 = 30.
                        BigDecimal bigDecimal = new BigDecimal((float) sum / total);

                        // 向主线程传递更新百分比
                        Message message = handler.obtainMessage();
                        message.arg1 = 1;
                        double fraction = bigDecimal.setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue();
                        message.obj = (int) (fraction * 100);
                        // sendMessage queues the message to the thread of the Handler's Looper, so
                        // the receiver need not run on this download thread.
                        handler.sendMessage(message);
                        DebugLog.log(String.format("更新进度：%s%%", (int) (fraction * 100)));
                    }
                    fos.flush();
                    // 下载完成
                    DebugLog.log("-----[下载]----Download success");

                    // The installer is started after flush but before the finally block closes
                    // fos.
                    installDownloadedApk(file, context);
                    Message message = handler.obtainMessage();
                    message.arg1 = 0;
                    handler.sendMessage(message);
                } catch (Exception e) {
                    DebugLog.log("-----[下载]----Download failure");
                    Message message = handler.obtainMessage();
                    message.arg1 = 0;
                    handler.sendMessage(message);
                } finally {
                    closeInputStream(is);
                    closeOutputStream(fos);
                }
            }
        });
    }

    /**
     * 安装下载的 APP
     *
     * @param file    下载的 apk 文件
     * @param context Context
     */
    public final void installDownloadedApk(File file, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is needed to start an activity from a context that is not an Activity, which
        // can be the case here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //7.0以上
            //文件作为数据Uri
            uri = FileProvider.getUriForFile(context,
                    context.getPackageName() + ".file_provider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);// 添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            //7.0以下
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        context.startActivity(intent);
    }

    /**
     * 关闭输入流
     *
     * @param is 输入流
     */
    public static void closeInputStream(InputStream is) {
        // Null is allowed because an exception can come before either stream is opened; close
        // failures are only printed.
        if (is != null) {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 关闭输出流
     *
     * @param os 输出流
     */
    public static void closeOutputStream(OutputStream os) {
        if (os != null) {
            try {
                os.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
