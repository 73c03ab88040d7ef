/*
 * Contract that opens the markdown filters screen with the current filter parameters. It returns
 * the edited parameters from the same markdownIndigoFiltersData extra that carried them in.
 */
package ru.x5.mrm.app.main.ui.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import ru.x5.mrm.core.model.MarkdownIndigoFiltersParameters
import ru.x5.mrm.markdownIndigo.ui.filter.MarkdownIndigoFiltersActivity

class MarkdownIndigoFiltersActivityContract : ActivityResultContract<MarkdownIndigoFiltersParameters, MarkdownIndigoFiltersParameters?>() {

    override fun createIntent(context: Context, input: MarkdownIndigoFiltersParameters): Intent =
        Intent(context, MarkdownIndigoFiltersActivity::class.java).apply {
            putExtra("markdownIndigoFiltersData", input)
        }

    /**
     * The extra is unpacked before the code check and then discarded unless resultCode is
     * RESULT_OK. So a cancel, a null intent or a missing extra all give null.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): MarkdownIndigoFiltersParameters? =
        intent?.getParcelableExtra<MarkdownIndigoFiltersParameters>("markdownIndigoFiltersData")
            .takeIf { resultCode == Activity.RESULT_OK }
}
