/*
 * Hosts a full-screen video viewer that is started through an intent carrying a title and a URL.
 * The companion builds that intent, and onCreate reads both extras back with the same keys. It
 * passes them as screen data to a stack navigation host under the app theme. attachBaseContext
 * replaces the context's configuration before any resources are read.
 */
package ru.x5.una.features.viewer.video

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

@Suppress("ForbiddenMethodCall")
internal class VideoViewerActivity : ComponentActivity() {

    companion object {

        private const val TITLE_KEY = "video_title_key"

        private const val URL_KEY = "video_url_key"

        fun getIntent(context: Context, title: String?, url: String): Intent =
            Intent(context, VideoViewerActivity::class.java)
                .putExtra(TITLE_KEY, title)
                .putExtra(URL_KEY, url)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Transparent bar colors let the content draw under the status and navigation bars.
        enableEdgeToEdge(SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT), SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT))
        super.onCreate(savedInstanceState)
        @Suppress("MagicNumber")
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // Either extra can be null if the activity is started without getIntent, and both are
        // passed on as they are.
        val title = intent.getStringExtra(TITLE_KEY)
        val url = intent.getStringExtra(URL_KEY)

        setContent {
            UnaTheme {
                StackNavigationHost(
                    initialNode = VideoViewerScreen(VideoViewerScreenData(title, url)),
                    defaultTransition = NodeTransition.SlideFromRightToLeft,
                )
            }
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        // Pin density and font scale so the UI ignores the user's display and font size settings
        @Suppress("MagicNumber")
        newBase?.run {
            // Works on a copy, so the base context's own configuration object is left unchanged.
            resources?.configuration?.let { Configuration(it) }?.apply {
                densityDpi = DisplayMetrics.DENSITY_DEVICE_STABLE
                fontScale = 1.0f
            }?.let {
                createConfigurationContext(it)
            }
        }.also { super.attachBaseContext(it) }
    }
}
