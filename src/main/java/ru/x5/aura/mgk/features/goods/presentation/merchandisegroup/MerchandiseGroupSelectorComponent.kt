package ru.x5.aura.mgk.features.goods.presentation.merchandisegroup

import ru.x5.aura.mgk.features.goods.domain.model.MerchandiseGroup
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

// ─── Component ────────────────────────────────────────────────────────────────

interface MerchandiseGroupSelectorComponent :
    BaseScreenComponent<
            MerchandiseGroupSelectorComponent.Intent,
            MerchandiseGroupSelectorComponent.State,
            MerchandiseGroupSelectorComponent.Effect,
            MerchandiseGroupSelectorComponent.Route,
            > {

    /**
     * expandedIds and selectedIds hold group ids. A whitespace-only searchQuery counts as no
     * search, because isSearchActive checks isNotBlank.
     */
    data class State(
        val isLoading: Boolean = false,
        val groups: List<MerchandiseGroup> = emptyList(),
        val expandedIds: Set<String> = emptySet(),
        val selectedIds: Set<String> = emptySet(),
        val searchQuery: String = "",
        val searchResults: List<MerchandiseGroup> = emptyList(),
    ) : UiState {
        /** true, если строка поиска не пустая. */
        val isSearchActive: Boolean get() = searchQuery.isNotBlank()

        /** Все id групп в дереве [groups]. */
        val allIds: Set<String> get() = flattenGroups(groups).mapTo(LinkedHashSet()) { it.id }

        /**
         * An empty tree gives false, because containsAll with an empty allIds is always true.
         * allIds is rebuilt from the tree on every read.
         */
        val allSelected: Boolean get() = allIds.isNotEmpty() && selectedIds.containsAll(allIds)
    }

    sealed interface Intent : UiIntent {
        data object LoadGroups : Intent
        data class SearchChanged(val query: String) : Intent
        data class ToggleExpand(val id: String) : Intent
        data class ToggleSelect(val id: String) : Intent
        data object ToggleSelectAll : Intent
        data object Apply : Intent
        data object BackClick : Intent
    }

    sealed interface Effect : UiEffect

    /**
     * ApplyResult carries groups rather than ids.
     */
    sealed interface Route : UiRoute {
        data class ApplyResult(val groups: List<MerchandiseGroup>) : Route
        data object Back : Route
    }
}
