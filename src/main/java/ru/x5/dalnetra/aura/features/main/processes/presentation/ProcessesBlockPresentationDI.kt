/*
 * Registers Koin definitions scoped to DefaultProcessesBlockComponent, so each component scope
 * builds its own instances on first request and drops them when the scope closes. A repository and
 * three filter use cases feed GetAvailableProcessesUseCase, whose result, together with
 * CheckNcpNotificationUseCase, feeds GetProcessesWithNotificationsUseCase. Repositories, Analytics
 * and FeatureFlags come from definitions outside this module.
 */
package ru.x5.dalnetra.aura.features.main.processes.presentation

import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags
import ru.x5.dalnetra.aura.common.features.permissions.domain.ObserveHasPermissionUseCase
import ru.x5.dalnetra.aura.common.features.permissions.domain.repository.UserPermissionsRepository
import ru.x5.dalnetra.aura.features.main.processes.domain.repository.NcpRepository
import ru.x5.dalnetra.aura.features.main.processes.domain.repository.ProcessesBlockRepository
import ru.x5.dalnetra.aura.features.main.processes.domain.useCase.CheckNcpNotificationUseCase
import ru.x5.dalnetra.aura.features.main.processes.domain.useCase.GetAvailableProcessesUseCase
import ru.x5.dalnetra.aura.features.main.processes.domain.useCase.GetProcessesWithNotificationsUseCase
import ru.x5.dalnetra.aura.features.main.processes.presentation.analytics.ProcessesBlockAnalytics
import ru.x5.dalnetra.aura.features.main.processes.presentation.components.DefaultProcessesBlockComponent
import ru.x5.dalnetra.features.allprocesses.domain.useCase.FilterProcessesByFeatureFlagUseCase
import ru.x5.dalnetra.features.allprocesses.domain.useCase.FilterProcessesByPermissionUseCase
import ru.x5.dalnetra.features.allprocesses.domain.useCase.FilterProcessesByPlatformUseCase
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

val processesBlockPresentationModule = module {
    // These definitions resolve only through a scope tied to a DefaultProcessesBlockComponent, not
    // from the root container.
    scope<DefaultProcessesBlockComponent> {
        // UseCase
        scoped {
            // Resolution is lazy, so filters declared further down are still found when this use
            // case is first created.
            GetAvailableProcessesUseCase(
                get<ProcessesBlockRepository>(),
                get<FilterProcessesByPlatformUseCase>(),
                get<FilterProcessesByPermissionUseCase>(),
                get<FilterProcessesByFeatureFlagUseCase>(),
            )
        }
        scoped {
            // Both dependencies are scoped, so this gets the same instances that other consumers
            // in the same component scope receive.
            GetProcessesWithNotificationsUseCase(
                get<GetAvailableProcessesUseCase>(),
                get<CheckNcpNotificationUseCase>(),
            )
        }
        scoped { CheckNcpNotificationUseCase(get<NcpRepository>()) }
        // Analytics
        scoped { ProcessesBlockAnalytics(get<Analytics>()) }
        // Filters
        scoped { FilterProcessesByPlatformUseCase() }
        // The permission use case it needs is defined in this same scope, so each component scope
        // builds its own from UserPermissionsRepository.
        scoped { FilterProcessesByPermissionUseCase(get<ObserveHasPermissionUseCase>()) }
        // FeatureFlags has no definition in this module; if nothing else provides it, Koin throws
        // when this filter is first resolved.
        scoped { FilterProcessesByFeatureFlagUseCase(get<FeatureFlags>()) }
        // Permissions
        scoped { ObserveHasPermissionUseCase(get<UserPermissionsRepository>()) }
    }
}
