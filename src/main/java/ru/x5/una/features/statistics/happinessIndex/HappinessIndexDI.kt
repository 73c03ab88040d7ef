/*
 * Koin module for the happiness index feature that holds no definitions of its own and only pulls
 * in the data and presentation modules through includes.
 */
package ru.x5.una.features.statistics.happinessindex

import org.koin.core.module.Module
import org.koin.dsl.module

import ru.x5.una.features.statistics.happinessIndex.data.happinessIndexDataModule
import ru.x5.una.features.statistics.happinessInfo.presentation.happinessIndexPresentationModule

val happinessIndexModule: Module = module {
    // Both included modules load whenever this module loads.
    includes(
        happinessIndexDataModule,
        happinessIndexPresentationModule,
    )
}
