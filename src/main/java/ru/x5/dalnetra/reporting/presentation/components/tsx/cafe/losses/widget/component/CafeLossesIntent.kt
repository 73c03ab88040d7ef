/*
 * Lists the intents this widget handles; a refresh click is the only one.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.losses.widget.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent

sealed interface CafeLossesIntent : UiIntent {
    data object RefreshClicked : CafeLossesIntent
}
