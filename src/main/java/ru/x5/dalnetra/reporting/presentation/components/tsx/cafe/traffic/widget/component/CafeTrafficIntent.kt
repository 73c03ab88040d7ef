/*
 * User intents for the cafe traffic widget; a refresh click is the only one.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.traffic.widget.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent

sealed interface CafeTrafficIntent : UiIntent {
    data object RefreshClicked : CafeTrafficIntent
}
