/*
 * Koin module that declares the header block's analytics and its four use cases inside the
 * DefaultHeaderBlockComponent scope, so they are resolved from a scope tied to that component
 * type.
 */
package ru.x5.dalnetra.aura.features.reMain.header.presentation

import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module
import ru.x5.dalnetra.aura.features.reMain.header.domain.useCase.GetNewNotificationsCountUseCase
import ru.x5.dalnetra.aura.features.reMain.header.domain.useCase.ObserveNotificationsVisibilityUseCase
import ru.x5.dalnetra.aura.features.reMain.header.domain.useCase.ObserveTeamVisibilityUseCase
import ru.x5.dalnetra.aura.features.reMain.header.domain.useCase.ObserveUserInfoUseCase
import ru.x5.dalnetra.aura.features.reMain.header.presentation.analytics.HeaderBlockAnalytics
import ru.x5.dalnetra.aura.features.reMain.header.presentation.component.DefaultHeaderBlockComponent

val headerBlockPresentationModule = module {
    scope<DefaultHeaderBlockComponent> {
        // factoryOf creates a new instance on every request and fills constructor arguments from
        // Koin, so the repositories these classes take must be resolvable from this scope.
        factoryOf(::HeaderBlockAnalytics)
        factoryOf(::ObserveUserInfoUseCase)
        factoryOf(::ObserveTeamVisibilityUseCase)
        factoryOf(::ObserveNotificationsVisibilityUseCase)
        factoryOf(::GetNewNotificationsCountUseCase)
    }
}
