/*
 * Registers the edit-order interactors and use cases with Koin inside the consumables scope, so
 * they resolve only from a scope created with that qualifier. Every entry is a factory, giving a
 * new instance on each request. The two interactors take their first constructor argument from the
 * caller's parameters, while the rest are built entirely from the container.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation

import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

import ru.x5.dalnetra.aura.features.servicePowers.ncp.common.consumablesScopeQualifier
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.autoOrderApprove.AutoOrderApproveInteractor
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.autoOrderApproveWithCheckTm.AutoOrderApproveWithCheckTmInteractor
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.filter.useCase.CheckVisibleFilterUsagesUseCase
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.filter.useCase.GetDefaultFilterOrderingUseCase
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.filter.useCase.GetOrderingFiltersUseCase
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.filter.useCase.LoadUsagesFilterUseCase
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.useCase.UpdateNormativeQuantityUseCase

val editOrderComponentPresentationModule = module {
    // Resolving any of these outside a scope with this qualifier fails.
    scope(consumablesScopeQualifier) {
        // The String argument is passed in as a definition parameter.
        factory { AutoOrderApproveInteractor(it.get(), get()) }
        // Same pattern as above: a caller that omits the parameter cannot resolve this interactor.
        factory {
            AutoOrderApproveWithCheckTmInteractor(
                it.get(),
                get(),
                get(),
            )
        }
        // factoryOf resolves every constructor argument with get(), so each one must be available
        // from this scope.
        factoryOf(::UpdateNormativeQuantityUseCase)
        factoryOf(::LoadUsagesFilterUseCase)
        factoryOf(::CheckVisibleFilterUsagesUseCase)
        factoryOf(::GetOrderingFiltersUseCase)
        factoryOf(::GetDefaultFilterOrderingUseCase)
    }
}
