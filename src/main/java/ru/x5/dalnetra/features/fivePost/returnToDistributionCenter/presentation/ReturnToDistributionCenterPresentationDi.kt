/*
 * Registers the use cases of the return-to-distribution-center prepare screen with Koin so that
 * they can be resolved only within the scope of the prepare component.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation

import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.usecase.AddParcelToBagUseCase
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.usecase.CheckCreateIncidentUseCase
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.usecase.CreateReturnIncidentUseCase
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.usecase.GetDeliveryInfoUseCase
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.usecase.ObserveCurrentOpenedBagUseCase
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.usecase.ObserveParcelsToReturnUseCase
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.usecase.ObservePointInfoUseCase
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.usecase.RefreshPrepareDataUseCase
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.prepare.DefaultReturnToDistributionCenterPrepareComponent

val returnToDistributionCenterPresentationModule = module {
    // Definitions in this block belong to the scope opened for a
    // DefaultReturnToDistributionCenterPrepareComponent, so they are not found when requested from
    // the root scope.
    scope<DefaultReturnToDistributionCenterPrepareComponent> {
        // factoryOf creates a new instance on every request and fills each constructor parameter
        // with get(), so each parameter type must be resolvable from this scope or its parent.
        factoryOf(::ObserveCurrentOpenedBagUseCase)
        factoryOf(::ObserveParcelsToReturnUseCase)
        factoryOf(::ObservePointInfoUseCase)
        factoryOf(::RefreshPrepareDataUseCase)
        factoryOf(::GetDeliveryInfoUseCase)
        factoryOf(::AddParcelToBagUseCase)
        factoryOf(::CheckCreateIncidentUseCase)
        // The order of these registrations does not matter, because dependencies are looked up
        // only when an instance is requested.
        factoryOf(::CreateReturnIncidentUseCase)
    }
}
