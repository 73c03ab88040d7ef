/*
 * Contract that opens the photo capture screen with its parameters and returns the list of strings
 * it produces. Intent building and result extraction are delegated to TakePhotoActivity.
 */
package ru.x5.mrm.app.main.ui.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import java.util.ArrayList
import ru.x5.mrm.core.model.TakePhotoParameters
import ru.x5.mrm.takePhoto.ui.TakePhotoActivity

class TakePhotoScreenActivityContract : ActivityResultContract<TakePhotoParameters, ArrayList<String>?>() {

    override fun createIntent(context: Context, input: TakePhotoParameters): Intent =
        TakePhotoActivity.getIntent(context, input)

    /**
     * The list is read first and discarded unless resultCode is RESULT_OK, so a cancel gives null.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): ArrayList<String>? =
        TakePhotoActivity.getResultData(intent).takeIf { resultCode == Activity.RESULT_OK }
}
