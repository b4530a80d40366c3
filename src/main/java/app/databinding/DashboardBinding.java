/*
 * Drives the dashboard screen from a DashboardViewModel. The model's LiveData fields are observed
 * in slots 0 to 9; each change sets one dirty bit. Bit 0x400 marks a new view model and 0x800 a
 * full rebind. executeBindings snapshots those bits, re-reads only the affected values, and pushes
 * texts, visibilities, adapters, a guideline percent, a background image and a text colour into
 * the views. Five click listeners, ids 1 to 5, route through onClick into the view model. The
 * included loader layout is invalidated, checked, given the lifecycle owner and executed along
 * with this binding.
 */
package app.databinding;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlin.jvm.internal.Intrinsics;

import com.obnenix.myplant.R;
import com.obnenix.myplant.ui.module.dashboard.DashboardViewModel;

import app.binding.BackgroundBindingAdapter;
import callback.ActionClickListener;
import base.BaseViewModel;
import app.ui.rows.DrawerItemRowBinder;
import app.ui.rows.ImagePagerAdapter;
import app.ui.rows.MenuRowBinder;

public class DashboardBinding extends ActivityDashboardBinding implements ActionClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twenty-five binding slots. The view in slot 10 contains an include of layout_loader,
        // whose binding lands in slot 18.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(10
            , new String[] {"layout_loader"}
            , new int[] {18}
            , new int[] {R.layout.layout_loader});
        // Views located by id fill slots 19 to 24; the other slots come from layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_app_icon, 19);
        sViewsWithIds.put(R.id.fi_bell, 20);
        sViewsWithIds.put(R.id.navigation_view, 21);
        sViewsWithIds.put(R.id.cl_header, 22);
        sViewsWithIds.put(R.id.iv_user, 23);
        sViewsWithIds.put(R.id.cl_footer, 24);
    }
    /**
     * Binding of the included loader layout. Every invalidate, pending check, lifecycle owner and
     * execute call here is forwarded to it.
     */
    public final app.databinding.AbstractIconTextItemBinding loaderLayout;
    /**
     * Listener ids: 1 menu icon, 2 photo cards, 3 bottom bar, 4 bell, 5 logout, as wired in
     * executeBindings and dispatched in onClick.
     */
    public final android.view.View.OnClickListener mCallback2;
    public final android.view.View.OnClickListener mCallback5;
    public final android.view.View.OnClickListener mCallback3;
    public final android.view.View.OnClickListener mCallback4;
    public final android.view.View.OnClickListener mCallback1;

    public DashboardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private DashboardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 10 gives one observer slot per LiveData, numbered to match the
        // onFieldChange cases 0 to 9.
        super(bindingComponent, root, 10
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (com.obnenix.myplant.ui.custom.FontIcons) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (com.obnenix.myplant.ui.custom.CircleImageView) bindings[23]
            , (com.google.android.material.navigation.NavigationView) bindings[21]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[17]
            , (androidx.viewpager.widget.ViewPager) bindings[12]
            );
        // Clears the tags mapBindings used to locate these views, so the views keep no leftover
        // tag values.
        this.clShiftMedia.setTag(null);
        this.clPhotoCards.setTag(null);
        this.clAnnouncements.setTag(null);
        this.drawerLayout.setTag(null);
        this.guideline.setTag(null);
        this.rlMultiplePlants.setTag(null);
        this.fiBell.setTag(null);
        this.fiMenu.setTag(null);
        this.loaderLayout = (app.databinding.AbstractIconTextItemBinding) bindings[18];
        if (this.loaderLayout != null) {
            // link the included loader layout to this binding
            setContainedBinding(this.loaderLayout);
        }
        this.llBottom.setTag(null);
        this.rvMenu.setTag(null);
        this.rvMenuList.setTag(null);
        this.tvAccessibleForShift.setTag(null);
        this.tvEmployeeId.setTag(null);
        this.tvLogout.setTag(null);
        this.tvName.setTag(null);
        this.tvPlantName.setTag(null);
        this.tvVersion.setTag(null);
        this.vpShifts.setTag(null);
        // Stores this binding on the root so it can be looked up from the view later.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback2 = new ActionClickListener(this, 2);
        mCallback5 = new ActionClickListener(this, 5);
        mCallback3 = new ActionClickListener(this, 3);
        mCallback4 = new ActionClickListener(this, 4);
        mCallback1 = new ActionClickListener(this, 1);
        // Runs last, after the listeners exist, because the first bind under the full-rebind bit
        // attaches them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 is the full-rebind bit; every apply mask in executeBindings includes it
                // (each is 0xc.. or 0xd00 or 0xe00), so the next pass rewrites every view.
                mDirtyFlags = 0x800L;
        }
        // Invalidates the loader too, so it rebinds in the same pass through executeBindingsOn.
        loaderLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the loader counts as pending for the dashboard as well.
        if (loaderLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers are the first arguments of updateLiveDataRegistration in executeBindings;
        // each case sets the matching bit 1 << slot.
        switch(localFieldId) {
            case 0 :
                return onChangeViewModelMultiplePlants((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelPlantNameColor((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelNotificationCount((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelShowContent((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4 :
                return onChangeViewModelZoomLevel((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 5 :
                return onChangeViewModelIsAvailable((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 6 :
                return onChangeViewModelPlantName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelImageUrl((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelEmployeeId((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelDisplayName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMultiplePlants(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelMultiplePlants, int fieldId) {
        // Field id 0 means the observed LiveData itself changed. The helper sets the bit and
        // returns true so a rebind is scheduled; any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPlantNameColor(androidx.lifecycle.LiveData<java.lang.String> ViewModelPlantNameColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNotificationCount(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelNotificationCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowContent(androidx.lifecycle.MutableLiveData ViewModelShowContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelZoomLevel(androidx.lifecycle.MutableLiveData ViewModelZoomLevel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsAvailable(androidx.lifecycle.MutableLiveData ViewModelIsAvailable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPlantName(androidx.lifecycle.LiveData<java.lang.String> ViewModelPlantName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImageUrl(androidx.lifecycle.LiveData<java.lang.String> ViewModelImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmployeeId(androidx.lifecycle.LiveData<java.lang.String> ViewModelEmployeeId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisplayName(androidx.lifecycle.LiveData<java.lang.String> ViewModelDisplayName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // LiveData observation through updateLiveDataRegistration needs a lifecycle owner, and the
        // loader gets the same owner so its own LiveData bindings work too.
        super.setLifecycleOwner(lifecycleOwner);
        loaderLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(com.obnenix.myplant.ui.module.dashboard.DashboardViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x400 appears in every LiveData mask (0xc01, 0xc02 and so on), so swapping the
            // view model re-reads and re-registers all ten LiveData fields.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 4 is accepted, the same id notified by setViewModel.
        if (variableId == 4) {
            setViewModel((DashboardViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears under the lock; bits set by observers during this pass
            // survive for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DashboardViewModel viewModel = this.viewModel;
        float viewModelZoomLevelGet = 0.0F;
        java.lang.String viewModelPlantNameGet;
        int viewModelNotificationCountVisibility;
        DrawerItemRowBinder viewModelDrawerAdapter;
        java.lang.String viewModelNotificationCountToString;
        boolean viewModelMultiplePlantsGet;
        MenuRowBinder viewModelMenuAdapter;
        ImagePagerAdapter viewModelShiftMediaAdapter;
        int clShiftMediaVisibility;
        boolean viewModelIsAvailableNot;
        int rlMultiplePlantsVisibility;
        java.lang.String viewModelImageUrlGet;
        java.lang.String viewModelDisplayNameGet;
        java.lang.String viewModelEmployeeIdGet;
        java.lang.String viewModelPlantNameColorGet;

        // 0xfff covers bits 0 to 11, so all the LiveData blocks are skipped when only higher bits
        // are set.
        if ((dirtyFlags & 0xfffL) != 0) {

            // Mask 0xc01 is multiplePlants (0x1), viewModel (0x400) and full rebind (0x800); each
            // block below follows the same pattern with its own bit.
            if ((dirtyFlags & 0xc01L) != 0) {
                    LiveData<java.lang.Boolean> viewModelMultiplePlants = null;
                    if (viewModel != null) {
                        // read viewModel.multiplePlants
                        viewModelMultiplePlants = viewModel.multiplePlants;
                    }
                    // Moves slot 0's observer to the current LiveData, or drops it when the view
                    // model or field is null.
                    updateLiveDataRegistration(0, viewModelMultiplePlants);
                    // read safeUnbox(viewModel.multiplePlants.getValue())
                    viewModelMultiplePlantsGet = ViewDataBinding.safeUnbox(viewModelMultiplePlants != null ? viewModelMultiplePlants.getValue() : null);
                // Records which branch was taken in bits 0x2000 and 0x1000 of the local copy only;
                // mDirtyFlags is not touched.
                if((dirtyFlags & 0xc01L) != 0) {
                    if(viewModelMultiplePlantsGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                    rlMultiplePlantsVisibility = viewModelMultiplePlantsGet ? View.VISIBLE : View.GONE;
            } else {
                    viewModelMultiplePlantsGet = false;
                    rlMultiplePlantsVisibility = 0;
            }
            if ((dirtyFlags & 0xc02L) != 0) {
                    LiveData<java.lang.String> viewModelPlantNameColor = null;
                    if (viewModel != null) {
                        // read viewModel.plantNameColor
                        viewModelPlantNameColor = viewModel.plantNameColor;
                    }
                    updateLiveDataRegistration(1, viewModelPlantNameColor);
                    viewModelPlantNameColorGet = viewModelPlantNameColor != null ? viewModelPlantNameColor.getValue() : null;
            } else {
                    viewModelPlantNameColorGet = null;
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                    LiveData<java.lang.Integer> viewModelNotificationCount = null;
                    if (viewModel != null) {
                        // read viewModel.notificationCount
                        viewModelNotificationCount = viewModel.notificationCount;
                    }
                    updateLiveDataRegistration(2, viewModelNotificationCount);
                    java.lang.Integer viewModelNotificationCountGet = viewModelNotificationCount != null ? viewModelNotificationCount.getValue() : null;
                    // read ("") + (viewModel.notificationCount.getValue())
                    viewModelNotificationCountToString = ("") + (viewModelNotificationCountGet);
                    // a missing count is treated as zero
                    boolean hasNotifications = (viewModelNotificationCountGet == null ? 0 : viewModelNotificationCountGet.intValue()) != 0;
                if((dirtyFlags & 0xc04L) != 0) {
                    if(hasNotifications) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                    viewModelNotificationCountVisibility = hasNotifications ? View.VISIBLE : View.GONE;
            } else {
                    viewModelNotificationCountToString = null;
                    viewModelNotificationCountVisibility = 0;
            }
            // The adapters are plain fields, not LiveData, so they are re-read only when the view
            // model changes or on a full rebind.
            if ((dirtyFlags & 0xc00L) != 0 && viewModel != null) {
                    // read viewModel.shiftMediaAdapter
                    viewModelShiftMediaAdapter = viewModel.shiftMediaAdapter;
                    // read viewModel.menuAdapter
                    viewModelMenuAdapter = viewModel.menuAdapter;
                    // read viewModel.drawerAdapter
                    viewModelDrawerAdapter = viewModel.drawerAdapter;
            } else {
                    viewModelDrawerAdapter = null;
                    viewModelShiftMediaAdapter = null;
                    viewModelMenuAdapter = null;
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                    LiveData viewModelZoomLevel = null;
                    if (viewModel != null) {
                        // read viewModel.zoomLevel
                        viewModelZoomLevel = viewModel.zoomLevel;
                    }
                    // Slot 4 observer; zoomLevel is raw MutableLiveData, so its value is cast to
                    // Float.
                    updateLiveDataRegistration(4, viewModelZoomLevel);
                    java.lang.Float viewModelZoomLevelValue = viewModelZoomLevel != null ? (java.lang.Float) viewModelZoomLevel.getValue() : null;
                    // A null zoom value leaves the guideline percent at 0.0.
                    if (viewModelZoomLevelValue != null) {
                        viewModelZoomLevelGet = viewModelZoomLevelValue;
                    }
            }
            // Mask 0xc28 includes showContent's bit 0x8, so a showContent change also re-reads
            // isAvailable, which decides whether showContent is read at all.
            if ((dirtyFlags & 0xc28L) != 0) {
                    LiveData viewModelIsAvailable = null;
                    if (viewModel != null) {
                        // read viewModel.isAvailable
                        viewModelIsAvailable = viewModel.isAvailable;
                    }
                    updateLiveDataRegistration(5, viewModelIsAvailable);
                    // read safeUnbox(viewModel.isAvailable.getValue())
                    boolean viewModelIsAvailableGet = ViewDataBinding.safeUnbox(viewModelIsAvailable != null ? (java.lang.Boolean) viewModelIsAvailable.getValue() : null);
                if((dirtyFlags & 0xc20L) != 0) {
                    if(viewModelIsAvailableGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                    // Shift media is GONE only when isAvailable is false; a null value unboxes to
                    // false and hides it too.
                    clShiftMediaVisibility = (dirtyFlags & 0xc20L) != 0 && !viewModelIsAvailableGet ? View.GONE : View.VISIBLE;
                    viewModelIsAvailableNot = !viewModelIsAvailableGet;
                // Bit 0x80000 is set on the local copy when isAvailable is false; it is the only
                // gate for reading showContent below.
                if((dirtyFlags & 0xc28L) != 0) {
                    if(viewModelIsAvailableNot) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
            } else {
                    viewModelIsAvailableNot = false;
                    clShiftMediaVisibility = 0;
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                    LiveData<java.lang.String> viewModelPlantName = null;
                    if (viewModel != null) {
                        // read viewModel.plantName
                        viewModelPlantName = viewModel.plantName;
                    }
                    updateLiveDataRegistration(6, viewModelPlantName);
                    viewModelPlantNameGet = viewModelPlantName != null ? viewModelPlantName.getValue() : null;
            } else {
                    viewModelPlantNameGet = null;
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                    LiveData<java.lang.String> viewModelImageUrl = null;
                    if (viewModel != null) {
                        // read viewModel.imageUrl
                        viewModelImageUrl = viewModel.imageUrl;
                    }
                    updateLiveDataRegistration(7, viewModelImageUrl);
                    viewModelImageUrlGet = viewModelImageUrl != null ? viewModelImageUrl.getValue() : null;
            } else {
                    viewModelImageUrlGet = null;
            }
            if ((dirtyFlags & 0xd00L) != 0) {
                    LiveData<java.lang.String> viewModelEmployeeId = null;
                    if (viewModel != null) {
                        // read viewModel.employeeId
                        viewModelEmployeeId = viewModel.employeeId;
                    }
                    updateLiveDataRegistration(8, viewModelEmployeeId);
                    viewModelEmployeeIdGet = viewModelEmployeeId != null ? viewModelEmployeeId.getValue() : null;
            } else {
                    viewModelEmployeeIdGet = null;
            }
            if ((dirtyFlags & 0xe00L) != 0) {
                    LiveData<java.lang.String> viewModelDisplayName = null;
                    if (viewModel != null) {
                        // read viewModel.displayName
                        viewModelDisplayName = viewModel.displayName;
                    }
                    updateLiveDataRegistration(9, viewModelDisplayName);
                    viewModelDisplayNameGet = viewModelDisplayName != null ? viewModelDisplayName.getValue() : null;
            } else {
                    viewModelDisplayNameGet = null;
            }
        } else {
            viewModelImageUrlGet = null;
            viewModelMenuAdapter = null;
            viewModelEmployeeIdGet = null;
            viewModelNotificationCountToString = null;
            viewModelDrawerAdapter = null;
            viewModelShiftMediaAdapter = null;
            viewModelPlantNameGet = null;
            viewModelDisplayNameGet = null;
            viewModelPlantNameColorGet = null;
            viewModelZoomLevelGet = 0.0F;
            viewModelMultiplePlantsGet = false;
            rlMultiplePlantsVisibility = 0;
            viewModelIsAvailableNot = false;
            clShiftMediaVisibility = 0;
            viewModelNotificationCountVisibility = 0;
        }
        boolean viewModelShowContentGet;
        // showContent is observed in slot 3 only while isAvailable is false; while it is true, the
        // slot keeps whatever registration it had before.
        if ((dirtyFlags & 0x80000L) != 0) {
                LiveData viewModelShowContent = null;
                if (viewModel != null) {
                    // read viewModel.showContent
                    viewModelShowContent = viewModel.showContent;
                }
                updateLiveDataRegistration(3, viewModelShowContent);
                // read safeUnbox(viewModel.showContent.getValue())
                viewModelShowContentGet = ViewDataBinding.safeUnbox(viewModelShowContent != null ? (java.lang.Boolean) viewModelShowContent.getValue() : null);
        } else {
                viewModelShowContentGet = false;
        }

        int rvMenuListVisibility;
        // Example: isAvailable false with showContent true gives VISIBLE; isAvailable true forces
        // GONE whatever showContent holds.
        if ((dirtyFlags & 0xc28L) != 0) {
                // content is shown only while not available
                if (!viewModelIsAvailableNot) {
                    viewModelShowContentGet = false;
                }
            if((dirtyFlags & 0xc28L) != 0) {
                if(viewModelShowContentGet) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
                rvMenuListVisibility = viewModelShowContentGet ? View.VISIBLE : View.GONE;
        } else {
                rvMenuListVisibility = 0;
        }
        // Apply phase: each view is written only when one of its source bits, the view model bit
        // or the full-rebind bit is in the snapshot.
        if ((dirtyFlags & 0xc20L) != 0) {

            this.clShiftMedia.setVisibility(clShiftMediaVisibility);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            // The listener is always attached, but clicks reach it only while multiplePlants is
            // true, because clickable follows that value.
            this.clPhotoCards.setOnClickListener(mCallback2);
            this.clPhotoCards.setClickable(viewModelMultiplePlantsGet);
            this.rlMultiplePlants.setVisibility(rlMultiplePlantsVisibility);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            // Loads the announcement background from the image URL using the project's background
            // adapter.
            BackgroundBindingAdapter.setBackgroundUrl(this.clAnnouncements, viewModelImageUrlGet);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            Guideline guideline = this.guideline;
                // Kotlin's checkNotNullParameter throws NullPointerException if the guideline is
                // null.
                Intrinsics.checkNotNullParameter(guideline, "$this$percentage");

            guideline.setGuidelinePercent(viewModelZoomLevelGet);

        }
        // Listeners and the version label depend on no data, so they are set only on a full rebind
        // (bit 0x800).
        if ((dirtyFlags & 0x800L) != 0) {
            this.fiBell.setOnClickListener(mCallback4);
            this.fiMenu.setOnClickListener(mCallback1);
            this.llBottom.setOnClickListener(mCallback3);
            this.tvLogout.setOnClickListener(mCallback5);
            TextViewBindingAdapter.setText(this.tvVersion, "v 1.00.008");
        }
        if ((dirtyFlags & 0xc00L) != 0) {
            // Adapters are reassigned together; a null view model passes null adapters and
            // detaches the lists' data.
            this.rvMenu.setAdapter(viewModelDrawerAdapter);
            this.rvMenuList.setAdapter(viewModelMenuAdapter);
            this.vpShifts.setAdapter(viewModelShiftMediaAdapter);
        }
        if ((dirtyFlags & 0xc28L) != 0) {
            this.rvMenuList.setVisibility(rvMenuListVisibility);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            TextViewBindingAdapter.setText(this.tvAccessibleForShift, viewModelNotificationCountToString);
            this.tvAccessibleForShift.setVisibility(viewModelNotificationCountVisibility);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            TextViewBindingAdapter.setText(this.tvEmployeeId, viewModelEmployeeIdGet);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            TextViewBindingAdapter.setText(this.tvName, viewModelDisplayNameGet);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            TextViewBindingAdapter.setText(this.tvPlantName, viewModelPlantNameGet);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            TextView textView = this.tvPlantName;
            Intrinsics.checkNotNullParameter(textView, "textView");
            // Requires a non-null colour string whenever this block runs, and Color.parseColor
            // throws IllegalArgumentException for a string it cannot parse.
            Intrinsics.checkNotNullParameter(viewModelPlantNameColorGet, "color");
            textView.setTextColor(Color.parseColor(viewModelPlantNameColorGet));
        }
        // Lets the loader apply its own pending changes after the dashboard's views are done.
        executeBindingsOn(loaderLayout);
    }

    @Override
    public final void onClick(int ClickHandlerId, android.view.View ClickHandlerInstance) {
        // Routes a listener id to the view model; with no view model set, the click is dropped.
        switch (ClickHandlerId) {
            // Id 4 (bell) calls onBellClick through the BaseViewModel type.
            case 4: {
                // localize variables for thread safety
                BaseViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onBellClick();
                }
                break;
            }
            // Ids 1, 2, 3 and 5 share one handler, which receives the clicked view to tell them
            // apart.
            case 1:
            case 2:
            case 3:
            case 5: {
                // localize variables for thread safety
                DashboardViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.handleClick(ClickHandlerInstance);
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.multiplePlants
        flag 1 (0x2L): viewModel.plantNameColor
        flag 2 (0x4L): viewModel.notificationCount
        flag 3 (0x8L): viewModel.showContent
        flag 4 (0x10L): viewModel.zoomLevel
        flag 5 (0x20L): viewModel.isAvailable
        flag 6 (0x40L): viewModel.plantName
        flag 7 (0x80L): viewModel.imageUrl
        flag 8 (0x100L): viewModel.employeeId
        flag 9 (0x200L): viewModel.displayName
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): null
    flag mapping end*/
}
