/*
 * Hosts the PDF viewer. getIntent puts a file path into the intent as an extra, and onCreate reads
 * it back. onCreate then starts a navigation stack inside the app theme, whose first screen is
 * PdfViewerScreen wrapping that path. attachBaseContext replaces the base context so that density
 * and font scale are fixed.
 */
package ru.x5.una.features.viewer.pdf

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.util.DisplayMetrics
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.core.view.WindowCompat
import ru.x5.mrm.navigation.StackNavigationHost
import ru.x5.mrm.navigation.transition.NodeTransition
import ru.x5.una.ui.theme.UnaTheme

class PdfViewerActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate. With auto, the status bar icons follow the system's dark
        // mode, while the navigation bar always uses the light style; both use transparent scrims.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.auto(
                Color.TRANSPARENT, Color.TRANSPARENT,
            ),
            navigationBarStyle = SystemBarStyle.light(
                Color.TRANSPARENT, Color.TRANSPARENT,
            )
        )
        super.onCreate(savedInstanceState)
        // Lets content draw behind the system bars instead of the window insetting it.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // Null when the activity was started without this extra; it is passed on as is.
        val path = intent.getStringExtra(PATH_KEY)

        setContent {
            UnaTheme {
                StackNavigationHost(
                    initialNode = PdfViewerScreen(data = PdfViewerScreenData(path = path)),
                    defaultTransition = NodeTransition.SlideFromRightToLeft,
                )
            }
        }
    }

    /**
     * Copies the incoming configuration rather than editing it, then pins density to the device's
     * stable density and font scale to 1. The viewer therefore ignores the user's display-size and
     * font-size settings. A null newBase reaches super as null.
     */
    override fun attachBaseContext(newBase: Context?) {
        val newBaseContext = newBase?.let { context ->
            context.resources?.configuration?.let { Configuration(it) }?.let { configuration ->
                configuration.densityDpi = DisplayMetrics.DENSITY_DEVICE_STABLE
                configuration.fontScale = 1f
                context.createConfigurationContext(configuration)
            }
        }

        super.attachBaseContext(newBaseContext)
    }

    companion object {
        private const val PATH_KEY = "pdf_path_key"
        /**
         * The only shown place that sets PATH_KEY, which onCreate reads back.
         */
        fun getIntent(context: Context, path: String): Intent {
            return Intent(context, PdfViewerActivity::class.java)
                .putExtra(PATH_KEY, path)
        }
    }
}
