/*
 * Makes an MVI view usable as a composable navigation node by rendering its ViewContent as the
 * node's content.
 */
package ru.x5.una.base.ui

import androidx.compose.runtime.Composable
import ru.x5.mrm.navigation.core.node.ComposableNavigationNode

abstract class BaseNodeMVI<UiState : BaseUiState, UiAction : BaseUiEvent, UiEffect : BaseUiEffect> :
    BaseViewMVI<UiState, UiAction, UiEffect>(), ComposableNavigationNode {

    @Composable
    override fun Content() {
        ViewContent()
    }
}
