/*
 * Loads the detail for one expandable row and stores the result in that row's entry in the state.
 * The entry becomes Empty when there are no items, Content with table rows otherwise, or Error
 * when the load fails. Callers supply the loader and say how to read and replace the row map, so
 * one routine serves rows of different levels.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.oos.detail.component

import ru.x5.dalnetra.reporting.domain.ts5.oos.detail.model.OosCategoryDetail
import ru.x5.dalnetra.reporting.presentation.components.ts5.oos.detail.mapper.toTableUi

// ---- Expand / collapse ----

internal suspend inline fun DefaultOosDetailComponent.toggleRowExpansionLoad(
    crossinline load: suspend () -> Result<OosCategoryDetail>,
    crossinline getRows: (OosDetailState) -> Map<Any, OosExpandedRowState>,
    key: Any,
    crossinline updateRows: (OosDetailState, Map<Any, OosExpandedRowState>) -> OosDetailState,
) {
    val result = load()
    if (result.isSuccess) {
        val detail = result.getOrThrow()
        val toExpandedRowState = if (detail.items.isEmpty()) {
            OosExpandedRowState.Empty
        } else {
            OosExpandedRowState.Content(detail.items.toTableUi())
        }
        // The row is updated only while its key is still in the map, so a key removed during
        // loading is not added back.
        updateState { state ->
            if (getRows(state).containsKey(key)) {
                val updated = updateRows(
                    state,
                    getRows(state) + (key to toExpandedRowState)
                )
                // Build / extend UI3 mapping for UI3 rows
                val newMapping = if (key is String && toExpandedRowState is OosExpandedRowState.Content) {
                    state.ui3ToCategoryMap +
                            toExpandedRowState.data
                                .associate { it.ui3Id to key }
                } else state.ui3ToCategoryMap
                val withMapping = updated.copy(ui3ToCategoryMap = newMapping)
                selectChildrenIfParentSelected(withMapping, key)
            } else state
        }
    }
    result.exceptionOrNull()?.let {
        updateState { state ->
            if (getRows(state).containsKey(key)) {
                // A failure stores Error, again only for a key that is still present.
                updateRows(state, getRows(state) + (key to OosExpandedRowState.Error))
            } else state
        }
    }
}
