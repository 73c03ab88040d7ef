/*
 * Checks a barcode scanned on a markdown detail screen against the product already open there, and
 * turns the outcome into a DetailScanCheckerResult: a success carrying the updated product, a
 * simple message, a confirm dialog with a callback, or a request for an expiration date. check
 * picks a path by product variant. Plain piece and weight products are matched by PLU after a GK
 * lookup. Marked products need a DataMatrix code, pass a duplicate check and a PLU match, then go
 * to checkCis. Alcohol products accept PDF417 or DataMatrix, pass the same checks, then go to
 * checkAlcoholStamp. checkCis builds its result from currentProduct.copy(), while the other paths
 * change the product they were given.
 */
package ru.x5.mrm.markdown.ui

import ru.x5.mrm.core.exception.network.gk.GkHttpException
import ru.x5.mrm.markdown.domain.AlcoholSetData
import ru.x5.mrm.markdown.domain.AlcoholStampData
import ru.x5.mrm.markdown.domain.CisData
import ru.x5.mrm.markdown.domain.FetchCheckMarkingExpirationDateUseCase
import ru.x5.mrm.markdown.domain.MarkdownInteractor
import ru.x5.mrm.markdown.domain.MarkdownTypedProduct
import ru.x5.mrm.markdown.domain.MarkedProductWithExpirationDate
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.una.features.scan.common.domain.Barcode
import ru.x5.una.features.scan.common.domain.BarcodeFormat
import ru.x5.una.features.scan.common.domain.DetectedBarcode
import ru.x5.una.providers.userPermission.provider.UserPermissionProvider
import ru.x5.una.providers.userPermission.types.expirationDates.ExpirationDatesPermissionType

/**
 * Holds no state of its own apart from the message strings and a permission flag fixed at
 * construction, so one instance can serve repeated scans for a product.
 */
