package com.chad.library;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.Collections;
import java.util.List;

/**
 * The mapper the data binding compiler generates for the BaseRecyclerViewAdapterHelper module
 * (absent from its AAR). That module's layouts use no data binding, so it maps none.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
