/*
 * Holds two snapshots of the settings: the one loaded from the interactor and an edited copy that
 * each UI event replaces with a modified copy. After an edit that changes state, the list is
 * reposted through the state manager, together with a save-button flag that compares the two
 * snapshots. Saving takes two events: Save only routes to an alert, and ConfirmSave sends both
 * snapshots to the update use case and then finishes the screen. Load should come first, because
 * until then both snapshots are default Settings.
 */
package ru.x5.mrm.settings.ui

import kotlinx.coroutines.Job
import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.core.model.DelegationToEmployee
import ru.x5.mrm.core.model.enum.ReassignmentSettingsType
import ru.x5.mrm.core.types.SettingsType
import ru.x5.mrm.settings.domain.Settings
import ru.x5.mrm.settings.domain.SettingsInteractor
import ru.x5.mrm.settings.domain.UpdateSettingsUseCase
import ru.x5.mrm.settings.ui.model.SettingsRouteEvent
import ru.x5.mrm.settings.ui.model.SettingsUIEvent
import ru.x5.mrm.settings.ui.model.SettingsUIState

class SettingsViewModel(
    stateManager: SettingsStateManager,
    private val settingsInteractor: SettingsInteractor,
    private val updateSettingsUseCase: UpdateSettingsUseCase
) : BaseViewModel<SettingsUIEvent, SettingsUIState, SettingsRouteEvent, SettingsStateManager>(
    stateManager
) {

    /**
     * Baseline from the last successful load, used for the save-button comparison and passed as
     * the "before" value when saving.
     */
    private var currentSettings: Settings = Settings()
    /**
     * Working copy that receives every edit; it is reassigned and not changed in place.
     */
    private var updatedSettings: Settings = Settings()

    override fun handleUIEvent(event: SettingsUIEvent) {
        when (event) {
            is SettingsUIEvent.Save -> {
                // Если сотрудник для делегирования некорректный, выводим сообщение.
                if (isEmployeeValidate()) {
                    postRouteEvent(SettingsRouteEvent.Alert)
                } else {
                    postRouteEvent(SettingsRouteEvent.EmployeeAlert)
                }
            }

            is SettingsUIEvent.ConfirmSave -> {
                updateSettings()
            }

            is SettingsUIEvent.Load -> {
                loadSettings()
            }

            is SettingsUIEvent.CheckSettings -> {
                handleUpdateSettings(event.checked, event.settingsId)
            }

            is SettingsUIEvent.CheckSubSettings -> {
                handleUpdateSubSettings(event.settingsId, event.subSettingsId)
            }

            is SettingsUIEvent.SelectEmployee -> {
                // The id passed is null when no employee has been picked or delegation was
                // switched off.
                postRouteEvent(SettingsRouteEvent.EmployeesDelegation(updatedSettings.delegationEmployeeId))
            }

            is SettingsUIEvent.SelectedEmployee -> {
                handleUpdateSelectedEmployee(event.delegationToEmployee)
            }
        }
    }

    /**
     * All four employee fields are replaced together, so the id, name, position and photo always
     * come from the same selection.
     */
    private fun handleUpdateSelectedEmployee(delegationToEmployee: DelegationToEmployee) {
        updatedSettings = updatedSettings.copy(
            delegationEmployeeId = delegationToEmployee.id,
            delegationEmployeeName = delegationToEmployee.name,
            delegationEmployeePosition = delegationToEmployee.position,
            delegationEmployeePhotoUrl = delegationToEmployee.photoUrl,
        )
        postUIState(stateManager.updateList(updatedSettings, isEnableSaveButton()))
    }

    private fun handleUpdateSettings(checked: Boolean, settingsId: Int) {
        // An unrecognised id changes nothing, but the list is still reposted below.
        when (SettingsType.of(settingsId)) {
            SettingsType.DELEGATION -> {
                updatedSettings = updatedSettings.copy(delegationIsActive = checked)
                // Turning delegation off also clears the employee. For example, with delegation on
                // and an employee picked, switching off and back on leaves the id null, so Save
                // routes to EmployeeAlert until a new employee is chosen.
                if (!checked) {
                    updatedSettings = updatedSettings.copy(
                        delegationEmployeeId = null,
                        delegationEmployeeName = null,
                        delegationEmployeePosition = null,
                        delegationEmployeePhotoUrl = null,
                    )
                }
            }

            SettingsType.RESET_EMPLOYEES -> {
                updatedSettings = updatedSettings.copy(
                    isResetEmployees = checked
                )
            }

            SettingsType.RESET_DEPARTMENTS -> {
                updatedSettings = updatedSettings.copy(
                    isResetDepartments = checked
                )
            }

            SettingsType.REASSIGNMENT -> {
                updatedSettings = updatedSettings.copy(reassignmentIsActive = checked)
            }

            else -> Unit
        }
        postUIState(stateManager.updateList(updatedSettings, isEnableSaveButton()))
    }

    /**
     * Only REASSIGNMENT has sub-settings; for any other id this posts no state at all.
     */
    private fun handleUpdateSubSettings(settingsId: Int, subSettingsId: Int) {
        when (SettingsType.of(settingsId)) {
            SettingsType.REASSIGNMENT -> {
                updatedSettings = updatedSettings.copy(
                    reassignmentType = ReassignmentSettingsType.of(subSettingsId)
                )
                postUIState(stateManager.updateList(updatedSettings, isEnableSaveButton()))
            }

            else -> Unit
        }
    }

    /**
     * On failure, a retry action that calls loadSettings again is attached to the throwable before
     * it is rethrown to the base error handling.
     */
    private fun loadSettings(): Job = launchWithError({ settingsThrowable ->
        throw settingsThrowable.addAction {
            loadSettings()
        }
    }) {
        // The loading indicator is turned off on both the success and failure paths; the catch
        // rethrows so the error handler above still receives the failure.
        try {
            postUIState(stateManager.createLoadingState(true))
            settingsInteractor.getSettings()
        } catch (throwable: Throwable) {
            postUIState(stateManager.createLoadingState(false))
            throw throwable
        }.let {
            postUIState(stateManager.createLoadingState(false))
            // Both snapshots take the same loaded value, so the save button starts disabled.
            currentSettings = it
            updatedSettings = it
            postUIState(stateManager.updateList(currentSettings, isEnableSaveButton()))
        }
    }

    private fun updateSettings(): Job = launchWithError({ settingsUpdateThrowable ->
        throw settingsUpdateThrowable.addAction {
            updateSettings()
        }
    }) {
        try {
            postUIState(stateManager.createLoadingState(true))
            // currentSettings is not refreshed after a successful update, because the screen
            // finishes next.
            updateSettingsUseCase.update(currentSettings, updatedSettings)
        } catch (throwable: Throwable) {
            postUIState(stateManager.createLoadingState(false))
            throw throwable
        }.let {
            postUIState(stateManager.createLoadingState(false))
            postRouteEvent(SettingsRouteEvent.Finish)
        }
    }

    /**
     * Passes when delegation is false or null, since the check is != true, or when an employee id
     * is set; it fails only for active delegation with no id.
     */
    private fun isEmployeeValidate(): Boolean = when {
        updatedSettings.delegationIsActive != true -> true
        updatedSettings.delegationEmployeeId != null -> true
        else -> false
    }

    /**
     * Uses Settings equality, so setting every edited field back to its loaded value disables
     * saving again.
     */
    private fun isEnableSaveButton(): Boolean = currentSettings != updatedSettings
}
