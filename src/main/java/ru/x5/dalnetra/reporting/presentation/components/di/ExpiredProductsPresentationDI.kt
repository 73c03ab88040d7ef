/*
 * Registers Koin factories for the expired-products use cases: one for the widget, and two for the
 * detail screen's first page and next page, which both take the detail repository type.
 */
package ru.x5.dalnetra.reporting.presentation.components.di

import org.koin.dsl.module
import ru.x5.dalnetra.reporting.domain.tsx.expiredProducts.detail.repository.ExpiredProductsDetailRepository
import ru.x5.dalnetra.reporting.domain.tsx.expiredProducts.detail.usecase.LoadExpiredProductsNextPageUseCase
import ru.x5.dalnetra.reporting.domain.tsx.expiredProducts.detail.usecase.LoadExpiredProductsPageUseCase
import ru.x5.dalnetra.reporting.domain.tsx.expiredProducts.widget.repository.ExpiredProductsRepository
import ru.x5.dalnetra.reporting.domain.tsx.expiredProducts.widget.usecase.LoadExpiredProductsUseCase

val expiredProductsPresentationModule = module {
    // widget
    factory { LoadExpiredProductsUseCase(get<ExpiredProductsRepository>()) }
    // detail
    factory { LoadExpiredProductsPageUseCase(get<ExpiredProductsDetailRepository>()) }
    // Whether both paging use cases receive the same repository instance depends on how
    // ExpiredProductsDetailRepository itself is defined.
    factory { LoadExpiredProductsNextPageUseCase(get<ExpiredProductsDetailRepository>()) }
}
