/*
 * Runs a price-tag print screen: it keeps the current list of price tags, marks each one as promo
 * or not using info fetched by PLU, and on close clears the printed and deleted tags before
 * finishing. Both operations run in coroutines launched from the component and switch the shared
 * isLoading state on and off around their requests. Each logs failures and rethrows a
 * CancellationException only when its own coroutine has been cancelled. The promo fetch publishes
 * the updated list through a replaying shared flow, while the close operation either routes to
 * Finish or posts a snackbar with a resolved error message.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.errors.handler.ErrorHandler
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.error.PrintPriceTagErrorMessageResolver
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.model.ItemPromoInfo
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.model.PriceTag
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.model.ProductPriceTagListData
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.useCase.ClearPriceTagsUseCase
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.useCase.FetchItemsPromoInfoUseCase
import ru.x5.dalnetra.aura.common.features.print.pricetags.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.common.features.print.pricetags.presentation.generated.resources.features_print_price_tag__unknown_error
import ru.x5.dalnetra.aura.common.network.gk.error.legacyHandleGkError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

@Deprecated("")
class DefaultPrintPriceTagComponent(
    componentContext: ComponentContext,
    inputData: PriceTagsInputData,
    private val errorHandler: ErrorHandler,
    private val fetchItemsPromoInfoUseCase: FetchItemsPromoInfoUseCase,
    private val clearPriceTagsUseCase: ClearPriceTagsUseCase,
    private val printPriceTagErrorMessageResolver: PrintPriceTagErrorMessageResolver,
) : DefaultScreenMviComponent<
        PrintPriceTagComponent.Intent,
        PrintPriceTagComponent.State,
        PrintPriceTagComponent.Effect,
        PrintPriceTagComponent.Route,
        >(componentContext),
    PrintPriceTagComponent {

    /**
     * With replay = 1 the latest list is kept, so a collector that subscribes later still receives
     * it.
     */
    private val inputListSubject: MutableSharedFlow<List<PriceTag>> =
        MutableSharedFlow(replay = 1)
    /**
     * Joined with deletedProductPriceTagList on close to form the list passed to the clear
     * request.
     */
    private val successPrintItems: MutableList<String> = mutableListOf()
    private val deletedProductPriceTagList: List<String> = inputData.deletedProductPriceTagList
    /**
     * This is a var because a successful promo fetch replaces it with a copy whose tags carry the
     * fetched promo flags.
     */
    private var productPriceTagListData: ProductPriceTagListData = inputData.resolvedData

    private fun fetchPriceTagPromo() {
        launch {
            // The tags are read once here, and the promo result is mapped onto this snapshot
            // rather than onto whatever the list holds later.
            val currentPriceTags = productPriceTagListData.productPriceTags
            updateState { copy(isLoading = true) }
            val promoInfoResult = try {
                Result.success(fetchItemsPromoInfoUseCase(currentPriceTags.map { it.plu }))
            } catch (e: Throwable) {
                Logger.e("", e)
                // a cancelled coroutine stops here, any other failure is kept in the result
                if (e is CancellationException) coroutineContext.ensureActive()
                Result.failure(e)
            }
            // The fallback turns the error it receives back into a failure, so that path always
            // ends in the onFailure branch below.
            val priceTagsWithPromo = legacyHandleGkError(
                promoInfoResult,
                this::class.simpleName ?: "",
                ::fetchPriceTagPromoFallback,
            )
            // On failure only loading is cleared, and the list and flow keep their previous
            // values.
            priceTagsWithPromo.onFailure { updateState { copy(isLoading = false) } }
            priceTagsWithPromo.onSuccess { promoList ->
                val newPriceTags = currentPriceTags.map { currentPriceTag ->
                    val searchPriceTag = promoList.firstOrNull { it.plu == currentPriceTag.plu }
                    // The first match by PLU decides, and a tag with no match becomes non-promo.
                    // For example, tags A and B with promo info only for A (isPromo = true) become
                    // A true and B false.
                    currentPriceTag.copy(isPromo = searchPriceTag?.isPromo ?: false)
                }
                updateState { copy(isLoading = false) }
                productPriceTagListData = productPriceTagListData.copy(
                    productPriceTags = newPriceTags,
                )
                inputListSubject.tryEmit(newPriceTags)
            }
        }
    }

    private fun fetchPriceTagPromoFallback(
        error: Throwable,
    ): Result<List<ItemPromoInfo>> = Result.failure(error)

    private fun handleClose() {
        // This guard ignores a close while any request is running, so the clear cannot start twice
        // in parallel.
        if (state.value.isLoading) return
        updateState { copy(isLoading = true) }
        launch {
            // Plain concatenation keeps duplicates, so ["1"] + ["1", "2"] sends ["1", "1", "2"].
            val priceTagsToClear = successPrintItems + deletedProductPriceTagList
            val clearResult = try {
                clearPriceTagsUseCase(priceTagsToClear)
                Result.success(Unit)
            } catch (e: Throwable) {
                Logger.e("", e)
                // a cancelled coroutine stops here, any other failure is kept in the result
                if (e is CancellationException) coroutineContext.ensureActive()
                Result.failure(e)
            }
            clearResult
                .onSuccess {
                    // isLoading is left true on success because the screen routes away.
                    route(
                        PrintPriceTagComponent.Route.Finish(priceTagsToClear = priceTagsToClear),
                    )
                }
                .onFailure { error ->
                    updateState { copy(isLoading = false) }
                    // The handler's description may be null, and the resolver also gets the
                    // localized unknown-error text to fall back on.
                    val errorData = errorHandler.invoke(error)
                    val errorMessage = printPriceTagErrorMessageResolver(
                        error = error,
                        errorHandlerDescription = errorData?.description,
                        unknownErrorMessage = getString(Res.string.features_print_price_tag__unknown_error),
                    )
                    postMessage(message = SnackbarMessage(text = errorMessage))
                }
        }
    }
}
