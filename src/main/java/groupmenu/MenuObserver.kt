/*
 * Routes a tapped sub-menu by its type, compared ignoring case. It opens WebActivity, a nested
 * GroupMenuActivity, an ACTION_VIEW intent, or another app or its store page; any other type
 * starts a list-type fetch in the view model's scope.
 */
package groupmenu

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.obnenix.myplant.R
import com.obnenix.myplant.data.model.MenuDTO
import com.obnenix.myplant.ui.module.group.GroupMenuActivity
import com.obnenix.myplant.ui.module.group.fetchListType
import com.obnenix.myplant.ui.module.web.WebActivity
import kotlinx.coroutines.launch

/**
 * Opens a tapped sub-menu by its type, the same routing as the dashboard's MenuClickHandler, and
 * records its id.
 */
class MenuObserver(private val activity: GroupMenuActivity) : Observer<MenuDTO?> {

    override fun onChanged(value: MenuDTO?) {
        // A null menu returns here, so nothing opens and no id is saved.
        val menu = value ?: return
        when {
            "browser".equals(menu.type, true) -> WebActivity.launch(activity, menu.text, menu.link)
            "group".equals(menu.type, true) -> GroupMenuActivity.start(activity, menu)
            "browser_external".equals(menu.type, true) -> activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(menu.link.trim())))
            "open_external_app".equals(menu.type, true) -> {
                // The link must split on '#' into exactly four parts, the fourth being a package
                // name. For example, "a#b#c#org.example" opens org.example, or its store page if
                // it has no launch intent.
                val externalAppId = menu.link.split("#")
                if (externalAppId.size == 4) {
                    val intent = activity.packageManager.getLaunchIntentForPackage(externalAppId[3])
                        ?: Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${externalAppId[3]}"))
                    activity.startActivity(intent)
                }
            }
            else -> {
                // Without a network only the no-internet message shows, and no fetch starts.
                if (activity.viewModel.appHelper.isNetworkAvailable()) {
                    activity.viewModel.viewModelScope.launch { fetchListType(activity.viewModel, menu) }
                } else {
                    activity.viewModel.appHelper.showMessage(R.string.no_internet)
                }
            }
        }
        // Runs for every non-null menu, whichever branch ran, even when the four-part check opened
        // nothing.
        activity.viewModel.plantRepository.databaseDao.saveId(menu.id.toString())
    }
}
