/*
 * Keeps the filter screen's single UI state. Each update rebuilds it from a list of domain
 * categories and returns the new value. Categories are split by assignedToUser into the "my" and
 * "other" lists, keeping their input order. The button flags and the checked count are replaced as
 * given, with no derivation here.
 */
package ru.x5.mrm.markdown.ui.filter

import androidx.compose.runtime.toMutableStateList
import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.markdown.domain.MarkdownProductCategory
import ru.x5.mrm.markdown.ui.filter.model.MarkdownFilterUIState
import ru.x5.mrm.markdown.ui.main.model.UiMarkdownProductCategory

class MarkdownFilterStateManager : BaseStateManager<MarkdownFilterUIState>() {

    override var state: MarkdownFilterUIState = MarkdownFilterUIState()

    fun updateCategories(
        categories: List<MarkdownProductCategory>,
        showResetButton: Boolean,
        enableApplyButton: Boolean,
        checkedCount: Long,
    ): MarkdownFilterUIState {
        // Each call replaces both lists entirely. A category with assignedToUser true goes to
        // myCategories and every other one to otherCategories, so each input appears exactly once.
        // An empty input leaves both lists empty.
        state = state.copy(
            myCategories = categories.filter { it.assignedToUser }.map { mapCategory(it) }
                .toMutableStateList(),
            otherCategories = categories.filter { !it.assignedToUser }.map { mapCategory(it) }
                .toMutableStateList(),
            showResetButton = showResetButton,
            enableApplyButton = enableApplyButton,
            checkedCount = checkedCount,
        )
        return state
    }

    /**
     * Copies only id, name, code and checked into the UI model. The assignedToUser flag is not
     * carried over, because list membership already encodes it.
     */
    private fun mapCategory(category: MarkdownProductCategory) = UiMarkdownProductCategory(
        id = category.id,
        name = category.name,
        code = category.code,
        checked = category.checked,
    )
}
