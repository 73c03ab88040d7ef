/*
 * Opens a full-screen viewer for an HTML string. getIntent packs a title, the HTML and a
 * close-icon flag into extras, and onCreate reads them back and starts a Compose navigation stack
 * whose first screen is HtmlViewerScreen. The window draws edge to edge under transparent system
 * bars. attachBaseContext supplies a context with fixed density and font scale before any
 * resources are read.
 */
package ru.x5.una.features.viewer.html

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

internal class HtmlViewerActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both scrims are transparent so content shows through the bars. The status bar picks its
        // icon colours from the current theme, while the navigation bar keeps the light style in
        // both themes. This runs before super.onCreate, so the window is set up before content is
        // attached.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.auto(
                lightScrim = Color.TRANSPARENT,
                darkScrim = Color.TRANSPARENT,
            ),
            navigationBarStyle = SystemBarStyle.light(
                scrim = Color.TRANSPARENT,
                darkScrim = Color.TRANSPARENT,
            ),
        )
        super.onCreate(savedInstanceState)
        // Content is laid out under the system bars, so bar insets have to be handled inside the
        // composed UI.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val title = intent.getStringExtra(TITLE_KEY)
        val content = intent.getStringExtra(CONTENT_KEY)
        // A missing title or content extra yields null, and a missing flag yields false, which
        // shows the back arrow.
        val isCloseIcon = intent.getBooleanExtra(IS_CLOSE_ICON_KEY, false)
        setContent {
            UnaTheme {
                StackNavigationHost(
                    initialNode = HtmlViewerScreen(
                        data = HtmlViewerScreenData(
                            title = title,
                            content = content,
                            isCloseIcon = isCloseIcon,
                        ),
                    ),
                    defaultTransition = NodeTransition.SlideFromRightToLeft,
                )
            }
        }
    }

    // Pins density and font scale so system display settings don't rescale the screen
    override fun attachBaseContext(newBase: Context?) {
        val fixedBase = newBase?.let { context ->
            val res = context.resources
            // The configuration is copied so the original resources are not changed. If newBase or
            // its configuration is null, null is passed to super.
            val config = res?.configuration?.let { Configuration(it) }
            if (config == null) {
                null
            } else {
                config.densityDpi = DisplayMetrics.DENSITY_DEVICE_STABLE
                config.fontScale = 1f
                context.createConfigurationContext(config)
            }
        }
        super.attachBaseContext(fixedBase)
    }

    companion object {

        /**
         * These keys are shared by getIntent and onCreate, so both sides must use the same
         * constants.
         */
        private const val TITLE_KEY = "title_key"
        private const val CONTENT_KEY = "content_key"
        private const val IS_CLOSE_ICON_KEY = "is_close_icon_key"

        fun getIntent(
            context: Context,
            title: String?,
            content: String,
            isCloseIcon: Boolean,
        ): Intent =
            Intent(context, HtmlViewerActivity::class.java)
                .putExtra(TITLE_KEY, title)
                .putExtra(CONTENT_KEY, content)
                .putExtra(IS_CLOSE_ICON_KEY, isCloseIcon)
    }
}
