/*
 * Handles the outcome of adding a scanned product to a local stocktaking by turning each result
 * variant into a toast, a confirmation dialog or a navigation. When the user agrees, it resends
 * the request with adjusted parameters. The last parameters sent are kept in one mutable field.
 * Each retry reads that field, transforms it, stores the result and sends it, so later dialogs and
 * scroll targets use the newest request. handleAddToLocalStocktakingResult dispatches on the
 * result, passes successful positions to handleLocalStocktakingPosition and builds its dialogs
 * through showConfirmationDialog. Separately, promotion models are mapped to markdown application
 * parameters, and a product can be saved to the markdown basket before redirecting.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.presentation.components

import evmebex.features.commonscanner.presentation.generated.resources.Res
import evmebex.features.commonscanner.presentation.generated.resources.common_scanner__added_to_local_stocktaking
import evmebex.features.commonscanner.presentation.generated.resources.common_scanner__excluded_from_mi
import evmebex.features.commonscanner.presentation.generated.resources.common_scanner__local_stocktaking_already_exists
import evmebex.features.commonscanner.presentation.generated.resources.common_scanner__local_stocktaking_article_not_managed
import evmebex.features.commonscanner.presentation.generated.resources.common_scanner__local_stocktaking_dependencies_message
import evmebex.features.commonscanner.presentation.generated.resources.common_scanner__local_stocktaking_duplicates_message
import evmebex.features.commonscanner.presentation.generated.resources.common_scanner__local_stocktaking_not_allowed
import evmebex.features.commonscanner.presentation.generated.resources.common_scanner__no
import evmebex.features.commonscanner.presentation.generated.resources.common_scanner__saved_in_markdown_basket
import evmebex.features.commonscanner.presentation.generated.resources.common_scanner__yes
import kotlin.time.ExperimentalTime
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.dalnetra.aura.common.features.products.domain.model.Promotion
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.localStocktaking.AddProductToLocalStocktakingParams
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.localStocktaking.AddProductToLocalStocktakingResult
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.localStocktaking.LocalStocktaking
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.localStocktaking.LocalStocktakingPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.GKProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.model.MarkdownIndigoApplicationCreationParameters

@OptIn(ExperimentalTime::class)
internal class DefaultSingleScanComponent(
) : DefaultScreenMviComponent<SingleScanComponent.Intent, SingleScanComponent.State, SingleScanComponent.Effect, SingleScanComponent.Route>(),
    SingleScanComponent {

    //region Local Stocktaking
    private var lastAddToLocalStocktakingParams: AddProductToLocalStocktakingParams? = null

    /**
     * Returns at once when no request has been stored yet. The transform is applied to the stored
     * parameters, not to the first request, so changes accumulate: confirming Duplicates and then
     * HasDependencies sends a request that carries both the exclusions and the dependency choice.
     */
    private fun retryAddToLocalStocktaking(transform: (AddProductToLocalStocktakingParams) -> AddProductToLocalStocktakingParams) {
        val params = transform(lastAddToLocalStocktakingParams ?: return)
        // Stored before launching, so the result handlers below read the article and dependencies
        // of the request actually sent.
        lastAddToLocalStocktakingParams = params
        launch {
            // Loading is switched on here and switched off in finally, which runs on success, on
            // failure and on cancellation alike.
            updateState { it.copy(loading = true) }
            try {
                val result = addToLocalStocktakingUseCase(params)
                // Result handling runs inside the try, so an exception thrown while showing
                // dialogs or routing also ends in the retry snackbar.
                handleAddToLocalStocktakingResult(result)
            } catch (e: Throwable) {
                // The snackbar calls this function again with the same transform, which is then
                // applied to the parameters already updated above.
                consumeErrorAndShowSnackbarRetry(ShowErrorConfig.SnackbarRetry { retryAddToLocalStocktaking(transform) })
            } finally {
                updateState { it.copy(loading = false) }
            }
        }
    }

    /**
     * Every branch ends in user feedback: a toast, a notification, a dialog or a route. Retries
     * start only from dialog or notification callbacks.
     */
    private suspend fun handleAddToLocalStocktakingResult(result: AddProductToLocalStocktakingResult) {
        when (result) {
            is AddProductToLocalStocktakingResult.Success -> {
                val stocktaking = result.stocktaking
                // The last position of the returned stocktaking is treated as the added product.
                // With no positions, the toast is still shown and the stocktaking opens without a
                // scroll target.
                val position = stocktaking.positions.lastOrNull()
                consumeNotification(Notification.ToastTimed(AppString.resource(Res.string.common_scanner__added_to_local_stocktaking)))
                if (position != null) {
                    handleLocalStocktakingPosition(position, stocktaking)
                } else {
                    route(SingleScanComponent.Route.LocalStocktaking(stocktaking.documentNumber))
                }
            }
            is AddProductToLocalStocktakingResult.Exists -> {
                // The message is formatted with the document number of the stocktaking that
                // already exists.
                val alreadyExistsMessage = getString(Res.string.common_scanner__local_stocktaking_already_exists, result.stocktaking.documentNumber)
                // Only the positive button acts: it opens the existing stocktaking scrolled to the
                // article of the last request. No negative handler is passed, so No just closes
                // the dialog.
                showConfirmationDialog(
                    message = alreadyExistsMessage,
                    onPositiveButtonClicked = {
                        route(
                            SingleScanComponent.Route.LocalStocktaking(
                                stocktakingId = result.stocktaking.documentNumber,
                                scrollToId = lastAddToLocalStocktakingParams?.article
                            )
                        )
                    },
                )
            }
            is AddProductToLocalStocktakingResult.Duplicates -> {
                // When no name is found, the label is at most the first 13 characters of the barcode.
                val duplicatePlusNames = result.duplicatePlus.joinToString(",") { dep ->
                    lastAddToLocalStocktakingParams?.dependencies?.find {
                        // The label comes from a dependency of the last request whose plus matches
                        // a value built from that dependency's own type, the duplicate barcode and
                        // a null brand name. For example, two duplicates, one matching a
                        // dependency named Milk and one unmatched, give "Milk," followed by up to
                        // 13 characters of the second barcode.
                        it.plus == BarcodeWithBrandName(
                            barcode = Barcode(it.type, dep.barcode),
                            brandName = null
                        )
                    }?.name ?: dep.barcode.take(13)
                }
                // The message gets the number of duplicates and the comma-joined labels as its
                // format arguments.
                val message = AppString.resource(Res.string.common_scanner__local_stocktaking_duplicates_message, result.duplicatePlus.size.toString(), duplicatePlusNames)
                // Confirming adds every reported duplicate PLU to the exclusion list and resends
                // the request.
                consumeNotification(
                    Notification.Confirmable(
                        message = message,
                        onPositiveButtonClickedListener = {
                            retryAddToLocalStocktaking { it.copy(excludeDuplicatePlus = it.excludeDuplicatePlus + result.duplicatePlus) }
                        },
                    )
                )
            }
            is AddProductToLocalStocktakingResult.HasDependencies -> {
                // Each dependency becomes its name and its barcode on two lines, with a blank line
                // between dependencies.
                val dependenciesListString = result.dependencies.joinToString("\n\n") {
                    "${it.name}\n${it.barcode}"
                }
                // The plural resource of the dependency type is passed as a format argument, next
                // to the list.
                val dependenciesMessage = getString(Res.string.common_scanner__local_stocktaking_dependencies_message, result.type.pluralRes, dependenciesListString)
                // Both buttons resend the request. Yes records this type as true and No records it
                // as false. Adding a pair to a map replaces any earlier choice for the same type.
                consumeNotification(
                    Notification.Confirmable(
                        message = dependenciesMessage,
                        onPositiveButtonClickedListener = {
                            retryAddToLocalStocktaking { it.copy(includeDependenciesByType = it.includeDependenciesByType + (result.type to true)) }
                        },
                        onNegativeButtonClickedListener = {
                            retryAddToLocalStocktaking { it.copy(includeDependenciesByType = it.includeDependenciesByType + (result.type to false)) }
                        },
                        positiveButtonText = DialogResources.Labels.yes(),
                        negativeButtonText = DialogResources.Labels.no(),
                        errorDialog = null,
                    )
                )
            }
            is AddProductToLocalStocktakingResult.ArticleIsNotManaged -> {
                // If the last request had no article, an empty string is put into the message.
                showConfirmationDialog(
                    getString(Res.string.common_scanner__local_stocktaking_article_not_managed, lastAddToLocalStocktakingParams?.article.orEmpty()),
                    onPositiveButtonClicked = {
                        // Repeat the request with the third parameter switched on
                        retryAddToLocalStocktaking { it.copy(it.component1(), it.component2(), true) }
                    },
                )
            }
            is AddProductToLocalStocktakingResult.InventoryOnly -> {
                // Uses the same message as ArticleIsNotManaged and differs only in which flag the
                // retry sets.
                showConfirmationDialog(
                    getString(Res.string.common_scanner__local_stocktaking_article_not_managed, lastAddToLocalStocktakingParams?.article.orEmpty()),
                    onPositiveButtonClicked = {
                        // Repeat the request with the fourth parameter switched on
                        retryAddToLocalStocktaking { it.copy(it.component1(), it.component2(), it.component3(), true) }
                    },
                )
            }
            is AddProductToLocalStocktakingResult.InventoryForbidden -> {
                // The message resource comes from the result itself.
                showConfirmationDialog(
                    getString(result.message),
                    onPositiveButtonClicked = {
                        // Repeat the request with the sixth parameter switched on
                        retryAddToLocalStocktaking {
                            // Positional copy arguments fill the constructor parameters in
                            // declaration order. The first five are passed back unchanged, so
                            // reordering the parameter class would change which flag is switched
                            // on.
                            it.copy(it.component1(), it.component2(), it.component3(), it.component4(), it.component5(), true)
                        }
                    },
                )
            }
            is AddProductToLocalStocktakingResult.AddedButInventoryNotAllowed -> {
                val stocktaking = result.stocktaking

                // The status message is always shown as a notification first, whatever the status.
                consumeNotification(AppString.resource(result.localInventoryAllowed.message))
                // For NOT_ALLOWED_BY_COUNT, the same message is repeated in a dialog that offers
                // to open the stocktaking, and no position is handled.
                if (result.localInventoryAllowed == Position.LocalInventoryStatus.NOT_ALLOWED_BY_COUNT) {
                    showOpenLocalStocktakingDialog(AppString.resource(result.localInventoryAllowed.message), stocktaking, result.stocktaking.positions)
                } else {
                    // last() needs at least one position. An empty list throws
                    // NoSuchElementException, which the catch in retryAddToLocalStocktaking turns
                    // into the retry snackbar when the handler is reached from there.
                    handleLocalStocktakingPosition(position = stocktaking.positions.last(), stocktaking = stocktaking)
                }
            }
            // An object variant with no data, so only a fixed notification is shown.
            AddProductToLocalStocktakingResult.ExcludedFromMarkdownIfo ->
                consumeNotification(getString(Res.string.common_scanner__excluded_from_mi))
        }
    }

    /**
     * An allowed position opens the stocktaking scrolled to its item. A position that is not
     * allowed gets a notification, an optional dialog and, depending on its status, closing of the
     * screen.
     */
    private suspend fun handleLocalStocktakingPosition(position: LocalStocktakingPosition, stocktaking: LocalStocktaking) {
        // launch always starts the coroutine. takeUnless yields null when
        // navigateBackAfterNotification() is true, and only then is navigationHandler.close()
        // called.
        if (!position.localInventoryAllowed.isAllowed) {
            launch {
                consumeNotification(position.localInventoryAllowed.message?.let(AppString::resource))
                if (position.localInventoryAllowed.showDialog) {
                    // Falls back to the generic not-allowed text when the status carries no
                    // message.
                    showOpenLocalStocktakingDialog(
                        message = position.localInventoryAllowed.message?.let(AppString::resource) ?: AppString.resource(Res.string.common_scanner__local_stocktaking_not_allowed),
                        stocktaking = stocktaking,
                        positions = stocktaking.positions,
                    )
                }
            }.takeUnless { position.localInventoryAllowed.navigateBackAfterNotification() }
                ?: navigationHandler.close()
        } else {
            route(SingleScanComponent.Route.LocalStocktaking(stocktaking.documentNumber, position.itemId))
        }
    }

    /**
     * The scroll target is set only when a position's item id equals the article of the last
     * request. Otherwise the stocktaking opens with no scroll target.
     */
    private suspend fun showOpenLocalStocktakingDialog(
        message: String,
        stocktaking: LocalStocktaking,
        positions: List<LocalStocktakingPosition>,
    ) = showConfirmationDialog(
        message,
        onPositiveButtonClicked = {
            route(
                SingleScanComponent.Route.LocalStocktaking(
                    stocktakingId = stocktaking.documentNumber,
                    scrollToId = positions.find { it.itemId == lastAddToLocalStocktakingParams?.article }?.itemId
                )
            )
        },
    )

    /**
     * Groups item ids by reason, using the generic text when a position has no message. For
     * example, A and B with reason R and C with none give "R\nA,\nB" and "<generic text>\nC",
     * joined by a blank line. An empty list yields a blank string, so the generic text is returned
     * instead.
     */
    private suspend fun formatNotAllowedMessage(
        positions: List<LocalStocktakingPosition>,
    ): String {
        val defaultMessage = getString(Res.string.common_scanner__local_stocktaking_not_allowed)

        return positions.map {
            (it.localInventoryAllowed.message ?: defaultMessage) to it.itemId
        }.groupBy(
            keySelector = { it.first },
            valueTransform = { it.second },
        ).map { (reason, ids) ->
            reason + "\n" + ids.joinToString(",\n")
        }.joinToString("\n\n")
            .takeIf(String::isNotBlank)
            ?: defaultMessage
    }

    /**
     * Диалог с подтверждением
     *
     * @param[message] Текст сообщения
     * @param[title] Заголовок сообщения
     * @param[onPositiveButtonClicked] Срабатывает при клике по кнопке "Да"
     * @param[onNegativeButtonClicked] Срабатывает при клике по кнопке "Нет". Если не указан, диалог закроется без каких-либо действий
     */
    private suspend fun showConfirmationDialog(
        message: String,
        title: String? = null,
        onPositiveButtonClicked: () -> Unit,
        onNegativeButtonClicked: (() -> Unit)? = null,
    ) {
        // Yes and No labels come from this module's string resources. The built dialog is handed
        // to showDialog.
        Dialog.Confirmation(
            config = DialogConfig.Confirmation(
                title = title,
                message = message,
                positiveButtonText = getString(Res.string.common_scanner__yes),
                negativeButtonText = getString(Res.string.common_scanner__no),
            ),
            onPositiveButtonClicked = onPositiveButtonClicked,
            onNegativeButtonClicked = onNegativeButtonClicked,
        ).let { showDialog(it) }
    }

    //endregion

    private fun getPromotion(promotionType: Promotion?) =
        when (promotionType) {
            // A missing promotion maps to no promotion. Every variant carries its price through.
            // MplusN and Ir format their end date as dd_MM_yyyy and leave it null when absent.
            null -> null
            is Promotion.Promo -> MarkdownIndigoApplicationCreationParameters.Product.Promotion.PROMO(
                promotionType.price
            )

            is Promotion.Card -> MarkdownIndigoApplicationCreationParameters.Product.Promotion.CARD(
                promotionType.price
            )

            is Promotion.BfPs -> MarkdownIndigoApplicationCreationParameters.Product.Promotion.BfPs(
                promotionType.price
            )

            is Promotion.MplusN -> MarkdownIndigoApplicationCreationParameters.Product.Promotion.MplusN(
                promotionType.m,
                promotionType.n,
                promotionType.endDate?.let { LocalDateTimeFormat.dd_MM_yyyy.format(it) },
                promotionType.price
            )

            is Promotion.Ir -> MarkdownIndigoApplicationCreationParameters.Product.Promotion.IR(
                nPercent = promotionType.n,
                discountPercent = promotionType.discountPercent,
                dateTill = promotionType.endDate?.let { LocalDateTimeFormat.dd_MM_yyyy.format(it) },
                price = promotionType.price
            )
        }

    private fun saveToMarkdownBasketAndRedirect(product: GKProduct, barcode: UiBarcode) {
        // On failure the snackbar reruns the whole function with the same product and barcode, so
        // the save is attempted again.
        launchWithErrorRoot(ShowErrorConfig.SnackbarRetry {
            saveToMarkdownBasketAndRedirect(product, barcode)
        }) {
            saveToMarkdownBasketUseCase(product)
            // The notification and the redirect run only after the save call returns without
            // throwing.
            consumeNotification(AppString.resource(Res.string.common_scanner__saved_in_markdown_basket))

            // The basket is chosen by the enum name of the product's markdown basket type. The
            // section is the first department, or UNKNOWN_VALUE when the product has none.
            navigateTo(
                RedirectTarget.MarkdownBasket(
                    product.getMarkdownBasketType().name,
                    section = product.departments.firstOrNull() ?: Constants.UNKNOWN_VALUE
                )
            )
        }
    }

}
