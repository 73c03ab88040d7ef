/*
 * Runs the settings screen for migration settings: it loads them once on first start, lets the
 * user edit a working copy and saves the edits after a confirmation dialog. Two snapshots are
 * kept: `currentSettings` as loaded and `updatedSettings` as edited, and the save button is
 * enabled only while they differ. Every user action arrives as an intent in `handleIntent`. Each
 * edit handler replaces `updatedSettings` with a modified copy and pushes it into the state
 * through `updateList`. Saving goes Save → validation dialog → ConfirmSave → update use case →
 * Finish route.
 */
package ru.x5.dalnetra.features.settings.presentation.main

import aura.features.settings.presentation.generated.resources.Res
import aura.features.settings.presentation.generated.resources.features_settings__no
import aura.features.settings.presentation.generated.resources.features_settings__ok
import aura.features.settings.presentation.generated.resources.features_settings__save_settings_question_message
import aura.features.settings.presentation.generated.resources.features_settings__save_settings_question_title
import aura.features.settings.presentation.generated.resources.features_settings__settings_employee_validate_question_message
import aura.features.settings.presentation.generated.resources.features_settings__settings_employee_validate_question_title
import aura.features.settings.presentation.generated.resources.features_settings__yes
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.launchWithError
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.features.settings.domain.model.UnaMigrationDelegationToEmployee
import ru.x5.dalnetra.features.settings.domain.model.UnaMigrationReassignmentSettingsType
import ru.x5.dalnetra.features.settings.domain.model.UnaMigrationSettings
import ru.x5.dalnetra.features.settings.domain.model.UnaMigrationSettingsType
import ru.x5.dalnetra.features.settings.domain.usecase.UnaMigrationGetSettingsUseCase
import ru.x5.dalnetra.features.settings.domain.usecase.UnaMigrationUpdateSettingsUseCase
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

