/*
 * Marker type for the one-off effects that the performance detail component emits.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.performance.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect

sealed interface PerformanceDetailEffect : UiEffect
