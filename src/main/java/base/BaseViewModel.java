package base;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.common.ColorTheme;
import helper.AppHelper;

/**
 * Base of every screen's view model: the toolbar state (layout_toolbar), the events the
 * activities observe, and the progress dialog. Several screens use other names for the same
 * state; those names are the same LiveData object.
 */
public class BaseViewModel extends ViewModel {

    public final AppHelper appHelper;
    public final AppHelper networkHelper;
    public final Context context;

    // Toolbar
    public final MutableLiveData<String> titleText = new MutableLiveData<>("");
    public final MutableLiveData<String> title = titleText;
    public final MutableLiveData<String> toolbarTitle = titleText;
    public final MutableLiveData<String> textColor = new MutableLiveData<>(ColorTheme.textColor);
    public final MutableLiveData<String> backgroundUrl = new MutableLiveData<>("");
    public final MutableLiveData<Boolean> leftIconVisible = new MutableLiveData<>(true);
    public final MutableLiveData<Boolean> showBack = leftIconVisible;
    public final MutableLiveData<Boolean> rightIconVisible = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> rightIconClicked = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> showContent = new MutableLiveData<>(true);
    public final MutableLiveData<Boolean> showToolbar = new MutableLiveData<>(true);

    // Back: the toolbar's back icon raises it, the screen goes back if backEnabled allows.
    public final MutableLiveData<Boolean> backPress = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> actionEvent = backPress;
    public final MutableLiveData<Boolean> leftIconClicked = backPress;
    public final MutableLiveData<Boolean> backEnabled = new MutableLiveData<>(true);

    // Progress
    public MutableLiveData<Boolean> loading = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> showProgress = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> progress = showProgress;
    public final MutableLiveData<Boolean> stateLive = showProgress;
    public final ProgressLoader progressDialog = new ProgressLoader();
    public final ProgressLoader loader = progressDialog;

    // Other screen events
    public final MutableLiveData<Boolean> messageEvent = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> finishEvent = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> dialogEvent = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> navigationEvent = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> error = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> errorEvent = error;
    public final MutableLiveData<Boolean> refresh = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> refreshEvent = refresh;
    public final MutableLiveData<Boolean> result = new MutableLiveData<>(false);
    public final LiveEvent<Boolean> shareEvent = new LiveEvent<>(false);

    public BaseViewModel(AppHelper appHelper) {
        this.appHelper = appHelper;
        this.networkHelper = appHelper;
        this.context = appHelper.context;
    }

    public void onBackClick() {
        backPress.setValue(true);
    }

    /** The logo tap (login); screens that use it override this. */
    public void onIconClick() {
    }

    /** The share icon tap (dashboard header): the screen mails a screenshot (shareScreenshot). */
    public void onBellClick() {
        shareEvent.setValue(true);
    }

    /** The search icon tap (picker); screens that use it override this. */
    public void onActionClick() {
    }
}
