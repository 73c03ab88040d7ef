/*
 * After a restore screen returns, shows the detail screen a dialog built from two string
 * resources, then clears the stored result whether or not one arrived.
 */
package ru.x5.mrm.markdown.ui.detail

import android.app.Activity

import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.markdown.ui.restore.RestoreAlcoholStampScreenResult
import ru.x5.mrm.navigation.result.ResultManager
import ru.x5.mrm.resources.R

class RestoreAlcoholStampResultEffect(
    private val result: Any?,
    private val resultManager: ResultManager,
    private val key: String?,
    private val screen: MarkdownDetailScreen,
    private val activity: Activity
) {
    fun run() {
        // The result's contents are never read: only whether it is non-null decides if the dialog
        // appears.
        if (result != null) {
            screen.postMessage(
                UiMessage.SimpleDialog(
                    activity.getString(R.string.alcohol_stamp_sent_for_restore),
                    activity.getString(R.string.put_product_in_dark_room_and_continue_markdown)
                )
            )
        }
        // Without a key, the result class's canonical name is the key to clear.
        resultManager.clearResult(
            key ?: RestoreAlcoholStampScreenResult::class.java.canonicalName
        )
    }
}
