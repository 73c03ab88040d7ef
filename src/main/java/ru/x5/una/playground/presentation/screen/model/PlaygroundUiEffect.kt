/*
 * Defines the one-off effects the playground screen emits; Back and Camera are both also marked as
 * route effects.
 */
package ru.x5.una.playground.presentation.screen.model

import ru.x5.una.base.ui.screen.BaseScreenUiEffect
import ru.x5.una.base.ui.screen.RouteUiEffect

sealed class PlaygroundUiEffect : BaseScreenUiEffect {

    data object Back : PlaygroundUiEffect(), RouteUiEffect

    data object Camera : PlaygroundUiEffect(), RouteUiEffect
}
