/*
 * Contract that opens the markdown application edit screen for a single application id and returns
 * true only when the screen finishes with RESULT_OK.
 */
package ru.x5.mrm.app.main.ui.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import ru.x5.mrm.markdownIndigo.ui.edit.MarkdownIndigoEditApplicationActivity

class MarkdownIndigoEditApplicationActivityContract : ActivityResultContract<Int, Boolean>() {

    override fun createIntent(context: Context, input: Int) =
        Intent(context, MarkdownIndigoEditApplicationActivity::class.java).apply {
            putExtra("applicationId", input)
        }

    /**
     * The returned intent is never read, so any code other than RESULT_OK, including a cancel,
     * gives false.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Boolean =
        resultCode == Activity.RESULT_OK
}
