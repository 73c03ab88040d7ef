/*
 * Marker type for one-off effects the detail screen component emits.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.goodsWithoutMovement.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect

sealed interface GoodsWithoutMovementDetailEffect : UiEffect
