/*
 * Koin module that registers LoadMovementProductUseCase for the movements list.
 */
package ru.x5.dalnetra.taskManager.features.products.movements.presentation

import org.koin.core.module.dsl.scopedOf
import org.koin.dsl.module
import ru.x5.dalnetra.taskManager.features.products.movements.domain.useCase.LoadMovementProductUseCase
import ru.x5.dalnetra.taskManager.features.products.movements.presentation.components.DefaultMovementListComponent

@Deprecated("")
val movementsPresentationModule = module {
    // Each DefaultMovementListComponent scope gets its own use-case instance, and scopedOf
    // resolves the MovementProductRepository argument from Koin.
    scope<DefaultMovementListComponent> {
        scopedOf(::LoadMovementProductUseCase)
    }
}
