/*
 * Builds a markdown request from the product variant on the detail screen, creates the markdown in
 * GK and then decides where the user goes next. The extension first derives the quantity, marking
 * codes and reported barcode from the variant. It calls the interactor only while
 * currentMarkdownsCreated is empty. Each successful batch is appended to markdownsCreated, which
 * can grow over several weight cycles. The loading flag is raised before any network work and
 * lowered in the finally block on every exit, including rethrown failures.
 */
package ru.x5.mrm.markdown.ui.detail

import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.core.exception.network.gk.GkHttpException
import ru.x5.mrm.core.exception.network.gk.GkSocketTimeoutException
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.markdown.domain.MarkdownTypedProduct
import ru.x5.mrm.markdown.domain.MarkedProductWithExpirationDate
import ru.x5.mrm.markdown.ui.MarkdownAnalyticEvents
import ru.x5.mrm.markdown.ui.detail.model.MarkdownDetailRouteEvent

internal suspend fun MarkdownDetailViewModel.runCreateMarkdown(
    currentProduct: MarkdownTypedProduct,
    markedProductWithExpirationDateList: List<MarkedProductWithExpirationDate>?,
) {
    val product = currentProduct
    // Starts at 0f and is replaced by the quantity taken from whichever variant branch below
    // matches the product.
    var quantity = 0f
    var cises: List<String>? = null
    var stamps: List<String>? = null
    var setsStamps: List<List<String>>? = null
    var scannedBarcode: String? = null

    when (product) {
        is MarkdownTypedProduct.PieceProduct -> {
            // The non-null assertion throws NullPointerException if no quantity was entered,
            // before the loading state is posted.
            quantity = product.quantity!!.toFloat()
            scannedBarcode = product.product.scannedBarcode
        }
        is MarkdownTypedProduct.WeightProduct -> {
            quantity = product.quantity!!
            scannedBarcode = product.product.scannedBarcode
        }
        is MarkdownTypedProduct.PieceMarkedProduct -> {
            // For marked piece goods the quantity is the number of scanned codes, so three scanned
            // cises give 3f.
            quantity = product.scannedCises.size.toFloat()
            cises = product.scannedCises.map { it.value.toString() }
            // When the scanned barcode was itself a cis or alcohol stamp, the first cis is
            // reported instead; firstOrNull gives null if none were scanned.
            scannedBarcode = if (product.product.isScannedBarcodeCisOrAlcoStamp)
                cises.firstOrNull() else product.product.scannedBarcode
        }
        is MarkdownTypedProduct.WeightMarkedProduct -> {
            quantity = product.quantity!!
            cises = listOf(product.scannedCis?.value.toString())
            scannedBarcode = cises.firstOrNull()
            scannedBarcode = if (product.product.isScannedBarcodeCisOrAlcoStamp)
                cises.firstOrNull() else product.product.scannedBarcode
        }
        is MarkdownTypedProduct.AlcoholProduct -> {
            // Each scanned stamp counts as one unit, so four stamps give a quantity of 4f.
            quantity = product.scannedStamps.size.toFloat()
            stamps = product.scannedStamps.map { it.value }
            scannedBarcode = if (product.product.isScannedBarcodeCisOrAlcoStamp)
                // first() throws NoSuchElementException when the flag is set but no stamps were
                // scanned.
                stamps.first() else product.product.scannedBarcode
        }
        is MarkdownTypedProduct.AlcoholSetProduct -> {
            // Quantity counts sets rather than stamps: two sets of six stamps give 2f, while
            // setsStamps holds two inner lists of six values.
            quantity = product.scannedStampsInSets.size.toFloat()
            setsStamps = product.scannedStampsInSets.map { it.alcoholStamps.map { st -> st.value } }
            scannedBarcode = if (product.product.isScannedBarcodeCisOrAlcoStamp)
                // Reports the first stamp of the first set, which throws if either list is empty.
                setsStamps.first().first() else product.product.scannedBarcode
        }
    }
    try {
        postLoadingState(true)
        // make markdown, if list not created yet
        if (currentMarkdownsCreated.isEmpty()) {
            // This inner try only classifies failures for analytics; creation is skipped when a
            // batch already exists from an earlier run.
            try {
                currentMarkdownsCreated.addAll(
                    interactor.createMarkdownInGk(
                        product.product.plu,
                        product.product.markdownPrice!!,
                        product.product.regularPrice,
                        quantity,
                        cises.orEmpty(),
                        stamps.orEmpty(),
                        setsStamps.orEmpty(),
                        scannedBarcode,
                        markedProductWithExpirationDateList.orEmpty(),
                        isExpirationDatesPermissionGranted,
                    ),
                )
            } catch (throwable: Throwable) {
                // A 422 is handled here by showing the server's message, and
                // currentMarkdownsCreated stays empty, so the success block below is skipped.
                // Other HTTP codes, timeouts and any other throwable are logged under their own
                // event and rethrown, with loading still cleared by the finally block.
                when (throwable) {
                    is GkHttpException -> {
                        // 422: business error reported by the server
                        if (throwable.responseCode == 422) {
                            postAnalyticsEvent(MarkdownAnalyticEvents.DetailScreenEvent.CREATE_MARKDOWN_BUSINESS_ERROR.eventName)
                            showErrorMessage(
                                stateManager.failedCreateMarkdown,
                                throwable.errorMessage.getOrDummy(),
                            )
                        } else {
                            postAnalyticsEvent(MarkdownAnalyticEvents.DetailScreenEvent.CREATE_MARKDOWN_SYSTEM_ERROR.eventName)
                            throw throwable
                        }
                    }
                    is GkSocketTimeoutException -> {
                        postAnalyticsEvent(MarkdownAnalyticEvents.DetailScreenEvent.CREATE_MARKDOWN_TIMEOUT.eventName)
                        throw throwable
                    }
                    else -> {
                        postAnalyticsEvent(MarkdownAnalyticEvents.DetailScreenEvent.CREATE_MARKDOWN_SYSTEM_ERROR.eventName)
                        throw throwable
                    }
                }
            }
        }
        // markdown created - notify
        if (currentMarkdownsCreated.isNotEmpty()) {
            // currentMarkdownsCreated holds only this batch, while markdownsCreated keeps every
            // batch created since the screen opened and is what gets routed.
            markdownsCreated.addAll(currentMarkdownsCreated)
            postAnalyticsEvent(MarkdownAnalyticEvents.DetailScreenEvent.CREATE_MARKDOWN_SUCCESS.eventName)
            // Outside the basket flow, weight products get a dialog offering to mark down another
            // unit, and all other variants route straight to the result.
            if (!isFromBasket) {
                if (product is MarkdownTypedProduct.WeightProduct ||
                    product is MarkdownTypedProduct.WeightMarkedProduct
                ) {
                    // Posts the product state before the dialog so the screen shows the values
                    // just used for creation.
                    postUiState(stateManager.updateProduct(product))
                    postUiMessage(
                        UiMessage.ConfirmationDialog(
                            title = stateManager.markdownCreated,
                            message = stateManager.wouldYouLikeToMarkdownAnotherUnit,
                            positiveButtonText = stateManager.markdownMore,
                            positiveButtonCallback = {
                                when (product) {
                                    is MarkdownTypedProduct.WeightProduct -> product.quantity =
                                        null
                                    is MarkdownTypedProduct.WeightMarkedProduct -> {
                                        // Choosing to mark down more clears the entered quantity
                                        // and cis and empties the current batch, so the next run
                                        // creates a new markdown while earlier results remain in
                                        // markdownsCreated.
                                        product.quantity = null
                                        product.scannedCis = null
                                    }
                                    else -> {}
                                }
                                currentMarkdownsCreated.clear()
                                postUiState(stateManager.updateProduct(product))
                            },
                            negativeButtonText = stateManager.complete,
                            negativeButtonCallback = {
                                postRouteEvent(
                                    MarkdownDetailRouteEvent.MarkdownCreated(
                                        markdownsCreated.toList(),
                                    ),
                                )
                            },
                        ),
                    )
                } else {
                    postRouteEvent(
                        MarkdownDetailRouteEvent.MarkdownCreated(
                            markdownsCreated.toList(),
                        ),
                    )
                }
            } else {
                // In the basket flow the accumulated markdowns are reported through the interactor
                // before routing. If that call fails, the markdowns already exist in GK, which is
                // why the event is logged as a success without MRM and the user can retry or quit.
                // currentMarkdownsCreated is not cleared, so a rerun of this function skips the GK
                // creation request.
                try {
                    interactor.markdownCreated(
                        product.product.id,
                        markdownsCreated.toList(),
                    )
                    postRouteEvent(
                        MarkdownDetailRouteEvent.MarkdownCreated(
                            markdownsCreated.toList(),
                        ),
                    )
                } catch (throwable: Throwable) {
                    postAnalyticsEvent(
                        MarkdownAnalyticEvents.DetailScreenEvent.CREATE_MARKDOWN_SUCCESS_WITHOUT_MRM.eventName,
                    )
                    postUiMessage(
                        UiMessage.ConfirmationDialog(
                            title = stateManager.error,
                            message = stateManager.markdownCreatedError,
                            positiveButtonText = stateManager.repeat,
                            positiveButtonCallback = {
                                createMarkdown()
                            },
                            negativeButtonText = stateManager.quit,
                            negativeButtonCallback = {
                                postRouteEvent(
                                    MarkdownDetailRouteEvent.MarkdownCreated(
                                        markdownsCreated.toList(),
                                    ),
                                )
                            },
                        ),
                    )
                }
            }
        }
    } finally {
        // Runs on success, on a handled 422 and on rethrown errors, so the loading indicator never
        // stays on.
        postLoadingState(false)
    }
}
