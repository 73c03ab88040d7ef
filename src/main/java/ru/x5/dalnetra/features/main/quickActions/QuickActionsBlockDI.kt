/*
 * Combines the quick actions data and presentation Koin modules into one module, so registering
 * quickActionsBlockModule pulls in both.
 */
package ru.x5.dalnetra.features.main.quickActions

import org.koin.dsl.module
import ru.x5.dalnetra.features.main.quickActions.data.quickActionsBlockDataModule
import ru.x5.dalnetra.features.main.quickActions.presentation.quickActionsBlockPresentationModule

val quickActionsBlockModule = module {
    includes(quickActionsBlockDataModule)
    includes(quickActionsBlockPresentationModule)
}
