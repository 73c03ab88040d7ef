/*
 * Hosts the inner-marking check flow in a Compose stack navigator. When the launch intent carries
 * a data-matrix value, the flow opens on the product screen for that value, and otherwise on the
 * scan screen. getIntent writes the value under the same key that onCreate reads. The base context
 * is rebuilt with a stable density and a font scale of 1, so layouts ignore the user's display and
 * font size settings.
 */
package ru.x5.mrm.checks.innerMarkingCheck.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.DisplayMetrics

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.core.view.WindowCompat

import ru.x5.mrm.checks.innerMarkingCheck.ui.product.InnerMarkingCheckProductScreen
import ru.x5.mrm.checks.innerMarkingCheck.ui.product.InnerMarkingCheckProductScreenData
import ru.x5.mrm.checks.innerMarkingCheck.ui.scan.InnerMarkingCheckScanScreen
import ru.x5.mrm.navigation.StackNavigationHost
import ru.x5.mrm.navigation.transition.NodeTransition

internal class InnerMarkingCheckActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets content draw behind the system bars; the screens have to handle the insets
        // themselves.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        val scannedDataMatrixValue: String? = intent.extras?.getString(KEY_SCANNED_DM_VALUE)
        setContent {
            // A missing or null extra leads to the scan screen, started with its flag set to true.
            val startScreen = scannedDataMatrixValue?.let { scannedData ->
                InnerMarkingCheckProductScreen(InnerMarkingCheckProductScreenData.ScannedDataMatrix(scannedData))
            } ?: InnerMarkingCheckScanScreen(true)
            StackNavigationHost(initialNode = startScreen, defaultTransition = NodeTransition.SlideFromRightToLeft)
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        // The configuration is copied before it is changed, so the incoming context's
        // configuration is left untouched; a null newBase passes null through to the superclass.
        super.attachBaseContext(
            newBase?.resources?.configuration?.let { Configuration(it) }?.let {
                it.densityDpi = DisplayMetrics.DENSITY_DEVICE_STABLE
                it.fontScale = 1.0F
                newBase.createConfigurationContext(it)
            }
        )
    }

    companion object {

        /**
         * Private, so getIntent is the only way for callers to supply the scanned value.
         */
        private const val KEY_SCANNED_DM_VALUE = "SCANNED_DM_VALUE"

        fun getIntent(activity: Activity, scannedDataMatrixValue: String): Intent {
            val intent = Intent(activity, InnerMarkingCheckActivity::class.java)
            intent.putExtra(KEY_SCANNED_DM_VALUE, scannedDataMatrixValue)
            return intent
        }
    }
}
