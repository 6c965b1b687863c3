/*
 * Stand-in for AndroidPicker's AssetAddressLoader (com.github.gzu-liyujiang.AndroidPicker:
 * AddressPicker), which is not served on Maven Central.
 */
package com.github.gzuliyujiang.wheelpicker.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.github.gzuliyujiang.wheelpicker.contract.AddressLoader;
import com.github.gzuliyujiang.wheelpicker.contract.AddressParser;
import com.github.gzuliyujiang.wheelpicker.contract.AddressReceiver;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads an asset file on a background thread, parses it there and hands the result to the
 * receiver on the main thread. A missing or unreadable asset gives an empty list.
 */
public class AssetAddressLoader implements AddressLoader {

    private final Context context;
    private final String path;

    public AssetAddressLoader(Context context, String path) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.path = path;
    }

    @Override
    public void loadJson(final AddressReceiver receiver, final AddressParser parser) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            List<ProvinceEntity> data;
            try {
                data = parser.parseData(readAsset());
            } catch (IOException e) {
                data = new ArrayList<>();
            }
            final List<ProvinceEntity> result = data;
            main.post(() -> receiver.onAddressReceived(result));
        }, "AssetAddressLoader").start();
    }

    private String readAsset() throws IOException {
        try (InputStream in = context.getAssets().open(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
