/*
 * Shows the department list in a RecyclerView and turns taps into DepartmentSelectionUIEvent
 * values for the view model. On first show it sends Init with the intent extras. Each incoming
 * state replaces the adapter items and rebuilds the footer, whose Save button posts Save. A Result
 * route event returns the selected ids to the caller as an IntArray and finishes the activity.
 */
package ru.x5.mrm.createTask.ui.department

import android.content.Intent

import org.koin.androidx.viewmodel.ext.android.getViewModel

import ru.x5.mrm.base.BaseActivity
import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.core.adapter.checkableDepartmentItemAdapterDelegate
import ru.x5.mrm.core.adapter.radioDepartmentItemAdapterDelegate
import ru.x5.mrm.core.adapter.separatorAdapterDelegate
import ru.x5.mrm.core.adapter.titleAdapterDelegate
import ru.x5.mrm.core.adapter.data.AutoScrollToTopDataObserver
import ru.x5.mrm.core.adapter.diff.DiffAdapter
import ru.x5.mrm.createTask.databinding.DepartmentSelectionActivityBinding
import ru.x5.mrm.createTask.ui.department.model.DepartmentSelectionRouteEvent
import ru.x5.mrm.createTask.ui.department.model.DepartmentSelectionUIEvent
import ru.x5.mrm.createTask.ui.department.model.DepartmentSelectionUIState
import ru.x5.mrm.createTask.ui.department.model.FooterButtonType

class DepartmentSelectionActivity :
    BaseActivity<DepartmentSelectionUIEvent, DepartmentSelectionUIState, DepartmentSelectionRouteEvent, DepartmentSelectionActivityBinding>() {

    companion object {
        /**
         * Extra key under which the selected department ids are returned, as an IntArray, in the
         * result intent.
         */
        const val SELECTED_DEPARTMENTS_KEY = "selected_departments"
        const val IS_MULTI_CHOICE_KEY = "is_multi_choice"
    }

    /**
     * Checkable rows post the negation of the flag their delegate reports, so a tap requests the
     * opposite of that value. Radio rows always request selection.
     */
    private val adapter by lazy {
        DiffAdapter(
            titleAdapterDelegate(),
            separatorAdapterDelegate(),
            checkableDepartmentItemAdapterDelegate { departmentId, isChecked ->
                postEvent(
                    DepartmentSelectionUIEvent.DepartmentSelected(departmentId, isChecked.not())
                )
            },
            radioDepartmentItemAdapterDelegate {
                postEvent(
                    DepartmentSelectionUIEvent.DepartmentSelected(it, true)
                )
            }
        )
    }

    override fun setViewModel(): BaseViewModel<DepartmentSelectionUIEvent, DepartmentSelectionUIState, DepartmentSelectionRouteEvent, *> {
        return getViewModel<DepartmentSelectionViewModel>()
    }

    override fun setViewBinding(): DepartmentSelectionActivityBinding {
        return DepartmentSelectionActivityBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        super.initViews()
        binding.toolbar.setNavigationOnClickListener {
            // Leaves without calling setResult, so no selection is returned on this path.
            onBackPressed()
        }
        binding.itemsRv.adapter = adapter
        adapter.registerAdapterDataObserver(AutoScrollToTopDataObserver(binding.itemsRv))
    }

    override fun onFirstShow() {
        super.onFirstShow()
        // extras can be null when the activity is started without any.
        postEvent(DepartmentSelectionUIEvent.Init(intent.extras))
    }

    override fun handleUiData(data: DepartmentSelectionUIState) {
        // A null items or footerData leaves that part of the screen as it was.
        data.items?.also {
            adapter.setItems(it.toList())
        }
        data.footerData?.also {
            binding.footerView.setup(it)
            // The click listener is set again on every footer update, and button ids other than
            // Save are ignored.
            binding.footerView.setOnBtnClickListener { buttonId ->
                if (buttonId == FooterButtonType.SAVE.id) {
                    postEvent(DepartmentSelectionUIEvent.Save)
                }
            }
        }
    }

    override fun handleRouteEvent(event: DepartmentSelectionRouteEvent) {
        when (event) {
            is DepartmentSelectionRouteEvent.Result -> {
                setResult(
                    RESULT_OK, Intent().putExtra(
                        SELECTED_DEPARTMENTS_KEY,
                        event.selectedDepartments.toIntArray()
                    )
                )
                finish()
            }
        }
    }
}
