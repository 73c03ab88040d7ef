/*
 * Effect type parameter for the widget component; it declares no variants here.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.goodsWithoutMovement.widget.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect

sealed interface GoodsWithoutMovementEffect : UiEffect
