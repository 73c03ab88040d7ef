/*
 * Registers the obtain-cargoes use cases with Koin as factories, visible only inside a scope bound
 * to DefaultObtainCargoesComponent. Every request creates a new instance, and Koin fills its
 * constructor arguments by type.
 */
package ru.x5.dalnetra.features.fivePost.obtainCargoes.presentation

import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module
import ru.x5.dalnetra.features.fivePost.obtainCargoes.domain.usecase.CheckIsNeedToRedirectUseCase
import ru.x5.dalnetra.features.fivePost.obtainCargoes.domain.usecase.CreateIncidentUseCase
import ru.x5.dalnetra.features.fivePost.obtainCargoes.domain.usecase.GetObtainCargoesUseCase
import ru.x5.dalnetra.features.fivePost.obtainCargoes.domain.usecase.GetPointInfoUseCase
import ru.x5.dalnetra.features.fivePost.obtainCargoes.domain.usecase.GetShelvesUseCase
import ru.x5.dalnetra.features.fivePost.obtainCargoes.domain.usecase.GetShipmentMessageUseCase
import ru.x5.dalnetra.features.fivePost.obtainCargoes.domain.usecase.GetStoreSummaryUseCase
import ru.x5.dalnetra.features.fivePost.obtainCargoes.domain.usecase.ObtainCheckUseCase
import ru.x5.dalnetra.features.fivePost.obtainCargoes.domain.usecase.ObtainRejectUseCase
import ru.x5.dalnetra.features.fivePost.obtainCargoes.domain.usecase.ObtainUseCase
import ru.x5.dalnetra.features.fivePost.obtainCargoes.presentation.component.DefaultObtainCargoesComponent

val obtainCargoesPresentationModule = module {
    // These definitions resolve only from a scope created for DefaultObtainCargoesComponent; a
    // lookup from the root scope will not find them.
    scope<DefaultObtainCargoesComponent> {
        // factoryOf calls get() for every constructor parameter, so each dependency must resolve
        // from this scope or the root, or creation fails at runtime.
        factoryOf(::GetObtainCargoesUseCase)
        factoryOf(::GetStoreSummaryUseCase)
        factoryOf(::GetPointInfoUseCase)
        factoryOf(::CheckIsNeedToRedirectUseCase)
        factoryOf(::ObtainUseCase)
        factoryOf(::ObtainCheckUseCase)
        factoryOf(::ObtainRejectUseCase)
        factoryOf(::CreateIncidentUseCase)
        factoryOf(::GetShelvesUseCase)
        factoryOf(::GetShipmentMessageUseCase)
    }
}
