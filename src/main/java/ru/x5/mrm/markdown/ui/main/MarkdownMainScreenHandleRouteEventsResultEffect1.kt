/*
 * Handles a detail-screen result: a non-null value posts a MarkdownCreated event, then the stored
 * result is cleared.
 */
package ru.x5.mrm.markdown.ui.main

import ru.x5.mrm.markdown.ui.detail.MarkdownDetailScreenResult
import ru.x5.mrm.markdown.ui.main.model.MarkdownUIEvent
import ru.x5.mrm.navigation.result.ResultManager

internal fun MarkdownMainScreen.handleDetailResult(resultValue: Any?, resultManager: ResultManager, key: String?) {
    resultValue?.let { it as MarkdownDetailScreenResult
        postEvent(MarkdownUIEvent.MarkdownCreated)
    }
    // Clearing runs even for null; without a key, the result class's canonical name is used.
    resultManager.clearResult(key ?: MarkdownDetailScreenResult::class.java.canonicalName)
}
