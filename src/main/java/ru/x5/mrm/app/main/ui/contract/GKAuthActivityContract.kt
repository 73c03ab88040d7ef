/*
 * Contract that opens the GK authorization screen and reports only whether it finished with
 * RESULT_OK.
 */
package ru.x5.mrm.app.main.ui.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import ru.x5.mrm.gk.auth.ui.GKAuthActivity

class GKAuthActivityContract : ActivityResultContract<Any, Boolean>() {

    /**
     * The input value is ignored, so any value can be passed to launch.
     */
    override fun createIntent(context: Context, input: Any) =
        Intent(context, GKAuthActivity::class.java)

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean =
        resultCode == Activity.RESULT_OK
}
