/*
 * Marker type for one-off effects that the losses detail component emits to its UI.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.losses.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect

sealed interface LossesTSHDDetailEffect : UiEffect
