/*
 * Holds the composable lambdas that the hardware scanner content reuses.
 */
package ru.x5.una.kmp.features.scanner.presentation.hardware

import androidx.compose.runtime.Composable
import ru.x5.una.kmp.ui.icons.Icon
import ru.x5.una.kmp.ui.icons.UnaIcons
import ru.x5.una.kmp.ui.icons.x24.Close

/**
 * Composable lambdas shared by the hardware scanner content.
 */
internal object HardwareScannerContentLambdas {

    /**
     * Renders nothing, for slots that require some content.
     */
    val emptyContent: @Composable () -> Unit = {}

    /**
     * Draws the 24-size close icon; as object properties both lambdas are single shared instances.
     */
    val closeIcon: @Composable () -> Unit = {
        UnaIcons.x24.Close.Icon()
    }
}
