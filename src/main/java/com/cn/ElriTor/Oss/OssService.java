/*
 * Uploads local files to an OSS bucket through the OSS Android SDK, either as a chained batch or
 * one file at a time. initOSSClient has to run first, because both upload paths call
 * asyncPutObject on the client it builds. ossUploadBefore stores the batch listener, the context
 * used to read the user id, and the order id, then starts ossUpload. ossUpload walks the path
 * list, builds each object key with createOssurl, and appends one ImageBean per uploaded file
 * before reporting the whole list. beginupload instead takes a caller-chosen key and reports
 * progress, success or failure for that single file to its own listener.
 */
package com.cn.ElriTor.Oss;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.cn.ElriTor.model.response.ImageBean;
import com.cn.ElriTor.util.LogUtil;
import com.cn.ElriTor.util.PrefShare;
import com.cn.ElriTor.util.ToastUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

//oss上传工具
public class OssService {

    /**
     * Stays null until initOSSClient runs, so that call has to come before any upload.
     */
    private OSS oss;
    private String accessKeyId;
    private String accessKeySecret;
    private String bucketName;
    private String endpoint;
    private Context context;
    /**
     * Written by beginupload, but the callbacks there read that method's final parameter of the
     * same name, not this field.
     */
    private OnUploadListener onUploadListener;
    private SomeOnUploadListener someOnUploadListener;

    public OssService(Context appContext, String accessKeyId, String accessKeySecret, String endpoint, String bucketName) {
        this.context = appContext;
        this.endpoint = endpoint;
        this.bucketName = bucketName;
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
    }

    /**
     * Set by ossUploadBefore; createOssurl reads the userId preference through it, so it has to be
     * set before batch keys are built.
     */
    Context mContex;   //用于获取用户的id
    int type;
    /**
     * Spliced into every batch object key by createOssurl, right after the user id.
     */
    String orderId="";
    /**
     * Receives the full ossUrls list once ossUpload runs out of paths, including any entries the
     * caller passed in beforehand.
     */
    public interface SomeOnUploadListener {
        void onSuccess(List<ImageBean> ossUrl);
    }

    /**
     * Per-file listener for beginupload; onSuccess echoes back the caller's position and sumNumber
     * so a result can be matched to its slot, and this class always passes 1 to onFailure.
     */
    public interface OnUploadListener {
        void onFailure(int type);
        void onSuccess(int position, int sumNumber, String path, String ossUrl);
        void onProgress(double progress);
    }

    //初始化OSS客户端
    public void initOSSClient() {
        //鉴权信息
        OSSPlainTextAKSKCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(accessKeyId, accessKeySecret);
        // Timeouts are in milliseconds, so 15 * 1000 gives fifteen seconds for each.
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时
        conf.setSocketTimeout(15 * 1000); // socket超时
        conf.setMaxConcurrentRequest(8); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        // The client keeps the credentials, endpoint and these limits for every later
        // asyncPutObject call.
        oss = new OSSClient(context, endpoint, credentialProvider, conf);
    }
    /**
     * Entry point for batch uploads: the listener, context and order id are stored before
     * ossUpload starts, because ossUpload reports to someOnUploadListener and createOssurl reads
     * mContex and orderId.
     */
    public void ossUploadBefore( Context mContex,String orderId,List<String> list, List<ImageBean> ossUrls, SomeOnUploadListener someOnUploadListener) {
        this.someOnUploadListener = someOnUploadListener;
        this.mContex=mContex;
        this.orderId=orderId;
        ossUpload(list, ossUrls);
    }

    /**
     * 多图上传，逐个上传，全部完成后回调
     * @param ossUrls 已上传的图片地址
     */

