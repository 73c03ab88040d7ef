/*
 * Shows a screen for picking the employee a task is reassigned to. The task id arrives as an
 * intent extra built by getIntent and is sent to the view model in an Init event the first time
 * the screen is shown. Clicks on list items, the footer button and the toolbar search become UI
 * events. Each state update is drawn onto the header, description, list and footer. A Finish route
 * event closes the screen with RESULT_OK.
 */
package ru.x5.mrm.reassign.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ru.x5.mrm.base.BaseActivity
import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.core.adapter.diff.DiffAdapter
import ru.x5.mrm.core.adapter.radioEmployeeWithDepartmentsAdapterDelegate
import ru.x5.mrm.core.adapter.separatorAdapterDelegate
import ru.x5.mrm.core.adapter.titleAdapterDelegate
import ru.x5.mrm.reassign.databinding.ActivityReassignBinding
import ru.x5.mrm.reassign.ui.model.ReassignRouteEvent
import ru.x5.mrm.reassign.ui.model.ReassignUIEvent
import ru.x5.mrm.reassign.ui.model.ReassignUIState

class ReassignActivity :
    BaseActivity<ReassignUIEvent, ReassignUIState, ReassignRouteEvent, ActivityReassignBinding>() {


    /**
     * Items are matched to the title, radio-employee and separator delegates. A click whose
     * employee id is null is dropped, and any other click posts CheckEmployee with that id.
     */
    private val reassignAdapter = DiffAdapter(
        titleAdapterDelegate(),
        radioEmployeeWithDepartmentsAdapterDelegate { employeeId ->
            employeeId?.let { postEvent(ReassignUIEvent.CheckEmployee(it)) }
        },
        separatorAdapterDelegate(),
    )

    override fun setViewModel(): BaseViewModel<ReassignUIEvent, ReassignUIState, ReassignRouteEvent, *> {
        return getViewModel<ReassignViewModel>()
    }

    override fun setViewBinding() = ActivityReassignBinding.inflate(layoutInflater)


    override fun onFirstShow() {
        super.onFirstShow()
        // If the activity was started without getIntent, the extra is missing and Init is still
        // posted, carrying null.
        postEvent(ReassignUIEvent.Init(intent.extras?.getString(REASSIGN_TASK_ID)))
    }

    override fun initViews() {
        super.initViews()

        binding.employeesRv.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = reassignAdapter
        }

        // Only REASSIGN_BTN_ID is handled. It is the id of the footer's single button in the state
        // manager's initial state, and other ids are ignored.
        binding.reassignFooter.setOnBtnClickListener { btnId ->
            when (btnId) {
                REASSIGN_BTN_ID -> postEvent(ReassignUIEvent.Reassign)
            }
        }
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        binding.toolbar.setOnSearchListener {
            // Each search callback posts the current query text as a Search event.
            postEvent(ReassignUIEvent.Search(it))
        }
    }

    override fun handleUiData(data: ReassignUIState) {
        // Every field is applied only when it is non-null. A partial state, such as one carrying
        // only employeesList, updates the list and leaves the header, description and footer as
        // they were.
        super.handleUiData(data)
        data.footerData?.let { binding.reassignFooter.setup(it) }
        data.headerData?.let { binding.headerView.setup(it) }
        data.shortDescription?.let { binding.taskDescriptionTv.text = it }
        data.employeesList?.let { reassignAdapter.setItems(it) }
        data.searchQuery?.let { query ->
            if (!binding.toolbar.isSearchVisible) binding.toolbar.showSearch(query)
        }
    }

    override fun handleRouteEvent(event: ReassignRouteEvent) {
        super.handleRouteEvent(event)
        when (event) {
            is ReassignRouteEvent.Finish -> {
                // The result is set before finish so that the caller receives RESULT_OK.
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    companion object {

        private const val REASSIGN_TASK_ID = "reassign_task_id"

        /**
         * Writes the task id under the same key that onFirstShow reads.
         */
        fun getIntent(context: Context, taskId: String): Intent {
            return Intent(context, ReassignActivity::class.java)
                .putExtra(REASSIGN_TASK_ID, taskId)
        }
    }

}
