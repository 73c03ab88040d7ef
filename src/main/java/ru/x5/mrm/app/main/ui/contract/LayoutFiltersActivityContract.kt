/*
 * Contract that opens the layout filter screen with the current filter parameters. It returns the
 * edited parameters, read back from the same layoutFiltersData extra.
 */
package ru.x5.mrm.app.main.ui.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import ru.x5.mrm.core.model.LayoutFilterParameters
import ru.x5.mrm.layout.ui.filter.LayoutFilterActivity

class LayoutFiltersActivityContract : ActivityResultContract<LayoutFilterParameters, LayoutFilterParameters?>() {

    override fun createIntent(context: Context, input: LayoutFilterParameters): Intent =
        Intent(context, LayoutFilterActivity::class.java).apply {
            putExtra("layoutFiltersData", input)
        }

    /**
     * The parcelable is read first and kept only when resultCode is RESULT_OK. On any other code,
     * or when the intent or extra is missing, the caller receives null.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): LayoutFilterParameters? =
        intent?.getParcelableExtra<LayoutFilterParameters>("layoutFiltersData")
            .takeIf { resultCode == Activity.RESULT_OK }
}
