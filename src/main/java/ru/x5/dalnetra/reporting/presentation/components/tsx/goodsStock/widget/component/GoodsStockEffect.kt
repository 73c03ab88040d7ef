/*
 * Marks the effects this widget can emit; it declares no cases yet.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.goodsStock.widget.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect

sealed interface GoodsStockEffect : UiEffect
