/*
 * Shows the unsupported-app-version screen in its own activity. Callers build the launch intent
 * with getIntent. onCreate reads the download URL and deprecated-client flag back under the same
 * keys and places the screen at the root of a navigation stack.
 */
package ru.x5.una.errors.ui.unsupportedAppVersion

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.DisplayMetrics
import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge
import androidx.activity.compose.setContent
import ru.x5.mrm.navigation.StackNavigationHost
import ru.x5.mrm.navigation.transition.NodeTransition

public class UnsupportedAppVersionActivity : ComponentActivity() {
    /**
     * Edits a copy of the incoming configuration; if newBase is null, super receives null.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(
            newBase?.resources?.configuration?.let { Configuration(it) }?.let { configuration ->
                configuration.densityDpi = DisplayMetrics.DENSITY_DEVICE_STABLE
                // Fixing density and font scale keeps user display-size and font-size settings
                // from changing this screen's layout.
                configuration.fontScale = 1f
                newBase.createConfigurationContext(configuration)
            },
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        val appDownloadUrl = intent.getStringExtra(APP_DOWNLOAD_URL_KEY)
        // A missing flag reads as false, and a missing URL stays null.
        val isDeprecatedClient = intent.getBooleanExtra(IS_DEPRECATED_CLIENT, false)

        setContent {
            StackNavigationHost(
                initialNode = UnsupportedAppVersionScreen(
                    appDownloadUrl = appDownloadUrl,
                    isDeprecatedClient = isDeprecatedClient,
                ),
                defaultTransition = NodeTransition.None,
            )
        }
    }

    public companion object {
        private const val APP_DOWNLOAD_URL_KEY: String = "ru.x5.una.errors.ui.updateApp.APP_DOWNLOAD_URL_KEY"
        private const val IS_DEPRECATED_CLIENT: String = "ru.x5.una.errors.ui.updateApp.IS_DEPRECATED_CLIENT"

        fun getIntent(context: Context, appDownloadUrl: String?, isDeprecatedClient: Boolean): Intent {
             return Intent(context, UnsupportedAppVersionActivity::class.java)
                 .putExtra(APP_DOWNLOAD_URL_KEY, appDownloadUrl)
                 .putExtra(IS_DEPRECATED_CLIENT, isDeprecatedClient)
                 .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }
}
