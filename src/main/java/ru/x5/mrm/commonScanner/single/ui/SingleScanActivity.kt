/*
 * Hosts the single-scan flow in its own activity. onCreate reads an optional barcode from the
 * launching intent and starts a themed stack navigator whose first screen is SingleScanScreen for
 * that barcode, with screens sliding in from below by default. Callers start it through the two
 * getIntent builders, and both write under the same private key that onCreate reads.
 */
package ru.x5.mrm.commonScanner.single.ui

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Parcelable
import android.util.DisplayMetrics
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.navigation.StackNavigationHost
import ru.x5.mrm.navigation.transition.NodeTransition
import ru.x5.una.features.scan.common.ui.model.UiBarcode
import ru.x5.una.features.scan.common.ui.model.UiBarcodeFormat
import ru.x5.una.features.scan.common.ui.model.UiDetectedBarcode

internal class SingleScanActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Turns on edge-to-edge drawing, so window insets are left to the composed content.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // A missing extra gives null and the screen then starts without a barcode; an extra that
        // is present but is not a UiBarcode makes this cast throw.
        val barcode = intent.getParcelableExtra<Parcelable>(BARCODE_KEY) as UiBarcode?

        setContent {
            AppTheme {
                SystemUi {
                    StackNavigationHost(
                        initialNode = SingleScanScreen(barcode),
                        defaultTransition = NodeTransition.SlideFromDownToUp
                    )
                }
            }
        }
    }

    // Pins density and font scale so the layout ignores system display/font size settings
    override fun attachBaseContext(newBase: Context?) {
        // Configuration(it) works on a copy, so newBase's own configuration is not changed. If
        // newBase or its configuration is null, the whole chain is null and super receives null.
        val baseContext = newBase?.resources?.configuration?.let { Configuration(it) }?.let {
            it.densityDpi = DisplayMetrics.DENSITY_DEVICE_STABLE
            it.fontScale = 1.0f
            newBase.createConfigurationContext(it)
        }
        super.attachBaseContext(baseContext)
    }

    companion object {

        private const val BARCODE_KEY = "barcode_key"

        /**
         * If the barcode is null or does not implement Parcelable, the extra is stored as null and
         * onCreate reads back a null barcode.
         */
        fun getIntent(context: Context, barcode: UiBarcode?): Intent {
            return Intent(context, SingleScanActivity::class.java)
                .putExtra(BARCODE_KEY, barcode as? Parcelable)
        }

        /**
         * Wraps a raw string that was already read elsewhere into a detected barcode tagged as
         * DATA_MATRIX.
         */
        fun getIntent(context: Context, scannedDataMatrixValue: String): Intent {
            return Intent(context, SingleScanActivity::class.java)
                .putExtra(
                    BARCODE_KEY,
                    UiDetectedBarcode(
                        value = scannedDataMatrixValue,
                        format = UiBarcodeFormat.DATA_MATRIX
                    ) as? Parcelable
                )
        }
    }
}
