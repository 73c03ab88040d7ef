/*
 * Defines the screen contract for picking merchandise groups from a tree. State holds the loaded
 * groups, the expanded and selected ids and a search query. Intents cover loading, searching,
 * expanding, selecting and applying, and routes carry either the applied groups or a back step.
 * The factory builds the default component and hands each route to the caller's callbacks. The
 * top-level helpers work on the group tree: they toggle ids, find paths, normalize a selection so
 * parents and children agree, collapse a selection to its topmost groups, and flatten the tree.
 */
package ru.x5.aura.mgk.features.goods.presentation.merchandisegroup

import ru.x5.aura.mgk.features.goods.domain.model.MerchandiseGroup
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import com.arkivanov.decompose.ComponentContext

// ─── Component ────────────────────────────────────────────────────────────────

interface MerchandiseGroupSelectorComponent :
    BaseScreenComponent<
            MerchandiseGroupSelectorComponent.Intent,
            MerchandiseGroupSelectorComponent.State,
            MerchandiseGroupSelectorComponent.Effect,
            MerchandiseGroupSelectorComponent.Route,
            > {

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
        val allIds: Set<String> get() = groups.flattenGroups().mapTo(LinkedHashSet()) { it.id }

        /**
         * False for an empty tree, so select-all is never reported with no groups; selected ids
         * missing from the tree do not affect it.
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

    sealed interface Route : UiRoute {
        data class ApplyResult(val groups: List<MerchandiseGroup>) : Route
        data object Back : Route
    }
}

/**
 * The when covers both Route cases: Back calls onBack, and ApplyResult passes its groups to
 * onApply.
 */
fun merchandiseGroupSelectorComponent(
    componentContext: ComponentContext,
    initialSelectedIds: Set<String>,
    onApply: (List<MerchandiseGroup>) -> Unit,
    onBack: () -> Unit,
): MerchandiseGroupSelectorComponent = DefaultMerchandiseGroupSelectorComponent(
    componentContext = componentContext,
    initialSelectedIds = initialSelectedIds,
) { route ->
    when (route) {
        MerchandiseGroupSelectorComponent.Route.Back -> onBack()
        is MerchandiseGroupSelectorComponent.Route.ApplyResult -> onApply(route.groups)
    }
}

/**
 * Returns a new set, so {"a"}.toggle("a") gives {} and {}.toggle("a") gives {"a"}.
 */
internal fun Set<String>.toggle(id: String): Set<String> {
    return if (id in this) this - id else this + id
}

/**
 * Depth-first search that returns the chain from a top-level group down to the match, so A>B>C
 * gives [A, B, C] for "C"; the first match wins, and it returns null if the id is not found.
 */
internal fun List<MerchandiseGroup>.findPath(id: String): List<MerchandiseGroup>? {
    for (group in this) {
        if (group.id == id) return listOf(group)
        val childPath = group.childGroups.findPath(id)
        if (childPath != null) return listOf(group) + childPath
    }
    return null
}

/**
 * The output holds only ids that exist in the tree, so unknown ids in selectedIds are dropped.
 */
internal fun List<MerchandiseGroup>.normalizeSelection(selectedIds: Set<String>): Set<String> {
    val normalized = mutableSetOf<String>()
    forEach { group ->
        group.normalizeSelection(selectedIds = selectedIds, parentSelected = false, output = normalized)
    }
    return normalized
}

// A group counts as selected if it or its parent is selected,
// or if it has children and all of them are selected.
private fun MerchandiseGroup.normalizeSelection(
    selectedIds: Set<String>,
    parentSelected: Boolean,
    output: MutableSet<String>,
): Boolean {
    // A selected ancestor forces every descendant to be selected.
    val selfSelected = parentSelected || id in selectedIds
    val childrenStates = childGroups.map { child ->
        child.normalizeSelection(
            selectedIds = selectedIds,
            parentSelected = selfSelected,
            output = output,
        )
    }
    // The isNotEmpty check stops a leaf from being selected by all() on an empty list. For
    // example, parent P with children X and Y becomes selected only when both are selected.
    val resolvedSelected = selfSelected || (childrenStates.isNotEmpty() && childrenStates.all { it })
    if (resolvedSelected) output += id
    return resolvedSelected
}

/**
 * Stops at the first selected group on each branch, so with P and its child X selected the result
 * is just [P].
 */
internal fun List<MerchandiseGroup>.collapseSelected(selectedIds: Set<String>): List<MerchandiseGroup> {
    return flatMap { group ->
        when {
            group.id in selectedIds -> listOf(group)
            else -> group.childGroups.collapseSelected(selectedIds)
        }
    }
}

/**
 * Pre-order: each group comes before its descendants.
 */
fun List<MerchandiseGroup>.flattenGroups(): List<MerchandiseGroup> {
    return flatMap { group -> listOf(group) + group.childGroups.flattenGroups() }
}
