/*
 * A screen for choosing employees to bind to a department, which talks to EmployeeBindingViewModel
 * through events and renders the state it returns. getIntent puts the department id in an Intent
 * extra, and onFirstShow reads it back as a Load event. Checkbox toggles, search text and the
 * footer button become CheckEmployee, Search and Save events. handleUiData applies only the
 * non-null parts of each state, and a Finish route event closes the screen.
 */
package ru.x5.mrm.employeeBinding.ui

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ru.x5.mrm.base.BaseActivity
import ru.x5.mrm.core.adapter.checkableEmployeeWithDepartmentsAdapterDelegate
import ru.x5.mrm.core.adapter.emptyDataAdapterDelegate
import ru.x5.mrm.core.adapter.separatorAdapterDelegate
import ru.x5.mrm.core.adapter.titleAdapterDelegate
import ru.x5.mrm.core.adapter.diff.DiffAdapter
import ru.x5.mrm.employeeBinding.databinding.ActivityEmployeeBindingBinding
import ru.x5.mrm.employeeBinding.ui.model.EmployeeBindingRouteEvent
import ru.x5.mrm.employeeBinding.ui.model.EmployeeBindingUIEvent
import ru.x5.mrm.employeeBinding.ui.model.EmployeeBindingUIEvent.CheckEmployee
import ru.x5.mrm.employeeBinding.ui.model.EmployeeBindingUIEvent.Load
import ru.x5.mrm.employeeBinding.ui.model.EmployeeBindingUIEvent.Save
import ru.x5.mrm.employeeBinding.ui.model.EmployeeBindingUIEvent.Search
import ru.x5.mrm.employeeBinding.ui.model.EmployeeBindingUIState

class EmployeeBindingActivity :
    BaseActivity<EmployeeBindingUIEvent, EmployeeBindingUIState, EmployeeBindingRouteEvent, ActivityEmployeeBindingBinding>() {

    /**
     * Built lazily, on first access from initViews. The delegates render separator, title,
     * empty-data and checkable employee rows. The last delegate reports each toggle with its check
     * state and employee id.
     */
    private val employeeAdapter by lazy {
        DiffAdapter(
            separatorAdapterDelegate(),
            titleAdapterDelegate(),
            emptyDataAdapterDelegate(),
            checkableEmployeeWithDepartmentsAdapterDelegate { isCheck, id ->
                postEvent(CheckEmployee(isCheck, id))
            }
        )
    }

    override fun onFirstShow() {
        super.onFirstShow()
        // Without extras no Load is posted. If a bundle exists but lacks the key, getInt returns 0
        // and Load(0) is sent.
        intent.extras?.let { bundle ->
            postEvent(Load(bundle.getInt(DEPARTMENT_ID_FOR_BINDING_KEY)))
        }
    }

    override fun setViewModel() = getViewModel<EmployeeBindingViewModel>()

    override fun setViewBinding() = ActivityEmployeeBindingBinding.inflate(layoutInflater)

    override fun initViews() {
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }

        binding.employeesRv.apply {
            layoutManager = LinearLayoutManager(this@EmployeeBindingActivity)
            adapter = employeeAdapter
        }
        binding.footerView.setOnBtnClickListener { postEvent(Save) }
        binding.toolbar.setOnSearchListener { postEvent(Search(it)) }
    }

    /**
     * A null field in the state leaves its view unchanged, so a partial state updates only the
     * parts it carries.
     */
    override fun handleUiData(data: EmployeeBindingUIState) {
        data.title?.let { binding.toolbar.setTitle(it) }
        data.listItem?.let { list ->
            binding.employeesRv.post {
                employeeAdapter.setItems(list)
                employeeAdapter.notifyDataSetChanged()
            }
        }
        data.footerData?.let { binding.footerView.setup(it) }
    }

    override fun handleRouteEvent(event: EmployeeBindingRouteEvent) {
        super.handleRouteEvent(event)
        when (event) {
            EmployeeBindingRouteEvent.Finish -> onBackPressed()
        }
    }

    companion object {
        /**
         * getIntent and onFirstShow must share this key, or the department id will not reach Load.
         */
        private const val DEPARTMENT_ID_FOR_BINDING_KEY = "department_id_key"

        fun getIntent(context: Context, departmentId: Int) =
            Intent(context, EmployeeBindingActivity::class.java).putExtra(
                DEPARTMENT_ID_FOR_BINDING_KEY,
                departmentId
            )
    }
}
