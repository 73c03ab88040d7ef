/*
 * Registers Koin definitions for three expiration-date components, tying each use case to the
 * scope of one component type. Each scopedOf takes a constructor reference. Koin builds the use
 * case by resolving its constructor parameters from that scope or its parents, and keeps one
 * instance per scope instance. Resolving these use cases needs a scope of the matching component
 * type, because the root scope does not hold them.
 */
package ru.x5.una.kmp.features.expirationDates.presentstion

import org.koin.core.module.dsl.scopedOf
import org.koin.dsl.module
import ru.x5.una.kmp.features.expirationDates.domain.usecase.filter.ExpirationDatesFilterUseCase
import ru.x5.una.kmp.features.expirationDates.domain.usecase.productInfo.FetchExpirationDatesProductUseCase
import ru.x5.una.kmp.features.expirationDates.domain.usecase.productList.ExpirationDatesBarcodeUseCase
import ru.x5.una.kmp.features.expirationDates.domain.usecase.productList.FetchProductsUseCase
import ru.x5.una.kmp.features.expirationDates.domain.usecase.productList.RefreshProductsUseCase
import ru.x5.una.kmp.features.expirationDates.domain.usecase.productList.SubscribeOnProductsUseCase
import ru.x5.una.kmp.features.expirationDates.presentstion.components.filter.DefaultExpirationDateFilterComponent
import ru.x5.una.kmp.features.expirationDates.presentstion.components.productInfo.DefaultExpirationDateProductInfoComponent
import ru.x5.una.kmp.features.expirationDates.presentstion.components.productList.DefaultExpirationDateProductListComponent
import ru.x5.una.kmp.features.processes.writeOff.domain.useCase.BuildDataForWriteOffUseCase
import ru.x5.una.kmp.features.processes.writeOff.domain.useCase.FetchWriteOffUseCase
import ru.x5.una.kmp.features.processes.writeOff.domain.useCase.GetMerchandiseGroupUI2NameUseCase
import ru.x5.una.kmp.features.processes.writeOff.domain.useCase.GetWriteOffPositionsUseCase
import ru.x5.una.kmp.features.processes.writeOff.domain.useCase.SearchItemsWriteOffUseCase
import ru.x5.una.kmp.features.processes.writeOff.domain.useCase.SendWriteOffUseCase

/**
 * The module takes effect only once it is loaded into a Koin application.
 */
val expirationDatesPresentationModule = module {
    // The product list scope holds filtering, barcode handling, and the fetch, refresh and
    // subscription use cases for products.
    scope<DefaultExpirationDateProductListComponent> {
        scopedOf(::ExpirationDatesFilterUseCase)
        scopedOf(::ExpirationDatesBarcodeUseCase)
        scopedOf(::RefreshProductsUseCase)
        scopedOf(::SubscribeOnProductsUseCase)
        scopedOf(::FetchProductsUseCase)
    }
    // ExpirationDatesFilterUseCase is declared again here, so each filter component gets its own
    // instance rather than the one in a product list scope.
    scope<DefaultExpirationDateFilterComponent> {
        scopedOf(::ExpirationDatesFilterUseCase)
    }
    // The product info scope combines product lookup with write-off use cases from the processes
    // feature. Its ExpirationDatesBarcodeUseCase is a separate instance from the one in the list
    // scope.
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
