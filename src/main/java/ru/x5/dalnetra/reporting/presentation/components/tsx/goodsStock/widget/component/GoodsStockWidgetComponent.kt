/*
 * Public contract of the widget, fixing its intent, state and effect types.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.goodsStock.widget.component

import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent

interface GoodsStockWidgetComponent :
    BaseComponent<GoodsStockIntent, GoodsStockState, GoodsStockEffect>
