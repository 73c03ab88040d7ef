/*
 * Shows a task's employee list, where employees can be checked and searched and the task assigned
 * or reopened. All user actions go to the view model as UI events, and its state and route events
 * drive the screen. After initViews wires the list and listeners, onFirstShow sends Load with the
 * task id from the intent. Back from the toolbar or the system posts BackPressed. The view model
 * answers with Finish, or with ShowAlert, whose confirmation posts Finish back.
 */
@file:OptIn(KoinInternalApi::class)

package ru.x5.mrm.assignStuff.ui

import androidx.activity.addCallback
import androidx.recyclerview.widget.LinearLayoutManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.viewmodel.resolveViewModel
import ru.x5.mrm.assignStuff.databinding.ActivityAssignStuffBinding
import ru.x5.mrm.assignStuff.ui.model.AssignStuffRouteEvent
import ru.x5.mrm.assignStuff.ui.model.AssignStuffUIEvent
import ru.x5.mrm.assignStuff.ui.model.AssignStuffUIState
import ru.x5.mrm.base.BaseActivity
import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.core.adapter.checkableEmployeeWithDepartmentsAdapterDelegate
import ru.x5.mrm.core.adapter.emptyDataAdapterDelegate
import ru.x5.mrm.core.adapter.separatorAdapterDelegate
import ru.x5.mrm.core.adapter.taskStatusItemAdapterDelegate
import ru.x5.mrm.core.adapter.diff.DiffAdapter
import ru.x5.mrm.core.ktx.showConfirmationDialog
import ru.x5.mrm.resources.R

class AssignStuffActivity : BaseActivity<AssignStuffUIEvent, AssignStuffUIState, AssignStuffRouteEvent, ActivityAssignStuffBinding>() {

    companion object {
        /**
         * Intent extra key for the task id as a String; onFirstShow sends Load only when this
         * extra is present.
         */
        const val ASSIGN_STUFF_TASK_ID_KEY = "assign_stuff_task_id_key"
    }

    /**
     * Combines four item delegates. The checkable employee delegate reports each toggle with its
     * item id as a CheckEmployee event, so the view model decides the checked state.
     */
    private val assignStuffAdapter = DiffAdapter(
        separatorAdapterDelegate(),
        taskStatusItemAdapterDelegate(),
        emptyDataAdapterDelegate(),
        checkableEmployeeWithDepartmentsAdapterDelegate { isChecked: Boolean, employeeItemId: Int ->
            postEvent(
                AssignStuffUIEvent.CheckEmployee(isChecked, employeeItemId)
            )
        }
    )

    override fun setViewModel(): BaseViewModel<AssignStuffUIEvent, AssignStuffUIState, AssignStuffRouteEvent, *> {
        // Resolved from this activity's Koin scope and stored in its viewModelStore.
        return resolveViewModel(
            AssignStuffViewModel::class,
            viewModelStore,
            extras = defaultViewModelCreationExtras,
            scope = this.getKoinScope()
        )
    }

    override fun setViewBinding() = ActivityAssignStuffBinding.inflate(layoutInflater)

    override fun initViews(): Unit = with(binding) {
        employeesRv.layoutManager = LinearLayoutManager(employeesRv.context)
        employeesRv.adapter = assignStuffAdapter

        // Footer button ids: 0 - assign, 1 - reopen task
        assignFooter.setOnBtnClickListener {
            // Ids other than 0 and 1 are ignored.
            when (it) {
                1 -> postEvent(AssignStuffUIEvent.ReopenTask)
                0 -> postEvent(AssignStuffUIEvent.Assign)
            }
        }

        toolbar.setNavigationOnClickListener { onBackEvent() }
        // Registered with the activity as lifecycle owner so system back is intercepted and routed
        // like the toolbar arrow.
        onBackPressedDispatcher.addCallback(this@AssignStuffActivity) {
            onBackEvent()
        }
        toolbar.setOnSearchListener {
            postEvent(AssignStuffUIEvent.Search(it))
        }
    }

    override fun onFirstShow() {
        super.onFirstShow()
        intent.extras?.getString(ASSIGN_STUFF_TASK_ID_KEY)?.let {
            postEvent(AssignStuffUIEvent.Load(it))
        }
    }

    private fun onBackEvent() {
        postEvent(AssignStuffUIEvent.BackPressed)
    }

    override fun handleUiData(data: AssignStuffUIState): Unit = with(binding) {
        // A null field leaves that part of the screen unchanged, so a state carrying only some
        // fields does not clear the rest.
        data.title?.let {
            toolbar.title = it
        }
        data.footerData?.let {
            assignFooter.setup(it)
        }
        data.headerData?.let {
            headerView.setup(it)
        }
        data.employeesList?.let {
            assignStuffAdapter.setItems(it)
        }
    }

    override fun handleRouteEvent(event: AssignStuffRouteEvent) {
        when (event) {
            is AssignStuffRouteEvent.Finish -> {
                finish()
            }

            is AssignStuffRouteEvent.ShowAlert -> {
                // The confirming action posts Finish to the view model instead of closing
                // directly; no action is passed for the negative button.
                showConfirmationDialog(
                    getString(R.string.leave_task_question),
                    getString(R.string.exit_to_reset_data_message),
                    getString(R.string.yes),
                    { postEvent(AssignStuffUIEvent.Finish) },
                    getString(R.string.no)
                )
            }
        }
    }
}
