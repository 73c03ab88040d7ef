/*
 * Combines the feature's data and presentation Koin modules into one module, so loading it
 * registers the definitions of both.
 */
package ru.x5.dalnetra.aura.feature.unavailable

import org.koin.core.module.Module
import org.koin.dsl.module
import ru.x5.dalnetra.aura.feature.unavailable.presentation.unavailableFunctionalityPresentationModule
import ru.x5.dalnetra.aura.features.unavailable.data.unavailableFunctionalityDataModule

val unavailableFunctionalityModule: Module = module {
    includes(
        unavailableFunctionalityDataModule,
        unavailableFunctionalityPresentationModule,
    )
}
