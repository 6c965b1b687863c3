/*
 * Activity-result contract that opens CirclesRemindListActivity with the current user list under
 * INPUT_DATA. It returns the list the screen sends back under OUTPUT_DATA.
 */
package com.garrilix.hualu.result;

import static android.app.Activity.RESULT_OK;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.Nullable;

import com.garrilix.hualu.circles.activity.CirclesRemindListActivity;
import com.garrilix.hualu.circles.model.AttentionListModel;

import java.util.ArrayList;

/**
 * 获取@用户信息的回调
 */
public class DynamicAtUserContracts extends ActivityResultContract<ArrayList<AttentionListModel>, ArrayList<AttentionListModel>> {
    public final static String INPUT_DATA = "input_data";
    public final static String OUTPUT_DATA = "output_data";

    @Override
    public Intent createIntent(Context context, ArrayList<AttentionListModel> input) {
        Intent intent = new Intent(context, CirclesRemindListActivity.class);
        // The input is passed as a parcelable list extra, which requires AttentionListModel to
        // implement Parcelable.
        intent.putParcelableArrayListExtra(INPUT_DATA, input);
        return intent;
    }

    @Override
    public ArrayList<AttentionListModel> parseResult(int resultCode, @Nullable Intent intent) {
        ArrayList<AttentionListModel> attentionListModels = new ArrayList<>();
        // A non-OK result gives a new empty list rather than the input list; on OK the list comes
        // from OUTPUT_DATA and is null if that extra is absent.
        return resultCode == RESULT_OK ? intent.getParcelableArrayListExtra(OUTPUT_DATA) : attentionListModels;

    }
}
