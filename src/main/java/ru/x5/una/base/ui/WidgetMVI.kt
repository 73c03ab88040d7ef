package ru.x5.una.base.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.x5.una.widget.Widget

/**
 * Базовый виджет MVI: виджет, чей контент строится из состояния вью модели
 *
 * @param UiState Состояние виджета
 * @param UiEvent События полученные от view
 * @param UiEffect Команды отправленные во view
 */
abstract class WidgetMVI<UiState : BaseUiState, UiEvent : BaseUiEvent, UiEffect : BaseUiEffect> :
    BaseViewMVI<UiState, UiEvent, UiEffect>(), Widget {

    @Composable
    override fun Content(modifier: Modifier) {
        ViewContent()
    }
}
