package ru.x5.dalnetra.aura.sap.features.ncp

import org.koin.dsl.module

import ru.x5.dalnetra.aura.sap.features.ncp.capex.capexModule
import ru.x5.dalnetra.aura.sap.features.ncp.consumables.consumablesModule

/**
 * DI «Закупки не для продажи» — корневой модуль раздела.
 * Подключает модули двух подразделов (Consumables + Capex).
 */
val nonCommercePurchasesModule = module {
    // Loading this module also loads both subsection modules, so neither is registered on its own.
    includes(consumablesModule, capexModule)
}
