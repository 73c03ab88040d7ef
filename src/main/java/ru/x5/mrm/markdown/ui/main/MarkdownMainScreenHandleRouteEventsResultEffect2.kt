/*
 * Handles a delete-scan result: a non-null value posts a MarkdownDeleted event, then the stored
 * result is cleared.
 */
package ru.x5.mrm.markdown.ui.main

import ru.x5.mrm.markdown.ui.main.model.MarkdownUIEvent
import ru.x5.mrm.markdown.ui.scan.deleteMarkdown.MarkdownDeleteScanScreenResult
import ru.x5.mrm.navigation.result.ResultManager

internal fun MarkdownMainScreen.handleDeleteResult(resultValue: Any?, resultManager: ResultManager, key: String?) {
    // A non-null value that is not a MarkdownDeleteScanScreenResult makes this cast throw.
    resultValue?.let { it as MarkdownDeleteScanScreenResult
        postEvent(MarkdownUIEvent.MarkdownDeleted)
    }
    resultManager.clearResult(key ?: MarkdownDeleteScanScreenResult::class.java.canonicalName)
}
