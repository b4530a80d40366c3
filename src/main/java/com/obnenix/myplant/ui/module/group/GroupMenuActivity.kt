/*
 * Opens a screen for one menu entry. start packs the MenuDTO into the intent under "menu_data",
 * and onCreate reads it back and hands it and its text to GroupMenuViewModel. It then launches
 * fetchMenus on the view model's scope when the network is up, or shows a no-internet message
 * otherwise. Six observers then tie the view model's LiveData to the activity.
 */
package com.obnenix.myplant.ui.module.group

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import com.obnenix.myplant.R
import com.obnenix.myplant.data.model.MenuDTO
import app.databinding.GroupMenuBinding
import groupmenu.ErrorObserver
import groupmenu.GroupBackPressObserver
import groupmenu.GroupLoadingObserver
import groupmenu.GroupMenuActivityBase
import groupmenu.GroupTypeObserver
import groupmenu.ListTypeObserver
import groupmenu.MenuObserver
import kotlinx.coroutines.launch

class GroupMenuActivity : GroupMenuActivityBase() {

    companion object {
        /**
         * Callers should come through here so that the "menu_data" extra is present, because
         * onCreate casts it to a non-null MenuDTO and a missing extra makes that cast throw.
         */
        fun start(activity: Activity, menuDTO: MenuDTO) {
            val intent = Intent(activity, GroupMenuActivity::class.java)
            intent.putExtra("menu_data", menuDTO)
            activity.startActivity(intent)
        }

        const val REQUEST_CODE = 0
    }

    lateinit var mBinding: GroupMenuBinding
    val viewModel: GroupMenuViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupActionBar()
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_group_menu)
        mBinding.lifecycleOwner = this
        mBinding.setViewModel(viewModel)

        val selectedMenuDTO = intent.getParcelableExtra<MenuDTO>("menu_data") as MenuDTO
        viewModel.selectedMenu = selectedMenuDTO
        viewModel.title.postValue(selectedMenuDTO.text)
        // Without a connection nothing is fetched, but the title and observers are still set up.
        if (viewModel.networkHelper.isNetworkAvailable()) {
            viewModel.viewModelScope.launch {
                fetchMenus(viewModel)
            }
        } else {
            viewModel.networkHelper.showMessage(R.string.no_internet)
        }
        // The observers are attached after the fetch is launched, and LiveData hands each one its
        // latest value once the activity is started.
        viewModel.loading.observe(this, GroupLoadingObserver(this))
        viewModel.backPress.observe(this, GroupBackPressObserver(this))
        viewModel.error.observe(this, ErrorObserver(this))
        viewModel.menu.observe(this, MenuObserver(this))
        viewModel.listType.observe(this, ListTypeObserver(this))
        viewModel.groupType.observe(this, GroupTypeObserver(this))

    }

}
