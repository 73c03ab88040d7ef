/*
 * Registers a Koin module in which two component scopes each build their own scoped instances,
 * resolved through Koin constructor injection.
 */
package ru.x5.dalnetra.features.vpnLock.presentation.components

import org.koin.core.module.dsl.scopedOf
import org.koin.dsl.module
import ru.x5.dalnetra.features.vpnLock.domain.useCase.ShouldShowVpnLockScreenUseCase
import ru.x5.dalnetra.features.vpnLock.presentation.components.analytics.VpnLockScreenAnalytics
import ru.x5.dalnetra.features.vpnLock.presentation.components.checker.DefaultVpnCheckerComponent
import ru.x5.dalnetra.features.vpnLock.presentation.components.screen.DefaultVpnLockComponent

val vpnLockPresentationModule = module {
    scope<DefaultVpnCheckerComponent> {
        scopedOf(::ShouldShowVpnLockScreenUseCase)
    }

    scope<DefaultVpnLockComponent> {
        scopedOf(::VpnLockScreenAnalytics)
        // Declared again here so the lock screen scope resolves its own use case instance,
        // separate from the checker scope's.
        scopedOf(::ShouldShowVpnLockScreenUseCase)
    }
}
