/*
 * Wraps an employee flow so that ProfilePairCollector turns each emitted employee into a UI
 * profile paired with the component's shifts flag.
 */
package ru.x5.dalnetra.aura.features.employee.presentation.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.x5.dalnetra.aura.features.employee.domain.model.Employee
import ru.x5.dalnetra.aura.features.employee.presentation.model.UiEmployeeProfile

internal class MappedProfileFlow(
    private val flow: Flow<Employee>,
    private val profileComponent: DefaultEmployeeProfileComponent
) : Flow<Pair<UiEmployeeProfile, Boolean>> {
    override suspend fun collect(collector: FlowCollector<Pair<UiEmployeeProfile, Boolean>>) {
        // Nothing upstream runs until this collect is called.
        flow.collect(ProfilePairCollector(collector, profileComponent))
    }
}
