package ru.x5.mrm.priceTagVerification.statistics.ui

import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.core.view.WindowCompat

class VerificationStatisticsActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content draws behind the system bars, so the composables must handle insets.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {
            VerificationStatisticsApp()
        }
    }

    // Pins density and font scale so the UI ignores the system display and font size settings.
    override fun attachBaseContext(newBase: Context?) {
        val updatedContext = newBase?.let {
            it.resources?.configuration?.apply {
                densityDpi = DisplayMetrics.DENSITY_DEVICE_STABLE
                fontScale = 1.0f
            }?.let { c ->
                it.createConfigurationContext(c)
            }
        }
        // When newBase, its resources or its configuration is null, null is passed to the base
        // class.
        super.attachBaseContext(updatedContext)
    }
}