    public void ossUpload(final List<String> list, final List<ImageBean> ossUrls) {
        // Consumes the caller's list from the front, so the passed list is empty by the time the
        // listener fires; an empty list on entry reports ossUrls straight away.
        if (list.size() <= 0) {
            someOnUploadListener.onSuccess(ossUrls);
            return;
        }
        String name = "";
        final String url = list.get(0);
        // Empty entries and paths with no file on disk are dropped, and the next path is tried at
        // once with no upload or callback, so a list made only of such entries goes straight to
        // onSuccess.
        if (TextUtils.isEmpty(url)) {
            list.remove(0);
            ossUpload(list, ossUrls);
            return;
        }
        File file = new File(url);
        if (!file.exists()) {
            list.remove(0);
            ossUpload(list, ossUrls);
            return;
        }
        if (file.isFile()) {
            name = file.getName();
            int i = name.lastIndexOf(".");
            if (i >= 0) {
                name = name.substring(i);
            }
        }
        // The key carries no part of the local file name; keys within a batch differ only through
        // the timestamp and random suffix.
        String objectKey = createOssurl();
        Log.d("Debug", "上传的ossurl地址为" + objectKey);
        // The third argument is the local file path the SDK reads the bytes from.
        PutObjectRequest put = new PutObjectRequest(bucketName, objectKey, url);
        // 异步上传时可以设置进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
            }
        });

        // The next file starts only from the completion callbacks, so uploads run one at a time and
        // in list order.
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                LogUtil.d("UploadSucces" + endpoint + "/" + request.getObjectKey());
                // 上传成功
                String ossUrl = request.getObjectKey();
                // Each ImageBean pairs the public address (endpoint, "/", key) with the local path
                // it came from, in upload order.
                ossUrls.add(new ImageBean(endpoint + "/" + ossUrl,url));
                // The head is removed only once it is done, so list.get(0) is always the file
                // currently uploading.
                list.remove(0);
                ossUpload(list, ossUrls);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // 上传失败
                if (clientException != null) {
                    clientException.printStackTrace();
                }
                if (serviceException != null) {
                    // Each field of the service error goes under its own log tag.
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
                // A failed file is dropped like a missing one, and the rest still go up.
                list.remove(0);
                ossUpload(list, ossUrls);
            }
        });
    }

    /**
     * 生成OSS的url
     */

    public  String createOssurl() {
        // Reads the stored userId through mContex, which ossUploadBefore has to have set.
        String id = PrefShare.getInstance(mContex).getString("userId");
         // Math.random() is in [0, 1), so the factor is in [1, 10) and ms always has four digits,
         // 1000 to 9999; for example, 0.5 gives (4.5 + 1.0) * 1000 = 5500.
         int ms =(int)((Math.random() * 9.0 + 1.0) * 1000.0);
        // The key is "order/", a yyyyMMdd folder from getTime, then the user id, order id, epoch
        // milliseconds, the four digits and a fixed "ad" ending, all run together with no
        // separators.
        return  "order/"+getTime()+"/"+id+orderId+System.currentTimeMillis()+ms+"ad";
    }

    public String  getTime(){
        // A new formatter is made on each call and uses the device's default time zone, so the
        // date folder follows local time, not UTC.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        return sdf.format(new Date(System.currentTimeMillis()));
    }
    //oss的单文件上传
    public void beginupload(Context context, final int position, final int sumNumber, final  String objectKey, final String path, final OnUploadListener onUploadListener) {
        // The callbacks below capture the onUploadListener parameter, so a later beginupload call
        // that replaces this field does not redirect an earlier upload's results.
        this.onUploadListener = onUploadListener;
        //objectKey   云空间中的文件名称
        if (objectKey == null || objectKey.equals("")) {
            ToastUtil.showShort("文件名不能为空");
            return;
        }
        // 构造上传请求
        PutObjectRequest put = new PutObjectRequest(bucketName, objectKey, path);
        // 判断上传路径
        if (path == null || path.equals("")) {
            LogUtil.d("请选择图片....");
            return;
        }
        LogUtil.d("正在上传中....");
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                LogUtil.d("currentSize: " + currentSize + " totalSize: " + totalSize);
                // Gives a percentage from 0 to 100; for example, 512 of 2048 bytes gives 25.0. The
                // 1.0 factor forces floating division, so a totalSize of 0 yields NaN or Infinity
                // rather than an exception.
                double v = (1.0 * currentSize / totalSize) * 100;
                if (onUploadListener != null) {
                    onUploadListener.onProgress(v);
                }
            }
        });

        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                LogUtil.d("UploadSucces" + endpoint + "/" + request.getObjectKey());
                // 上传成功
                String ossUrl = request.getObjectKey();
                if (onUploadListener != null) {
                    LogUtil.d("到达onUploadListener里面---------");
                    // Unlike the batch path, the listener gets the address (endpoint, "/", key)
                    // and the local path as separate strings, not an ImageBean.
                    onUploadListener.onSuccess(position, sumNumber, path, endpoint + "/" + ossUrl);
                } else {
                    LogUtil.d("onUploadListener数据为null");
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // 上传失败
                LogUtil.d("UploadFailure");
                if (clientException != null) {
                    // 本地异常如网络异常等
                    LogUtil.e("UploadFailure：表示向OSS发送请求或解析来自OSS的响应时发生错误。\n  *例如，当网络不可用时，这个异常将被抛出");
                    clientException.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    LogUtil.e("UploadFailure：表示在OSS服务端发生错误");
                    LogUtil.e("ErrorCode", serviceException.getErrorCode());
                    LogUtil.e("RequestId", serviceException.getRequestId());
                    LogUtil.e("HostId", serviceException.getHostId());
                    LogUtil.e("RawMessage", serviceException.getRawMessage());
                }
                if (onUploadListener != null) {
                    // Client and service failures both end in the same call with 1; the exception
                    // details reach only the log.
                    onUploadListener.onFailure(1);
                }
            }
        });
    }

}
