/*
 * Lists user intents for the widget; RefreshClicked triggers a data reload.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.oos.widget.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent

sealed interface OosIntent : UiIntent {
    data object RefreshClicked : OosIntent
}
