/*
 * Connects the departments screen's clickable views to methods of a DepartmentsActivity. Setting
 * the view model, or calling invalidateAll, records a bit in mDirtyFlags and asks for a rebind.
 * The later executeBindings pass takes and clears those bits and fills one reusable listener
 * object per activity method with the current activity. It then installs the listeners on the
 * back, camera, student card, school name and next views. Every read and write of mDirtyFlags is
 * guarded by synchronizing on the binding, so a change made during a pass is kept for the next
 * one.
 */
package com.garrilix.hualu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.hualu.R;

public class ActivityDepartmentsBindingImpl extends ActivityDepartmentsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps the ids of views that need a field but have no binding expression to slots 6 to 15 of
    // the bindings array. Slots 0 to 5 hold the root and the five views that receive click
    // listeners, and mapBindings locates those through their binding tags instead.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.titleLayout, 6);
    sViewsWithIds.put(R.id.titleImg, 7);
    sViewsWithIds.put(R.id.tip, 8);
    sViewsWithIds.put(R.id.photoFrame, 9);
    sViewsWithIds.put(R.id.exampleLayout, 10);
    sViewsWithIds.put(R.id.exampleImg1, 11);
    sViewsWithIds.put(R.id.exampleImg2, 12);
    sViewsWithIds.put(R.id.editName, 13);
    sViewsWithIds.put(R.id.schoolNameLayout, 14);
    sViewsWithIds.put(R.id.tvDepartmentsAndMajorName, 15);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  // variables
  private OnClickListenerImpl mViewModelOnBackAndroidViewViewOnClickListener;
  private OnClickListenerImpl1 mViewModelOnNextAndroidViewViewOnClickListener;
  private OnClickListenerImpl2 mViewModelSchoolNameAndroidViewViewOnClickListener;
  private OnClickListenerImpl3 mViewModelSelectImgAndroidViewViewOnClickListener;

  public ActivityDepartmentsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 16 is the size of the bindings array: the root, five tagged views and the ten ids listed in
    // sViewsWithIds fill slots 0 through 15.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private ActivityDepartmentsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The literal 0 means no observable fields are watched, which is why onFieldChange has nothing
    // to handle. The array slots are cast in the order of the parent constructor's parameters; for
    // example, slot 1 becomes back and slot 13 becomes editName.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.EditText) bindings[13]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (com.hjq.shape.view.ShapeTextView) bindings[5]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.TextView) bindings[4]
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[8]
        , (android.widget.ImageView) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (android.widget.TextView) bindings[15]
        );
    // Views found through their binding tags have those tags cleared once they are stored in
    // fields, which frees the tag for other use.
    this.back.setTag(null);
    this.cameraView.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.nextButton.setTag(null);
    this.schoolName.setTag(null);
    this.studentCard.setTag(null);
    // setRootTag links the root view back to this binding, so a later lookup on the same view can
    // find it. invalidateAll then forces the first full binding pass.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns the flags rather than ORing into them. Bit 1 (0x2) alone is enough, because
        // executeBindings tests 0x3 and rebinds everything when either bit is set.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero flag counts as pending work. The flags drop to zero only inside
        // executeBindings.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 5 is accepted, the same id setViewModel announces through
    // notifyPropertyChanged. Any other id returns false and leaves the binding unchanged. A value
    // of the wrong type fails at the cast with a ClassCastException.
    if (5 == variableId) {
      setViewModel((com.garrilix.hualu.login.activity.DepartmentsActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.garrilix.hualu.login.activity.DepartmentsActivity ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0 (0x1) marks the view model as changed. The rebind request that follows lets
      // executeBindings install listeners for the new activity, or clear them when the new value
      // is null.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, since the local field count is 0, so there is no change
    // to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and reset inside the lock. A setViewModel arriving during this pass
      // therefore sets a fresh bit and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.garrilix.hualu.login.activity.DepartmentsActivity viewModel = mViewModel;
    OnClickListenerImpl3 viewModelSelectImgAndroidViewViewOnClickListener = null;
    OnClickListenerImpl1 viewModelOnNextAndroidViewViewOnClickListener = null;
    OnClickListenerImpl viewModelOnBackAndroidViewViewOnClickListener = null;
    OnClickListenerImpl2 viewModelSchoolNameAndroidViewViewOnClickListener = null;

    // Runs when the view model changed (0x1) or everything was invalidated (0x2). For example,
    // right after the constructor the flags are 0x2, and 0x2 & 0x3 is nonzero. With a null view
    // model the four locals stay null, so the views below get null listeners and stop reacting to
    // clicks.
    if ((dirtyFlags & 0x3L) != 0) {
        // Each listener object is created once and kept in its field. setValue retargets it at the
        // current activity and returns it, so repeated passes reuse the same four objects.
        if (viewModel != null) {
            // read viewModel.selectImg(android.view.View)
            viewModelSelectImgAndroidViewViewOnClickListener = (((mViewModelSelectImgAndroidViewViewOnClickListener == null) ? (mViewModelSelectImgAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mViewModelSelectImgAndroidViewViewOnClickListener).setValue(viewModel));
            // read viewModel.onNext(android.view.View)
            viewModelOnNextAndroidViewViewOnClickListener = (((mViewModelOnNextAndroidViewViewOnClickListener == null) ? (mViewModelOnNextAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnNextAndroidViewViewOnClickListener).setValue(viewModel));
            // read viewModel.onBack(android.view.View)
            viewModelOnBackAndroidViewViewOnClickListener = (((mViewModelOnBackAndroidViewViewOnClickListener == null) ? (mViewModelOnBackAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnBackAndroidViewViewOnClickListener).setValue(viewModel));
            // read viewModel.schoolName(android.view.View)
            viewModelSchoolNameAndroidViewViewOnClickListener = (((mViewModelSchoolNameAndroidViewViewOnClickListener == null) ? (mViewModelSchoolNameAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelSchoolNameAndroidViewViewOnClickListener).setValue(viewModel));
        }
    }
    // Same test as above, so all five views get their listeners from the same pass.
    if ((dirtyFlags & 0x3L) != 0) {
            this.back.setOnClickListener(viewModelOnBackAndroidViewViewOnClickListener);
            this.cameraView.setOnClickListener(viewModelSelectImgAndroidViewViewOnClickListener);
            this.nextButton.setOnClickListener(viewModelOnNextAndroidViewViewOnClickListener);
            this.schoolName.setOnClickListener(viewModelSchoolNameAndroidViewViewOnClickListener);
            // The student card image and the camera text share one listener object, so both lead
            // to selectImg.
            this.studentCard.setOnClickListener(viewModelSelectImgAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private com.garrilix.hualu.login.activity.DepartmentsActivity value;
    public OnClickListenerImpl setValue(com.garrilix.hualu.login.activity.DepartmentsActivity value) {
      this.value = value;
      // Returns null for a null activity, so the result can go straight into setOnClickListener to
      // clear the handler.
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
        // value is non-null whenever this listener is installed, because executeBindings uses a
        // listener only after setValue has been given a non-null activity.
        this.value.onBack(arg0); 
    }
  }
  public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
    private com.garrilix.hualu.login.activity.DepartmentsActivity value;
    public OnClickListenerImpl1 setValue(com.garrilix.hualu.login.activity.DepartmentsActivity value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
        // executeBindings installs this listener on nextButton.
        this.value.onNext(arg0); 
    }
  }
  public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
    private com.garrilix.hualu.login.activity.DepartmentsActivity value;
    public OnClickListenerImpl2 setValue(com.garrilix.hualu.login.activity.DepartmentsActivity value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
        // executeBindings installs this listener on the schoolName text view.
        this.value.schoolName(arg0); 
    }
  }
  public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
    private com.garrilix.hualu.login.activity.DepartmentsActivity value;
    public OnClickListenerImpl3 setValue(com.garrilix.hualu.login.activity.DepartmentsActivity value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
        // executeBindings installs this listener on both cameraView and studentCard.
        this.value.selectImg(arg0); 
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
