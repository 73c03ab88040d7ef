/*
 * Groups the presentation and data Koin modules into one module, so loading it registers the
 * definitions of both.
 */
package ru.x5.dalnetra.aura.features.reMain.storeSelection

import org.koin.dsl.module
import ru.x5.dalnetra.aura.features.reMain.storeSelection.data.orgUnitSelectDataModule
import ru.x5.dalnetra.aura.features.reMain.storeSelection.presentation.orgUnitSelectPresentationModule

val storeSelectionModule = module {
    includes(orgUnitSelectPresentationModule)
    includes(orgUnitSelectDataModule)
}
