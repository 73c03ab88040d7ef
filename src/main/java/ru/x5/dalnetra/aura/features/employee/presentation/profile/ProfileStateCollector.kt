/*
 * Final stage of the profile pipeline: for each profile and shifts-flag pair, it stores the
 * profile on the component and writes the profile, the fixed role and the flag into the screen
 * state.
 */
package ru.x5.dalnetra.aura.features.employee.presentation.profile

import kotlinx.coroutines.flow.FlowCollector
import ru.x5.dalnetra.aura.common.storage.userInfo.model.Role
import ru.x5.dalnetra.aura.features.employee.presentation.model.UiEmployeeProfile

internal class ProfileStateCollector(
    private val profileComponent: DefaultEmployeeProfileComponent,
    private val role: Role
) : FlowCollector<Pair<UiEmployeeProfile, Boolean>> {

    override suspend fun emit(value: Pair<UiEmployeeProfile, Boolean>) {
        val (profile, shifts) = value
        profileComponent.uiEmployeeProfile = profile
        // updateState is an extension declared inside the component, so its scope is needed
        with(profileComponent) {
            // Only profile and shifts change between emissions; role is the same value on every
            // update.
            profileComponent.updateState { state ->
                state.copy(employeeProfile = profile, role = role, areShiftsEnabled = shifts)
            }
        }
    }
}
