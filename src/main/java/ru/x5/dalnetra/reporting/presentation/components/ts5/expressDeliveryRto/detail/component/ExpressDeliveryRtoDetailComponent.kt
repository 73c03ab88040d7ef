package ru.x5.dalnetra.reporting.presentation.components.ts5.expressDeliveryRto.detail.component

import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.BottomSheetHostComponent

/** Интерфейс детального компонента «Экспресс-доставка по РТО». */
public interface ExpressDeliveryRtoDetailComponent :
    BaseComponent<
        ExpressDeliveryRtoDetailIntent,
        ExpressDeliveryRtoDetailState,
        ExpressDeliveryRtoDetailEffect,
    > {
    /** Управление нижней шторкой. */
    public val sheetHost: BottomSheetHostComponent

    /** Возврат на предыдущий экран. */
    public fun onBackClick()
}
