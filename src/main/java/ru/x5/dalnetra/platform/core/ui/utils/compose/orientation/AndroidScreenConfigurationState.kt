/*
 * Builds a ScreenConfiguration from the Android resources configuration, with the orientation and
 * the screen sizes in dp, and reads it again each time it is accessed.
 */
package ru.x5.dalnetra.platform.core.ui.utils.compose.orientation

import android.content.Context
import android.content.res.Configuration

class AndroidScreenConfigurationState(
    private val context: Context
) : ScreenConfigurationState {

    /**
     * This is not cached, so each read reflects the current configuration.
     */
    override val configuration: ScreenConfiguration
        get() = getScreenConfiguration()

    private fun getScreenConfiguration(): ScreenConfiguration {
        val androidConfiguration = context.resources.configuration

        // Any value other than landscape, including undefined, maps to PORTRAIT.
        val orientation = when (androidConfiguration.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> Orientation.LANDSCAPE
            else -> Orientation.PORTRAIT
        }

        return ScreenConfiguration(
            orientation = orientation,
            screenWidth = androidConfiguration.screenWidthDp,
            screenHeight = androidConfiguration.screenHeightDp,
            minScreenWidth = androidConfiguration.smallestScreenWidthDp
        )
    }
}
