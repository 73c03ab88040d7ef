/*
 * Writes each mapped profile pair into the component's state, merging it with the role, feature
 * flags and version name fixed at construction.
 */
package ru.x5.dalnetra.profile.presentation.components

import kotlinx.coroutines.flow.FlowCollector
import ru.x5.dalnetra.aura.common.storage.userInfo.model.Role
import ru.x5.dalnetra.profile.presentation.model.UiProfile

class ProfileStateCollector(
    private val component: DefaultProfileComponent,
    private val role: Role,
    private val areSettingsEnabled: Boolean,
    private val isIdeasChampionshipEnabled: Boolean,
    private val isInfoChannelEnabled: Boolean,
    private val version: String,
) : FlowCollector<Pair<UiProfile, Boolean>> {
    override suspend fun emit(value: Pair<UiProfile, Boolean>) {
        // The second value is the shifts-enabled flag that MappedProfileCollector reads from the
        // component.
        val (uiProfile, isShiftsModuleEnabled) = value
        component.updateState(component) { state ->
            state.copy(
                shifts = null,
                isShiftsModuleEnabled = isShiftsModuleEnabled,
                areSettingsEnabled = areSettingsEnabled,
                role = role,
                uiProfile = uiProfile,
                isIdeasChampionshipModuleEnabled = isIdeasChampionshipEnabled,
                isInfoChannelModuleEnabled = isInfoChannelEnabled,
                versionName = version
            )
        }
    }
}
