/*
 * Handles a failed colour print job the same way as the snackbar paths of processColorPrintError.
 * It clears isLoading and resolves one message from the throwable, the error handler's description
 * and the unknown-error fallback. It always shows that message as a snackbar, whatever the error
 * kind.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components

import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.features.print.pricetags.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.common.features.print.pricetags.presentation.generated.resources.features_print_price_tag__unknown_error
import ru.x5.dalnetra.aura.common.network.gk.error.LegacyHandledGkError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage

internal suspend fun DefaultPrintPriceTagComponent.processColorPrintJobError(error: LegacyHandledGkError) {
    updateState { prevState -> prevState.copy(isLoading = false) }
    val errorMessage = printPriceTagErrorMessageResolver.invoke(
        error.throwable,
        (error.throwable as? Exception)?.let {
            errorHandler.invoke(it)
        }?.description,
        getString(Res.string.features_print_price_tag__unknown_error)
    )

    postMessage(SnackbarMessage(errorMessage))
}
