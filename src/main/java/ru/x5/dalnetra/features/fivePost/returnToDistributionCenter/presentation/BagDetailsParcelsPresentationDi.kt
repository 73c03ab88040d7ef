/*
 * Declares a Koin module that makes six return-bag use cases available only inside the scope of
 * the bag-details parcels component, so they can be resolved only while a Koin scope bound to that
 * component type is open.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation

import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.usecase.AddParcelToBagUseCase
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.usecase.CheckRemoveParcelFromBagUseCase
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.usecase.GetDeliveryInfoUseCase
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.usecase.ObserveReturnBagByIdUseCase
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.usecase.RemoveParcelFromBagUseCase
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.usecase.UpdateReturnBagUseCase
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.bagDetails.parcels.DefaultReturnToDistributionCenterBagDetailsParcelsComponent

val returnToDistributionCenterBagDetailsParcelsPresentationModule = module {
    // Lookups outside an open scope of this component type will not find these definitions.
    scope<DefaultReturnToDistributionCenterBagDetailsParcelsComponent> {
        // Each factoryOf call builds a new instance on every request, filling constructor
        // parameters from the container.
        factoryOf(::ObserveReturnBagByIdUseCase)
        factoryOf(::UpdateReturnBagUseCase)
        factoryOf(::GetDeliveryInfoUseCase)
        factoryOf(::AddParcelToBagUseCase)
        factoryOf(::CheckRemoveParcelFromBagUseCase)
        factoryOf(::RemoveParcelFromBagUseCase)
    }
}
