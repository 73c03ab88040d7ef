/*
 * Registers with Koin the analytics helper and the use cases that the main screen uses to
 * configure the application and to observe whether each of its sections is visible. Each one is
 * available only inside a scope bound to DefaultReMainScreenComponent.
 */
package ru.x5.dalnetra.aura.features.reMain.screen.presentation

import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module
import ru.x5.dalnetra.aura.features.configuration.domain.useCase.ConfigureApplicationUseCase
import ru.x5.dalnetra.aura.features.reMain.screen.domain.useCase.ObserveAnalyticsVisibilityUseCase
import ru.x5.dalnetra.aura.features.reMain.screen.domain.useCase.ObserveLinkQrCodeToStoreVisibilityUseCase
import ru.x5.dalnetra.aura.features.reMain.screen.domain.useCase.ObserveLocalInventoryScheduleVisibilityUseCase
import ru.x5.dalnetra.aura.features.reMain.screen.domain.useCase.ObserveProcessesVisibilityUseCase
import ru.x5.dalnetra.aura.features.reMain.screen.domain.useCase.ObserveStoreSelectorVisibilityUseCase
import ru.x5.dalnetra.aura.features.reMain.screen.domain.useCase.ObserveSupportRequestsVisibilityUseCase
import ru.x5.dalnetra.aura.features.reMain.screen.domain.useCase.ObserveTasksVisibilityUseCase
import ru.x5.dalnetra.aura.features.reMain.screen.presentation.analytics.ReMainScreenAnalytics
import ru.x5.dalnetra.aura.features.reMain.screen.presentation.component.DefaultReMainScreenComponent

val reMainScreenPresentationModule = module {
    // Definitions in this block resolve only through a scope created for a
    // DefaultReMainScreenComponent, so resolving them from the root scope fails.
    scope<DefaultReMainScreenComponent> {
        // factoryOf builds a new instance on every request and fills each constructor parameter
        // with get().
        factoryOf(::ReMainScreenAnalytics)
        // Built by hand with a single argument resolved through get(); Koin infers that argument's
        // type from the constructor.
        factory { ConfigureApplicationUseCase(get()) }
        factoryOf(::ObserveStoreSelectorVisibilityUseCase)
        factoryOf(::ObserveLinkQrCodeToStoreVisibilityUseCase)
        factoryOf(::ObserveTasksVisibilityUseCase)
        factoryOf(::ObserveProcessesVisibilityUseCase)
        factoryOf(::ObserveAnalyticsVisibilityUseCase)
        factoryOf(::ObserveLocalInventoryScheduleVisibilityUseCase)
        factoryOf(::ObserveSupportRequestsVisibilityUseCase)
    }
}
