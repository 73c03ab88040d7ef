/*
 * Names the two home screen sections, MAIN and STATISTICS.
 */
package ru.x5.una.features.home.presentation.v2

enum class HomeV2ScreenItems {
    MAIN,
    STATISTICS
}
