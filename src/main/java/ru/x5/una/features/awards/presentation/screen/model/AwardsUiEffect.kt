/*
 * One-off effects that the awards screen emits: going back, or showing a chosen award.
 */
package ru.x5.una.features.awards.presentation.screen.model

import ru.x5.una.base.ui.screen.BaseScreenUiEffect
import ru.x5.una.base.ui.screen.RouteUiEffect
import ru.x5.una.features.awards.presentation.model.UiAward

sealed class AwardsUiEffect : BaseScreenUiEffect {
    /**
     * Only Back is also a RouteUiEffect; Award is not.
     */
    data object Back : AwardsUiEffect(), RouteUiEffect

    class Award(val award: UiAward) : AwardsUiEffect()
}
