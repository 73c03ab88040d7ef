/*
 * Holds composable lambdas as values for use as slot content: one that emits nothing and two that
 * each show a single 24-size icon, Close or Question.
 */
package ru.x5.una.kmp.features.scanner.hardware.ui

import androidx.compose.runtime.Composable

import ru.x5.una.kmp.ui.icons.Icon
import ru.x5.una.kmp.ui.icons.UnaIcons
import ru.x5.una.kmp.ui.icons.x24.Close
import ru.x5.una.kmp.ui.icons.x24.Question

/**
 * Emits no UI, for a slot that must be given content but should stay blank.
 */
internal val hardwareScannerEmptyContent: @Composable () -> Unit = {}

internal val hardwareScannerCloseIcon: @Composable () -> Unit = {
    UnaIcons.x24.Close.Icon()
}

internal val hardwareScannerHelpIcon: @Composable () -> Unit = {
    UnaIcons.x24.Question.Icon()
}
