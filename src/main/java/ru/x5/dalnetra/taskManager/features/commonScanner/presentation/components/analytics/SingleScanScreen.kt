/*
 * Names the single-scan screen for analytics by returning the constant SINGLE_SCAN whenever name
 * is read.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.presentation.components.analytics

import ru.x5.dalnetra.aura.common.analytics.model.Screen

private const val SINGLE_SCAN_SCREEN_NAME = "SINGLE_SCAN"

data object SingleScanScreen: Screen() {
    override val name: String
        get() = SINGLE_SCAN_SCREEN_NAME
}
