package ru.x5.dalnetra.reporting.presentation.components.ts5.expressDeliveryRto.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect

/** Одноразовые эффекты детального компонента «Экспресс-доставка по РТО». */
public sealed interface ExpressDeliveryRtoDetailEffect : UiEffect {
    /** Переход на предыдущий экран. */
    public data object NavigateToBackScreen : ExpressDeliveryRtoDetailEffect
}
