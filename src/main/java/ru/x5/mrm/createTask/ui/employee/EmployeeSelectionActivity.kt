/*
 * Runs a screen for picking employees, with either radio or checkbox rows. Toolbar, list and
 * footer actions become UI events posted to the view model. Each state it sends back is drawn into
 * the list, footer and search field. Route events either return the chosen ids and close the
 * screen, or open a filter sheet whose answer comes back through a fragment result listener. The
 * first event, Init, carries the intent extras.
 */
package ru.x5.mrm.createTask.ui.employee

import android.content.Intent
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ru.x5.mrm.base.BaseActivity
import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.core.adapter.data.AutoScrollToTopDataObserver
import ru.x5.mrm.core.adapter.diff.DiffAdapter
import ru.x5.mrm.core.adapter.checkableEmployeeWithDepartmentsAdapterDelegate
import ru.x5.mrm.core.adapter.emptyDataAdapterDelegate
import ru.x5.mrm.core.adapter.radioEmployeeWithDepartmentsAdapterDelegate
import ru.x5.mrm.core.adapter.separatorAdapterDelegate
import ru.x5.mrm.core.adapter.titleAdapterDelegate
import ru.x5.mrm.createTask.databinding.EmployeeSelectionActivityBinding
import ru.x5.mrm.createTask.ui.department.model.FooterButtonType
import ru.x5.mrm.createTask.ui.employee.model.EmployeeSelectionRouteEvent
import ru.x5.mrm.createTask.ui.employee.model.EmployeeSelectionUIEvent
import ru.x5.mrm.createTask.ui.employee.model.EmployeeSelectionUIState
import ru.x5.mrm.filterDialog.domain.model.FilterItem
import ru.x5.mrm.filterDialog.domain.model.FilterType
import ru.x5.mrm.filterDialog.ui.FilterMVIBottomSheetDialog
import ru.x5.mrm.resources.R

class EmployeeSelectionActivity :
    BaseActivity<EmployeeSelectionUIEvent, EmployeeSelectionUIState, EmployeeSelectionRouteEvent, EmployeeSelectionActivityBinding>() {

    /**
     * Only SELECTED_EMPLOYEES_KEY is used in this class, for the result intent; the other keys are
     * not read here, because the extras are passed whole in Init.
     */
    companion object {
        const val IS_MULTI_CHOICE_KEY = "is_multi_choice"
        const val IS_REQUIRED_CHOICE = "is_required_choice"
        const val DEPARTMENTS_IDS_KEY = "departments_ids"
        const val SELECTED_EMPLOYEES_KEY = "selected_employees"
    }

    override fun setViewModel(): BaseViewModel<EmployeeSelectionUIEvent, EmployeeSelectionUIState, EmployeeSelectionRouteEvent, *> =
        getViewModel<EmployeeSelectionViewModel>()

    /**
     * Created lazily on first use in initViews. The radio delegate drops callbacks with a null id,
     * while the checkbox delegate forwards its checked flag as is.
     */
    private val adapter by lazy {
        DiffAdapter(
            titleAdapterDelegate(),
            separatorAdapterDelegate(),
            radioEmployeeWithDepartmentsAdapterDelegate(
                itemChecked = { employeeId ->
                    employeeId?.let { postEvent(EmployeeSelectionUIEvent.EmployeeSelected(it, true)) }
                },
                itemUnchecked = { employeeId ->
                    employeeId?.let { postEvent(EmployeeSelectionUIEvent.EmployeeSelected(it, false)) }
                }
            ),
            checkableEmployeeWithDepartmentsAdapterDelegate { check, employeeId ->
                postEvent(EmployeeSelectionUIEvent.EmployeeSelected(employeeId, check))
            },
            emptyDataAdapterDelegate()
        )
    }

    override fun initViews() {
        super.initViews()
        // Returns from the filter sheet opened in handleRouteEvent arrive here. A result bundle
        // with no item list posts nothing.
        supportFragmentManager.setFragmentResultListener(
            "FilterBottomSheetDialogResultKey",
            this
        ) { _, bundle ->
            val result =
                bundle.getParcelableArrayList<FilterItem>("FilterItemsResultKey")

            result?.let { postEvent(EmployeeSelectionUIEvent.FilterUpdated(it)) }
        }

        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.filter_item -> {
                    postEvent(EmployeeSelectionUIEvent.FilterClick)
                    true
                }
                else -> false
            }
        }
        binding.toolbar.setOnSearchListener { query ->
            postEvent(EmployeeSelectionUIEvent.Search(query))
        }
        binding.itemsRv.adapter = adapter
        adapter.registerAdapterDataObserver(AutoScrollToTopDataObserver(binding.itemsRv))
    }

    override fun setViewBinding(): EmployeeSelectionActivityBinding =
        EmployeeSelectionActivityBinding.inflate(layoutInflater)

    override fun onFirstShow() {
        super.onFirstShow()
        // The extras may be null when the activity was started without any; they are passed on
        // unchanged.
        postEvent(EmployeeSelectionUIEvent.Init(intent.extras))
    }

    override fun handleUiData(data: EmployeeSelectionUIState) {
        // A null field in the state leaves that part of the screen as it was, so a state can
        // update the list alone.
        data.items?.let { adapter.setItems(it.toList()) }
        data.footerData?.let {
            binding.footerView.setup(it)
            // The click listener is replaced each time footer data arrives. Only the SAVE button
            // id posts Save; clicks on other buttons are ignored.
            binding.footerView.setOnBtnClickListener { id ->
                if (id == FooterButtonType.SAVE.id) {
                    postEvent(EmployeeSelectionUIEvent.Save)
                }
            }
        }
        data.searchQuery?.let {
            // The search field is shown with the stored query only while it is hidden, so later
            // states that carry a query do not call showSearch again while it is open.
            if (!binding.toolbar.isSearchVisible) {
                binding.toolbar.showSearch(it)
            }
        }
    }

    override fun handleRouteEvent(event: EmployeeSelectionRouteEvent) {
        when (event) {
            is EmployeeSelectionRouteEvent.Result -> {
                // The ids are sent as an IntArray under SELECTED_EMPLOYEES_KEY, with RESULT_OK,
                // before the screen finishes.
                setResult(
                    RESULT_OK,
                    Intent().putExtra(SELECTED_EMPLOYEES_KEY, event.selectedEmployees.toIntArray())
                )
                finish()
            }
            is EmployeeSelectionRouteEvent.OpenFilter -> {
                // The sheet starts from the current filter items; its result is handled by the
                // listener registered in initViews.
                FilterMVIBottomSheetDialog
                    .newInstanceForResult(
                        FilterType.EMPLOYEES,
                        event.filterItems
                    )
                    .show(supportFragmentManager)
            }
        }
    }

}
