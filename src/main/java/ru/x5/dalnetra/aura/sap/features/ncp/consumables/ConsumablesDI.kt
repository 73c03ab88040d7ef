/*
 * Builds the consumables Koin module, which declares nothing of its own and only includes four
 * existing modules. Loading consumablesModule therefore registers all of their definitions at
 * once.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.consumables

import org.koin.dsl.module

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.editOrderComponentModule
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.priceAndBudgets.priceAndBudgetsComponentModule
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.nonCommercePurchasesDataModule
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.nonCommercePurchasesPresentationModule

val consumablesModule = module {
    includes(
        nonCommercePurchasesPresentationModule,
        nonCommercePurchasesDataModule,
        editOrderComponentModule,
        priceAndBudgetsComponentModule,
    )
}
