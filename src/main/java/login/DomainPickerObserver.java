package login;

import androidx.lifecycle.Observer;

import app.common.FilterKind;

import com.obnenix.myplant.ui.module.login.LoginViewModel;
import com.obnenix.myplant.ui.module.picker.PickerActivity;
import com.obnenix.myplant.ui.module.login.LoginActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the domain picker (request 1) on a tap on the domain field. The event is reset, so a
 * recreated screen does not open the picker again.
 */
public final class DomainPickerObserver<T> implements Observer<Object> {
    public final LoginActivity activity;

    public DomainPickerObserver(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        if (Intrinsics.areEqual((Boolean) value, Boolean.TRUE)) {
            LoginViewModel viewModel = this.activity.getViewModel();
            viewModel.domainPickerSource.setValue(false);
            PickerActivity.Companion.startPicker(this.activity, FilterKind.Domain, viewModel.domains, viewModel.selectedDomain.getValue(), false, true);
        }
    }
}
