/*
 * Navigation outcomes of the filter screen: return with a chosen filter, or go back without one.
 */
package ru.x5.mrm.markdown.ui.filter.model

import ru.x5.mrm.markdown.ui.main.model.UiMarkdownFilter

sealed class MarkdownFilterRouteEvent {
    class Result(
        val filter: UiMarkdownFilter,
    ): MarkdownFilterRouteEvent()

    object Back: MarkdownFilterRouteEvent()
}
