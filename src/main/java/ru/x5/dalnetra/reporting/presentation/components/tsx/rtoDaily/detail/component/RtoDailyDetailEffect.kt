/*
 * Marker type for one-off effects of the detail component; it declares no effects itself.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.rtoDaily.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect

interface RtoDailyDetailEffect : UiEffect
