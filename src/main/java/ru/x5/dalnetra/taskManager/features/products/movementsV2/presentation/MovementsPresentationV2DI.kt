/*
 * Declares that each DefaultBottomSheetMovementListComponent scope builds its own
 * LoadMovementProductUseCase, with its one dependency resolved from Koin through get().
 */
package ru.x5.dalnetra.taskManager.features.products.movementsV2.presentation

import org.koin.core.module.Module
import org.koin.dsl.module
import ru.x5.dalnetra.taskManager.features.products.movements.domain.useCase.LoadMovementProductUseCase

val movementsV2PresentationModule: Module = module(createdAtStart = false) {
    scope<DefaultBottomSheetMovementListComponent> {
        scoped<LoadMovementProductUseCase> {
            LoadMovementProductUseCase(get())
        }
    }
}
