/*
 * Checks a scanned barcode against the markdown product being processed and returns a result:
 * accept the scan, show a message, or ask for confirmation. check() picks its rules by product
 * kind. Plain piece and weight items are matched by the PLU from a GK lookup, and then their
 * quantity is updated. Marked items need a DataMatrix CIS, and alcohol items a DataMatrix or
 * PDF417 stamp; both are checked for duplicates and for a PLU match before the remote check in
 * checkCis or checkAlcoholStamp. Those two log failures, rethrow cancellation, and turn handled GK
 * errors into messages. Expiration-date handling depends on a user permission.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation

import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.*

import co.touchlab.kermit.Logger

import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.ensureActive

import org.jetbrains.compose.resources.getString

import ru.x5.dalnetra.aura.common.features.scanner.domain.Barcode
import ru.x5.dalnetra.aura.common.features.scanner.domain.BarcodeFormat
import ru.x5.dalnetra.aura.common.network.gk.error.legacyHandleGkError
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.AlcoholSetData
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.AlcoholStampData
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.CisData
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.MarkdownTypedProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.MarkedProductWithExpirationDate
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.usecases.AlcoholStampCheckUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.usecases.CisCheckUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.usecases.GetProductFromGkUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.utils.escapeControlCharacters
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.domain.useCase.FetchCheckMarkingExpirationDateUseCase

/**
 * Holds no state of its own beyond the injected use cases and storage; everything it changes lives
 * on the MarkdownTypedProduct passed in, so results and confirmation callbacks refer to those
 * product objects.
 */
