/*
 * Merges the awards data and presentation Koin modules so that one module registers both.
 */
package ru.x5.una.features.awards

import org.koin.dsl.module
import ru.x5.una.features.awards.data.awardsDataModule
import ru.x5.una.features.awards.presentation.awardsPresentationModule

val awardsModule = module {
    includes(awardsDataModule)
    includes(awardsPresentationModule)
}
