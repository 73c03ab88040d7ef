/*
 * Declares the contract for the goods stock detail screen: an MVI component driven by intents that
 * also exposes a bottom-sheet host and back navigation.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.goodsStock.detail.component

import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.BottomSheetHostComponent

interface GoodsStockDetailComponent :
    BaseComponent<GoodsStockDetailIntent, GoodsStockDetailState, GoodsStockDetailEffect> {
    val sheetHost: BottomSheetHostComponent
    fun onBackClick()
}
