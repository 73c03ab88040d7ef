/*
 * Maps each upstream employee to its UI profile and forwards that profile downstream, paired with
 * a shifts flag read from the component.
 */
package ru.x5.dalnetra.aura.features.employee.presentation.profile

import kotlinx.coroutines.flow.FlowCollector
import ru.x5.dalnetra.aura.features.employee.domain.model.Employee
import ru.x5.dalnetra.aura.features.employee.presentation.model.UiEmployeeProfile
import ru.x5.dalnetra.aura.features.employee.presentation.model.mapper.UiEmployeeProfileMapper

internal class ProfilePairCollector(
    private val collector: FlowCollector<Pair<UiEmployeeProfile, Boolean>>,
    private val profileComponent: DefaultEmployeeProfileComponent
) : FlowCollector<Employee> {
    override suspend fun emit(value: Employee) {
        val profile = UiEmployeeProfileMapper.map(value)
        // Read again on every emission, so each pair carries the value current at that moment, not
        // one fixed at collection start.
        val areShiftsEnabled = profileComponent.areShiftsEnabled()
        collector.emit(profile to areShiftsEnabled)
    }
}
