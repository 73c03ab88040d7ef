/*
 * RefreshClicked is the only intent, as the exhaustive when in handleIntent shows, and it reloads
 * through handleInit.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.rtoComplete.widget.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent

sealed interface RtoCompleteIntent : UiIntent {
    data object RefreshClicked : RtoCompleteIntent
}
