/*
 * Carries the chosen employee's data out of the screen when the view model handles Save.
 */
package ru.x5.mrm.settings.delegationEmployeeList.ui.model

import ru.x5.mrm.core.model.DelegationToEmployee

sealed class EmployeesDelegationRouteEvent {
    class Finish(val delegationToEmployee: DelegationToEmployee) : EmployeesDelegationRouteEvent()
}
