/*
 * Builds a Koin module that declares nothing itself and only includes the price-and-budgets data
 * module.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.priceAndBudgets

import org.koin.dsl.module

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.priceAndBudgets.data.priceAndBudgetsComponentDataModule

val priceAndBudgetsComponentModule = module {
    includes(priceAndBudgetsComponentDataModule)
}
