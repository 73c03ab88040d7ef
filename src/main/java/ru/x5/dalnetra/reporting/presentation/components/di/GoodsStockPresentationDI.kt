/*
 * Declares a Koin module of three goods-stock use cases, for the widget, a page and the next page,
 * each built as a factory. Each resolves its single constructor dependency with get().
 */
package ru.x5.dalnetra.reporting.presentation.components.di

import org.koin.dsl.module
import ru.x5.dalnetra.reporting.domain.tsx.goodsStock.detail.usecase.LoadGoodsStockNextPageUseCase
import ru.x5.dalnetra.reporting.domain.tsx.goodsStock.detail.usecase.LoadGoodsStockPageUseCase
import ru.x5.dalnetra.reporting.domain.tsx.goodsStock.widget.usecase.LoadGoodsStockUseCase

val goodsStockPresentationModule = module {
    // Using factory rather than single gives every injection point its own instance.
    factory { LoadGoodsStockUseCase(get()) }
    factory { LoadGoodsStockNextPageUseCase(get()) }
    factory { LoadGoodsStockPageUseCase(get()) }
}
