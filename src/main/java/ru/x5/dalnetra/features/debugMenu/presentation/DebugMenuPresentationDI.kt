/*
 * Registers the two debug menu use cases in Koin, inside a scope tied to
 * DefaultDebugMenuComponent, and gives each one a DebugMenuRepository resolved from the container.
 */
package ru.x5.dalnetra.features.debugMenu.presentation

import org.koin.dsl.module

import ru.x5.dalnetra.aura.features.debugMenu.domain.repository.DebugMenuRepository
import ru.x5.dalnetra.aura.features.debugMenu.domain.useCase.GetDebugMenuConfigurationUseCase
import ru.x5.dalnetra.aura.features.debugMenu.domain.useCase.SaveDebugMenuConfigurationAndCloseAppUseCase
import ru.x5.dalnetra.features.debugMenu.presentation.components.debugMenu.DefaultDebugMenuComponent

val debugMenuPresentationModule = module {
    scope<DefaultDebugMenuComponent> {
        // A scoped definition builds one instance for each open component scope. Both definitions
        // need a DebugMenuRepository reachable from this scope, or resolution fails when one is
        // first requested.
        scoped {
            SaveDebugMenuConfigurationAndCloseAppUseCase(
                repository = get<DebugMenuRepository>(),
            )
        }
        scoped {
            GetDebugMenuConfigurationUseCase(
                repository = get<DebugMenuRepository>(),
            )
        }
    }
}
