/*
 * Turns a failed colour print request into feedback for the user. It clears the loading flag and
 * builds one message from the error. It then either posts that message as a snackbar or, for two
 * specific unprocessable-content codes, shows an alert whose button calls processPrint. It runs as
 * an extension on DefaultPrintPriceTagComponent and uses that component's state, message resolver,
 * error handler and message and dialog channels.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.features.print.pricetags.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.common.features.print.pricetags.presentation.generated.resources.features_print_price_tag__continue
import ru.x5.dalnetra.aura.common.features.print.pricetags.presentation.generated.resources.features_print_price_tag__unknown_error
import ru.x5.dalnetra.aura.common.network.gk.error.LegacyHandledGkError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage

internal suspend fun DefaultPrintPriceTagComponent.processColorPrintError(
    error: LegacyHandledGkError,
    scope: CoroutineScope
) {
    // Loading is cleared before any branch, so every path below leaves isLoading false.
    updateState { it.copy(isLoading = false) }
    // The resolver gets the raw throwable, the error handler's description and the localized
    // unknown-error text. The description is null when the throwable is not an Exception or the
    // handler's result is null.
    val errorMessage = printPriceTagErrorMessageResolver.invoke(
        error.throwable,
        (error.throwable as? Exception)?.let {
            errorHandler.invoke(it)
        }?.description,
        getString(Res.string.features_print_price_tag__unknown_error)
    )

    when (error) {
        is LegacyHandledGkError.Unauthorized -> {
            postMessage(SnackbarMessage(errorMessage))
        }
        is LegacyHandledGkError.UnprocessableContent -> {
            // Only these two codes open the dialog; any other UnprocessableContent code falls
            // through to a snackbar, like Unauthorized and the other error kinds.
            if (error.errorCode in arrayOf(
                    COLOR_PRINT_NOT_AVAILABLE_CODE,
                    ERROR
                )
            ) {
                // The dialog is launched in the caller's scope, so this function returns without
                // waiting for it; the button text is fetched inside that coroutine.
                scope.launch {
                    showDialog(
                        Dialog.Alert(
                            config = DialogConfig.Alert(
                                message = errorMessage,
                                buttonText = getString(Res.string.features_print_price_tag__continue)
                            ),
                            onButtonClicked = {
                                processPrint()
                            }
                        )
                    )
                }
            } else {
                postMessage(SnackbarMessage(errorMessage))
            }
        }
        else -> {
            postMessage(SnackbarMessage(errorMessage))
        }
    }
}
