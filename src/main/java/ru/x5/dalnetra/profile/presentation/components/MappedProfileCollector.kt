/*
 * Wraps a downstream collector so each domain Profile is sent on as a UI profile paired with the
 * shifts-enabled flag.
 */
package ru.x5.dalnetra.profile.presentation.components

import kotlinx.coroutines.flow.FlowCollector
import ru.x5.dalnetra.aura.common.storage.userInfo.model.Role
import ru.x5.dalnetra.profile.domain.Profile
import ru.x5.dalnetra.profile.presentation.mapper.UiProfileMapper
import ru.x5.dalnetra.profile.presentation.model.UiProfile

class MappedProfileCollector(
    private val collector: FlowCollector<Pair<UiProfile, Boolean>>,
    private val role: Role,
    private val component: DefaultProfileComponent,
) : FlowCollector<Profile> {
    override suspend fun emit(value: Profile) {
        val uiProfile = UiProfileMapper.map(value, role)
        // The flag is read from the component on every emission, so each pair reflects its value
        // at that moment, not when the collector was made.
        val areShiftsEnabled = component.areShiftsEnabled()
        collector.emit(uiProfile to areShiftsEnabled)
    }
}
