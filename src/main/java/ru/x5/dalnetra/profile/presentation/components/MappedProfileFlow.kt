/*
 * Exposes a Profile flow as a flow of UI profile and shifts-flag pairs, mapping only while a
 * collector is active.
 */
package ru.x5.dalnetra.profile.presentation.components

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.x5.dalnetra.aura.common.storage.userInfo.model.Role
import ru.x5.dalnetra.profile.domain.Profile
import ru.x5.dalnetra.profile.presentation.model.UiProfile

class MappedProfileFlow(
    private val flow: Flow<Profile>,
    private val role: Role,
    private val component: DefaultProfileComponent,
) : Flow<Pair<UiProfile, Boolean>> {
    override suspend fun collect(collector: FlowCollector<Pair<UiProfile, Boolean>>) {
        // Each collect call wraps its collector in a new MappedProfileCollector, so concurrent
        // collectors keep separate wrappers.
        flow.collect(MappedProfileCollector(collector, role, component))
    }
}
