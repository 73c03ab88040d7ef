/*
 * Builds one Koin module that bundles the inventory adaptation data and presentation modules, so a
 * single reference loads both sets of definitions.
 */
package ru.x5.dalnetra.platform.common.features.adaptation

import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.data.inventoryAdaptationDataModule
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.inventoryAdaptationPresentationModule

@Deprecated("")
val inventoryAdaptationModule = module {
    includes(inventoryAdaptationDataModule)
    includes(inventoryAdaptationPresentationModule)
}
