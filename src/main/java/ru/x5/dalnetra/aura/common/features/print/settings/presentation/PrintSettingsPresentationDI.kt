/*
 * Koin module that gives print-settings use cases to two component types. Each use case is built
 * once per open scope of its component and shared only inside that scope, and get() resolves its
 * single constructor argument through Koin.
 */
package ru.x5.dalnetra.aura.common.features.print.settings.presentation

import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase.FetchLayoutsUseCase
import ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase.FetchPrintersUseCase
import ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase.SubscribeOnPrintSettingsUseCase
import ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase.SubscribeOnPrintersUseCase
import ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase.UpdatePrintSettingsUseCase
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.components.DefaultPrintSettingsComponent
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.components.DefaultLayoutSelectionComponent

val printSettingsPresentationModule = module {
    // These four use cases can be resolved only from a scope opened for
    // DefaultPrintSettingsComponent, not from the root scope.
    scope<DefaultPrintSettingsComponent> {
        scoped { SubscribeOnPrintSettingsUseCase(get()) }
        scoped { SubscribeOnPrintersUseCase(get()) }
        scoped { FetchPrintersUseCase(get()) }
        scoped { UpdatePrintSettingsUseCase(get()) }
    }
    // The layout-selection component has its own scope, so its FetchLayoutsUseCase is a separate
    // instance.
    scope<DefaultLayoutSelectionComponent> {
        scoped { FetchLayoutsUseCase(get()) }
    }
}
