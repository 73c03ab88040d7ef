/*
 * Closed set of navigation events for the settings screen; only the employee delegation case
 * carries data, a nullable employee id.
 */
package ru.x5.mrm.settings.ui.model

sealed class SettingsRouteEvent {
    class EmployeesDelegation(val selectedEmployeeId: Int?): SettingsRouteEvent()
    object EmployeeAlert: SettingsRouteEvent()
    object Alert: SettingsRouteEvent()
    object Finish: SettingsRouteEvent()
}
