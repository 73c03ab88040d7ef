package ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.frontMargin.detail.component

import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.BottomSheetHostComponent

/**
 * DetailComponent для экрана "Отчёт по фронтовой маржинальности ТСХ".
 *
 * Принимает [CafeFrontMarginDetailIntent] от UI.
 * Содержит sheetHost — хост BottomSheet выбора месяца.
 */
interface CafeFrontMarginDetailComponent : BaseComponent<CafeFrontMarginDetailIntent, CafeFrontMarginDetailState, CafeFrontMarginDetailEffect> {

    /**
     * Hosts the month-selection bottom sheet opened by OpenMonthSheet.
     */
    val sheetHost: BottomSheetHostComponent

    /**
     * Back navigation goes through CafeFrontMarginDetailEffect.NavigateToBackScreen.
     */
    fun onBackClick()
}
