/*
 * Runs FetchInnerMarkingProductUseCase for a data-matrix string and checks the product it returns:
 * PLU, name, promo type, discount amount, notice and marking action, together with the exact query
 * sent to the check endpoint. A second test checks that a code GK does not know makes the call
 * fail. The photo-item DAO comes from the rule's database.
 */
package ru.x5.una.features.processes.markingCheck

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import ru.x5.mrm.photo.data.photoItemDataModule
import ru.x5.mrm.testing.MrmScreenRule
import ru.x5.una.features.processes.markingCheck.data.markingCheckDataModule
import ru.x5.una.kmp.features.processes.markingCheck.domain.model.MarkingAction
import ru.x5.una.kmp.features.processes.markingCheck.domain.model.PromoType
import ru.x5.una.kmp.features.processes.markingCheck.domain.useCase.FetchInnerMarkingProductUseCase

/** The Una marking check (the module the Una processes pick): a scanned data matrix checked at GK, with its product's promo and notice. */
@RunWith(RobolectricTestRunner::class)
class MarkingCheckTest {

    /**
     * Only the photo-item and marking-check data modules are loaded; the use case is built by hand
     * in fetch below.
     */
    @get:Rule
    val env = MrmScreenRule(photoItemDataModule, markingCheckDataModule).apply {
        daos = { module { factory { photoItemDao() } } }
    }

    /**
     * Builds a new use case on every call. Its dependency is resolved from Koin by the
     * constructor's parameter type, and runBlocking passes any exception on to the caller.
     */
    private fun fetch(dataMatrix: String) = runBlocking {
        FetchInnerMarkingProductUseCase(KoinPlatform.getKoin().get()).invoke(dataMatrix)
    }

    @Test
    fun aDataMatrixIsCheckedAtGkAndShownWithItsPromoAndNotice() {
        val product = fetch("0104600000000017215abcDEF93dGVz")

        assertEquals("3456789", product.plu)
        assertEquals("Молоко 3,2% 1 л", product.name)
        assertEquals(PromoType.DISCOUNT, product.promoType)
        // The Float expected value is the same literal as the one returned, so an exact comparison
        // holds.
        assertEquals(59.9f, product.discountAmount)
        assertEquals("Срок годности подходит к концу", product.notification)
        // the notice's header tells what to do with the item
        assertEquals(MarkingAction.DISCOUNT, product.markingAction)
        // The whole scanned string is sent as the identifier, and single() requires exactly one
        // call to that path.
        assertEquals("identifier=0104600000000017215abcDEF93dGVz",
            env.backend.calls.single { it.path == "mrm-gk/api/check-mark/check-discount/item" }.query)
    }

    @Test
    fun aCodeThatGkDoesNotKnowFails() {
        // Only checks that some exception is thrown, not which one.
        assertTrue(runCatching { fetch("0104600000000099215unknown") }.isFailure)
    }
}
