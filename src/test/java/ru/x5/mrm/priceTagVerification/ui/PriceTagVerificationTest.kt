/*
 * Drives PriceTagVerificationViewModel with scan events and checks its product list, filter
 * counts, print button and message state. A backend handler builds the GK checks answer from
 * whichever of three fixed products the request query names. The first test scans two known
 * barcodes and one that matches none, then filters by INCORRECT. The second marks a tag as removed
 * and waits for the logger request carrying it.
 */
package ru.x5.mrm.priceTagVerification.ui

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.core.model.ProductCounter
import ru.x5.mrm.photo.data.photoItemDataModule
import ru.x5.mrm.priceTagVerification.ui.component.UiPriceTagFilter
import ru.x5.mrm.priceTagVerification.ui.component.UiPriceTagType
import ru.x5.mrm.priceTagVerification.ui.model.PriceTagVerificationUIEvent
import ru.x5.mrm.testing.MrmScreenRule
import ru.x5.una.features.scan.defaultScanner.v2.model.UiBarcode
import ru.x5.una.kmp.features.scanner.common.presentation.model.UiBarcodeFormat

/**
 * The price-tag verification as the Una processes open it: scanned barcodes are checked by GK and listed with their
 * verdicts and filter counts; a barcode GK does not know is reported.
 */
@RunWith(RobolectricTestRunner::class)
class PriceTagVerificationTest {

    /**
     * The photo data module and DAO are registered alongside the verification module.
     */
    @get:Rule
    val env = MrmScreenRule(priceTagVerificationModule, photoItemDataModule).apply {
        daos = { module { factory { photoItemDao() } } }
        // Keeps each product whose barcode occurs in the query. For a query naming 3001234,
        // 3007890 and 4600000000000 the body is [MILK, APPLES], because the last barcode matches
        // nothing; joinToString's default ", " separator keeps the array valid JSON.
        backend.on("GET mrm-gk/api/price-tags/checks") { call ->
            200 to "[" + listOf(MILK, APPLES, KEFIR).filter { call.query.orEmpty().contains(it.first) }.joinToString { it.second } + "]"
        }
    }

    /**
     * Every barcode is wrapped as an EAN_13 UiBarcode and sent in a single ScanResult event.
     */
    private fun scan(viewModel: PriceTagVerificationViewModel, vararg barcodes: String) =
        viewModel.postEvent(PriceTagVerificationUIEvent.ScanResult(barcodes.map { UiBarcode(it, UiBarcodeFormat.EAN_13) }))

    @Test
    fun scannedProductsAreListedWithTheirVerdictsAndAnUnknownBarcodeIsReported() {
        val viewModel = PriceTagVerificationViewModel()
        scan(viewModel, "3001234", "3007890", "4600000000000")
        // The wait covers both the list and the message, since they may be updated at different
        // times.
        idleUntil { viewModel.uiState.value.productList.size == 2 && viewModel.uiMessageState.value != null }

        assertEquals(listOf("Молоко питьевое 3,2% 930 мл", "Яблоки"), viewModel.uiState.value.productList.map { it.name })
        // These are the filter counts in list order after two products are listed.
        assertEquals(listOf(2, 1, 1), viewModel.uiState.value.filterList.map { it.count })
        assertEquals(true, viewModel.uiState.value.isPrintButtonVisible)
        val message = viewModel.uiMessageState.value as UiMessage.SimpleDialog
        // Compared with the state manager's own text for ProductCounter(1, 3), so the wording is
        // not written into the test.
        assertEquals(viewModel.stateManager.getScannedProductsErrorMessage(ProductCounter(1, 3)), message.message)

        // The INCORRECT filter leaves only the apples, whose status is PRICE_TAG_INCORRECT.
        viewModel.postEvent(PriceTagVerificationUIEvent.FilterClick(UiPriceTagFilter.Type.INCORRECT))
        idleUntil { viewModel.uiState.value.productList.size == 1 }
        assertEquals("Яблоки", viewModel.uiState.value.productList.single().name)
    }

    @Test
    fun aTagMarkedRemovedIsLoggedAndCountsAsCorrect() {
        val viewModel = PriceTagVerificationViewModel()
        // The kefir's answer has the status NOT_FOUND, which the list shows as REMOVE_TAG.
        scan(viewModel, "3004567")
        idleUntil { viewModel.uiState.value.productList.size == 1 }
        val item = viewModel.uiState.value.productList.single()
        assertEquals(UiPriceTagType.REMOVE_TAG, item.uiPriceTagType)

        // The tag is marked removed by the listed item's id.
        viewModel.postEvent(PriceTagVerificationUIEvent.RemovePriceTag(item.id))
        idleUntil { viewModel.uiState.value.productList.single().uiPriceTagType == UiPriceTagType.REMOVED_TAG }
        // After the removal the counts read [1, 1, 0] in list order.
        assertEquals(listOf(1, 1, 0), viewModel.uiState.value.filterList.map { it.count })
        // The log request is sent asynchronously, so the test waits for it first; the assertion
        // then also requires the barcode in that same body.
        idleUntil { env.backend.calls.any { it.path == "mrm-logger-receiver/api/verification/log" && it.body.contains("REMOVED_TAG") } }
        assertTrue(env.backend.calls.any { it.path == "mrm-logger-receiver/api/verification/log" && it.body.contains("REMOVED_TAG") && it.body.contains("3004567") })
    }

    /**
     * Each pair maps a barcode to its product JSON: the first part is matched against the query
     * and the second is spliced into the answer.
     */
    private companion object {
        // GK finds the milk's tag right and the apples' tag wrong (a new one to print).
        val MILK = "3001234" to """{"article": "3001234", "fullName": "Молоко питьевое 3,2% 930 мл", "merchandiseGroupId": "MG01",
            "merchandiseGroupName": "Молочные продукты", "unitOfMeasureCode": "ST", "stock": 24, "regularPrice": 89.99,
            "sellingPrice": 79.99, "barcode_id": "3001234", "verificationStatus": "PRICE_TAG_CORRECT", "orderable_flag": true}"""
        /**
         * The apples' status is PRICE_TAG_INCORRECT, which puts them under the INCORRECT filter.
         */
        val APPLES = "3007890" to """{"article": "3007890", "fullName": "Яблоки", "merchandiseGroupId": "MG02",
            "merchandiseGroupName": "Фрукты", "unitOfMeasureCode": "KG", "stock": 10, "regularPrice": 119.9,
            "sellingPrice": 119.9, "barcode_id": "3007890", "verificationStatus": "PRICE_TAG_INCORRECT", "orderable_flag": true}"""
        // GK finds no product behind the kefir's tag: the tag is to be removed.
        val KEFIR = "3004567" to """{"article": "3004567", "fullName": "Кефир 1%", "merchandiseGroupId": "MG01",
            "merchandiseGroupName": "Молочные продукты", "unitOfMeasureCode": "ST", "stock": 5, "regularPrice": 45.0,
            "sellingPrice": 45.0, "barcode_id": "3004567", "verificationStatus": "NOT_FOUND", "orderable_flag": true}"""
    }
}
