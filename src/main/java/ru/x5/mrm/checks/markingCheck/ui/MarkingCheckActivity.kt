/*
 * Hosts the marking-check flow in a stack navigator, starting on the product screen when launched
 * with a scanned DataMatrix value and on the scan screen otherwise. getIntent stores that value
 * under the key onCreate reads back, and attachBaseContext, which runs before onCreate, swaps in a
 * context with fixed density and font scale.
 */
package ru.x5.mrm.checks.markingCheck.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.DisplayMetrics
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.core.view.WindowCompat
import ru.x5.mrm.checks.markingCheck.ui.product.MarkingCheckProductScreen
import ru.x5.mrm.checks.markingCheck.ui.product.MarkingCheckProductScreenData
import ru.x5.mrm.checks.markingCheck.ui.scan.MarkingCheckScanScreen
import ru.x5.mrm.navigation.StackNavigationHost
import ru.x5.mrm.navigation.transition.NodeTransition

class MarkingCheckActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets content draw behind the system bars, leaving insets to the composables.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // Null when started without the extra, which selects the scan screen as the start.
        val scannedDataMatrixValue = intent.extras?.getString(KEY_SCANNED_DM_VALUE)

        setContent {
            StackNavigationHost(
                initialNode = if (scannedDataMatrixValue != null)
                    MarkingCheckProductScreen(MarkingCheckProductScreenData.ScannedDataMatrix(scannedDataMatrixValue))
                else
                    MarkingCheckScanScreen(isInitScreen = true),
                defaultTransition = NodeTransition.SlideFromRightToLeft
            )
        }
    }

	// Pin density and font scale so system display settings don't change the layout
	override fun attachBaseContext(newBase: Context?) {
		// The configuration is copied before editing so the incoming context's own one stays
		// unchanged; a null newBase or configuration passes null to super.
		super.attachBaseContext(
			newBase?.resources?.configuration?.let { Configuration(it) }?.apply {
				densityDpi = DisplayMetrics.DENSITY_DEVICE_STABLE
				fontScale = 1f
			}?.let {
				newBase.createConfigurationContext(
					it
				)
			})
	}

    companion object {
        private const val KEY_SCANNED_DM_VALUE = "SCANNED_DM_VALUE"

        fun getIntent(activity: Activity, scannedDataMatrixValue: String): Intent {
            return Intent(activity, MarkingCheckActivity::class.java)
                .apply { putExtra(KEY_SCANNED_DM_VALUE, scannedDataMatrixValue) }
        }
    }
}
