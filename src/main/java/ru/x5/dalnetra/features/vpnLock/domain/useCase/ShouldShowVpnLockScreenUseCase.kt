/*
 * Emits whether the VPN lock screen should show: true only when the current transport is VPN and
 * the VpnCheck flag is enabled, with false as its default.
 */
package ru.x5.dalnetra.features.vpnLock.domain.useCase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapLatest
import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags
import ru.x5.dalnetra.aura.features.common.featureflags.AuraFeatures
import ru.x5.dalnetra.platform.core.connectivity.ConnectivitySupervisor
import ru.x5.dalnetra.platform.core.connectivity.NetworkTransport
import kotlin.time.Duration.Companion.milliseconds

class ShouldShowVpnLockScreenUseCase(
    private val featureFlags: FeatureFlags,
    private val connectivitySupervisor: ConnectivitySupervisor,
) {

    /**
     * The flag is read again on each connectivity state rather than observed, so a flag change
     * alone emits nothing; distinctUntilChanged drops repeats and debounce keeps only the last
     * value of a burst within 150 ms.
     */
    operator fun invoke(): Flow<Boolean> =
        connectivitySupervisor.state.mapLatest { connectionState ->
            val hasRestriction = featureFlags.isEnabled(AuraFeatures.VpnCheck, false)
            val currentTransportVpn = connectionState.transport == NetworkTransport.Vpn
            currentTransportVpn && hasRestriction
        }.distinctUntilChanged()
            .debounce(150.milliseconds)
}
