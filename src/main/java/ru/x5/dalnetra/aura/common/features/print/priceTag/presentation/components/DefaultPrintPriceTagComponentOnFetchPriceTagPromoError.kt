/*
 * Handles a failed promo price tag fetch by stopping the loading state, resolving a readable
 * message from the error's throwable and posting it as a snackbar. Other state fields stay
 * unchanged.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components

import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.features.print.pricetags.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.common.features.print.pricetags.presentation.generated.resources.features_print_price_tag__unknown_error
import ru.x5.dalnetra.aura.common.network.gk.error.LegacyHandledGkError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage

internal suspend fun DefaultPrintPriceTagComponent.onFetchPriceTagPromoError(error: LegacyHandledGkError) {
    updateState { prevState -> prevState.copy(isLoading = false) }
    // The handler may yield null, so the description is passed on nullable.
    val errorData = errorHandler.invoke(error.throwable)
    // The localized unknown-error text is the fallback the resolver can use when it finds no
    // better message.
    val errorMessage = printPriceTagErrorMessageResolver.invoke(
        error.throwable, errorData?.description,
        getString(Res.string.features_print_price_tag__unknown_error)
    )
    postMessage(SnackbarMessage(errorMessage))
}
