/*
 * Registers with Koin the use cases for three expiration-date presentation components, grouping
 * each set in a scope keyed by that component's class. Code resolving from one of these scopes
 * gets instances that live only as long as that scope. Koin fills each use case's constructor
 * parameters from any definitions it can resolve, including ones outside this module. Several use
 * cases are declared in more than one scope, so each component scope builds its own instance of
 * them instead of sharing one.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation

import org.koin.core.module.dsl.scopedOf
import org.koin.dsl.module
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.domain.useCase.filter.ExpirationDatesFilterUI3UseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.domain.useCase.filter.ExpirationDatesFilterUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.domain.useCase.productInfo.FetchExpirationDatesProductUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.domain.useCase.productList.ExpirationDatesBarcodeUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.domain.useCase.productList.FetchProductsUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.domain.useCase.productList.RefreshProductsUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.domain.useCase.productList.RemoveProductUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.domain.useCase.productList.SubscribeOnProductsUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.domain.useCase.productList.UpdateProductUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.filter.DefaultExpirationDateFilterComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.productInfo.DefaultExpirationDateProductInfoComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.productList.DefaultExpirationDateProductListComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.BuildDataForWriteOffUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.FetchWriteOffUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.GetMerchandiseGroupUI2NameUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.GetWriteOffPositionsUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.SearchItemsWriteOffUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.SendWriteOffUseCase

@Deprecated("")
val expirationDatesPresentationModule = module {
    // Each scopedOf here yields one lazily created instance per scope object, reused by every
    // lookup in that scope and released when the scope closes.
    scope<DefaultExpirationDateProductListComponent> {
        scopedOf(::ExpirationDatesFilterUseCase)
        scopedOf(::ExpirationDatesBarcodeUseCase)
        scopedOf(::RefreshProductsUseCase)
        scopedOf(::SubscribeOnProductsUseCase)
        scopedOf(::FetchProductsUseCase)
        scopedOf(::FetchExpirationDatesProductUseCase)
        scopedOf(::RemoveProductUseCase)
        scopedOf(::UpdateProductUseCase)
    }
    // The filter component gets its own ExpirationDatesFilterUseCase, separate from the product
    // list scope's instance, so any state held inside it is not seen by the list.
    scope<DefaultExpirationDateFilterComponent> {
        scopedOf(::ExpirationDatesFilterUseCase)
        scopedOf(::ExpirationDatesFilterUI3UseCase)
    }
    // Besides the expiration-date lookups, this scope adds the write-off use cases, so the product
    // info component can fetch, search, build and send write-off data within the same scope
    // lifetime.
    scope<DefaultExpirationDateProductInfoComponent> {
        scopedOf(::FetchExpirationDatesProductUseCase)
        scopedOf(::ExpirationDatesBarcodeUseCase)
        scopedOf(::GetMerchandiseGroupUI2NameUseCase)
        scopedOf(::FetchWriteOffUseCase)
        scopedOf(::SendWriteOffUseCase)
        scopedOf(::SearchItemsWriteOffUseCase)
        scopedOf(::GetWriteOffPositionsUseCase)
        scopedOf(::BuildDataForWriteOffUseCase)
    }
}
