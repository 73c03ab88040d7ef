/*
 * Builds the feature's Koin module from the data and presentation modules, so loading this one
 * module registers both sets of definitions.
 */
package ru.x5.dalnetra.features.main.orange.referralBlock

import org.koin.dsl.module

import ru.x5.dalnetra.features.main.orange.referallBlock.presentation.referralBlockPresentationModule
import ru.x5.dalnetra.features.main.orange.referralBlock.data.referralBlockDataModule

val referralBlockModule = module {
    includes(referralBlockDataModule)
    includes(referralBlockPresentationModule)
}
