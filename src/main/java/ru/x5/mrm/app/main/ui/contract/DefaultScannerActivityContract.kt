/*
 * Activity Result contract that opens the default scanner screen with its parameters and returns
 * the scanned barcodes. Building the intent and reading the result are both handed to
 * DefaultScannerActivity.
 */
package ru.x5.mrm.app.main.ui.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import ru.x5.una.features.scan.common.ui.model.UiBarcode
import ru.x5.una.features.scan.common.ui.screen.DefaultScannerActivityParameters
import ru.x5.una.features.scan.defaultScanner.DefaultScannerActivity

class DefaultScannerActivityContract : ActivityResultContract<DefaultScannerActivityParameters, List<UiBarcode>?>() {

    override fun createIntent(context: Context, input: DefaultScannerActivityParameters): Intent =
        DefaultScannerActivity.getIntent(context, input)

    /**
     * The barcodes are read from the intent first, then dropped unless resultCode is RESULT_OK, so
     * a cancelled scan yields null.
     */
    override fun parseResult(resultCode: Int, intent: Intent?) =
        DefaultScannerActivity.getResultData(intent).takeIf { resultCode == Activity.RESULT_OK }
}
