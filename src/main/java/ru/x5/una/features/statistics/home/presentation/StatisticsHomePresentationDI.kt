/*
 * Koin module that declares a scope keyed by the StatisticsHomeViewModel type, with no definitions
 * inside it.
 */
package ru.x5.una.features.statistics.home.presentation

import org.koin.core.module.Module
import org.koin.dsl.module

import ru.x5.una.features.statistics.home.presentation.screen.StatisticsHomeViewModel

val statisticsHomePresentationModule: Module = module {
    scope<StatisticsHomeViewModel> {

    }
}
