/*
 * Lists the one-off UI effects of the detail screen; back navigation is the only one.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.ebitdarPrev.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect

sealed interface EbitdarPrevDetailTSXEffect : UiEffect {
    data object NavigateToBackScreen : EbitdarPrevDetailTSXEffect
}
