package com.obnenix.myplant.ui.module.notification;

import app.ui.rows.NotificationRowBinder;
import base.BaseViewModel;
import checks.Checks;
import com.obnenix.myplant.R;
import com.obnenix.myplant.data.model.NotificationDTO;
import core.Unit;
import functions.ItemClickCallback;
import helper.AppHelper;
import notification.FetchNotificationDetailCoroutine;
import reflect.KDeclarationContainer;
import plant.repository.DownloadRepository;
import plant.repository.PlantRepository;
import runtime.FunctionReference;
import runtime.Reflection;
import scope.ViewModelScopes;
import storage.PreferenceStore;
import support.CoroutineBuilders;

import java.util.List;

/**
 * Loads the stored notifications into the adapter once, during construction. Tapping a row fetches
 * that notification's detail.
 */
public final class NotificationViewModel extends BaseViewModel {
    public final PreferenceStore storage;

    public final PlantRepository plantRepository;

    public final DownloadRepository downloadRepository;

    public final NotificationRowBinder notificationAdapter;

    public NotificationViewModel(AppHelper appHelper, PreferenceStore storage, PlantRepository plantRepository, DownloadRepository downloadRepository, NotificationRowBinder notificationAdapter) {
        super(appHelper);
        Checks.checkNotNullParameter(appHelper, "appHelper");
        Checks.checkNotNullParameter(storage, "storage");
        Checks.checkNotNullParameter(plantRepository, "plantRepository");
        Checks.checkNotNullParameter(downloadRepository, "downloadRepository");
        Checks.checkNotNullParameter(notificationAdapter, "notificationAdapter");
        this.storage = storage;
        this.plantRepository = plantRepository;
        this.downloadRepository = downloadRepository;
        this.notificationAdapter = notificationAdapter;
        this.toolbarTitle.setValue(appHelper.getString(R.string.notifications));

        // A function reference bound to the view model passed in. getName, getOwner and
        // getSignature describe it as fetchNotificationDetail taking a NotificationDTO.
        final class NotificationClickCallback extends FunctionReference implements ItemClickCallback {

            @Override
            public Object invoke(Object item) {
                FetchNotificationDetailCoroutine coroutine = null;
                NotificationDTO dto = (NotificationDTO) item;
                // "p1" is only the label reported if the tapped item is null.
                Checks.checkNotNullParameter(dto, "p1");
                // receiver is the view model given to the constructor.
                NotificationViewModel viewModel = (NotificationViewModel) this.receiver;
                // An offline tap shows the no-internet message and starts no fetch.
                if (viewModel.appHelper.isNetworkConnected()) {
                    CoroutineBuilders.launch(ViewModelScopes.getViewModelScope(viewModel), null, 0,
                            new FetchNotificationDetailCoroutine(coroutine, viewModel, dto), 3, null);
                } else {
                    viewModel.appHelper.showMessage(R.string.no_internet);
                }

                return Unit.INSTANCE;
            }

            NotificationClickCallback(NotificationViewModel model) {
                super(1, model);
            }

            @Override
            public final String getName() {
                return "fetchNotificationDetail";
            }

            @Override
            public final KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(NotificationViewModel.class);
            }

            @Override
            public final String getSignature() {
                return "fetchNotificationDetail(Lcom/obnenix/myplant/data/model/NotificationDTO;)V";
            }
        }

        notificationAdapter.setOnItemClick((ItemClickCallback) (new NotificationClickCallback(this)));
        // Read synchronously while constructing. Nothing in this class reloads the list
        // afterwards.
        List<NotificationDTO> list = plantRepository.databaseDao.getAll();
        notificationAdapter.setItems(list);
        // loadingState ends up true when there are stored notifications and false for an empty
        // list.
        this.loadingState.setValue(!list.isEmpty());
    }
}
