/*
 * Lists the user actions the detail screen accepts as sealed intents, so a when over them can be
 * exhaustive.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.resourceRequirementTsx.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.reporting.presentation.components.tsx.resourceRequirementTsx.detail.model.BusinessChannel

sealed interface ResourceRequirementTsxDetailIntent : UiIntent {
    data object Init : ResourceRequirementTsxDetailIntent
    data object PullToRefresh : ResourceRequirementTsxDetailIntent
    data object Refresh : ResourceRequirementTsxDetailIntent
    data object LoadMore : ResourceRequirementTsxDetailIntent
    /**
     * A row is identified by its position string, the same key stored in the state's expandedRows
     * set.
     */
    data class ToggleRow(val position: String) : ResourceRequirementTsxDetailIntent
    /**
     * Carries one BusinessChannel, the same type the filter state keeps in its businessChannel
     * list.
     */
    data class ToggleBusinessChannel(val channel: BusinessChannel) : ResourceRequirementTsxDetailIntent
}
