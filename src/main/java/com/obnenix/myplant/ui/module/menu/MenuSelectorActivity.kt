/*
 * Lets the user pick which menus to keep. onCreate fills the view model's list with the
 * "new_screen" entries passed under "menu_list_data", marks each entry selected when its id is in
 * the stored "selected_menu_ids" set, and hands the list to the adapter. onBackPressed compares
 * the current picks with that stored set and then either goes to the dashboard, asks before
 * discarding changes, or leaves normally. Navigator lets the dialog and the plain path run the
 * default back behaviour without repeating that check.
 */
package com.obnenix.myplant.ui.module.menu

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import com.obnenix.myplant.R
import com.obnenix.myplant.data.model.MenuDTO
import com.obnenix.myplant.ui.module.dashboard.DashboardActivity
import app.databinding.AbstractMenuSelectorBinding
import app.dialog.CancelClickListener
import app.dialog.DialogClickAdapter
import app.locale.LocalizedStrings
import menu.selector.BackPressObserver
import menu.selector.EmptyMenuDialogObserver
import menu.selector.ErrorDismissObserver
import menu.selector.MenuSelectorActivityBase
import menu.selector.MenuSelectorLoadingObserver
import menu.selector.ResultObserver

class MenuSelectorActivity : MenuSelectorActivityBase() {

    companion object {
        const val REQUEST_CODE = 0
    }

    lateinit var mBinding: AbstractMenuSelectorBinding
    val viewModel: MenuSelectorViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupActionBar()
        viewModel.loading.observe(this, MenuSelectorLoadingObserver(this))
        viewModel.backPress.observe(this, BackPressObserver(this))
        viewModel.result.observe(this, ResultObserver(this))
        viewModel.error.observe(this, ErrorDismissObserver(this))
        viewModel.emptySelection.observe(this, EmptyMenuDialogObserver(this))
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_menu_selector)
        mBinding.lifecycleOwner = this
        mBinding.viewModel = viewModel

        val menus = intent.getParcelableArrayListExtra<MenuDTO>("menu_list_data") as List<MenuDTO>

        // An empty extra leaves the view model's existing list as it is rather than clearing it.
        if (menus.isNotEmpty()) {
            viewModel.menuList.clear()
            val menuList = menus.filter {
                it.type == "new_screen"
            }
            viewModel.menuList.addAll(menuList)
        }
        // Ids are compared as strings. With a saved set {"3","7"} and menus with ids 3, 5 and 7,
        // the first and last are marked selected and 5 is not. If the list is empty, the all()
        // check yields true.
        val originalSelectedItems = viewModel.storage.getStringSet("selected_menu_ids")
        viewModel.menuList.forEach {
            it.isSelected = originalSelectedItems.contains(it.id.toString())
        }
        // True when every listed menu is among the saved ids, as the row taps count it.
        viewModel.allSelected.postValue(viewModel.menuList.all { it.isSelected })
        viewModel.menuSelectorAdapter.value = viewModel.menuList
    }

    override fun onBackPressed() {
        // Nothing saved and nothing picked: return straight to the dashboard
        if (viewModel.storage.getStringSet("selected_menu_ids").isEmpty()
            && !viewModel.menuList.any { it.isSelected }
        ) {
            // CLEAR_TASK with NEW_TASK makes the dashboard the only activity in a fresh task, and
            // the return skips the default back handling.
            val intent = Intent(this@MenuSelectorActivity, DashboardActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            return
        }

        // Both sides are sets, so equal sizes plus every pick being saved means they match
        // exactly. For example, saved {"1","2"} against picks {"1","3"} has equal sizes, but "3"
        // is missing, so the dialog is shown.
        val originalSelectedItems = viewModel.storage.getStringSet("selected_menu_ids")
        val selectedList = viewModel.menuList.filter(MenuDTO::isSelected).map {
            it.id.toString()
        }.toSet()
        // Ask before discarding a selection that differs from the saved one
        if (originalSelectedItems.size != selectedList.size || !selectedList.all { selectedItem ->
                originalSelectedItems.contains(selectedItem)
            }
        ) {
            val title = LocalizedStrings.instance.getLocalizedString(this, R.string.empty)
            val message = LocalizedStrings.instance.getLocalizedString(
                this,
                R.string.confirmation_msg_menu_discard
            )
            val okBtn = LocalizedStrings.instance.getLocalizedString(this, R.string.discard)
            val cancelBtn = LocalizedStrings.instance.getLocalizedString(this, R.string.no)
            val builder = AlertDialog.Builder(this)
            builder.setTitle(title)
            // Because the dialog is not cancelable, it closes only through one of its two buttons.
            builder.setCancelable(false)
            builder.setMessage(message)
            builder.setPositiveButton(okBtn, DialogClickAdapter {
                // Discarding when no set was ever saved opens the dashboard instead of taking the
                // default back.
                if (viewModel.storage.getStringSet("selected_menu_ids").isEmpty()) {
                    DashboardActivity.start(this)
                    return@DialogClickAdapter
                }
                navigator.goBack()
            })
            builder.setNegativeButton(cancelBtn, CancelClickListener(null))

            val dialog = builder.create()
            dialog.show()
        } else {
            // The picks equal the saved set, so back goes ahead with no prompt.
            navigator.goBack()
        }


    }

    // goes back past the discard check above
    val navigator = Navigator()

    /**
     * An inner class can reach the activity's super.onBackPressed from outside the override.
     * Calling onBackPressed directly would run the checks above again.
     */
    inner class Navigator {
        fun goBack() = super@MenuSelectorActivity.onBackPressed()
    }
}
