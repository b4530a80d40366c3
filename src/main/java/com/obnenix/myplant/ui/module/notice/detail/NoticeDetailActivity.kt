/*
 * Shows one notice's detail. onCreate hooks observers to the view model's loading, title, date,
 * attachment and description. It then binds the layout to the view model, takes the LeftImageDTO
 * that launch put under the same extra key, and hands its attachments to the adapter.
 */
package com.obnenix.myplant.ui.module.notice.detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.obnenix.myplant.R
import ui.AttachmentObserver
import ui.DateObserver
import ui.DescriptionObserver
import ui.LoadingObserver
import ui.NoticeDetailActivityBase
import ui.TitleObserver
import app.databinding.NoticeDetailBaseBinding
import com.obnenix.myplant.data.model.LeftImageDTO

class NoticeDetailActivity : NoticeDetailActivityBase() {

    val viewModel: NoticeDetailViewModel by viewModels()
    lateinit var mBinding: NoticeDetailBaseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupActionBar()

        viewModel.loading.observe(this, LoadingObserver(this))
        viewModel.title.observe(this, TitleObserver(this))
        viewModel.date.observe(this, DateObserver(this))
        viewModel.attachment.observe(this, AttachmentObserver(this))
        viewModel.description.observe(this, DescriptionObserver(this))

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_notice_detail)
        mBinding.lifecycleOwner = this
        mBinding.setViewModel(this.viewModel)
        // The extra is cast straight to LeftImageDTO, so the intent must carry one under this key,
        // as launch writes it.
        viewModel.leftImage.value =
            intent.getParcelableExtra<Parcelable>("left_image_data") as LeftImageDTO
        // The !! holds because leftImage was set on the line above.
        viewModel.attachmentAdapter.setItems(viewModel.leftImage.value!!.attachments)

    }

    companion object {
        const val DEFAULT_CODE = 0

        fun launch(
            activity: Activity,
            dto: LeftImageDTO?,
        ) {
            // Started without asking for a result; the dto travels as a Parcelable extra.
            val intent = Intent(activity, NoticeDetailActivity::class.java)
            intent.putExtra("left_image_data", dto)
            activity.startActivity(intent)
        }
    }
}
