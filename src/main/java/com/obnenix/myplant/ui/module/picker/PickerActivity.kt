/*
 * Runs a list picker as a separate screen. startPicker packs the list, the current pick and the
 * flags into intent extras and starts this activity for a result. onCreate unpacks them into the
 * view model and its adapter. A pick arriving on pickedDto reaches returnResult, which hands it
 * back as "selected_value" and closes the screen. The extra keys written by ExtrasWriter must
 * match those read in onCreate.
 */
package com.obnenix.myplant.ui.module.picker

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.obnenix.myplant.R
import com.obnenix.myplant.data.model.LanguageDTO
import com.obnenix.myplant.data.model.PlantDTO
import app.common.FilterKind
import app.ui.picker.PickerActivityBase
import app.ui.picker.ErrorDialogObserver
import app.ui.picker.FinishActivityObserver
import app.ui.picker.SelectionObserver
import app.databinding.AbstractPickerBinding
import app.preferences.PreferenceStore

class PickerActivity : PickerActivityBase() {

    val viewModel by viewModels<PickerViewModel>()
    private lateinit var mBinding: AbstractPickerBinding
    /**
     * Must be assigned before mStorage is read, or the lateinit read throws.
     */
    lateinit var preferenceStore: PreferenceStore

    // The stored preferences under the name the selection observer reads.
    val mStorage: PreferenceStore get() = preferenceStore

    // The base injects before super.onCreate; nothing is left to inject here.
    private fun inject() {
    }

    /**
     * The pickedDto observers are removed first so that a later emission cannot set a second
     * result while the activity finishes; value must be Parcelable or the cast throws.
     */
    fun returnResult(value: Any) {
        viewModel.pickedDto.removeObservers(this)
        Intent().apply {
            putExtra("selected_value", value as Parcelable)
            this@PickerActivity.setResult(Activity.RESULT_OK, this)
        }
        finish()
    }

    // Back navigation only works when the caller allowed it.
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        // A null or false flag swallows the press; the flag defaults to true when the caller
        // passed no "back_enabled" extra.
        if (viewModel.backEnabled.value == true) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inject()
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_picker)
        mBinding.lifecycleOwner = this
        mBinding.model = viewModel
        with(viewModel) {
            backEnabled.value = intent.getBooleanExtra("back_enabled", true)
            confirmSelection = intent.getBooleanExtra("confirm_selection", false)
            // Without this extra, selectedItem keeps whatever the view model already held.
            if (intent.hasExtra("selected_value")) {
                selectedItem = intent.getParcelableExtra<Parcelable>("selected_value")
            }
            items = intent.getParcelableArrayListExtra<Parcelable>("selection_data") as List<Any>
            // Clearing before adding keeps a view model that outlives a recreated activity from
            // holding the items twice.
            cachedItems.clear()
            cachedItems.addAll(items)
            pickerAdapter.selectedValue = selectedItem
            pickerAdapter.updateItems(cachedItems)
            // An empty list hides the results and shows the no_data text; any other list gets an
            // empty message.
            resultVisible.value = items.isNotEmpty()
            emptyMessage.value = when {
                items.isEmpty() -> appHelper.getString(R.string.no_data)
                else -> ""
            }
            // All three observers are tied to this activity's lifecycle, so they stop delivering
            // once it is destroyed.
            finishEvent.observe(this@PickerActivity, FinishActivityObserver<Any>(this@PickerActivity))
            errorEvent.observe(this@PickerActivity, ErrorDialogObserver<Any>(this@PickerActivity))
            pickedDto.observe(this@PickerActivity, SelectionObserver<Any>(this@PickerActivity))
        }

    }

    companion object {
        // The selection observer returns the pick through the activity.
        @JvmStatic
        fun returnResult(activity: PickerActivity, value: Any) = activity.returnResult(value)

        /**
         * With the default arguments, callers can pass only the list: no preselected item, no
         * confirmation step, and back allowed.
         */
        fun startPicker(
            activity: Activity,
            kind: FilterKind,
            list: List<Any>,
            selected: Any? = null,
            confirmSelection: Boolean = false,
            backEnabled: Boolean = true
        ) {
            // The caller's onActivityResult tells the answers apart by this code, which is taken
            // from the filter kind.
            val requestCode = kind.code
            val writer = ExtrasWriter(kind, list, selected, confirmSelection, backEnabled)
            val intent = Intent(activity, PickerActivity::class.java)
            writer(intent)
            activity.startActivityForResult(intent, requestCode)
        }

        fun launchPlantPicker(
            activity: Activity,
            list: List<PlantDTO>,
            selected: PlantDTO? = null,
            confirmSelection: Boolean = false,
            backEnabled: Boolean = true
        ) = startPicker(activity, FilterKind.Plant, list, selected, confirmSelection, backEnabled)

        /**
         * Back navigation is always allowed for this picker.
         */
        fun launchLanguagePicker(
            activity: Activity,
            list: List<LanguageDTO>,
            selected: LanguageDTO?,
            confirmSelection: Boolean
        ) = startPicker(activity, FilterKind.Language, list, selected, confirmSelection, true)

        // Fills the launch intent with the picker extras.
        private class ExtrasWriter(
            private val kind: FilterKind,
            private val list: List<Any>,
            private val selected: Any?,
            private val confirmSelection: Boolean,
            private val backEnabled: Boolean
        ) : (Intent) -> Unit {

            // list must be an ArrayList of Parcelable items and selected a Parcelable, or the
            // casts throw; a null selected writes no extra, which onCreate detects with hasExtra.
            override fun invoke(value: Intent) {
                value.apply {
                    putExtra("search_type", kind)
                    putParcelableArrayListExtra(
                        "selection_data", list as ArrayList<out Parcelable>
                    )
                    if (selected != null) {
                        putExtra("selected_value", selected as Parcelable)
                    }
                    putExtra("confirm_selection", confirmSelection)
                    putExtra("back_enabled", backEnabled)
                }
            }
        }

    }

}
