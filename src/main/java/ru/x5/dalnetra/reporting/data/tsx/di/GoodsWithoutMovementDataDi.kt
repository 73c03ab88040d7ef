/*
 * Registers the goods-without-movement data layer in Koin as lazily created singletons. The widget
 * and detail repository interfaces are bound to implementations built from two dependencies each,
 * and both API implementations are built on the HTTP client registered under the name
 * "UnaHttpPrivateApiClient".
 */
package ru.x5.dalnetra.reporting.data.tsx.di

import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.x5.dalnetra.reporting.data.tsx.goodsWithoutMovement.detail.api.GoodsWithoutMovementDetailApi
import ru.x5.dalnetra.reporting.data.tsx.goodsWithoutMovement.detail.api.GoodsWithoutMovementDetailApiImpl
import ru.x5.dalnetra.reporting.data.tsx.goodsWithoutMovement.detail.repository.GoodsWithoutMovementDetailRepositoryImpl
import ru.x5.dalnetra.reporting.data.tsx.goodsWithoutMovement.widget.api.GoodsWithoutMovementApi
import ru.x5.dalnetra.reporting.data.tsx.goodsWithoutMovement.widget.api.GoodsWithoutMovementApiImpl
import ru.x5.dalnetra.reporting.data.tsx.goodsWithoutMovement.widget.repository.GoodsWithoutMovementRepositoryImpl
import ru.x5.dalnetra.reporting.domain.tsx.goodsWithoutMovement.detail.repository.GoodsWithoutMovementDetailRepository
import ru.x5.dalnetra.reporting.domain.tsx.goodsWithoutMovement.widget.repository.GoodsWithoutMovementRepository

val goodsWithoutMovementDataModule = module {
    // Each unnamed get() is resolved by the type of the matching constructor parameter, so those
    // types must be registered in a loaded module or the first injection fails.
    single<GoodsWithoutMovementRepository> {
        GoodsWithoutMovementRepositoryImpl(
            get(),
            get()
        )
    }

    single<GoodsWithoutMovementApi> {
        // The qualifier string must match the definition's name exactly; a mismatch fails only at
        // runtime, on first lookup.
        GoodsWithoutMovementApiImpl(get(named("UnaHttpPrivateApiClient")))
    }

    single<GoodsWithoutMovementDetailRepository> {
        GoodsWithoutMovementDetailRepositoryImpl(
            get(),
            get()
        )
    }

    single<GoodsWithoutMovementDetailApi> {
        GoodsWithoutMovementDetailApiImpl(
            get(named("UnaHttpPrivateApiClient")),
        )
    }
}