class DetailScanChecker(
    private val getProductFromGkUseCase: GetProductFromGkUseCase,
    private val fetchCheckMarkingExpirationDateUseCase: FetchCheckMarkingExpirationDateUseCase,
    private val alcoholStampCheckUseCase: AlcoholStampCheckUseCase,
    private val cisCheckUseCase: CisCheckUseCase,
    private val userInfoStorage: UserInfoStorage
) {
    companion object {
        /**
         * Permission name looked up in the stored user's permissions to switch on expiration-date
         * capture for marked products.
         */
        private const val EXPIRATION_DATES_NEW_FIELDS_PD = "EXPIRATION_DATES_NEW_FIELDS_PD"
    }

    /**
     * Reads storage on every call; a missing user or a null permissions collection yields false
     * rather than an error.
     */
    suspend fun isExpirationDatesPermissionGranted(): Boolean =
        userInfoStorage.get()?.permissions?.contains(EXPIRATION_DATES_NEW_FIELDS_PD) ?: false

    /**
     * Validation steps run in a fixed order per product kind, and the first failing step returns
     * its message. Cheap local checks (format, duplicate) come before the GK lookup, and the GK
     * lookup comes before the remote marking or stamp check, so rejected scans never reach the
     * network calls after them.
     */
    suspend fun check(
        barcode: Barcode,
        currentProduct: MarkdownTypedProduct,
    ): DetailScanCheckerResult {
        @Suppress("KotlinConstantConditions")
        when (currentProduct) {
            is MarkdownTypedProduct.PieceProduct,
            is MarkdownTypedProduct.WeightProduct,
            -> {
                // Looks the product up by the raw scanned value; a null result or a null PLU both
                // fall through to the "not found in GK" message.
                val newProductToMarkdown = getProductFromGkUseCase(barcode.value)
                if (newProductToMarkdown?.plu != null) {
                    if (newProductToMarkdown.plu == currentProduct.product.plu) {
                        when (currentProduct) {
                            is MarkdownTypedProduct.PieceProduct -> {
                                // A piece product with no quantity yet counts as 0, so its first
                                // matching scan sets it to 1, and each later one adds 1.
                                val quantity = currentProduct.quantity ?: 0
                                currentProduct.quantity = quantity + 1
                                return DetailScanCheckerResult.Success(currentProduct)
                            }

                            else -> {
                                currentProduct as MarkdownTypedProduct.WeightProduct
                                val quantity = currentProduct.quantity
                                // A weight product takes the weight encoded in the barcode when it
                                // has no quantity yet or the weight is unchanged. For example, a
                                // held 0.5 and a scanned 0.7 lead to the confirmation branch,
                                // whose positive callback writes 0.7 and returns Success;
                                // cancelling leaves 0.5.
                                if (quantity == null || quantity == newProductToMarkdown.weightInBarcode) {
                                    currentProduct.quantity =
                                        newProductToMarkdown.weightInBarcode
                                    return DetailScanCheckerResult.Success(currentProduct)
                                } else
                                    return DetailScanCheckerResult.Message.ConfirmMessage(
                                        null,
                                        message = getString(Res.string.markdown__scanned_item_weight_is_different_apply_new),
                                        getString(Res.string.markdown__apply_new),
                                        positiveButtonCallback = {
                                            currentProduct.quantity =
                                                newProductToMarkdown.weightInBarcode
                                            DetailScanCheckerResult.Success(currentProduct)
                                        },
                                        getString(Res.string.markdown__cancel)
                                    )
                            }
                        }
                    } else {
                        // The wrong-product message names the product expected on this screen, not
                        // the one scanned, e.g. the prompt followed by "PLU 123" and the quoted
                        // name on separate lines.
                        val scanProduct = getString(Res.string.markdown__to_scan_product)
                        return DetailScanCheckerResult.Message.SimpleMessage(
                            getString(Res.string.markdown__scanned_wrong_product),
                            scanProduct + "\n" +
                                    getProductPluAndNameString(
                                        currentProduct.product.plu,
                                        currentProduct.product.name,
                                    )
                        )
                    }
                } else return DetailScanCheckerResult.Message.SimpleMessage(
                    null,
                    getString(Res.string.markdown__product_not_found_gk),
                )
            }

            is MarkdownTypedProduct.PieceMarkedProduct,
            is MarkdownTypedProduct.WeightMarkedProduct,
            -> {
                // Проверяем формат баркода
                if (barcode.format != BarcodeFormat.DATA_MATRIX)
                    // Marked goods accept only DataMatrix, so a linear barcode is rejected here
                    // before any duplicate check or GK lookup.
                    return DetailScanCheckerResult.Message.SimpleMessage(
                        getString(Res.string.markdown__error),
                        getString(Res.string.markdown__for_this_product_only_cis_scanning_allowed)
                    )
                // Проверяем, что КИЗ еще не был отсканирован для этого продукта
                if ((currentProduct is MarkdownTypedProduct.PieceMarkedProduct
                            && currentProduct.scannedCises.any { it.value == barcode.value })
                    || (currentProduct is MarkdownTypedProduct.WeightMarkedProduct &&
                            currentProduct.scannedCis?.value == barcode.value)
                )
                    // Piece marked products keep a collection of CISes and are checked against all
                    // of them; weight marked products hold a single CIS and are compared with that
                    // one only.
                    return DetailScanCheckerResult.Message.SimpleMessage(
                        getString(Res.string.markdown__error),
                        getString(Res.string.markdown__this_cis_has_already_been_scanned)
                    )
                // Проверяем, что отсканированный КИЗ относится к текущему продукту
                val newProductToMarkdown = getProductFromGkUseCase(barcode.value)
                // After this block newProductToMarkdown is known to be non-null, which lets the
                // weight branch below read weightInBarcode from it without a null check.
                if (newProductToMarkdown?.plu != null) {
                    if (newProductToMarkdown.plu != currentProduct.product.plu)
                        return DetailScanCheckerResult.Message.SimpleMessage(
                            title = getString(
                                Res.string.markdown__scanned_cis_another_product
                            ),
                            message =
                            getMessageToScanOnlyCisesForProduct(
                                productPlu = currentProduct.product.plu,
                                productName = currentProduct.product.name,
                            )
                        )
                } else return DetailScanCheckerResult.Message.SimpleMessage(
                    null,
                    getString(Res.string.markdown__product_not_found_gk)
                )
                // Проверяем по API
                when (currentProduct) {
                    is MarkdownTypedProduct.PieceMarkedProduct -> return checkCis(
                        cis = barcode.value,
                        currentProduct = currentProduct
                    )

                    else -> {
                        // The smart cast is needed because the outer branch admits both marked
                        // kinds and PieceMarkedProduct has already returned above.
                        currentProduct as MarkdownTypedProduct.WeightMarkedProduct
                        val result = checkCis(
                            cis = barcode.value,
                            currentProduct = currentProduct
                        )
                        // Any non-Success result from checkCis, including NoExpirationDate or an
                        // error message, is passed back unchanged and no weight is applied.
                        if (result is DetailScanCheckerResult.Success) {
                            val newProduct = result.typedProduct as MarkdownTypedProduct.WeightMarkedProduct
                            // previousCis is read from currentProduct, while checkCis assigned the
                            // new scannedCis on the object returned by copy(). The confirmation is
                            // asked only when that earlier value is non-null, meaning a CIS was
                            // already held for this weight product.
                            val previousCis = currentProduct.scannedCis
                            return if (previousCis == null) {
                                newProduct.quantity =
                                    newProductToMarkdown.weightInBarcode
                                DetailScanCheckerResult.Success(newProduct)
                            } else {
                                // The positive callback applies the barcode weight to newProduct
                                // lazily, so nothing is written to the quantity unless the user
                                // confirms.
                                DetailScanCheckerResult.Message.ConfirmMessage(
                                    null,
                                    message = getString(
                                        Res.string.markdown__cis_has_already_been_scanned_for_this_product_apply_new
                                    ),
                                    getString(Res.string.markdown__apply_new_female),
                                    positiveButtonCallback = {
                                        newProduct.quantity =
                                            newProductToMarkdown.weightInBarcode
                                        DetailScanCheckerResult.Success(newProduct)
                                    },
                                    getString(Res.string.markdown__cancel)
                                )
                            }
                        } else return result
                    }
                }
            }

            is MarkdownTypedProduct.AlcoholProduct,
            is MarkdownTypedProduct.AlcoholSetProduct,
            -> {
                // Проверяем формат баркода
                if (barcode.format != BarcodeFormat.DATA_MATRIX
                    && barcode.format != BarcodeFormat.PDF417
                ) return DetailScanCheckerResult.Message.SimpleMessage(
                    getString(Res.string.markdown__error),
                    getString(Res.string.markdown__for_this_product_only_alcohol_stamps_scanning_allowed)
                )
                // Проверяем, что АМ еще не был отсканирован для этого продукта
                if ((currentProduct is MarkdownTypedProduct.AlcoholProduct
                            && currentProduct.scannedStamps.any { it.value == barcode.value })
                    || (currentProduct is MarkdownTypedProduct.AlcoholSetProduct
                            && currentProduct.scannedStampsInSets.any { alcoholSetData ->
                        alcoholSetData.alcoholStamps.any { it.value == barcode.value }
                    })
                )
                    // For alcohol sets every stamp in every scanned set is searched, so a stamp
                    // cannot be reused across different sets of the same product.
                    return DetailScanCheckerResult.Message.SimpleMessage(
                        getString(Res.string.markdown__error),
                        getString(Res.string.markdown__this_alcohol_stamp_has_already_been_scanned)
                    )
                // Проверяем, что отсканированный АМ относится к текущему продукту
                val newProductToMarkdownPlu = getProductFromGkUseCase(barcode.value)?.plu
                // Only the PLU is kept from the GK lookup here because alcohol products need no
                // barcode weight.
                if (newProductToMarkdownPlu != null) {
                    if (newProductToMarkdownPlu != currentProduct.product.plu)
                        return DetailScanCheckerResult.Message.SimpleMessage(
                            title = getString(
                                Res.string.markdown__scanned_alcohol_stamp_another_product
                            ),
                            message =
                            getMessageToScanOnlyAlcoholStampsForProduct(
                                productPlu = currentProduct.product.plu,
                                productName = currentProduct.product.name,
                            )
                        )
                } else return DetailScanCheckerResult.Message.SimpleMessage(
                    title = null,
                    message = getString(Res.string.markdown__product_not_found_gk)
                )
                // Проверяем по АПИ
                return checkAlcoholStamp(
                    alcoholStamp = barcode.value,
                    currentProduct = currentProduct
                )
            }
        }
    }

    /**
     * The product is marked only after cisCheckUseCase returns without throwing. The error text is
     * resolved before runCatching so the failure handlers can use it, and handledError carries the
     * handler's result out to getOrElse; if it stays null the original exception is rethrown.
     */
    suspend fun checkCis(
        cis: String,
        currentProduct: MarkdownTypedProduct,
    ): DetailScanCheckerResult {
        val error = getString(Res.string.markdown__failed_add_cis_to_markdown)
        var handledError: DetailScanCheckerResult? = null

        return runCatching<DetailScanCheckerResult> {
            // The filtered string goes only to cisCheckUseCase; the expiration lookup and the
            // stored CisData use the raw cis.
            val cisFiltered = cis.escapeControlCharacters()

            cisCheckUseCase(cisFiltered)

            // Changes below are made on the object returned by copy(), and that object is what
            // Success or NoExpirationDate carries.
            val productToMarkdown = currentProduct.copy()
            if (productToMarkdown is MarkdownTypedProduct.PieceMarkedProduct) {
                val expirationDate = fetchCheckMarkingExpirationDateUseCase(cis)
                if (expirationDate == null && isExpirationDatesPermissionGranted())
                    // This return leaves checkCis itself, because runCatching is inline, so it
                    // skips the failure handlers. The CIS is not yet added to scannedCises, and
                    // the caller gets the product and CIS so a date can be supplied.
                    return DetailScanCheckerResult.NoExpirationDate(
                        productToMarkdown,
                        cis,
                    )
                // scannedCises is replaced with a new mutable set holding the previous entries
                // plus this CIS, rather than mutated in place.
                productToMarkdown.scannedCises = productToMarkdown.scannedCises.toMutableSet()
                    .apply { add(CisData(cis)) }

                // When the permission is granted, the early return above guarantees expirationDate
                // is non-null here, so each recorded entry has a date.
                if (isExpirationDatesPermissionGranted())
                    productToMarkdown.markedProductWithExpirationDateList.add(
                        MarkedProductWithExpirationDate(
                            plu = productToMarkdown.product.plu,
                            cis = cis,
                            expirationDate = expirationDate,
                        )
                    )
            } else {
                // A failed require throws inside runCatching, so it is logged and goes through the
                // same error handling as a failed remote check.
                require(productToMarkdown is MarkdownTypedProduct.WeightMarkedProduct) { "product is not marked" }
                productToMarkdown.scannedCis = CisData(cis)
                if (isExpirationDatesPermissionGranted()) {
                    val expirationDate = fetchCheckMarkingExpirationDateUseCase(cis)
                    productToMarkdown.expirationDate = expirationDate
                    // For weight marked products a missing date does not stop the scan; it only
                    // flags that the user must enter one.
                    productToMarkdown.expirationDateUserInputRequired =
                        expirationDate == null
                }
            }
            DetailScanCheckerResult.Success(productToMarkdown)
        }.onFailure {
            Logger.e("", it)
            // Cancellation must not be swallowed as an ordinary failure
            if (it is CancellationException) coroutineContext.ensureActive()
        }.legacyHandleGkError {
            // Only an unprocessable content error becomes a message; any other failure is rethrown.
            handledError = checkCisError(error, it)
        }.getOrElse { handledError ?: throw it }
    }

    /**
     * Unlike checkCis, this mutates currentProduct directly and returns the same instance in
     * Success. The require sits outside runCatching, so a wrong product type throws straight to
     * the caller without logging.
     */
    suspend fun checkAlcoholStamp(
        alcoholStamp: String,
        currentProduct: MarkdownTypedProduct,
    ): DetailScanCheckerResult {
        require(
            (currentProduct is MarkdownTypedProduct.AlcoholProduct) || (currentProduct is MarkdownTypedProduct.AlcoholSetProduct)
        ) { "product is not alcohol or alcohol set" }

        // The product's PLU is passed as the GTIN for the stamp check.
        val gtin = currentProduct.product.plu
        val error = getString(Res.string.markdown__failed_add_alcohol_stamp_to_markdown)
        var handledError: DetailScanCheckerResult? = null
        return runCatching<DetailScanCheckerResult> {
            alcoholStampCheckUseCase(
                gtin,
                alcoholStamp
            )
            if (currentProduct is MarkdownTypedProduct.AlcoholProduct) {
                currentProduct.scannedStamps.add(AlcoholStampData(alcoholStamp))
            } else if (currentProduct is MarkdownTypedProduct.AlcoholSetProduct) {
                // Stamps are grouped into sets of stampsInSetSize. A new set starts when there are
                // none or the last one is full; otherwise the stamp joins the last set. With a
                // size of 3 and sets {a,b,c},{d}, scanning e turns the last set into {d,e}.
                if (currentProduct.scannedStampsInSets.isEmpty()) {
                    currentProduct.scannedStampsInSets.add(
                        AlcoholSetData(mutableSetOf(AlcoholStampData(alcoholStamp)))
                    )
                } else if (currentProduct.scannedStampsInSets.last().alcoholStamps.size == currentProduct.stampsInSetSize) {
                    currentProduct.scannedStampsInSets.add(
                        AlcoholSetData(mutableSetOf(AlcoholStampData(alcoholStamp)))
                    )
                } else {
                    // The last set is replaced with an extended copy instead of being added to, so
                    // the collection holds a new AlcoholSetData for the grown set.
                    val lastSet = currentProduct.scannedStampsInSets.last()
                    // The last set is the last one added, so it goes back at the end.
                    currentProduct.scannedStampsInSets.remove(lastSet)
                    currentProduct.scannedStampsInSets.add(
                        lastSet.copy(alcoholStamps = lastSet.alcoholStamps + AlcoholStampData(alcoholStamp))
                    )
                }
            } else throw IllegalArgumentException("product is not alcohol or alcohol set")
            DetailScanCheckerResult.Success(currentProduct)
        }.onFailure {
            Logger.e("", it)
            // Cancellation must not be swallowed as an ordinary failure
            if (it is CancellationException) coroutineContext.ensureActive()
        }.legacyHandleGkError {
            // The unshown checkAlcoholStampError builds the message from the prepared error text
            // and the failure; the result is kept in handledError for getOrElse.
            handledError = checkAlcoholStampError(error, it)
        }.getOrElse { handledError ?: throw it }

    }

    /**
     * Builds two lines: "PLU " with the code, then the name in double quotes.
     */
    private fun getProductPluAndNameString(productPlu: String, productName: String) =
        "PLU $productPlu" + "\n" + "\"$productName\""

    /**
     * Formats the localized "scan only CISes of this product" text with the PLU and name as its
     * arguments.
     */
    private suspend fun getMessageToScanOnlyCisesForProduct(
        productPlu: String,
        productName: String
    ): String = getString(
        Res.string.markdown__to_scan_only_cises_of_product,
        productPlu,
        productName
    )

    /**
     * Same pattern as the CIS prompt, using the alcohol-stamp resource string.
     */
    private suspend fun getMessageToScanOnlyAlcoholStampsForProduct(
        productPlu: String,
        productName: String,
    ): String = getString(
        Res.string.markdown__to_scan_only_alcohol_stamps_of_product,
        productPlu,
        productName
    )
}
