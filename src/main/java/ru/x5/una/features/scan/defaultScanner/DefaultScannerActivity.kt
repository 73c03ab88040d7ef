/*
 * Runs the default scanner screen as a standalone activity that callers start with an intent.
 * getIntent packs the parameters, and onCreate unpacks them and shows the scanner inside a
 * navigation host. setScanResult stores the barcodes as the activity result, and getResultData
 * reads them back on the caller's side. Both sides rely on the same private extra keys.
 */
package ru.x5.una.features.scan.defaultScanner

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.DisplayMetrics
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.core.view.WindowCompat
import ru.x5.mrm.navigation.StackNavigationHost
import ru.x5.mrm.navigation.transition.NodeTransition
import ru.x5.una.features.scan.common.ui.model.UiBarcode
import ru.x5.una.features.scan.common.ui.screen.DefaultScannerActivityParameters
import ru.x5.una.features.scan.defaultScanner.screen.screenDefaultScanner

@Deprecated("For backward compatibility with MRM")
class DefaultScannerActivity : ComponentActivity() {
    companion object {
        private const val KEY_PARAMETERS = "parameters"
        private const val KEY_SCAN_RESULTS = "barcode_list"

        fun getIntent(
            context: Context,
            scanParameters: DefaultScannerActivityParameters,
        ): Intent {
            return Intent(context, DefaultScannerActivity::class.java).apply {
                putExtra(KEY_PARAMETERS, scanParameters)
            }
        }

        /**
         * Returns null when the intent is null or carries no barcode array. Before API 33 each
         * element is cast, which throws if an element is not a UiBarcode.
         */
        fun getResultData(intent: Intent?): List<UiBarcode>? {
            return intent?.let {
                val result = if (Build.VERSION.SDK_INT >= 33) {
                    it.getParcelableArrayExtra(
                        KEY_SCAN_RESULTS,
                        UiBarcode::class.java,
                    )
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelableArrayExtra(KEY_SCAN_RESULTS)
                        ?.map { item -> item as UiBarcode }
                        ?.toTypedArray()
                }
                result?.toList()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both system bars are fully transparent. The auto style chooses status bar icon colours
        // from the system dark theme, while the navigation bar always uses the light style.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT),
            navigationBarStyle = SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT),
        )
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // A missing or wrongly typed parameters extra falls back to
        // DefaultScannerActivityParameters with its default values.
        val parameters = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra(
                KEY_PARAMETERS,
                DefaultScannerActivityParameters::class.java,
            )
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>(KEY_PARAMETERS) as? DefaultScannerActivityParameters
        } ?: DefaultScannerActivityParameters()

        setContent {
            StackNavigationHost(
                initialNode = screenDefaultScanner(
                    screenData = parameters.toScreenData(this@DefaultScannerActivity),
                    isFromActivity = true,
                ),
                defaultTransition = NodeTransition.SlideFromRightToLeft,
            )
        }
    }

    /**
     * Does not finish the activity itself; the barcodes reach the caller only once the activity
     * finishes.
     */
    fun setScanResult(barcodes: Array<UiBarcode>) {
        setResult(
            RESULT_OK,
            Intent().putExtra(KEY_SCAN_RESULTS, barcodes),
        )
    }

    // Pins density and font scale so the scanner layout ignores system display settings
    override fun attachBaseContext(newBase: Context?) {
        // A null base context or configuration is passed through as null. Otherwise a copy of the
        // configuration gets the stable device density and a font scale of 1, so a user font scale
        // of 1.3 is ignored here.
        super.attachBaseContext(newBase?.let { context ->
            context.resources?.configuration?.let { Configuration(it) }?.let { config ->
                config.densityDpi = DisplayMetrics.DENSITY_DEVICE_STABLE
                config.fontScale = 1f
                context.createConfigurationContext(config)
            }
        })
    }
}
