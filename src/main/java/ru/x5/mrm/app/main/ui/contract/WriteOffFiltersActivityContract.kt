/*
 * Contract that opens the write-off filter screen with the current filter parameters. It returns
 * the edited parameters from the same write_off_filters_data_key extra that carried them in.
 */
package ru.x5.mrm.app.main.ui.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import ru.x5.mrm.core.model.WriteOffFilterParameters
import ru.x5.mrm.writeOff.filter.ui.WriteOffFilterActivity

class WriteOffFiltersActivityContract : ActivityResultContract<WriteOffFilterParameters, WriteOffFilterParameters?>() {

    override fun createIntent(context: Context, input: WriteOffFilterParameters): Intent =
        Intent(context, WriteOffFilterActivity::class.java).apply {
            putExtra("write_off_filters_data_key", input)
        }

    /**
     * The parameters are read and then kept only on RESULT_OK. Any other code, a null intent or a
     * missing extra gives null.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): WriteOffFilterParameters? =
        intent?.getParcelableExtra<WriteOffFilterParameters>("write_off_filters_data_key")
            .takeIf { resultCode == Activity.RESULT_OK }
}
