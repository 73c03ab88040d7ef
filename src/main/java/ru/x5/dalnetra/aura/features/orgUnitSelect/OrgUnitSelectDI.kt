/*
 * Koin module that bundles the org unit selection presentation and data modules, so loading this
 * one registers both.
 */
package ru.x5.dalnetra.aura.features.orgUnitSelect

import org.koin.core.module.Module
import org.koin.dsl.module

import ru.x5.dalnetra.aura.features.orgUnitSelect.data.orgUnitSelectDataModule
import ru.x5.dalnetra.aura.features.orgUnitSelect.presentation.orgUnitSelectPresentationModule

val orgUnitSelectModule: Module = module {
    includes(orgUnitSelectPresentationModule)
    includes(orgUnitSelectDataModule)
}
