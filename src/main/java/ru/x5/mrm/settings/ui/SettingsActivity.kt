/*
 * Shows the settings screen as a list plus an optional footer. Every click becomes a
 * SettingsUIEvent sent with postEvent, and the screen draws whatever SettingsUIState and
 * SettingsRouteEvent come back. Load is posted on first show. After that, list items and footer
 * are replaced from each state, and route events open the employee picker, show confirmation
 * dialogs or finish the screen. The picker result and both dialog confirmations go back as events,
 * so every decision is left to the view model.
 */
package ru.x5.mrm.settings.ui

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import ru.x5.mrm.base.BaseActivity
import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.core.AppRouter
import ru.x5.mrm.core.adapter.separatorAdapterDelegate
import ru.x5.mrm.core.adapter.textAdapterDelegate
import ru.x5.mrm.core.adapter.diff.DiffAdapter
import ru.x5.mrm.core.ktx.showConfirmationDialog
import ru.x5.mrm.core.ktx.visible
import ru.x5.mrm.resources.R
import ru.x5.mrm.settings.databinding.ActivitySettingsBinding
import ru.x5.mrm.settings.ui.adapter.delegationToEmployeeAdapterDelegate
import ru.x5.mrm.settings.ui.adapter.resetSettingsDelegate
import ru.x5.mrm.settings.ui.adapter.selectSettingsAdapterDelegate
import ru.x5.mrm.settings.ui.model.SettingsRouteEvent
import ru.x5.mrm.settings.ui.model.SettingsUIEvent
import ru.x5.mrm.settings.ui.model.SettingsUIState

internal class SettingsActivity : BaseActivity<SettingsUIEvent, SettingsUIState, SettingsRouteEvent, ActivitySettingsBinding>() {

    private val router: AppRouter by inject()
    override fun setViewModel(): BaseViewModel<SettingsUIEvent, SettingsUIState, SettingsRouteEvent, *> {
        return getViewModel<SettingsViewModel>()
    }

    override fun setViewBinding(): ActivitySettingsBinding {
        return ActivitySettingsBinding.inflate(layoutInflater)
    }

    /**
     * Registered as a property so it exists before the activity starts, as the activity result API
     * requires. A null result posts nothing; otherwise the returned value goes back as
     * SelectedEmployee.
     */
    private val openEmployeeDelegation = registerForActivityResult(router.contractEmployeesDelegation()) {
        it?.let {
            postEvent(SettingsUIEvent.SelectedEmployee(it))
        }
    }

    override fun initViews() {
        super.initViews()
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        with(binding.settingsRv) {
            layoutManager = LinearLayoutManager(this@SettingsActivity)
            adapter = settingsAdapter
        }
        // Only the footer button with SAVE_BTN_ID reacts; any other id is ignored.
        binding.footerView.setOnBtnClickListener {
            when (it) {
                SAVE_BTN_ID -> postEvent(SettingsUIEvent.Save)
            }
        }
    }

    override fun onFirstShow() {
        super.onFirstShow()
        // Requests the data that later fills the list and footer through handleUiData.
        postEvent(SettingsUIEvent.Load)
    }

    override fun handleUiData(data: SettingsUIState) {
        // A null field keeps what is already shown, so a state may update just the list or just
        // the footer. The footer is made visible here but never hidden again.
        data.adapterItems?.let { settingsAdapter.items = it }
        data.footerData?.let {
            binding.footerView.setup(it)
            binding.footerView.visible()
        }
    }

    override fun handleRouteEvent(event: SettingsRouteEvent) {
        when (event) {
            is SettingsRouteEvent.Finish -> finish()
            is SettingsRouteEvent.EmployeesDelegation -> openEmployeeDelegation.launch(event.selectedEmployeeId)
            is SettingsRouteEvent.Alert -> {
                // Yes posts ConfirmSave. No is given no callback, so it posts nothing.
                showConfirmationDialog(
                    getString(R.string.save_settings_question_title),
                    getString(R.string.save_settings_question_message),
                    getString(R.string.yes),
                    { postEvent(SettingsUIEvent.ConfirmSave) },
                    getString(R.string.no)
                )
            }
            is SettingsRouteEvent.EmployeeAlert -> {
                // OK posts SelectEmployee, the same event as the list's select button; No posts
                // nothing.
                showConfirmationDialog(
                    getString(R.string.settings_employee_validate_question_title),
                    getString(R.string.settings_employee_validate_question_message),
                    getString(R.string.ok),
                    { postEvent(SettingsUIEvent.SelectEmployee) },
                    getString(R.string.no)
                )
            }
        }
    }

    /**
     * Created on first access from initViews. The checkbox callbacks of all three settings
     * delegates map to CheckSettings with the item id. The radio callback drops its first argument
     * and sends the setting id and the radio item id.
     */
    private val settingsAdapter by lazy {
        DiffAdapter(
            separatorAdapterDelegate(),
            selectSettingsAdapterDelegate(
                settingsChecked = { checked, settingsId -> postEvent(SettingsUIEvent.CheckSettings(checked, settingsId)) },
                radioItemChecked = { _, settingsId, itemId -> postEvent(SettingsUIEvent.CheckSubSettings(settingsId, itemId)) }
            ),
            delegationToEmployeeAdapterDelegate(
                selectBtnClicked = { postEvent(SettingsUIEvent.SelectEmployee) },
                settingsChecked = { checked, settingsId -> postEvent(SettingsUIEvent.CheckSettings(checked, settingsId)) }
            ),
            resetSettingsDelegate(
                resetChecked = { checked, settingsId -> postEvent(SettingsUIEvent.CheckSettings(checked, settingsId)) },
            ),
            textAdapterDelegate()
        )
    }

}
