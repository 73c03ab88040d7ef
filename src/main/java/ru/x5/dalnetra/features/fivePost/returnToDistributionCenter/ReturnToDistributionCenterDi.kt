/*
 * Builds one Koin module for the return-to-distribution-center feature by including one data
 * module and four presentation modules, so loading this single value registers all of their
 * definitions.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter

import org.koin.dsl.module

import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data.returnToDistributionCenterDataModule
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.returnToDistributionCenterBagDetailsParcelsPresentationModule
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.returnToDistributionCenterBagDetailsPresentationModule
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.returnToDistributionCenterReturnPresentationModule
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.returnToDistributionCenterPresentationModule

val returnToDistributionCenterModule = module {
	// Include order does not decide resolution: Koin resolves definitions when they are requested,
	// so any included definition can depend on one from another included module.
	includes(returnToDistributionCenterDataModule)
	includes(returnToDistributionCenterReturnPresentationModule)
	includes(returnToDistributionCenterPresentationModule)
	includes(returnToDistributionCenterBagDetailsPresentationModule)
	includes(returnToDistributionCenterBagDetailsParcelsPresentationModule)
}
