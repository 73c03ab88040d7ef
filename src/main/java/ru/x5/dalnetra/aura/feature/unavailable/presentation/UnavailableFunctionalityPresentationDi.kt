/*
 * Registers the events use case inside a Koin scope tied to
 * DefaultUnavailableFunctionalityComponent, so each open scope holds one shared instance.
 */
package ru.x5.dalnetra.aura.feature.unavailable.presentation

import org.koin.core.module.Module
import org.koin.dsl.module
import ru.x5.dalnetra.aura.feature.unavailable.presentation.components.DefaultUnavailableFunctionalityComponent
import ru.x5.dalnetra.aura.features.unavailable.domain.usecase.GetUnavailableFeatureEventsUseCase

val unavailableFunctionalityPresentationModule: Module = module {
    scope<DefaultUnavailableFunctionalityComponent> {
        scoped {
            // get() resolves the constructor argument from the loaded Koin graph when the instance
            // is first requested; creation fails if nothing provides it.
            GetUnavailableFeatureEventsUseCase(get())
        }
    }
}
