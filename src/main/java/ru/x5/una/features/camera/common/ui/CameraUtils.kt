/*
 * Picks CameraX's 4:3 or 16:9 ratio, whichever is closer to the screen's side ratio, and maps that
 * choice to a strategy that can fall back to other ratios.
 */
package ru.x5.una.features.camera.common.ui

import android.content.res.Configuration
import androidx.camera.core.AspectRatio
import androidx.camera.core.resolutionselector.AspectRatioStrategy
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import kotlin.math.abs

@Composable
fun getPreferredAspectRatio(): Int {
    val configuration = LocalConfiguration.current

    // Вычисляем соотношение сторон экрана
    val screenRatio = if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
        configuration.screenHeightDp.toFloat() / configuration.screenWidthDp
    } else {
        configuration.screenWidthDp.toFloat() / configuration.screenHeightDp
    }

    // Рассчитываем разницу с 4:3
    val diffWith43 = abs(4f / 3f - screenRatio)

    // Рассчитываем разницу с 16:9
    val diffWith169 = abs(16f / 9f - screenRatio)

    // Выбираем ближайшее по разнице соотношение
    return if (diffWith169 < diffWith43) AspectRatio.RATIO_16_9 else AspectRatio.RATIO_4_3
}

@Composable
fun getPreferredAspectRatioStrategy(): AspectRatioStrategy {
    // The FALLBACK_AUTO strategies let CameraX pick another ratio if the preferred one is
    // unavailable.
    return if (getPreferredAspectRatio() == AspectRatio.RATIO_16_9){
        AspectRatioStrategy.RATIO_16_9_FALLBACK_AUTO_STRATEGY
    } else {
        AspectRatioStrategy.RATIO_4_3_FALLBACK_AUTO_STRATEGY
    }
}