@Deprecated("")
@Suppress("DuplicatedCode")
internal class DefaultSettingsMainComponent(
    componentContext: ComponentContext,
    onRoute: (SettingsMainComponent.Route) -> Unit
) : DefaultScreenMviComponent<SettingsMainComponent.Intent, SettingsMainComponent.State, SettingsMainComponent.Effect, SettingsMainComponent.Route>(
    componentContext, SettingsMainComponent.State(), onRoute
), SettingsMainComponent {

    /**
     * Resolved lazily through Koin's `inject()`, while the three fields below are resolved from
     * `scope`.
     */
    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

    private val userInfoStorage: UserInfoStorage by scope.inject()

    private val unaMigrationUpdateSettingsUseCase: UnaMigrationUpdateSettingsUseCase by scope.inject()

    private val unaMigrationGetSettingsUseCase: UnaMigrationGetSettingsUseCase by scope.inject()

    /**
     * Stays false until the role lookup launched in `onStart` finishes. It only controls
     * `isVisibleSaveButton`, and its value is read at the time of each state update.
     */
    private var isDirector: Boolean = false

    private val logger: Logger = Logger.withTag(this::class.simpleName.orEmpty())

    /**
     * Baseline as last loaded. The save button compares the working copy against it, and it is
     * passed to the update use case as the earlier value.
     */
    private var currentSettings: UnaMigrationSettings = UnaMigrationSettings()

    /**
     * Working copy that every edit intent replaces with a modified `copy`. The screen state always
     * shows this one after an edit.
     */
    private var updatedSettings: UnaMigrationSettings = UnaMigrationSettings()

    init {
        screenTelemetry.observeScreenLifecycle(componentContext, this::class)
        // `isOneTime = true` makes the role lookup and the first load run on the first start only,
        // not again each time the lifecycle restarts.
        lifecycle.doOnStart(isOneTime = true) {
            onStart()
        }
    }

    override fun handleIntent(intent: SettingsMainComponent.Intent) = when (intent) {
        is SettingsMainComponent.Intent.CheckSettings -> handleUpdateSettings(checked = intent.checked, intent.settingsId)
        is SettingsMainComponent.Intent.SelectedEmployee -> handleUpdateSelectedEmployee(intent.delegationToEmployee)
        SettingsMainComponent.Intent.SelectEmployee -> handleSelectEmployee()
        is SettingsMainComponent.Intent.CheckSubSettings -> handleUpdateSubSettings(intent.settingsId, intent.subSettingsId)
        // Save never writes directly. Only the positive button of the confirmation dialog posts
        // ConfirmSave, and only ConfirmSave calls `updateSettings`.
        SettingsMainComponent.Intent.Save -> if (isEmployeeValidate()) handleAlert() else handleEmployeeAlert()
        SettingsMainComponent.Intent.BackClick -> route(SettingsMainComponent.Route.Back)
        SettingsMainComponent.Intent.ConfirmSave -> updateSettings()
        SettingsMainComponent.Intent.Load -> loadSettings()
    }

    private fun onStart() {
        launch {
            // A missing user or role gives null, and `== true` turns that into false.
            isDirector = userInfoStorage.get()?.role?.isDirector() == true
        }
        loadSettings()
    }

    /**
     * On failure a retry snackbar appears, and its button calls this same method again.
     */
    private fun loadSettings() {
        launchWithError(
            showConfig = ShowErrorConfig.SnackbarRetry(onRetryClick = { loadSettings() }),
        ) {
            val result = withLoading {
                unaMigrationGetSettingsUseCase.invoke()
            }
            currentSettings = result
            // Both snapshots get the same result, so right after a load `isEnableSaveButton()` is
            // false.
            updatedSettings = result
            updateState { updateList(it, currentSettings, isEnableSaveButton()) }
        }
    }

    private fun handleSelectEmployee() {
        route(
            SettingsMainComponent.Route.EmployeesDelegation(updatedSettings.delegationEmployeeId) {
                postIntent(SettingsMainComponent.Intent.SelectedEmployee(it))
            }
        )
    }

    private fun handleAlert() {
        // `getString` suspends, so the dialog is built inside a coroutine.
        launch {
            showDialog(
                Dialog.Confirmation(
                    config = DialogConfig.Confirmation(
                        title = getString(Res.string.features_settings__save_settings_question_title),
                        message = getString(Res.string.features_settings__save_settings_question_message),
                        positiveButtonText = getString(Res.string.features_settings__yes),
                        negativeButtonText = getString(Res.string.features_settings__no)
                    ),
                    onPositiveButtonClicked = { postIntent(SettingsMainComponent.Intent.ConfirmSave) }
                )
            )
        }
    }

    private fun handleEmployeeAlert() {
        launch {
            showDialog(
                Dialog.Confirmation(
                    config = DialogConfig.Confirmation(
                        title = getString(Res.string.features_settings__settings_employee_validate_question_title),
                        message = getString(Res.string.features_settings__settings_employee_validate_question_message),
                        positiveButtonText = getString(Res.string.features_settings__ok),
                        negativeButtonText = getString(Res.string.features_settings__no)
                    ),
                    onPositiveButtonClicked = { postIntent(SettingsMainComponent.Intent.SelectEmployee) }
                )
            )
        }
    }

    private fun updateSettings() {
        launchWithError(
            showConfig = ShowErrorConfig.SnackbarRetry(onRetryClick = { updateSettings() }),
        ) {
            withLoading {
                // Both snapshots are passed, and the route to Finish happens only if the update
                // returns normally. If it throws, `launchWithError` shows a retry snackbar and the
                // screen stays open.
                unaMigrationUpdateSettingsUseCase.update(currentSettings, updatedSettings)
            }
            route(SettingsMainComponent.Route.Finish)
        }
    }

    private fun handleUpdateSubSettings(settingsId: Int, subSettingsId: Int) {
        // Only REASSIGNMENT has sub-settings. For any other type the settings and the state are
        // left unchanged.
        when (UnaMigrationSettingsType.of(settingsId)) {
            UnaMigrationSettingsType.REASSIGNMENT -> {
                updatedSettings = updatedSettings.copy(
                    reassignmentType = UnaMigrationReassignmentSettingsType.of(subSettingsId)
                )
                updateState { updateList(it, updatedSettings, isEnableSaveButton()) }
            }

            else -> Unit
        }
    }

    private fun handleUpdateSelectedEmployee(delegationToEmployee: UnaMigrationDelegationToEmployee) {
        updatedSettings = updatedSettings.copy(
            delegationEmployeeId = delegationToEmployee.id,
            delegationEmployeeName = delegationToEmployee.name,
            delegationEmployeePosition = delegationToEmployee.position,
            delegationEmployeePhotoUrl = delegationToEmployee.photoUrl,
        )
        updateState { updateList(it, updatedSettings, isEnableSaveButton()) }
    }

    private fun handleUpdateSettings(
        checked: Boolean,
        settingsId: Int
    ) {
        when (UnaMigrationSettingsType.of(settingsId)) {
            UnaMigrationSettingsType.REASSIGNMENT -> updatedSettings =
                updatedSettings.copy(reassignmentIsActive = checked)

            UnaMigrationSettingsType.DELEGATION -> {
                updatedSettings = updatedSettings.copy(delegationIsActive = checked)
                // Unchecking delegation clears all four employee fields. If delegation is checked
                // again, no employee is set until one is picked, and `isEmployeeValidate` then
                // sends Save to the employee dialog.
                if (!checked) {
                    updatedSettings = updatedSettings.copy(
                        delegationEmployeeId = null,
                        delegationEmployeeName = null,
                        delegationEmployeePosition = null,
                        delegationEmployeePhotoUrl = null,
                    )
                }
            }


            UnaMigrationSettingsType.RESET_EMPLOYEES -> updatedSettings =
                updatedSettings.copy(isResetEmployees = checked)

            UnaMigrationSettingsType.RESET_DEPARTMENTS -> updatedSettings =
                updatedSettings.copy(isResetDepartments = checked)

            else -> Unit
        }
        // Runs after every branch, including unknown setting types, which then only refresh the
        // save-button flags.
        updateState { updateList(it, updatedSettings, isEnableSaveButton()) }
    }

    /**
     * Passes when delegation is off or null, or when an employee id is set. For example,
     * `delegationIsActive = true` with `delegationEmployeeId = null` fails, and Save then shows
     * the employee dialog.
     */
    private fun isEmployeeValidate(): Boolean =
        updatedSettings.delegationIsActive != true || updatedSettings.delegationEmployeeId != null


    private fun isEnableSaveButton(): Boolean {
        // Compares the two snapshots with `!=`, which uses `equals`. If that is the structural
        // equality of a data class, switching a setting on and then off again makes the snapshots
        // equal and disables the button again.
        return currentSettings != updatedSettings
    }

    /**
     * The same builder serves loads and edits. Visibility depends on the role and enablement on
     * the snapshot comparison, separately.
     */
    private fun updateList(
        state: SettingsMainComponent.State,
        settings: UnaMigrationSettings,
        isEnableSaveButton: Boolean,
    ): SettingsMainComponent.State = state.copy(
        settings = settings,
        isVisibleSaveButton = isDirector,
        isEnableSaveButton = isEnableSaveButton
    )

    override fun onCoroutineException(throwable: Throwable) {
        super.onCoroutineException(throwable)
        // Logged at debug level after the base class has handled the exception.
        logger.d("Coroutine exception", throwable)
    }

    /**
     * `inline` lets `block` call suspending use cases from the enclosing coroutine.
     */
    private inline fun <R : Any> withLoading(block: () -> R): R =
        try {
            updateState { it.copy(isLoading = true) }
            block()
        } finally {
            // Done in `finally`, so `isLoading` is cleared even when `block` throws and the error
            // is handed to `launchWithError`.
            updateState { it.copy(isLoading = false) }
        }

}
