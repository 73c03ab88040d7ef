/*
 * Declares a Koin module that registers the edit-order data layer inside the consumables scope:
 * repository implementations bound to their domain interfaces, plus the cart use cases.
 * Repositories are scoped, so each open scope instance holds one of each, and every consumer
 * resolved from that scope shares it until the scope closes. The filter repository and all use
 * cases are factories, built anew on every injection. Resolving any of them needs an active scope
 * created with consumablesScopeQualifier, since this module declares nothing at root level.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.data

import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.scopedOf
import org.koin.dsl.bind
import org.koin.dsl.module

import ru.x5.dalnetra.aura.features.servicePowers.ncp.common.consumablesScopeQualifier
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.data.filter.FilterRepositoryImpl
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.data.repository.AutoOrderRepositoryImpl
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.data.repository.ManualOrderRepositoryImpl
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.data.repository.ManualOrderRequestRepositoryImpl
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.data.repository.ManualOrderRequestWithCheckTmRepositoryImpl
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.data.repository.NormativeAutoOrderRepositoryImpl
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.ManualOrderRequestWithCheckTmRepository
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.filter.FilterRepository
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.repository.AutoOrderRepository
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.repository.ManualOrderRepository
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.repository.ManualOrderRequestRepository
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.repository.NormativeAutoOrderRepository
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.useCase.AutoOrderCartUpdateItemCountUseCase
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.useCase.ManualCartClearUseCase
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.useCase.ManualCartUpdateItemCountUseCase
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.useCase.ManualRequestCartClearUseCase
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.useCase.ManualRequestCartUpdateItemCountUseCase
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.useCase.ManualRequestWithCheckTmCartClearUseCase
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.useCase.ManualRequestWithCheckTmCartUpdateItemCountUseCase

val editOrderComponentDataModule = module {
    // These definitions can be fetched only through a scope instance created with this qualifier;
    // asking the root scope for them fails to resolve.
    scope(consumablesScopeQualifier) {
        // As a factory, each injection gets a fresh FilterRepositoryImpl, so any state it holds is
        // never shared between two consumers.
        factoryOf(::FilterRepositoryImpl) bind FilterRepository::class

        // scopedOf keeps one instance per scope instance, and bind lets callers ask for the domain
        // interface; two screens in the same scope therefore see the same cart data.
        scopedOf(::ManualOrderRepositoryImpl) bind ManualOrderRepository::class
        scopedOf(::ManualOrderRequestRepositoryImpl) bind ManualOrderRequestRepository::class
        scopedOf(::ManualOrderRequestWithCheckTmRepositoryImpl) bind ManualOrderRequestWithCheckTmRepository::class
        scopedOf(::AutoOrderRepositoryImpl) bind AutoOrderRepository::class
        scopedOf(::NormativeAutoOrderRepositoryImpl) bind NormativeAutoOrderRepository::class

        // Use cases are registered only under their concrete class and built per request; any
        // repository their constructors take is resolved here, so it is the shared scoped
        // instance.
        factoryOf(::ManualCartClearUseCase)
        factoryOf(::ManualCartUpdateItemCountUseCase)

        factoryOf(::ManualRequestCartClearUseCase)
        factoryOf(::ManualRequestCartUpdateItemCountUseCase)

        factoryOf(::ManualRequestWithCheckTmCartClearUseCase)
        factoryOf(::ManualRequestWithCheckTmCartUpdateItemCountUseCase)

        // Like the other use cases, this is created fresh on each injection while reusing the
        // scoped AutoOrderRepository if its constructor asks for one.
        factoryOf(::AutoOrderCartUpdateItemCountUseCase)
    }
}
