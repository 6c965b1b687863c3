/*
 * Activity-result contract that opens CreateClassTimeActivity with the caller's Bundle under
 * INPUT_DATA. It reads an int result back from OUTPUT_DATA.
 */
package com.garrilix.hualu.result;

import static android.app.Activity.RESULT_OK;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.Nullable;

import com.garrilix.hualu.home.activity.CreateClassTimeActivity;

/**
 * 创建班级填表的Contracts
 */
public class ClassTimeFormContracts extends ActivityResultContract<Bundle, Integer> {
    public final static String INPUT_DATA = "input_data";
    public final static String OUTPUT_DATA = "output_data";

    /**
     * These keys are exposed for other code; this contract's own methods read and write only
     * INPUT_DATA and OUTPUT_DATA.
     */
    public final static String CLASS_TIME_FORM_NAME = "class_time_form_name";
    public final static String CLASS_FORM_NAME = "class_form_name";
    public final static String CLASS_FORM_TYPE = "class_form_type";

    @Override
    public Intent createIntent(Context context, Bundle input) {
        Intent intent = new Intent(context, CreateClassTimeActivity.class);
        intent.putExtra(INPUT_DATA, input);
        return intent;
    }

    @Override
    public Integer parseResult(int resultCode, @Nullable Intent intent) {
        // Any result other than RESULT_OK gives 1, and so does RESULT_OK with no OUTPUT_DATA
        // extra, e.g. a canceled screen and a missing extra both return 1.
        return resultCode == RESULT_OK ? intent.getIntExtra(OUTPUT_DATA, 1) : 1;
    }
}
