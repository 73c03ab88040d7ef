/*
 * Combines the capex presentation and data Koin modules into one module, giving both the same
 * capex scope qualifier so their definitions register under it.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex

import org.koin.core.module.Module
import org.koin.dsl.module

import ru.x5.dalnetra.aura.sap.features.ncp.capex.data.capexDataModule
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.capexPresentationModule
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.capexScopeQualifier

val capexModule: Module = module {
    includes(
        capexPresentationModule(capexScopeQualifier),
        capexDataModule(capexScopeQualifier),
    )
}
