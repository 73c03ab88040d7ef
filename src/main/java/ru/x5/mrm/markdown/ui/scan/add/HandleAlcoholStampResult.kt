/*
 * Turns a result from the alcohol stamp restore screen into a dialog. Any non-null result shows a
 * dialog saying the stamp was sent for restore and asking the user to continue the markdown. The
 * stored result is cleared in every case, whether or not a result was present.
 */
package ru.x5.mrm.markdown.ui.scan.add

import android.app.Activity
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.markdown.ui.restore.RestoreAlcoholStampScreenResult
import ru.x5.mrm.navigation.result.ResultManager
import ru.x5.mrm.resources.R

fun MarkdownDetailScanScreen.handleAlcoholStampResult(
    result: Any?,
    resultManager: ResultManager,
    key: String?,
    context: Activity
) {
    if (result != null) {
        // The unchecked cast throws ClassCastException if a non-null result of any other type is
        // passed.
        val screenResult = result as RestoreAlcoholStampScreenResult
        postMessage(
            UiMessage.SimpleDialog(
                context.getString(R.string.alcohol_stamp_sent_for_restore),
                context.getString(R.string.put_product_in_dark_room_and_continue_markdown),
            )
        )
    }

    // A null key falls back to the result class's canonical name.
    val resultKeyPath = key
        ?: RestoreAlcoholStampScreenResult::class.java.canonicalName!!
    resultManager.clearResult(resultKeyPath)
}
