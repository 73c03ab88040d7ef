/*
 * Jumps the filter list back to its first item once no categories are selected.
 */
package ru.x5.mrm.markdown.ui.main

import androidx.compose.foundation.lazy.LazyListState
import ru.x5.mrm.markdown.ui.main.model.UiMarkdownFilter

private suspend fun scrollFilterToTop(filter: UiMarkdownFilter, filterState: LazyListState) {
    if (filter.categories.isEmpty()) {
        filterState.scrollToItem(0)
    }
}
