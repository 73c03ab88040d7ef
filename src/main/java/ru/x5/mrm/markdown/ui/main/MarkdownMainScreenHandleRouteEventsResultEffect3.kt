/*
 * Applies a filter returned from the filter screen by posting it in an ApplyFilter event, then
 * clears the stored result.
 */
package ru.x5.mrm.markdown.ui.main

import ru.x5.mrm.markdown.ui.filter.MarkdownFilterScreenResult
import ru.x5.mrm.markdown.ui.main.model.MarkdownUIEvent
import ru.x5.mrm.markdown.ui.main.model.UiMarkdownFilter
import ru.x5.mrm.navigation.result.ResultManager

internal fun MarkdownMainScreen.handleFilterResult(resultValue: Any?, resultManager: ResultManager, key: String?) {
    resultValue?.let {
        // component1() is the result's first constructor property, the chosen UiMarkdownFilter.
        val filter: UiMarkdownFilter = (it as MarkdownFilterScreenResult).component1()
        postEvent(MarkdownUIEvent.ApplyFilter(filter))
    }
    // Without a key, the result class's canonical name is cleared.
    resultManager.clearResult(key ?: MarkdownFilterScreenResult::class.java.canonicalName)
}
