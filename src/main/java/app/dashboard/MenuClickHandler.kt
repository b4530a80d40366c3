/*
 * Opens a clicked menu item according to its type, compared without case: an in-app web page, a
 * group menu, an external browser view, an external app, or otherwise a list fetch for the view
 * model's selected menu. It then saves the item's id through the DAO, and a null item returns
 * before anything runs.
 */
package app.dashboard

import android.content.Intent
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.obnenix.myplant.R
import com.obnenix.myplant.data.model.MenuDTO
import com.obnenix.myplant.ui.module.dashboard.DashboardActivity
import com.obnenix.myplant.ui.module.group.GroupMenuActivity
import com.obnenix.myplant.ui.module.web.WebActivity
import kotlinx.coroutines.launch

/**
 * Observer that opens a clicked dashboard menu item and records its id.
 */
class MenuClickHandler(private val activity: DashboardActivity) : Observer<Any?> {

    override fun onChanged(item: Any?) {
        val menu = item as MenuDTO? ?: return

        when {
            "browser".equals(menu.type, true) -> WebActivity.launch(activity, menu.text, menu.link)
            "group".equals(menu.type, true) -> GroupMenuActivity.start(activity, menu)
            "browser_external".equals(menu.type, true) -> {
                val uri = android.net.Uri.parse(menu.link.trim())
                val intent = Intent(Intent.ACTION_VIEW, uri)
                activity.startActivity(intent)
            }

            "open_external_app".equals(menu.type, true) -> {
                val str = menu.link
                val externalAppId = str.split("#")
                // The link must split on "#" into exactly four parts, as in "a#b#c#d", giving pid
                // "c" and sid "d"; any other count opens nothing.
                if (externalAppId.size == 4) {
                    val pid = externalAppId[2]
                    val sid = externalAppId[3]
                    // sid is used as a package name; with no launch intent for it, a market
                    // details URI for that package is opened, and pid is parsed as the URI only if
                    // building that intent throws.
                    var intent = activity.packageManager.getLaunchIntentForPackage(sid)
                    if (intent == null) {
                        try {
                            intent = Intent(Intent.ACTION_VIEW, android.net.Uri.parse("market://details?id=$sid"))
                        } catch (ex: Exception) {
                            intent = Intent(Intent.ACTION_VIEW, android.net.Uri.parse(pid))
                        }
                    }
                    activity.startActivity(intent)
                }
            }

            else -> {
                // List data is loaded for the menu currently held by the view model
                val selected = activity.viewModel.selectedMenu.value!!
                if (activity.viewModel.networkHelper.isConnected()) {
                    activity.viewModel.viewModelScope.launch {
                        FetchListTypeCoroutine(activity.viewModel, selected).invoke()
                    }
                } else {
                    activity.viewModel.networkHelper.showError(R.string.no_internet)
                }
            }
        }

        // The id is saved after any branch returns normally, even when the link had the wrong part
        // count or the fetch was skipped offline.
        val dao = activity.viewModel.plantRepository.databaseDao
        dao.saveId(menu.id.toString())
    }
}
