/*
 * Sealed marker for one-shot effects the goods stock detail screen may emit.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.goodsStock.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect

sealed interface GoodsStockDetailEffect : UiEffect
