/*
 * Registers a Koin module giving four print-settings use cases, each built from one dependency
 * resolved with get(), inside the DefaultPrintSettingsComponent scope.
 */
package ru.x5.dalnetra.platform.common.features.printV2.settings.presentation

import org.koin.dsl.module
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.useCase.FetchPrintersUseCase
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.useCase.SubscribeOnPrintSettingsUseCase
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.useCase.SubscribeOnPrintersUseCase
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.useCase.UpdatePrintSettingsUseCase

val printSettingsPresentationModule = module {
    // A scoped definition yields one instance per open scope, shared within that scope and
    // released when it closes.
    scope<DefaultPrintSettingsComponent> {
        scoped { SubscribeOnPrintSettingsUseCase(get()) }
        scoped { SubscribeOnPrintersUseCase(get()) }
        scoped { FetchPrintersUseCase(get()) }
        scoped { UpdatePrintSettingsUseCase(get()) }
    }
}
