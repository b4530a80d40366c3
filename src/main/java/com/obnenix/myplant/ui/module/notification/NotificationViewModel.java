/*
 * Backs the notification list screen. The constructor sets the toolbar title, attaches a tap
 * handler to the row binder and fills the binder with every notification the repository's DAO
 * returns, then sets hasNotifications from whether that list is empty. A tap calls
 * FetchNotificationDetailCoroutine with this view model when the device is online and shows the
 * no_internet message otherwise. The storage and download repository are only stored here.
 */
package com.obnenix.myplant.ui.module.notification;

import androidx.lifecycle.MutableLiveData;

import app.ui.rows.NotificationRowBinder;
import base.BaseViewModel;
import base.LiveEvent;
import com.obnenix.myplant.R;
import com.obnenix.myplant.data.model.LeftImageDTO;
import com.obnenix.myplant.data.model.NotificationDTO;
import helper.AppHelper;
import notification.FetchNotificationDetailCoroutine;
import plant.repository.DownloadRepository;
import plant.repository.PlantRepository;
import app.preferences.PreferenceStore;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class NotificationViewModel extends BaseViewModel {
    public final PreferenceStore storage;

    /**
     * Also read by NotificationActivity, which clears this repository's DAO when back is pressed.
     */
    public final PlantRepository plantRepository;

    public final DownloadRepository downloadRepository;

    public final NotificationRowBinder notificationAdapter;

    // true while there are stored notifications; the empty text shows otherwise
    public final MutableLiveData<Boolean> hasNotifications = new MutableLiveData<>(false);

    // raised when the list is to be emptied
    public final MutableLiveData<Boolean> emptyEvent = new MutableLiveData<>(false);

    // the notice of a tapped notification, once fetched
    public final LiveEvent<LeftImageDTO> listEvent = new LiveEvent<>();

    public NotificationViewModel(AppHelper appHelper, PreferenceStore storage, PlantRepository plantRepository, DownloadRepository downloadRepository, NotificationRowBinder notificationAdapter) {
        super(appHelper);
        Intrinsics.checkNotNullParameter(appHelper, "appHelper");
        Intrinsics.checkNotNullParameter(storage, "storage");
        Intrinsics.checkNotNullParameter(plantRepository, "plantRepository");
        Intrinsics.checkNotNullParameter(downloadRepository, "downloadRepository");
        Intrinsics.checkNotNullParameter(notificationAdapter, "notificationAdapter");
        this.storage = storage;
        this.plantRepository = plantRepository;
        this.downloadRepository = downloadRepository;
        this.notificationAdapter = notificationAdapter;
        this.toolbarTitle.setValue(appHelper.getString(R.string.notifications));

        final class NotificationClickCallback extends FunctionReference implements Function1 {

            @Override
            public Object invoke(Object item) {
                // The cast assumes the binder passes a NotificationDTO. The not-null check reports
                // a null under the parameter name p1.
                NotificationDTO dto = (NotificationDTO) item;
                Intrinsics.checkNotNullParameter(dto, "p1");
                // receiver is the view model passed to the constructor, so the handler acts on
                // that instance rather than on a captured outer one.
                NotificationViewModel viewModel = (NotificationViewModel) this.receiver;
                // Connectivity is checked per tap: an offline tap shows no_internet and fetches
                // nothing.
                if (viewModel.appHelper.isNetworkConnected()) {
                    FetchNotificationDetailCoroutine.fetchNotificationDetail(viewModel, dto);
                } else {
                    viewModel.appHelper.showMessage(R.string.no_internet);
                }

                return Unit.INSTANCE;
            }

            NotificationClickCallback(NotificationViewModel model) {
                // Arity 1 and the bound receiver make this a reference to fetchNotificationDetail
                // on model.
                super(1, model);
            }

            /**
             * getName, getOwner and getSignature identify the referenced function to Kotlin
             * reflection and to the FunctionReference equality check, which compares them along
             * with the receiver.
             */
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

        notificationAdapter.setOnItemClickListener(new NotificationClickCallback(this));
        // Read once while the view model is being created, so the list reflects the DAO contents
        // at that moment. Later changes are not picked up by this code.
        List<NotificationDTO> list = plantRepository.getDatabaseDao().getAll();
        // Items are set before hasNotifications changes, so the list is already filled when the
        // empty state flips.
        notificationAdapter.setItems(list);
        // hasNotifications ends up true when there are stored notifications and false for an empty
        // list.
        this.hasNotifications.setValue(!list.isEmpty());
    }
}
