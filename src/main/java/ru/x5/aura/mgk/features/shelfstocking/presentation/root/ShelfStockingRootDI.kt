package ru.x5.aura.mgk.features.shelfstocking.presentation.root

import org.koin.dsl.module

/**
 * Koin module for the root screen; its body registers no definitions.
 */
val shelfStockingRootModule = module {
}
