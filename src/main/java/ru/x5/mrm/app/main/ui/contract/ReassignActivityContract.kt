/*
 * Contract that opens the reassignment screen for a task id string and reports whether the screen
 * finished with RESULT_OK.
 */
package ru.x5.mrm.app.main.ui.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import ru.x5.mrm.reassign.ui.ReassignActivity

class ReassignActivityContract : ActivityResultContract<String, Boolean>() {

    override fun createIntent(context: Context, taskId: String): Intent =
        ReassignActivity.getIntent(context, taskId)

    /**
     * The returned intent is ignored, so only the code decides the result.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Boolean = resultCode == Activity.RESULT_OK
}
