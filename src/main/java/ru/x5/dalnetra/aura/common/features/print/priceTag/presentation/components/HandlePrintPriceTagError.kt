/*
 * Turns a price tag print failure into a snackbar: loading is switched off, the error handler
 * describes the throwable, and a resolver picks the shown text, with a localized unknown-error
 * string offered as fallback.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components

import org.jetbrains.compose.resources.getString

import ru.x5.dalnetra.aura.common.features.print.pricetags.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.common.features.print.pricetags.presentation.generated.resources.features_print_price_tag__unknown_error
import ru.x5.dalnetra.aura.common.network.gk.error.LegacyHandledGkError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage

internal suspend fun DefaultPrintPriceTagComponent.handlePrintPriceTagError(error: LegacyHandledGkError) {
    updateState { it.copy(isLoading = false) }
    // The description is null when the handler returns null, and it is passed to the resolver as
    // is.
    val description = errorHandler(error.throwable)?.description
    val errorMessage =
        printPriceTagErrorMessageResolver(
            error.throwable,
            description,
            getString(Res.string.features_print_price_tag__unknown_error),
        )
    postMessage(SnackbarMessage(errorMessage))
}
