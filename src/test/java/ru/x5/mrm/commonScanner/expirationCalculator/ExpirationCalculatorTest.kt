/*
 * Checks that a scanned barcode fills the calculator's shelf life from the price-tag check
 * endpoint and that the expiration date follows from it. The rule declares the repository,
 * interactor and state manager inside a scope named EXPIRATION_CALCULATOR. The backend answers the
 * check with one article whose shelf life is 14. The test posts Init, a unit change, a production
 * date and a scan, in that order, then polls until the shelf life is set.
 */
package ru.x5.mrm.commonScanner.expirationCalculator

import java.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.mrm.commonScanner.expirationCalculator.data.ExpirationCalculatorRepository
import ru.x5.mrm.commonScanner.expirationCalculator.domain.ExpirationCalculatorInteractor
import ru.x5.mrm.commonScanner.expirationCalculator.ui.ExpirationCalculatorStateManager
import ru.x5.mrm.commonScanner.expirationCalculator.ui.ExpirationCalculatorViewModel
import ru.x5.mrm.commonScanner.expirationCalculator.ui.model.ExpirationCalculatorUIEvent
import ru.x5.mrm.commonScanner.expirationCalculator.ui.model.ShelfLifeUnit
import ru.x5.mrm.testing.MrmScreenRule
import ru.x5.una.features.scan.common.ui.model.UiBarcodeFormat
import ru.x5.una.features.scan.common.ui.model.UiDetectedBarcode

/**
 * The expiration calculator: a scanned product's shelf life from GK, added to the production date.
 * Its scope is the one `barcodeScannerModule` declares (that module waits for the single scan screen).
 */
@RunWith(RobolectricTestRunner::class)
class ExpirationCalculatorTest {

    @get:Rule
    val env = MrmScreenRule(
        module {
            scope(named("EXPIRATION_CALCULATOR")) {
                scoped { ExpirationCalculatorRepository(get()) }
                scoped { ExpirationCalculatorInteractor(repository = get()) }
                scoped { ExpirationCalculatorStateManager(get()) }
            }
        }
    ).apply {
        // The article number equals the scanned barcode value, so the lookup for that scan finds
        // this entry.
        backend.on("GET mrm-gk/api/price-tags/checks", """[{"article": "4601", "shortName": "Yogurt", "shelfLife": 14}]""")
    }

    @Test
    fun aScannedProductsShelfLifeGivesItsExpirationDate() {
        val viewModel = ExpirationCalculatorViewModel()
        val produced = LocalDateTime.of(2030, 5, 1, 8, 0)
        viewModel.postEvent(ExpirationCalculatorUIEvent.Init)
        // MONTH is chosen before the scan so the test can show the scan result resets the unit.
        viewModel.postEvent(ExpirationCalculatorUIEvent.ShelfLifeUnitChange(ShelfLifeUnit.MONTH))
        viewModel.postEvent(ExpirationCalculatorUIEvent.ProductionDateChange(produced))
        viewModel.postEvent(ExpirationCalculatorUIEvent.ScanResult(UiDetectedBarcode("4601", UiBarcodeFormat.EAN_13)))
        // The shelf life stays null until the backend's answer is applied, so this waits for the
        // whole lookup.
        idleUntil { viewModel.uiState.value.shelfLife != null }

        assertEquals(14, viewModel.uiState.value.shelfLife)
        // GK's shelf life is in days, whatever unit was chosen before.
        assertEquals(ShelfLifeUnit.DAY, viewModel.uiState.value.shelfLifeUnit)
        // The 14 is added as days, not months, even though MONTH was chosen earlier.
        assertEquals(produced.plusDays(14), viewModel.uiState.value.expirationDate)
        // The scanned code travels as the itemIds query parameter.
        assertEquals("itemIds=4601", env.backend.calls.first { it.path == "mrm-gk/api/price-tags/checks" }.query)
    }
}
