/*
 * Assembles the alert dialog configuration shown for scanner errors, filling absent text with
 * defaults.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.presentation.components

import evmebex.features.commonscanner.presentation.generated.resources.Res
import evmebex.features.commonscanner.presentation.generated.resources.common_scanner__ok
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig

/**
 * Suspends only to load the localized OK label when buttonText is null; a null message becomes an
 * empty string, and the title is used exactly as given.
 */
internal suspend fun buildErrorAlert(
    title: String,
    message: String?,
    buttonText: String?,
): DialogConfig.Alert {
    return DialogConfig.Alert(
        title = title,
        message = message.orEmpty(),
        buttonText = buttonText ?: getString(Res.string.common_scanner__ok),
    )
}
