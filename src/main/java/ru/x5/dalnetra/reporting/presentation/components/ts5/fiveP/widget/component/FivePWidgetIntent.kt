/*
 * Lists the five-P widget's intents. RefreshClicked, declared inside it, makes the component
 * reload its data.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.fiveP.widget.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent

sealed interface FivePWidgetIntent : UiIntent{
    data object RefreshClicked : FivePWidgetIntent
}
