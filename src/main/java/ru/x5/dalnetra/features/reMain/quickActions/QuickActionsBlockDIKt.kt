/*
 * Joins the quick actions data module, which binds the print queue repository, with the
 * presentation module, so a single include wires the whole block.
 */
package ru.x5.dalnetra.features.reMain.quickActions

import org.koin.dsl.module

import ru.x5.dalnetra.features.reMain.quickActions.data.quickActionsBlockDataModule
import ru.x5.dalnetra.features.reMain.quickActions.presentation.quickActionsBlockPresentationModule

/**
 * DI module for the quick actions block feature
 */
val quickActionsBlockModule = module {
    includes(quickActionsBlockDataModule)
    includes(quickActionsBlockPresentationModule)
}
