/*
 * Screen base that is also a composable navigation node: the node's Content delegates to
 * ViewContent, so every subclass renders through the same clipboard wrapper.
 */
package ru.x5.una.base.ui.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import ru.x5.mrm.navigation.core.node.ComposableNavigationNode
import ru.x5.una.base.ui.BaseUiEvent
import ru.x5.una.base.ui.BaseUiState
import ru.x5.una.security.compose.clipboard.DisableClipboard

/**
 * Базовый класс для ноды экрана.
 *
 * Отключает буфер обмена для контента экрана.
 */
abstract class BaseScreenNodeMVI<UiState : BaseUiState, UiAction : BaseUiEvent, UiEffect : BaseScreenUiEffect> :
    BaseScreenMVI<UiState, UiAction, UiEffect>(), ComposableNavigationNode {

    /**
     * Content gets no restart scope of its own; recomposition reruns the caller or the inner
     * content instead.
     */
    @NonRestartableComposable
    @Composable
    override fun Content() {
        DisableClipboard(true) {
            ViewContent()
        }
    }
}
