/*
 * Bundles the data and presentation Koin modules of auto-discount label printing into one module,
 * so loading it registers both.
 */
package ru.x5.aura.mgk.features.processes.print

import org.koin.dsl.module

import ru.x5.aura.mgk.features.printdiscountauto.data.printLabelAutoDiscountDataModule
import ru.x5.aura.mgk.features.printdiscountauto.presentation.printLabelAutoDiscountPresentationModule

val printLabelAutoDiscountModule = module {
    includes(printLabelAutoDiscountDataModule)
    includes(printLabelAutoDiscountPresentationModule)
}
