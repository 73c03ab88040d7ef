/*
 * Registers the use cases behind the return-to-distribution-center bag details screen in a Koin
 * module, so they can be injected into that screen's component. Every definition sits inside a
 * scope keyed to the component type and is declared as a factory, so each request builds a new use
 * case from its constructor.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation

import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.usecase.AddParcelToBagUseCase
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.usecase.AttachBagToCarUseCase
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.usecase.CheckOpenBagUseCase
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.usecase.CheckWithdrawBagUseCase
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.usecase.CloseBagUseCase
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.usecase.GetDeliveryInfoUseCase
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.usecase.GetFivePostPrintersUseCase
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.usecase.ObserveReturnBagByIdUseCase
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.usecase.OpenBagUseCase
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.usecase.PrintActOfAcceptanceTransferUseCase
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.usecase.UpdateReturnBagUseCase
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.usecase.WithdrawBagUseCase
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.bagDetails.DefaultReturnToDistributionCenterBagDetailsComponent

/**
 * This module must be loaded into Koin before the component resolves any of these use cases, or
 * the lookup fails with a missing definition.
 */
val returnToDistributionCenterBagDetailsPresentationModule = module {
    // Definitions in this scope resolve only through a Koin scope created for this component type,
    // not from the root context.
    scope<DefaultReturnToDistributionCenterBagDetailsComponent> {
        // factoryOf fills each constructor parameter by a Koin lookup, so every dependency of
        // these use cases needs its own definition that this scope can reach.
        factoryOf(::ObserveReturnBagByIdUseCase)
        factoryOf(::UpdateReturnBagUseCase)
        factoryOf(::GetDeliveryInfoUseCase)
        factoryOf(::AddParcelToBagUseCase)
        factoryOf(::CheckOpenBagUseCase)
        factoryOf(::OpenBagUseCase)
        factoryOf(::CloseBagUseCase)
        factoryOf(::AttachBagToCarUseCase)
        factoryOf(::CheckWithdrawBagUseCase)
        factoryOf(::WithdrawBagUseCase)
        factoryOf(::GetFivePostPrintersUseCase)
        factoryOf(::PrintActOfAcceptanceTransferUseCase)
    }
}
