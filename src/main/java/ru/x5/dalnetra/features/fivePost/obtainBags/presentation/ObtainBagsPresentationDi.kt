/*
 * Registers the obtain-bags use cases with Koin, grouped into one scope for each of two
 * presentation components. Every use case is a factory taking a single constructor argument that
 * Koin resolves with get(). Seven use cases appear in both scopes, and each scope adds two of its
 * own.
 */
package ru.x5.dalnetra.features.fivePost.obtainBags.presentation

import org.koin.dsl.module
import ru.x5.dalnetra.features.fivePost.obtainBags.domain.usecase.CheckIsNeedToRedirectUseCase
import ru.x5.dalnetra.features.fivePost.obtainBags.domain.usecase.CreateIncidentUseCase
import ru.x5.dalnetra.features.fivePost.obtainBags.domain.usecase.GetBagToObtainUseCase
import ru.x5.dalnetra.features.fivePost.obtainBags.domain.usecase.GetBagsToObtainUseCase
import ru.x5.dalnetra.features.fivePost.obtainBags.domain.usecase.GetPointInfoUseCase
import ru.x5.dalnetra.features.fivePost.obtainBags.domain.usecase.GetShelvesUseCase
import ru.x5.dalnetra.features.fivePost.obtainBags.domain.usecase.GetShipmentMessageUseCase
import ru.x5.dalnetra.features.fivePost.obtainBags.domain.usecase.GetStoreSummaryUseCase
import ru.x5.dalnetra.features.fivePost.obtainBags.domain.usecase.ObtainCheckUseCase
import ru.x5.dalnetra.features.fivePost.obtainBags.domain.usecase.ObtainRejectUseCase
import ru.x5.dalnetra.features.fivePost.obtainBags.domain.usecase.ObtainUseCase
import ru.x5.dalnetra.features.fivePost.obtainBags.presentation.component.DefaultObtainBagsBagDetailsComponent
import ru.x5.dalnetra.features.fivePost.obtainBags.presentation.component.DefaultObtainBagsComponent

val obtainBagsPresentationModule = module {
    // Definitions here resolve only from a DefaultObtainBagsComponent scope, so the details scope
    // below must repeat any shared use case.
    scope<DefaultObtainBagsComponent> {
        // A factory builds a new instance on every injection, so use cases hold no state shared
        // across callers.
        factory { GetBagsToObtainUseCase(get()) }
        factory { GetStoreSummaryUseCase(get()) }
        factory { GetPointInfoUseCase(get()) }
        factory { CheckIsNeedToRedirectUseCase(get()) }
        factory { ObtainUseCase(get()) }
        factory { ObtainCheckUseCase(get()) }
        factory { ObtainRejectUseCase(get()) }
        factory { GetShelvesUseCase(get()) }
        factory { GetShipmentMessageUseCase(get()) }
    }

    // The details scope swaps the list and store-summary use cases for the single-bag and incident
    // ones.
    scope<DefaultObtainBagsBagDetailsComponent> {
        factory { GetBagToObtainUseCase(get()) }
        factory { GetPointInfoUseCase(get()) }
        factory { CheckIsNeedToRedirectUseCase(get()) }
        factory { ObtainUseCase(get()) }
        factory { ObtainCheckUseCase(get()) }
        factory { ObtainRejectUseCase(get()) }
        factory { CreateIncidentUseCase(get()) }
        factory { GetShelvesUseCase(get()) }
        factory { GetShipmentMessageUseCase(get()) }
    }
}
