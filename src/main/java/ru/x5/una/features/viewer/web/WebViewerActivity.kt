/*
 * Opens one web page full screen. The companion's getIntent packs an optional title and a url into
 * extras, and onCreate reads them back and passes them to WebViewerScreen, the root of a stack
 * navigation host that slides in from right to left. Before that, attachBaseContext replaces the
 * base context with one built from an adjusted configuration. The system bars are made transparent
 * and content draws behind them.
 */
package ru.x5.una.features.viewer.web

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

class WebViewerActivity : ComponentActivity() {

    // Pins density and font scale so the screen ignores system display and font size settings.
    override fun attachBaseContext(baseContext: Context?) {
        // A null baseContext makes the whole chain null, so super receives null unchanged.
        super.attachBaseContext(
            baseContext?.resources?.configuration?.let { Configuration(it) }?.let {
                it.densityDpi = DisplayMetrics.DENSITY_DEVICE_STABLE
                it.fontScale = 1.0f
                baseContext.createConfigurationContext(it)
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT),
            navigationBarStyle = SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT)
        )

        super.onCreate(savedInstanceState)
        // Content is laid out under the status and navigation bars, so the screen's scaffold
        // padding is what keeps the page clear of them.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        val title = intent.getStringExtra(WEB_URL_TITLE)
        // Declared nullable here even though getIntent requires a url; an intent built some other
        // way can arrive without one.
        val url = intent.getStringExtra(WEB_URL)

        setContent {
            UnaTheme {
                StackNavigationHost(
                    WebViewerScreen(
                        WebViewerScreenData(
                            title = title,
                            url = url
                        )
                    ),
                    NodeTransition.SlideFromRightToLeft
                )
            }
        }
    }

    companion object {
        /**
         * These keys are the only link between getIntent and onCreate, so both must use the same
         * constants.
         */
        private const val WEB_URL = "web_url_key"
        private const val WEB_URL_TITLE = "web_title_key"

        fun getIntent(context: Context, title: String?, url: String): Intent =
            Intent(context, WebViewerActivity::class.java)
                .putExtra(WEB_URL_TITLE, title)
                .putExtra(WEB_URL, url)
    }
}
