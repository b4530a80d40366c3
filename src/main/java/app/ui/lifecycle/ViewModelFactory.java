/*
 * Assisted factory that builds a view model from two injected providers, choosing the kind by an
 * integer type fixed at construction. Each create call asks both providers for values through get
 * and casts them to the types the chosen view model needs.
 */
package app.ui.lifecycle;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.obnenix.myplant.ui.module.password.ForgotPasswordViewModel;
import com.obnenix.myplant.ui.module.picker.PickerViewModel;
import com.obnenix.myplant.ui.module.viewer.DocumentViewerViewModel;

import helper.AppHelper;

import javax.inject.Provider;

import plant.repository.DownloadRepository;
import plant.repository.PlantRepository;
import app.ui.rows.PickerRowBinder;

import viewmodel.ViewModelAssistedFactory;

// Builds one of three view models; type 0 is forgot password, 1 is picker, anything else the document viewer.
public final class ViewModelFactory implements ViewModelAssistedFactory<ViewModel> {

    /**
     * The providers must match type. For 0 the second yields a PlantRepository, for 1 a
     * PickerRowBinder, and otherwise a DownloadRepository. In every case the first yields an
     * AppHelper.
     */
    public ViewModelFactory(Provider firstProvider, Provider secondProvider, int type) {
        this.type = type;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public ViewModel create(SavedStateHandle savedStateHandle) {
        // A mismatched provider pair is only detected here, as a ClassCastException when create
        // runs, not at construction.
        switch (this.type) {
            case 0:
                return new ForgotPasswordViewModel((AppHelper) this.firstProvider.get(), (PlantRepository) this.secondProvider.get());
            case 1:
                return new PickerViewModel((AppHelper) this.firstProvider.get(), (PickerRowBinder) this.secondProvider.get());
        }
        // Any type other than 0 or 1, such as 2 or -1, falls through to this branch.
        return new DocumentViewerViewModel((AppHelper) this.firstProvider.get(), (DownloadRepository) this.secondProvider.get());
    }

    public final Provider firstProvider;
    public final Provider secondProvider;
    public final int type;

}
