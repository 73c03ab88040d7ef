/*
 * User actions the filter screen handles: loading a starting filter, searching, toggling a
 * category by id, resetting, applying and going back.
 */
package ru.x5.mrm.markdown.ui.filter.model

import ru.x5.mrm.markdown.ui.main.model.UiMarkdownFilter

sealed class MarkdownFilterUIEvent {
    class Load(
        val filter: UiMarkdownFilter,
    ): MarkdownFilterUIEvent()

    class Search(
        val searchQuery: String?,
    ): MarkdownFilterUIEvent()

    class CategoryCheck(
        val categoryId: Int,
    ): MarkdownFilterUIEvent()

    object Reset: MarkdownFilterUIEvent()

    object Apply: MarkdownFilterUIEvent()

    object BackClick: MarkdownFilterUIEvent()
}
