/*
 * Lists the detail screen's one-shot effects; NavigateBack, the only one, carries no data.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.nps.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect

sealed interface NpcTSXDetailEffect : UiEffect {
    data object NavigateBack : NpcTSXDetailEffect
}
