/*
 * Koin module for the statistics home feature that adds only the presentation module through
 * includes.
 */
package ru.x5.una.features.statistics.home

import org.koin.core.module.Module
import org.koin.dsl.module

import ru.x5.una.features.statistics.home.presentation.statisticsHomePresentationModule

val statisticsHomeModule: Module = module {
    includes(
        statisticsHomePresentationModule,
    )
}
