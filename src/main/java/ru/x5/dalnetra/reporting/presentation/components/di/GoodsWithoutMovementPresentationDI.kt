/*
 * Declares a Koin module of three goods-without-movement use cases, for the widget, a page and the
 * next page. Each is built per request with its dependency taken from the graph.
 */
package ru.x5.dalnetra.reporting.presentation.components.di

import org.koin.dsl.module
import ru.x5.dalnetra.reporting.domain.tsx.goodsWithoutMovement.detail.usecase.LoadGoodsWithoutMovementNextPageUseCase
import ru.x5.dalnetra.reporting.domain.tsx.goodsWithoutMovement.detail.usecase.LoadGoodsWithoutMovementPageUseCase
import ru.x5.dalnetra.reporting.domain.tsx.goodsWithoutMovement.widget.usecase.LoadGoodsWithoutMovementUseCase

val goodsWithoutMovementPresentationModule = module {
    // If the graph has no definition for the dependency, get() fails only when this use case is
    // first requested, not when the module loads.
    factory { LoadGoodsWithoutMovementUseCase(get()) }
    factory { LoadGoodsWithoutMovementNextPageUseCase(get()) }
    factory { LoadGoodsWithoutMovementPageUseCase(get()) }
}
