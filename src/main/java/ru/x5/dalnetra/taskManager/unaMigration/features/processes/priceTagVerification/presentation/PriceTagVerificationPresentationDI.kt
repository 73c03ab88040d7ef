/*
 * Registers the two price-tag use cases with Koin inside the DefaultPriceTagVerificationComponent
 * scope. As a result, each component scope gets its own instances, which live as long as that
 * scope.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.presentation

import org.koin.dsl.module

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.domain.useCase.PriceTagVerificationUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.domain.useCase.UpdateProductsPriceTagStatusUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.presentation.components.DefaultPriceTagVerificationComponent

@Deprecated("")
val priceTagVerificationPresentationModule = module {
    scope<DefaultPriceTagVerificationComponent> {
        // get() must resolve a PriceTagVerificationRepository from this scope or its parents, or
        // creating the use case fails.
        scoped { PriceTagVerificationUseCase(get()) }
        scoped { UpdateProductsPriceTagStatusUseCase(get()) }
    }
}
