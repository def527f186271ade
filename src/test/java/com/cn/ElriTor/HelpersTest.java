/*
 * Runs the helpers without a screen, against the stub server. MyBitmapUtils loads an image once,
 * then shows it from its caches. A login made through HttpUtils and BaseCallback is stored by
 * PrefShare and read back field by field. OssService uploads a file to the stub endpoint,
 * reporting progress and the url, or fails on a bucket that does not exist.
 */
package com.cn.ElriTor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;

import com.cn.ElriTor.Oss.OssService;
import com.cn.ElriTor.ui.activity.LoginRegisterResult;
import com.cn.ElriTor.util.ImageCacheUtils.MyBitmapUtils;
import com.cn.ElriTor.util.PrefShare;
import com.cn.ElriTor.xuanhttplibrary.okhttp.HttpUtils;
import com.cn.ElriTor.xuanhttplibrary.okhttp.callback.BaseCallback;
import com.cn.ElriTor.xuanhttplibrary.okhttp.result.ObjectResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Call;
import okhttp3.Request;

/**
 * The helpers other screens call: the image cache, HttpUtils with PrefShare, and the OSS upload.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest extends AppTest {

    @Test
    public void bitmapComesFromTheNetworkThenFromMemoryAndLocalFile() throws Exception {
        // The image is served by the stub server, so the first display has to download it.
        String url = server.url() + "goods/1.png";
        ImageView first = new ImageView(RuntimeEnvironment.getApplication());
        // The first display is asynchronous, so the test waits for the drawable.
        new MyBitmapUtils().disPlay(first, url);
        waitFor(() -> first.getDrawable() != null);

        // Now cached: shown at once, with no download to wait for.
        MyBitmapUtils again = new MyBitmapUtils();
        ImageView fromLocal = new ImageView(RuntimeEnvironment.getApplication());
        // A new instance shows the image at once. This is expected to come from the file saved
        // under the cache directory, not from the network.
        again.disPlay(fromLocal, url);
        assertNotNull(fromLocal.getDrawable());
        ImageView fromMemory = new ImageView(RuntimeEnvironment.getApplication());
        // Deletes the saved file. The next display on the same instance can then only come from
        // the copy it keeps in memory.
        new File(RuntimeEnvironment.getApplication().getCacheDir(), "images").listFiles()[0].delete();
        again.disPlay(fromMemory, url);
        assertNotNull(fromMemory.getDrawable());
    }

    @Test
    public void loginAnswerRoundTripsThroughPrefs() throws Exception {
        // The same account and password that loginAs posts, here sent through HttpUtils and parsed
        // by BaseCallback.
        Map<String, String> params = new HashMap<>();
        params.put("account", "demo");
        params.put("password", "123456");
        AtomicReference<LoginRegisterResult> answer = new AtomicReference<>();
        // BaseCallback parses the body into ObjectResult<LoginRegisterResult>. The anonymous
        // subclass stores only data, and errors are ignored, so a failure shows up as a timeout in
        // waitFor.
        HttpUtils.post().url(AppConfig.USER_LOGIN).params(params).build().execute(new BaseCallback<LoginRegisterResult>(LoginRegisterResult.class) {
            @Override
            public void onResponse(ObjectResult<LoginRegisterResult> result) {
                answer.set(result.getData());
            }

            @Override
            public void onError(Call call, Exception e) {
            }
        });
        // onResponse runs on the main looper, which waitFor idles, so the reference is set during
        // this wait.
        waitFor(() -> answer.get() != null);

        PrefShare prefs = PrefShare.getInstance(RuntimeEnvironment.getApplication());
        // PrefShare is new for each test, so no login bean is stored before this save.
        assertNull(prefs.getLoginBean());
        assertTrue(prefs.saveLoginBean(answer.get().getUserinfo()));
        LoginRegisterResult.UserinfoBean saved = prefs.getLoginBean();
        assertEquals(1, saved.getId());
        assertEquals("demo", saved.getUsername());
        assertEquals("小明", saved.getNickname());
        assertEquals("DEMO01", saved.getAssociationcode());
        // The token is compared with the answer's token rather than a fixed value, since each
        // login gets its own token.
        assertEquals(answer.get().getUserinfo().getToken(), saved.getToken());
    }

    /** Uploads one file; the answer is the url, "failure N", or null while it runs. */
    private static String upload(String bucket, String path, AtomicReference<Double> progress) throws Exception {
        // The key id, secret and endpoint come from AppConfig, which reads the system properties
        // set in AppTest. Only the bucket changes between calls.
        OssService oss = new OssService(RuntimeEnvironment.getApplication(), AppConfig.OSS_ACCESS_KEY_ID,
                AppConfig.OSS_ACCESS_KEY_SECRET, AppConfig.OSS_ENDPOINT, bucket);
        // The OSS client is set up before beginupload in every call to this helper.
        oss.initOSSClient();
        AtomicReference<String> answer = new AtomicReference<>();
        // The arguments 0 and 1 are passed as they stand, and the object key is fixed. The test
        // expects the key to appear at the end of the url.
        oss.beginupload(RuntimeEnvironment.getApplication(), 0, 1, "order/test/1.png", path, new OssService.OnUploadListener() {
            @Override
            public void onFailure(int type) {
                answer.set("failure " + type);
            }

            @Override
            public void onSuccess(int position, int sumNumber, String p, String ossUrl) {
                answer.set(ossUrl);
            }

            @Override
            public void onProgress(double v) {
                progress.set(v);
            }
        });
        // Success and failure both set the answer, so waiting for a non-null value covers both
        // outcomes.
        waitFor(() -> answer.get() != null);
        return answer.get();
    }

    @Test
    public void ossUploadReportsProgressAndUrlOrRefusal() throws Exception {
        loginAs("demo", "123456");
        File file = File.createTempFile("shot", ".png");
        // Random(1) is seeded, so the 3000 bytes are the same on every run.
        byte[] bytes = new byte[3000];
        new java.util.Random(1).nextBytes(bytes);
        Files.write(file.toPath(), bytes);

        AtomicReference<Double> progress = new AtomicReference<>();
        String url = upload(AppConfig.OSS_BUCKET, file.getPath(), progress);
        // The url is the endpoint, a slash, and the object key.
        assertEquals(AppConfig.OSS_ENDPOINT + "/order/test/1.png", url);
        assertEquals(100.0, progress.get(), 0.001);
        // Downloads the uploaded file back from the stub server and compares it byte for byte with
        // what was written.
        assertArrayEquals(bytes, HttpUtils.CLIENT.newCall(new Request.Builder().url(url).build()).execute().body().bytes());

        // A bucket the stub server does not know makes onFailure report type 1. A new progress
        // reference is passed because its value is not checked here.
        assertEquals("failure 1", upload("no-such-bucket", file.getPath(), new AtomicReference<>()));
    }
}
