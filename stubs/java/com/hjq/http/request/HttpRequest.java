/*
 * Stand-in for EasyHttp 11.x (com.github.getActivity:EasyHttp), which is not served on Maven Central.
 * Written from the app's callers; requests really go out through OkHttp.
 */
package com.hjq.http.request;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyConfig;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestClient;
import com.hjq.http.config.IRequestHandler;
import com.hjq.http.config.IRequestInterceptor;
import com.hjq.http.config.IRequestServer;
import com.hjq.http.config.IRequestType;
import com.hjq.http.exception.CancelException;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.model.BodyType;
import com.hjq.http.model.HttpHeaders;
import com.hjq.http.model.HttpParams;
import com.hjq.http.model.ResponseClass;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One request: what to send ({@link #api}), how to tag it, and how to run it, asynchronously with
 * main-thread callbacks ({@link #request}) or synchronously ({@link #execute}).
 *
 * @param <T> the concrete request type, returned by the builder methods
 */
public abstract class HttpRequest<T extends HttpRequest<?>> {

    private static final String TAG = "EasyHttp";

    /** Requests between their start and their end, for EasyHttp.cancel. */
    private static final Set<HttpRequest<?>> RUNNING = Collections.newSetFromMap(new ConcurrentHashMap<>());

    /** Runs the blocking OkHttp calls of asynchronous requests. */
    static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "EasyHttp");
        thread.setDaemon(true);
        return thread;
    });

    private final LifecycleOwner mLifecycleOwner;
    private IRequestApi mRequestApi;
    private Object mTag;
    private volatile Call mCall;
    private volatile boolean mCanceled;
    private LifecycleEventObserver mLifecycleObserver;

    public HttpRequest(LifecycleOwner lifecycleOwner) {
        mLifecycleOwner = lifecycleOwner;
    }

    @SuppressWarnings("unchecked")
    public T api(IRequestApi api) {
        mRequestApi = api;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T tag(Object tag) {
        mTag = tag;
        return (T) this;
    }

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    public IRequestApi getRequestApi() {
        return mRequestApi;
    }

    public Object getTag() {
        return mTag;
    }

    /** Sends the request on a worker thread; the listener hears of it on the main thread. */
    @SuppressWarnings("unchecked")
    public void request(OnHttpListener<?> listener) {
        OnHttpListener<Object> callback = (OnHttpListener<Object>) listener;
        Type type = typeArgument(listener.getClass(), HttpCallback.class, OnHttpListener.class);
        try {
            mCall = getClient().newCall(createRequest());
        } catch (RuntimeException e) {
            Exception failure = failure(e);
            postAlive(() -> callback.onFail(failure));
            return;
        }
        register();
        Call startCall = mCall;
        // Posted even from the main thread: callers go on setting up their views after request()
        // and hear of the start only afterwards.
        postAlive(() -> callback.onStart(startCall));
        EXECUTOR.execute(() -> {
            try {
                Object result = run(type);
                postAlive(() -> callback.onSucceed(result));
            } catch (Exception e) {
                postAlive(() -> callback.onFail(e));
            } finally {
                unregister();
                Call endCall = mCall;
                postAlive(() -> callback.onEnd(endCall));
            }
        });
    }

    /**
     * Sends the request on the calling thread and returns the result, parsed into the type
     * argument of the given {@code new ResponseClass<Bean>() {}}.
     */
    @SuppressWarnings("unchecked")
    public <Bean> Bean execute(ResponseClass<Bean> responseClass) throws Exception {
        Type type = typeArgument(responseClass.getClass(), ResponseClass.class, null);
        try {
            mCall = getClient().newCall(createRequest());
        } catch (RuntimeException e) {
            throw failure(e);
        }
        register();
        try {
            return (Bean) run(type);
        } finally {
            unregister();
        }
    }

    /** Cancels this request; its listener gets a CancelException unless its lifecycle ended. */
    public void cancel() {
        mCanceled = true;
        Call call = mCall;
        if (call != null) {
            call.cancel();
        }
    }

    /** Cancels the running requests with this tag, or all of them when tag is null. */
    public static void cancelRunning(Object tag) {
        for (HttpRequest<?> request : new ArrayList<>(RUNNING)) {
            if (tag == null || tag.equals(request.mTag)) {
                request.cancel();
            }
        }
    }

    /** Adds method, url and body for these parameters to the builder. */
    protected abstract void buildRequest(Request.Builder builder, String url, HttpParams params, BodyType bodyType);

    protected OkHttpClient getClient() {
        if (mRequestApi instanceof IRequestClient) {
            return ((IRequestClient) mRequestApi).getOkHttpClient();
        }
        return EasyConfig.getInstance().getClient();
    }

    /** Builds the OkHttp request from the api object, the global headers and the interceptor. */
    private Request createRequest() {
        if (mRequestApi == null) {
            throw new IllegalArgumentException("The request api is not set");
        }
        EasyConfig config = EasyConfig.getInstance();
        IRequestServer server = mRequestApi instanceof IRequestServer
                ? (IRequestServer) mRequestApi : config.getServer();
        BodyType bodyType = mRequestApi instanceof IRequestType
                ? ((IRequestType) mRequestApi).getBodyType() : BodyType.FORM;

        HttpParams params = new HttpParams();
        for (Class<?> c = mRequestApi.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                        || params.getParams().containsKey(field.getName())) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    params.put(field.getName(), field.get(mRequestApi));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }

        HttpHeaders headers = new HttpHeaders();
        Map<String, String> globalHeaders = config.getHeaders();
        synchronized (globalHeaders) {
            for (Map.Entry<String, String> entry : globalHeaders.entrySet()) {
                headers.put(entry.getKey(), entry.getValue());
            }
        }
        IRequestInterceptor interceptor = config.getInterceptor();
        if (interceptor != null) {
            interceptor.interceptArguments(this, params, headers);
        }

        Request.Builder builder = new Request.Builder();
        for (Map.Entry<String, String> entry : headers.getHeaders().entrySet()) {
            builder.header(entry.getKey(), entry.getValue());
        }
        if (mTag != null) {
            builder.tag(mTag);
        }
        buildRequest(builder, server.getHost() + mRequestApi.getApi(), params, bodyType);
        return builder.build();
    }

    /** Sends the call, retrying I/O failures as configured, and hands the answer to the handler. */
    private Object run(Type type) throws Exception {
        EasyConfig config = EasyConfig.getInstance();
        IRequestHandler handler = config.getHandler();
        int retries = config.getRetryCount();
        while (true) {
            Call call = mCall;
            Response response;
            try {
                if (mCanceled) {
                    throw new IOException("Canceled");
                }
                if (config.isLogEnabled()) {
                    Log.d(TAG, call.request().method() + " " + call.request().url());
                }
                response = call.execute();
            } catch (IOException e) {
                if (!mCanceled && !call.isCanceled() && retries-- > 0) {
                    Log.w(TAG, "Retrying " + call.request().url() + " after " + e);
                    try {
                        Thread.sleep(config.getRetryTime());
                    } catch (InterruptedException interrupted) {
                        Thread.currentThread().interrupt();
                    }
                    mCall = call.clone();
                    continue;
                }
                throw handler.requestFail(this, mCanceled || call.isCanceled()
                        ? new CancelException("The request was cancelled", e) : e);
            } catch (RuntimeException e) {
                // Thrown by an OkHttp interceptor.
                throw handler.requestFail(this, e);
            }
            try {
                if (config.isLogEnabled()) {
                    Log.d(TAG, response.code() + " " + call.request().url());
                }
                return handler.requestSucceed(this, response, type);
            } catch (Exception e) {
                throw handler.requestFail(this, e);
            } finally {
                response.close();
            }
        }
    }

    private Exception failure(Exception e) {
        IRequestHandler handler = EasyConfig.getInstance().getHandler();
        return handler != null ? handler.requestFail(this, e) : e;
    }

    /** Registers the request as running and cancels it when its lifecycle is destroyed. */
    void register() {
        RUNNING.add(this);
        if (mLifecycleOwner == null) {
            return;
        }
        mLifecycleObserver = (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                cancel();
            }
        };
        runOnMain(() -> {
            if (!isAlive()) {
                cancel();
            } else if (RUNNING.contains(this)) {
                mLifecycleOwner.getLifecycle().addObserver(mLifecycleObserver);
            }
        });
    }

    void unregister() {
        RUNNING.remove(this);
        if (mLifecycleOwner != null && mLifecycleObserver != null) {
            runOnMain(() -> mLifecycleOwner.getLifecycle().removeObserver(mLifecycleObserver));
        }
    }

    Call getCall() {
        return mCall;
    }

    void setCall(Call call) {
        mCall = call;
    }

    boolean isCanceled() {
        return mCanceled;
    }

    /** True while the lifecycle the request is bound to has not been destroyed. */
    boolean isAlive() {
        return mLifecycleOwner == null
                || mLifecycleOwner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED;
    }

    /** Posts to the main thread a callback that runs only if the lifecycle is still alive. */
    void postAlive(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (isAlive()) {
                runnable.run();
            }
        });
    }

    static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    /** Object value as a form or query value: plain values as text, anything else as JSON. */
    static String toText(Object value) {
        if (value instanceof CharSequence || value instanceof Number || value instanceof Boolean
                || value instanceof Character || value instanceof Enum) {
            return String.valueOf(value);
        }
        return GsonFactory.getSingletonGson().toJson(value);
    }

    /**
     * The type argument that {@code type} (or a superclass) gives to {@code superclass} or to the
     * interface {@code itf}; Object when it is not given.
     */
    private static Type typeArgument(Class<?> type, Class<?> superclass, Class<?> itf) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            Type generic = c.getGenericSuperclass();
            if (generic instanceof ParameterizedType && ((ParameterizedType) generic).getRawType() == superclass) {
                return concrete(((ParameterizedType) generic).getActualTypeArguments()[0]);
            }
            for (Type i : c.getGenericInterfaces()) {
                if (itf != null && i instanceof ParameterizedType && ((ParameterizedType) i).getRawType() == itf) {
                    return concrete(((ParameterizedType) i).getActualTypeArguments()[0]);
                }
            }
        }
        return Object.class;
    }

    private static Type concrete(Type type) {
        return type instanceof Class || type instanceof ParameterizedType ? type : Object.class;
    }
}
