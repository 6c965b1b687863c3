/*
 * Activity-result contract that opens EditClassActivity with the caller's Bundle and returns the
 * edited ClassFormDetailModel.ClassData, or null.
 */
package com.garrilix.hualu.result;

import static android.app.Activity.RESULT_OK;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.Nullable;

import com.garrilix.hualu.home.activity.EditClassActivity;
import com.garrilix.hualu.home.model.ClassFormDetailModel;

public class UpdateClassContracts extends ActivityResultContract<Bundle, ClassFormDetailModel.ClassData> {
    public final static String INPUT_DATA = "input_data";
    public final static String OUTPUT_DATA = "output_data";
    @Override
    public Intent createIntent(Context context, Bundle data) {
        Intent intent = new Intent(context, EditClassActivity.class);
        intent.putExtra(INPUT_DATA, data);
        return intent;
    }

    @Override
    public ClassFormDetailModel.ClassData parseResult(int resultCode, @Nullable Intent intent) {
        // Null is returned both when the result is not OK and when no Intent comes back, so
        // callers must check for null before using the data.
        if (resultCode == RESULT_OK && (intent != null)) {
            // An absent OUTPUT_DATA extra gives null, while a Serializable of another type throws
            // ClassCastException at this cast.
            return (ClassFormDetailModel.ClassData) intent.getSerializableExtra(OUTPUT_DATA);
        } else {
            return null;
        }
    }
}
