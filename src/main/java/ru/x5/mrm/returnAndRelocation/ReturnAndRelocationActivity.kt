/*
 * Hosts the return-and-relocation Compose screen, showing EmbeddedRR inside MrmRs2Theme.
 * attachBaseContext swaps in a configuration with the device's stable density and font scale 1, so
 * the user's display size and font size settings do not change this screen's layout.
 */
package ru.x5.mrm.returnAndRelocation

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.util.DisplayMetrics
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.core.view.WindowCompat

class ReturnAndRelocationActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the content draw behind the system bars, leaving insets to the Compose content.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {
            MrmRs2Theme {
                EmbeddedRR()
            }
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(
            newBase?.resources?.configuration?.let { Configuration(it) }?.let {
                it.densityDpi = DisplayMetrics.DENSITY_DEVICE_STABLE
                it.fontScale = 1f
                newBase.createConfigurationContext(it)
            }
        )
    }
}
