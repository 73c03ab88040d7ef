/*
 * Contract that opens the markdown application creation screen with its creation parameters and
 * reports success as a Boolean.
 */
package ru.x5.mrm.app.main.ui.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import ru.x5.mrm.core.model.MarkdownIndigoApplicationCreationParameters
import ru.x5.mrm.markdownIndigo.ui.create.MarkdownIndigoCreateApplicationActivity

class MarkdownIndigoCreateApplicationActivityContract : ActivityResultContract<MarkdownIndigoApplicationCreationParameters, Boolean>() {

    /**
     * Only the result code matters: any data in the returned intent is ignored, and a null intent
     * still gives true when the code is RESULT_OK.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Boolean =
        resultCode == Activity.RESULT_OK

    /**
     * This is declared after parseResult, but the platform calls createIntent at launch and
     * parseResult only when the screen returns.
     */
    override fun createIntent(context: Context, parameters: MarkdownIndigoApplicationCreationParameters): Intent =
        Intent(context, MarkdownIndigoCreateApplicationActivity::class.java).apply {
            putExtra("parameters", parameters)
        }
}
