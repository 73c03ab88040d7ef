/*
 * Handles a failed printer fetch. It resolves a message just as the promo error path does, but
 * keeps it in state as a UiError instead of posting a snackbar, so the screen can render it.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components

import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.features.print.pricetags.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.common.features.print.pricetags.presentation.generated.resources.features_print_price_tag__unknown_error
import ru.x5.dalnetra.aura.common.network.gk.error.LegacyHandledGkError
import ru.x5.dalnetra.platform.core.utils.error.UiError

internal suspend fun DefaultPrintPriceTagComponent.onFetchPrintersError(error: LegacyHandledGkError) {
    val errorData = errorHandler.invoke(error.throwable)
    val errorMessage = printPriceTagErrorMessageResolver.invoke(
        error.throwable,
        errorData?.description,
        getString(Res.string.features_print_price_tag__unknown_error)
    )
    // Loading is cleared and the error set in one copy, so no intermediate state has one without
    // the other.
    updateState { prevState -> prevState.copy(isLoading = false, error = UiError(description = errorMessage)) }
}
