package ru.x5.una.features.rto.daily.presentation.widget.model

import ru.x5.una.base.ui.BaseUiEvent

/**
 * Neither event carries data, so both are singleton objects.
 */
sealed class RtoDailyUIEvent : BaseUiEvent {
    /**
     * Ивент для инициализации виджета.
     */
    object Init : RtoDailyUIEvent()

    /**
     * Ивент для обновления состояния виджета.
     */
    object Refresh : RtoDailyUIEvent()
}
