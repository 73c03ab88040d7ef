/*
 * Contract for the seal control filter screen. Intent building and result unpacking are both
 * delegated to SealControlFilterActivity, so this class sets no extra keys itself.
 */
package ru.x5.mrm.app.main.ui.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import ru.x5.mrm.core.model.SealControlFilterParameters
import ru.x5.mrm.sealing.filter.SealControlFilterActivity

class SealControlFilterActivityContract : ActivityResultContract<SealControlFilterParameters, SealControlFilterParameters?>() {

    override fun createIntent(context: Context, parameters: SealControlFilterParameters): Intent =
        SealControlFilterActivity.getIntent(context, parameters)

    /**
     * unpackResult is called only on RESULT_OK. On any other code the intent is never read and
     * null is returned.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): SealControlFilterParameters? =
        if (resultCode == Activity.RESULT_OK) SealControlFilterActivity.unpackResult(intent) else null
}
