/*
 * Declares a Koin module whose definitions all live in the scope of
 * DefaultDigitalCoreTaskScreenComponent. Each screen component's scope gets its own instance of
 * every use case, the analytics object and the card coordinator. These instances are dropped
 * together with that scope.
 */
package ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation

import org.koin.core.module.dsl.scopedOf
import org.koin.dsl.module
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.useCase.AddToPrintQueueUseCase
import ru.x5.dalnetra.taskManager.features.digitalCore.task.domain.bootstrap.DigitalCoreBootstrapper
import ru.x5.dalnetra.taskManager.features.digitalCore.task.domain.usecase.FinishDigitalCoreTaskUseCase
import ru.x5.dalnetra.taskManager.features.digitalCore.task.domain.usecase.GetItemStoragesUseCase
import ru.x5.dalnetra.taskManager.features.digitalCore.task.domain.usecase.ObserveDigitalCoreTaskUseCase
import ru.x5.dalnetra.taskManager.features.digitalCore.task.domain.usecase.RetryDigitalCoreTaskUseCase
import ru.x5.dalnetra.taskManager.features.digitalCore.task.domain.usecase.StartDigitalCoreTaskUseCase
import ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.analytics.DigitalCoreTaskScreenAnalytics
import ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.component.DefaultDigitalCoreTaskScreenComponent
import ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.component.DigitalCoreTaskCardCoordinator
import ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.component.ItemStoragesTaskCardFeature
import ru.x5.dalnetra.taskManager.features.mainBlock.domain.usecase.SetTaskAcceptanceStatusUseCase

/**
 * What the task screen takes from its own scope: its use cases (the item-storages card's print queue too), its analytics and the card
 * coordinator, which knows the item-storages card and shows it while the bootstrapper allows it.
 */
val digitalCoreTaskPresentationModule = module {
    // Definitions in this block resolve only from a scope tied to a
    // DefaultDigitalCoreTaskScreenComponent.
    scope<DefaultDigitalCoreTaskScreenComponent> {
        // scopedOf resolves each constructor parameter through get(), and Koin creates the
        // instance lazily on first request within the scope. The order of these lines does not
        // matter.
        scopedOf(::ObserveDigitalCoreTaskUseCase)
        scopedOf(::RetryDigitalCoreTaskUseCase)
        scopedOf(::StartDigitalCoreTaskUseCase)
        scopedOf(::FinishDigitalCoreTaskUseCase)
        scopedOf(::SetTaskAcceptanceStatusUseCase)
        scopedOf(::GetItemStoragesUseCase)
        scopedOf(::AddToPrintQueueUseCase)
        scopedOf(::DigitalCoreTaskScreenAnalytics)
        // The coordinator is built by hand for two reasons: its feature list is assembled here,
        // and its flag comes from a property rather than a registered type.
        // ItemStoragesTaskCardFeature's three arguments are resolved by type inference from its
        // constructor.
        scoped {
            // The flag is read from the DigitalCoreBootstrapper once, when the coordinator is
            // first created in the scope. The bootstrapper is not among this scope's definitions,
            // so get() must find it elsewhere.
            DigitalCoreTaskCardCoordinator(
                features = listOf(ItemStoragesTaskCardFeature(get(), get(), get())),
                isItemStoragesTaskCardAvailable = get<DigitalCoreBootstrapper>().isItemStoragesTaskCardAvailable,
            )
        }
    }
}
