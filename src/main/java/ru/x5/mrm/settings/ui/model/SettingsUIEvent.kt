/*
 * Closed set of user actions sent to the settings screen; the object cases carry no data, while
 * the class cases carry toggle state, ids or the chosen delegation.
 */
package ru.x5.mrm.settings.ui.model

import ru.x5.mrm.core.model.DelegationToEmployee

sealed class SettingsUIEvent {
    object Load: SettingsUIEvent()
    class CheckSettings(val checked: Boolean, val settingsId: Int): SettingsUIEvent()
    /**
     * Unlike CheckSettings, carries no checked flag, only the parent and child setting ids.
     */
    class CheckSubSettings(val settingsId: Int, val subSettingsId: Int): SettingsUIEvent()
    object SelectEmployee: SettingsUIEvent()
    object Save: SettingsUIEvent()
    object ConfirmSave: SettingsUIEvent()
    class SelectedEmployee(val delegationToEmployee: DelegationToEmployee): SettingsUIEvent()
}