class DetailScanChecker(
    private val interactor: MarkdownInteractor,
    private val resourceDelegate: ResourceDelegate,
    private val fetchCheckMarkingExpirationDateUseCase: FetchCheckMarkingExpirationDateUseCase,
    userPermissionProvider: UserPermissionProvider,
) {
    /**
     * These are delegated properties, and their values come from the delegate that
     * resourceDelegate.lazyString returns when each one is read. Only the strings a given result
     * needs are read during a check.
     */
    private val productNotFoundInGK by resourceDelegate.lazyString(R.string.product_not_found_gk)
    private val scanProduct by resourceDelegate.lazyString(R.string.to_scan_product)
    private val scannedWrongProduct by resourceDelegate.lazyString(R.string.scanned_wrong_product)
    private val weightIsDifferentApplyNewQuestion by resourceDelegate.lazyString(R.string.scanned_item_weight_is_different_apply_new)
    private val applyNew by resourceDelegate.lazyString(R.string.apply_new)
    private val cancel by resourceDelegate.lazyString(R.string.cancel)
    private val error by resourceDelegate.lazyString(R.string.error)
    private val forThisProductOnlyCisScanningAllowed by resourceDelegate.lazyString(R.string.for_this_product_only_cis_scanning_allowed)
    private val forThisProductOnlyAlcoholStampScanningAllowed by resourceDelegate.lazyString(R.string.for_this_product_only_alcohol_stamps_scanning_allowed)
    private val scannedCisAnotherProduct by resourceDelegate.lazyString(R.string.scanned_cis_another_product)
    private val scannedAlcoholStampAnotherProduct by resourceDelegate.lazyString(R.string.scanned_alcohol_stamp_another_product)
    private val thisCisHasAlreadyBeenScanned by resourceDelegate.lazyString(R.string.this_cis_has_already_been_scanned)
    private val thisAlcoholStampHasAlreadyBeenScanned by resourceDelegate.lazyString(R.string.this_alcohol_stamp_has_already_been_scanned)
    private val cisHasAlreadyBeenScannedForThisProductApplyNewQuestion by resourceDelegate.lazyString(R.string.cis_has_already_been_scanned_for_this_product_apply_new)
    /**
     * Used as the button text for replacing a CIS on a weight marked product, while applyNew is
     * the button text for replacing a weight.
     */
    private val applyNewFemale by resourceDelegate.lazyString(R.string.apply_new_female)
    private val failedAddCisToMarkdown by resourceDelegate.lazyString(R.string.failed_add_cis_to_markdown)
    private val failedAddAlcoholStampToMarkdown by resourceDelegate.lazyString(R.string.failed_add_alcohol_stamp_to_markdown)

    /**
     * Read once when the instance is created, as true if either expiration date permission is
     * granted. A permission change after that is not seen by this instance. In checkCis it decides
     * whether a missing expiration date stops a piece marked scan and whether expiration data is
     * stored at all.
     */
    private val isExpirationDatesPermissionGranted = userPermissionProvider.anyGranted(
        listOf(
            ExpirationDatesPermissionType.EXPIRATION_DATES_NEW_FIELDS,
            ExpirationDatesPermissionType.EXPIRATION_DATES_NEW_FIELDS_PD
        )
    )

    /**
     * Проверка отсканированных данных.
     *
     * @param barcode данные со сканирования
     * @param currentProduct текущий продукт
     */
    suspend fun check(
        barcode: Barcode,
        currentProduct: MarkdownTypedProduct
    ): DetailScanCheckerResult {
        // Each branch gives the result of check, and the early returns inside a branch end the
        // whole method.
        return when (currentProduct) {
            is MarkdownTypedProduct.WeightProduct,
            is MarkdownTypedProduct.PieceProduct -> {
                // Looks up the raw barcode value in GK. A missing product and a product without a
                // PLU both give the same not-found message.
                val gkProduct = interactor.getProductFromGK(barcode.value)
                if (gkProduct == null || gkProduct.plu == null) {
                    return DetailScanCheckerResult.Message.SimpleMessage(
                        message = productNotFoundInGK
                    )
                }
                // The message puts the scan prompt before the expected product. For plu "123" and
                // name "Milk" it continues with "PLU 123" and then "Milk" in quotes, each on its
                // own line.
                if (gkProduct.plu != currentProduct.product.plu) {
                    return DetailScanCheckerResult.Message.SimpleMessage(
                        title = scannedWrongProduct,
                        message = "$scanProduct\n" +
                            getProductPluAndNameString(currentProduct.product.plu, currentProduct.product.name)
                    )
                }
                // Counts one more unit on the same object. A null quantity counts as 0, so the
                // first scan gives 1 and a quantity of 3 becomes 4.
                if (currentProduct is MarkdownTypedProduct.PieceProduct) {
                    currentProduct.quantity = (currentProduct.quantity ?: 0) + 1
                    DetailScanCheckerResult.Success(currentProduct)
                } else {
                    // Only WeightProduct can reach this branch, so the cast cannot fail.
                    currentProduct as MarkdownTypedProduct.WeightProduct
                    val quantity = currentProduct.quantity
                    // If a weight is already stored and differs from the weight in the barcode,
                    // the user must confirm. The positive callback writes the new weight, and
                    // cancel leaves the stored weight unchanged. A null or equal weight is
                    // overwritten at once.
                    if (quantity != null && quantity != gkProduct.weightInBarcode) {
                        DetailScanCheckerResult.Message.ConfirmMessage(
                            message = weightIsDifferentApplyNewQuestion,
                            positiveButtonText = applyNew,
                            positiveButtonCallback = {
                                currentProduct.quantity = gkProduct.weightInBarcode
                                DetailScanCheckerResult.Success(currentProduct)
                            },
                            negativeButtonText = cancel
                        )
                    } else {
                        currentProduct.quantity = gkProduct.weightInBarcode
                        DetailScanCheckerResult.Success(currentProduct)
                    }
                }
            }
            is MarkdownTypedProduct.PieceMarkedProduct,
            is MarkdownTypedProduct.WeightMarkedProduct -> {
                // Only a DetectedBarcode whose format is DATA_MATRIX is accepted. Any other
                // Barcode implementation is rejected whatever its value.
                if (barcode !is DetectedBarcode || barcode.format != BarcodeFormat.DATA_MATRIX) {
                    DetailScanCheckerResult.Message.SimpleMessage(
                        title = error,
                        message = forThisProductOnlyCisScanningAllowed
                    )
                } else {
                    // A piece marked product is checked against every stored CIS. A weight marked
                    // product holds one CIS, so the check compares only that one, and a null
                    // scannedCis never matches.
                    val isScannedBarcodeAlreadyInList =
                        when (currentProduct) {
                            is MarkdownTypedProduct.PieceMarkedProduct -> {
                                currentProduct.scannedCises.any {
                                    it.value == barcode.value
                                }
                            }
                            is MarkdownTypedProduct.WeightMarkedProduct -> {
                                currentProduct.scannedCis?.value == barcode.value
                            }
                            else -> false
                        }

                    // The duplicate check runs before the GK lookup, so a repeated code is
                    // rejected without a network call.
                    if (isScannedBarcodeAlreadyInList) {
                        return DetailScanCheckerResult.Message.SimpleMessage(
                            title = error,
                            message = thisCisHasAlreadyBeenScanned
                        )
                    }
                    val gkProduct = interactor.getProductFromGK(barcode.value)
                    if (gkProduct == null || gkProduct.plu == null) {
                        return DetailScanCheckerResult.Message.SimpleMessage(
                            message = productNotFoundInGK
                        )
                    }

                    // Unlike the plain product path, this message is a formatted resource that
                    // contains the expected PLU and name.
                    if (gkProduct.plu != currentProduct.product.plu) {
                        return DetailScanCheckerResult.Message.SimpleMessage(
                            title = scannedCisAnotherProduct,
                            message = getMessageToScanOnlyCisesForProduct(
                                currentProduct.product.plu,
                                currentProduct.product.name
                            )
                        )
                    }

                    // For piece marked products the checkCis result, including NoExpirationDate,
                    // goes straight back to the caller.
                    if (currentProduct is MarkdownTypedProduct.PieceMarkedProduct) {
                        checkCis(barcode.value, currentProduct)
                    } else {
                        // For weight marked products checkCis only returns Success or a
                        // SimpleMessage, or it throws. When it succeeds, the CIS and expiration
                        // data are set on the object built from copy().
                        val check = checkCis(barcode.value, currentProduct)
                        if (check is DetailScanCheckerResult.Success) {
                            val checkedProduct = (check.typedProduct as MarkdownTypedProduct.WeightMarkedProduct)

                            // This tests the scannedCis of the product that was passed in, not the
                            // checked copy. If a CIS was already stored, the user must confirm the
                            // replacement. The barcode weight is set on the copy, either in the
                            // callback or at once when no CIS was stored.
                            if ((currentProduct as MarkdownTypedProduct.WeightMarkedProduct).scannedCis != null) {
                                DetailScanCheckerResult.Message.ConfirmMessage(
                                    message = cisHasAlreadyBeenScannedForThisProductApplyNewQuestion,
                                    positiveButtonText = applyNewFemale,
                                    positiveButtonCallback = {
                                        checkedProduct.quantity = gkProduct.weightInBarcode
                                        DetailScanCheckerResult.Success(checkedProduct)
                                    },
                                    negativeButtonText = cancel
                                )
                            } else {
                                checkedProduct.quantity = gkProduct.weightInBarcode
                                DetailScanCheckerResult.Success(checkedProduct)
                            }
                        } else {
                            // A failed checkCis result, such as the 422 message, is passed on
                            // unchanged.
                            check
                        }
                    }
                }
            }
            is MarkdownTypedProduct.AlcoholProduct,
            is MarkdownTypedProduct.AlcoholSetProduct -> {
                // Alcohol stamps may come as PDF417 or DataMatrix, but they must still come from a
                // DetectedBarcode.
                if (barcode !is DetectedBarcode ||
                    (barcode.format != BarcodeFormat.PDF417 && barcode.format != BarcodeFormat.DATA_MATRIX)
                ) {
                    DetailScanCheckerResult.Message.SimpleMessage(
                        title = error,
                        message = forThisProductOnlyAlcoholStampScanningAllowed
                    )
                } else {
                    // A set product is searched across every stamp of every stored set, so a stamp
                    // cannot appear in two sets.
                    val isScannedBarcodeAlreadyInList =
                        when (currentProduct) {
                            is MarkdownTypedProduct.AlcoholProduct -> {
                                currentProduct.scannedStamps.any {
                                    it.value == barcode.value
                                }
                            }
                            is MarkdownTypedProduct.AlcoholSetProduct -> {
                                currentProduct.scannedStampsInSets.any { alcoholSetData ->
                                    alcoholSetData.alcoholStamps.any { it.value == barcode.value }
                                }
                            }
                            else -> false
                        }

                    if (isScannedBarcodeAlreadyInList) {
                        return DetailScanCheckerResult.Message.SimpleMessage(
                            title = error,
                            message = thisAlcoholStampHasAlreadyBeenScanned
                        )
                    }

                    val gkProduct = interactor.getProductFromGK(barcode.value)
                    if (gkProduct == null || gkProduct.plu == null) {
                        return DetailScanCheckerResult.Message.SimpleMessage(
                            message = productNotFoundInGK
                        )
                    }

                    // The alcohol variant of the PLU mismatch message uses the alcohol resource
                    // format.
                    if (gkProduct.plu != currentProduct.product.plu) {
                        return DetailScanCheckerResult.Message.SimpleMessage(
                            title = scannedAlcoholStampAnotherProduct,
                            message = getMessageToScanOnlyAlcoholStampsForProduct(
                                currentProduct.product.plu,
                                currentProduct.product.name
                            )
                        )
                    }
                    // The stamp is added only if the server check inside checkAlcoholStamp
                    // succeeds.
                    checkAlcoholStamp(barcode.value, currentProduct)
                }
            }
        }
    }

    /**
     * Проверка кода маркировки и получение срока годности из сканируемого кода DataMatrix.
     * Обрабатывает ошибки, возникающие при работе с АПИ, и возвращает структурированный результат.
     *
     * @param cis код маркировки, полученный из barcode.value
     * @param currentProduct текущий продукт
     * @return [DetailScanCheckerResult.Success] при успешной проверке, [DetailScanCheckerResult.NoExpirationDate] при отсутствии срока годности или [DetailScanCheckerResult.Message] при неудачной проверке
     */
    suspend fun checkCis(
        cis: String,
        currentProduct: MarkdownTypedProduct
    ): DetailScanCheckerResult {
        // interactor.cisCheck runs first. If it throws, the code builds no copy and fetches no
        // expiration date.
        try {
            interactor.cisCheck(cis = cis)
            val result = currentProduct.copy()
            if (result is MarkdownTypedProduct.PieceMarkedProduct) {
                // For piece marked products the expiration date is fetched even when the
                // permission is not granted.
                val expirationDate = fetchCheckMarkingExpirationDateUseCase(cis)

                // When the permission is granted and no date is found, the result carries the copy
                // and the CIS, and the CIS has not yet been added to scannedCises.
                if (expirationDate == null && isExpirationDatesPermissionGranted) {
                    return DetailScanCheckerResult.NoExpirationDate(result, cis)
                }
                // Replaces scannedCises with a new mutable set that holds the old codes plus this
                // one. Because it is a set, adding a code already present changes nothing.
                result.scannedCises = result.scannedCises.toMutableSet().apply {
                    add(CisData(cis))
                }
                // After the return above, a record can only be added here with a non-null
                // expirationDate.
                if (isExpirationDatesPermissionGranted) {
                    result.markedProductWithExpirationDateList.add(
                        MarkedProductWithExpirationDate(
                            plu = result.product.plu,
                            cis = cis,
                            expirationDate = expirationDate
                        )
                    )
                }
            } else if (result is MarkdownTypedProduct.WeightMarkedProduct) {
                // A weight marked product holds a single CIS, so a new scan replaces the one
                // stored.
                result.scannedCis = CisData(cis)

                if (isExpirationDatesPermissionGranted) {
                    val expirationDate = fetchCheckMarkingExpirationDateUseCase(cis)
                    result.expirationDate = expirationDate
                    // A null date does not stop the scan here. It only marks the copy as needing a
                    // date typed in by the user.
                    result.expirationDateUserInputRequired = expirationDate == null
                }
            } else {
                // This exception is caught below and thrown again, because it is not a
                // GkHttpException.
                throw IllegalArgumentException("product is not marked")
            }
            return DetailScanCheckerResult.Success(result)
        } catch (e: Throwable) {
            // Only a GkHttpException with response code 422 becomes a message, and its title is
            // failedAddCisToMarkdown while its text is the server's errorMessage. Other codes and
            // other throwables, including coroutine cancellation, are thrown again.
            when (e) {
                is GkHttpException -> {
                    when (e.responseCode) {
                        // 422 Unprocessable Entity
                        422 -> {
                            return DetailScanCheckerResult.Message.SimpleMessage(
                                title = failedAddCisToMarkdown,
                                message = e.errorMessage
                            )
                        }
                    }
                }
            }
            throw e
        }
    }

    /**
     * Проверка акцизной марки алкоголя из отсканированного кода.
     * Обрабатывает ошибки, возникающие при работе с АПИ, и возвращает структурированный результат.
     *
     * @param alcoholStamp код алкоголя, полученный из barcode.value
     * @param currentProduct текущий продукт
     * @return [DetailScanCheckerResult.Success] при успешной проверке или [DetailScanCheckerResult.Message] при неудачной проверке
     */
    suspend fun checkAlcoholStamp(
        alcoholStamp: String,
        currentProduct: MarkdownTypedProduct
    ): DetailScanCheckerResult {
        try {
            when (currentProduct) {
                is MarkdownTypedProduct.AlcoholProduct,
                is MarkdownTypedProduct.AlcoholSetProduct -> {
                    // The PLU of the open product is sent along with the stamp. Nothing is
                    // recorded unless interactor.alcoholStampCheck returns without throwing.
                    val plu = currentProduct.product.plu
                    interactor.alcoholStampCheck(
                        plu = plu,
                        alcoholStamp = alcoholStamp
                    )

                    when (currentProduct) {
                        is MarkdownTypedProduct.AlcoholProduct -> {
                            // Unlike checkCis, this changes the passed product in place.
                            currentProduct.scannedStamps.add(AlcoholStampData(alcoholStamp))
                        }

                        is MarkdownTypedProduct.AlcoholSetProduct -> {
                            // Stamps are grouped into sets of stampsInSetSize. With a size of 3,
                            // stamps a, b and c fill one set, and a fourth stamp d starts a new
                            // set.
                            if (currentProduct.scannedStampsInSets.isEmpty()) {
                                currentProduct.scannedStampsInSets.add(
                                    AlcoholSetData(mutableSetOf(AlcoholStampData(alcoholStamp)))
                                )
                            } else {
                                if (currentProduct.scannedStampsInSets.last().alcoholStamps.size ==
                                    currentProduct.stampsInSetSize
                                ) {
                                    currentProduct.scannedStampsInSets.add(
                                        AlcoholSetData(mutableSetOf(AlcoholStampData(alcoholStamp)))
                                    )
                                } else {
                                    // The last set is removed and its extended copy is added, so
                                    // the growing set stays last, where the size check reads it on
                                    // the next scan.
                                    val lastSet = currentProduct.scannedStampsInSets.last()
                                    currentProduct.scannedStampsInSets.remove(lastSet)
                                    currentProduct.scannedStampsInSets.add(
                                        lastSet.copy(alcoholStamps = lastSet.alcoholStamps + AlcoholStampData(alcoholStamp))
                                    )
                                }
                            }
                        }

                        else -> {}
                    }
                }

                else -> {
                    // Non-alcohol products are rejected here, and the catch below throws the
                    // exception again unchanged.
                    throw IllegalArgumentException("product is not alcohol or alcohol set")
                }
            }

            // The returned product is the same object that was passed in, now holding the new
            // stamp.
            return DetailScanCheckerResult.Success(currentProduct)
        } catch (e: Throwable) {
            // Follows the same rule as checkCis: a 422 GkHttpException becomes a message titled
            // failedAddAlcoholStampToMarkdown, and everything else is thrown again.
            when (e) {
                is GkHttpException -> {
                    when (e.responseCode) {
                        // 422 Unprocessable Entity
                        422 -> {
                            return DetailScanCheckerResult.Message.SimpleMessage(
                                title = failedAddAlcoholStampToMarkdown,
                                message = e.errorMessage
                            )
                        }
                    }
                }
            }
            throw e
        }
    }

    /**
     * Builds the PLU and then the quoted name on separate lines, for example PLU 123, then a
     * newline, then "Milk".
     */
    private fun getProductPluAndNameString(productPlu: String, productName: String): String {
        return "PLU $productPlu\n\"$productName\""
    }

    /**
     * Formats the resource string with the PLU and the name as its two arguments, in that order.
     */
    private fun getMessageToScanOnlyCisesForProduct(productPlu: String, productName: String): String {
        return resourceDelegate.getString(
            R.string.to_scan_only_cises_of_product, productPlu, productName
        )
    }

    /**
     * Formats the alcohol resource string with the PLU and the name as its two arguments, in that
     * order.
     */
    private fun getMessageToScanOnlyAlcoholStampsForProduct(productPlu: String, productName: String): String {
        return resourceDelegate.getString(
            R.string.to_scan_only_alcohol_stamps_of_product, productPlu, productName
        )
    }
}
