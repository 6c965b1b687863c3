/*
 * Configures EasyHttp with the app's own pieces and sends one real request to a local JDK
 * HttpServer on a free port of 127.0.0.1. startServer writes that address to the system property
 * hualu.server.host before any test runs, and the tests expect the request to arrive there. The
 * handler records the method, the form body and two headers in received and replies with whatever
 * answer holds, so each test sets answer, calls request, and then checks both the callbacks the
 * Recorder saw and what the server received. configure rebuilds the EasyHttp setup and a fresh
 * FragmentActivity before each test, and tearDown destroys that activity.
 */
package com.garrilix.hualu.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.garrilix.hualu.http.interceptor.RefreshTokenInterceptor;
import com.garrilix.hualu.http.model.MDatas;
import com.garrilix.hualu.http.model.MRequestHandler;
import com.garrilix.hualu.http.server.ReleaseServer;
import com.garrilix.hualu.login.api.ProfessionalApi;
import com.garrilix.hualu.login.model.SchoolModel;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.exception.ResultException;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/**
 * The HTTP layer as MyApplication sets it up (ReleaseServer, MRequestHandler, the token
 * interceptor, the timestamp header), against a local server: a request made like
 * SchoolActivity makes it reaches onSucceed with the parsed model on code 0, and onFail with
 * the envelope's code and message otherwise.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpLayerTest {

    /**
     * Port 0 lets the system pick a free port; the chosen one is read back with getAddress.
     */
    private static HttpServer server;
    /** The next answer body of the major list route. */
    private static volatile String answer;
    /** What the server received last: "form", "timestamp", "versionCode", "method". */
    private static final Map<String, String> received = new ConcurrentHashMap<>();

    /**
     * The activity passed to EasyHttp.post for each request; it is built in configure and
     * destroyed in tearDown.
     */
    private ActivityController<FragmentActivity> controller;

    @BeforeClass
    public static void startServer() throws IOException {
        // A backlog of 0 lets the JDK use the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/app-server/school/client/api/queryMajorInfoList", exchange -> {
            received.put("method", exchange.getRequestMethod());
            received.put("form", read(exchange.getRequestBody()));
            // A missing header is stored as "" because a ConcurrentHashMap does not accept null
            // values.
            String timestamp = exchange.getRequestHeaders().getFirst("timestamp");
            received.put("timestamp", timestamp == null ? "" : timestamp);
            String version = exchange.getRequestHeaders().getFirst("versionCode");
            received.put("versionCode", version == null ? "" : version);
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            // The length is the UTF-8 byte count, not the character count, since the Chinese text
            // takes more bytes than characters.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.setProperty("hualu.server.host", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
        // Clearing the property keeps later test classes from seeing this server's address.
        System.clearProperty("hualu.server.host");
    }

    @Before
    public void configure() {
        Application application = RuntimeEnvironment.getApplication();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(new RefreshTokenInterceptor());
        // The OkHttp client carries RefreshTokenInterceptor, while EasyConfig's interceptor stamps
        // each request with the current time in milliseconds under "timestamp".
        EasyConfig.with(builder.build())
                .setLogEnabled(true)
                .setServer(new ReleaseServer())
                .setHandler(new MRequestHandler(application))
                .setInterceptor((httpRequest, params, headers) ->
                        headers.put("timestamp", String.valueOf(System.currentTimeMillis())))
                .setRetryCount(3)
                .setRetryTime(3000)
                .addHeader("versionCode", "100")
                .addHeader("x-request-source", "app")
                .into();
        // Cleared so a value left by an earlier request cannot satisfy this test's checks.
        received.clear();
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
    }

    @After
    public void tearDown() {
        controller.destroy();
    }

    @Test
    public void codeZeroReachesOnSucceedWithTheParsedModel() {
        // Code 0 with one letter group, R, holding two majors.
        answer = "{\"code\":0,\"message\":\"ok\",\"data\":[{\"initialsLetter\":\"R\",\"dataList\":"
                + "[{\"id\":7,\"name\":\"软件工程\"},{\"id\":8,\"name\":\"人工智能\"}]}]}";
        Recorder recorder = new Recorder();

        request(recorder);

        // Exactly one success between start and end; Recorder also asserts that each of these ran
        // on the main thread.
        assertEquals("[start, succeed, end]", recorder.events.toString());
        MDatas<List<SchoolModel>, Object> result = recorder.result;
        assertEquals(0, result.getCode());
        assertEquals(1, result.getData().size());
        SchoolModel letter = result.getData().get(0);
        assertEquals("R", letter.initialsLetter);
        assertEquals(2, letter.dataList.size());
        assertEquals(7, letter.dataList.get(0).id);
        assertEquals("人工智能", letter.dataList.get(1).name);
        // The api's fields went out as a form, with the configured and intercepted headers.
        assertEquals("POST", received.get("method"));
        // The form fields come from the api object built in request: schoolId 3 and departmentId
        // 12.
        assertEquals("schoolId=3&departmentId=12", received.get("form"));
        assertEquals("100", received.get("versionCode"));
        // System.currentTimeMillis written in decimal has 13 digits for present-day times.
        assertTrue(received.get("timestamp").matches("\\d{13}"));
    }

    @Test
    public void otherCodeReachesOnFailWithTheEnvelope() {
        // A nonzero code with a message and no data.
        answer = "{\"code\":1000001,\"message\":\"请先选择学校\",\"data\":null}";
        Recorder recorder = new Recorder();

        request(recorder);

        assertEquals("[start, fail, end]", recorder.events.toString());
        // result stays null because onSucceed never ran.
        assertNull(recorder.result);
        assertTrue(recorder.error instanceof ResultException);
        // The ResultException carries the parsed envelope as its data, and its own message is the
        // envelope's message.
        Object data = ((ResultException) recorder.error).getData();
        assertTrue(data instanceof MDatas);
        assertEquals(1000001, ((MDatas) data).getCode());
        assertEquals("请先选择学校", ((MDatas) data).getMessage());
        assertEquals("请先选择学校", recorder.error.getMessage());
    }

    /** Sends the major list request as SchoolActivity does and idles until it has ended. */
    private void request(Recorder recorder) {
        // As an anonymous subclass, the callback keeps MDatas<List<SchoolModel>, Object> in its
        // generic superclass, where reflection can read it at runtime.
        EasyHttp.post(controller.get())
                .api(new ProfessionalApi().setSchoolId(3).setDepartmentId(12))
                .request(new HttpCallback<MDatas<List<SchoolModel>, Object>>(recorder) {
                    @Override
                    public void onSucceed(MDatas<List<SchoolModel>, Object> result) {
                        super.onSucceed(result);
                    }
                });
        // For up to 20 s the main looper is idled so that callbacks posted to it run, and yield
        // gives the network and server threads a turn.
        long deadline = System.currentTimeMillis() + 20_000;
        while (!recorder.events.contains("end") && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        assertTrue("no answer in time", recorder.events.contains("end"));
    }

    /** Plays the screen's part: records the callbacks and checks they run on the main thread. */
    private static final class Recorder implements OnHttpListener<Object> {

        /**
         * Only the callbacks write these fields, and each callback first asserts the main thread,
         * so a plain ArrayList is enough.
         */
        final List<String> events = new ArrayList<>();
        MDatas<List<SchoolModel>, Object> result;
        Exception error;

        @Override
        public void onStart(Call call) {
            assertMain();
            events.add("start");
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onSucceed(Object result) {
            assertMain();
            events.add("succeed");
            // The cast is unchecked because generics are erased; the test reads the result through
            // this type.
            this.result = (MDatas<List<SchoolModel>, Object>) result;
        }

        @Override
        public void onFail(Exception e) {
            assertMain();
            events.add("fail");
            error = e;
        }

        @Override
        public void onEnd(Call call) {
            assertMain();
            events.add("end");
        }

        private static void assertMain() {
            // myLooper is the calling thread's looper, which equals the main looper only on the
            // main thread.
            assertEquals(Looper.getMainLooper(), Looper.myLooper());
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        // Reads until -1; the bytes are decoded once at the end so a multi-byte character split
        // across reads stays whole.
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }
}
