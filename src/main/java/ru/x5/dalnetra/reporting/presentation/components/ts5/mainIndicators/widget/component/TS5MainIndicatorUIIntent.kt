/*
 * Lists the widget's intents; Refresh makes the component reload through handleInit.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.mainIndicators.widget.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent

sealed class TS5MainIndicatorUIIntent : UiIntent {
    data object Refresh : TS5MainIndicatorUIIntent()
}
