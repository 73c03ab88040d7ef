/*
 * Combines the data and presentation Koin modules into one module for this feature.
 */
package ru.x5.dalnetra.features.fivePost.obtainCargoes

import org.koin.dsl.module
import ru.x5.dalnetra.features.fivePost.obtainCargoes.data.obtainCargoesDataModule
import ru.x5.dalnetra.features.fivePost.obtainCargoes.presentation.obtainCargoesPresentationModule

val obtainCargoesModule = module {
    // Loading this one module brings in the definitions from both included modules.
    includes(obtainCargoesDataModule)
    includes(obtainCargoesPresentationModule)
}
