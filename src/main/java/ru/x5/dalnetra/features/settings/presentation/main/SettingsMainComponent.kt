/*
 * Defines the contract for a settings screen built on an MVI screen component: the state it
 * renders, the intents it accepts, its effect type and the routes it can request. The settings
 * model, the save button's visibility and enabled flags, and a loading flag together make up the
 * immutable State.
 */
package ru.x5.dalnetra.features.settings.presentation.main

import ru.x5.dalnetra.features.settings.domain.model.UnaMigrationDelegationToEmployee
import ru.x5.dalnetra.features.settings.domain.model.UnaMigrationSettings
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface SettingsMainComponent :
    ScreenMviComponent<
            SettingsMainComponent.Intent,
            SettingsMainComponent.State,
            SettingsMainComponent.Effect,
            SettingsMainComponent.Route
        > {

    // By default the settings object is empty, the save button is hidden and disabled, and loading
    // is off.
    data class State(
        val settings: UnaMigrationSettings = UnaMigrationSettings(),
        val isVisibleSaveButton: Boolean = false,
        val isEnableSaveButton: Boolean = false,
        val isLoading: Boolean = false
    ) : UiState

    sealed interface Intent : UiIntent {
        data object Load : Intent
        data object Save : Intent
        /**
         * Only top-level toggles carry a checked flag; CheckSubSettings identifies its target by
         * parent and child ids alone.
         */
        data class CheckSettings(val checked: Boolean, val settingsId: Int) : Intent
        data class CheckSubSettings(val settingsId: Int, val subSettingsId: Int) : Intent
        data object BackClick : Intent
        data object SelectEmployee : Intent
        data class SelectedEmployee(val delegationToEmployee: UnaMigrationDelegationToEmployee) :
            Intent

        data object ConfirmSave : Intent
    }

    sealed interface Effect : UiEffect {}

    sealed interface Route : UiRoute {
        data object Finish : Route
        data object Back : Route
        /**
         * selectedEmployeeId is nullable, so this route can open with no current selection, and
         * onResult delivers the chosen delegation back to the caller.
         */
        data class EmployeesDelegation(
            val selectedEmployeeId: Int?,
            val onResult: (UnaMigrationDelegationToEmployee) -> Unit
        ) : Route
    }
}
