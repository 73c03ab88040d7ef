/*
 * Koin module for the product movements feature that includes the data and presentation modules,
 * so loading this one module registers the definitions of both.
 */
package ru.x5.dalnetra.taskManager.features.products.movements

import org.koin.dsl.module

import ru.x5.dalnetra.taskManager.features.products.movements.data.productsMovementsDataModule
import ru.x5.dalnetra.taskManager.features.products.movements.presentation.movementsPresentationModule

val productMovementsModule =  module {
    includes(
        productsMovementsDataModule,
        movementsPresentationModule
    )
}
