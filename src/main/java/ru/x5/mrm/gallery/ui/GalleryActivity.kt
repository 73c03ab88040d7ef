/*
 * Shows a full-screen photo gallery. Callers build the launch intent with getIntent, which packs
 * the URL list and start index into extras. onCreate reads them back and passes them to a
 * GalleryScreen, the first node of a stack navigation host. attachBaseContext swaps in a context
 * with fixed density and font scale before the activity uses its resources.
 */
package ru.x5.mrm.gallery.ui

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.DisplayMetrics

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.core.view.WindowCompat

import ru.x5.mrm.navigation.StackNavigationHost
import ru.x5.mrm.navigation.transition.NodeTransition

class GalleryActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Lets the content draw edge to edge behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // A missing extra gives an empty list, and a missing position defaults to 0.
        val urlArray = intent.getStringArrayExtra(IMAGE_URLS_KEY)?.toList().orEmpty()
        val currentPos = intent.getIntExtra(CURRENT_POS_KEY, 0)

        setContent {
            StackNavigationHost(
                initialNode = GalleryScreen(
                    photoUrls = urlArray,
                    photoIndex = currentPos,
                ),
                defaultTransition = NodeTransition.SlideFromDownToUp
            )
        }
    }

    // Pins density and font scale so system display scaling does not affect the gallery.
    override fun attachBaseContext(newBase: Context?) {
        // A null context or configuration passes null straight to the superclass; otherwise the
        // configuration is copied first, so the incoming one is left unmodified.
        super.attachBaseContext(newBase?.resources?.configuration?.let { Configuration(it) }?.let { configuration ->
            configuration.densityDpi = DisplayMetrics.DENSITY_DEVICE_STABLE
            configuration.fontScale = 1f
            newBase.createConfigurationContext(configuration)
        })
    }

    companion object {
        /**
         * These keys must match between getIntent, which writes the extras, and onCreate, which
         * reads them.
         */
        private const val IMAGE_URLS_KEY = "url_array_key"
        private const val CURRENT_POS_KEY = "current_position_key"

        fun getIntent(context: Context, urls: List<String>, currentPosition: Int): Intent =
            Intent(context, GalleryActivity::class.java)
                .putExtra(IMAGE_URLS_KEY, urls.toTypedArray())
                .putExtra(CURRENT_POS_KEY, currentPosition)
    }

}
