/*
 * Shows notices for one menu and list type. start packs a MenuDTO and a ListTypeDTO into the
 * intent. onCreate attaches six observers, binds the layout, copies both extras into
 * NoticeViewModel, posts the menu text as the title and then calls fetchData(true).
 */
package com.obnenix.myplant.ui.module.notice

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.obnenix.myplant.R
import com.obnenix.myplant.data.model.ListTypeDTO
import com.obnenix.myplant.data.model.MenuDTO
import app.databinding.NoticeBinding
import notice.NoticeActivityBase
import notice.NoticeBackPressObserver
import notice.NoticeDetailObserver
import notice.NoticeErrorObserver
import notice.NoticeItemObserver
import notice.NoticeResultObserver
import notice.NoticeSearchObserver

class NoticeActivity : NoticeActivityBase() {
    lateinit var mBinding: NoticeBinding
    private val viewModel: NoticeViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupActionBar()
        // The observers and the binding are in place before fetchData runs, so its loading, error
        // and result updates reach the screen.
        viewModel.loading.observe(this, NoticeSearchObserver(this))
        viewModel.backPress.observe(this, NoticeBackPressObserver(this))
        viewModel.error.observe(this, NoticeErrorObserver(this))
        viewModel.openDetail.observe(this, NoticeDetailObserver(this))
        viewModel.openAttachment.observe(this, NoticeItemObserver(this))
        viewModel.result.observe(this, NoticeResultObserver(this))
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_notice)
        mBinding.lifecycleOwner = this
        mBinding.setViewModel(viewModel)
        // Both extras are cast to non-null types, so opening this screen without them, as start
        // supplies them, makes the cast throw.
        viewModel.mMenuDTO = intent.getParcelableExtra<MenuDTO>("menu_data") as MenuDTO
        viewModel.mListTypeDTO = intent.getParcelableExtra<ListTypeDTO>("list_type_data") as ListTypeDTO
        // postValue applies the title later on the main thread rather than at once.
        viewModel.title.postValue(viewModel.mMenuDTO.text)
        viewModel.fetchData(true)
    }

    companion object {
        const val REQUEST_CODE = 0
        fun start(activity: Activity, menuDto: MenuDTO, listTypeDTO: ListTypeDTO) {
            val intent = Intent(activity, NoticeActivity::class.java)
            intent.putExtra("menu_data", menuDto)
            intent.putExtra("list_type_data", listTypeDTO)
            activity.startActivity(intent)
        }
    }

}
