/*
 * Contract that opens the write-off details screen for one PLU and reports completion as a
 * Boolean.
 */
package ru.x5.mrm.app.main.ui.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import ru.x5.mrm.core.model.WriteOffDetailsData
import ru.x5.mrm.writeOff.details.ui.WriteOffDetailsActivity

class WriteOffDetailsActivityContract : ActivityResultContract<WriteOffDetailsData, Boolean>() {

    /**
     * Only plu and openWriteOffListAfterComplete are sent, as two separate plain extras rather
     * than the whole data object.
     */
    override fun createIntent(context: Context, data: WriteOffDetailsData): Intent =
        Intent(context, WriteOffDetailsActivity::class.java)
            .putExtra("write_off_plu_key", data.plu)
            .putExtra("open_write_off_list_key", data.openWriteOffListAfterComplete)

    /**
     * Only RESULT_OK gives true. The returned intent is not read.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Boolean =
        resultCode == Activity.RESULT_OK
}
