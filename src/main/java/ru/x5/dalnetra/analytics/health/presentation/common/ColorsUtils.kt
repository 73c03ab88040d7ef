/*
 * Maps a health score to card colors in bands: 7 and up, 5 to below 7, else error.
 */
package ru.x5.dalnetra.analytics.health.presentation.common

import androidx.compose.runtime.Composable

private const val HEALTH_RANGE_MIN = 5f
private const val HEALTH_RANGE_MAX = 7f

@Composable
fun Float?.toHealthCardColors(): HealthCardColors? {
    // A null score makes this if yield null, which the trailing elvis replaces with default
    // colors.
    return if (this == null) {
        null
    }
    else {
        when {
            this >= HEALTH_RANGE_MAX -> {
                StoreHealthButtonDefaults.colors()
            }
            this < HEALTH_RANGE_MAX && this >= HEALTH_RANGE_MIN -> {
                StoreHealthButtonLowest.colors()
            }
            else -> {
                StoreHealthButtonError.colors()
            }
        }
    } ?: StoreHealthButtonDefaults.colors()
}
