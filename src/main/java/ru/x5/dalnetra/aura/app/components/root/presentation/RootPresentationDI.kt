/*
 * Koin definitions that supply the authentication-state and user-id use cases to the root
 * component.
 */
package ru.x5.dalnetra.aura.app.components.root.presentation

import org.koin.core.module.dsl.scopedOf
import org.koin.dsl.module
import ru.x5.dalnetra.aura.app.components.root.domain.useCase.ObserveUserAuthenticationStateUseCase
import ru.x5.dalnetra.aura.app.components.root.presentation.component.DefaultRootComponent
import ru.x5.dalnetra.aura.common.features.employees.domain.useCase.GetUserCustomIdUseCase

val rootPresentationModule = module {
    // scopedOf creates one instance per scope instance, so each DefaultRootComponent scope reuses
    // its own use cases until it closes; they resolve only from such a scope.
    scope<DefaultRootComponent> {
        scopedOf(::ObserveUserAuthenticationStateUseCase)

        scopedOf(::GetUserCustomIdUseCase)
    }
}
