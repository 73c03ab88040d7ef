/*
 * Two intents the detail screen can send: a plain refresh and a pull-to-refresh gesture.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.twoPi.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent

sealed interface TwoPiDetailIntent : UiIntent {

    data object Refresh : TwoPiDetailIntent
    data object PullToRefresh : TwoPiDetailIntent
}
