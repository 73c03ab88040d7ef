/*
 * Widget intents; Refresh, the only case, makes the component reload its data.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.writeOff.widget.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent

sealed class WidgetWriteOffUiIntent : UiIntent {
    data object Refresh : WidgetWriteOffUiIntent()
}
