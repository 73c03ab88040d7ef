/*
 * Runs the expiration calculator from its root with an in-memory Room database and a mock server
 * bound as both the GK and Una clients. openCalculator starts Koin and builds the root, whose
 * onBackWithResult appends to results. scan opens the scanner child, feeds it one barcode and
 * waits to return to the calculator. Tests post intents to the calculator, wait for its state,
 * then check the computed expiration date, the dialog or what was handed back. tearDown stops Koin
 * before closing the database.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationCalculator

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.decompose.router.stack.active
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import kotlinx.datetime.LocalDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.database.Database
import ru.x5.dalnetra.aura.common.database.DatabaseConstructor
import ru.x5.dalnetra.aura.common.database.databaseModule
import ru.x5.dalnetra.aura.common.device.AuraAndroidDevice
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.features.NoTelemetry
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.features.products.data.productsCommonDataModule
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcodeFormat
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogHostComponent
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.ShelfLife
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.ShelfLifeUnit
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.Server
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationCalculator.presentation.calculator.ExpirationCalculatorScanComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationCalculator.presentation.calculator.ExpirationCalculatorScanComponent.Intent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationCalculator.presentation.root.DefaultExpirationCalculatorRootComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationCalculator.presentation.root.ExpirationCalculatorRootComponent.Child
import ru.x5.dalnetra.testing.ManifestProviders

@RunWith(RobolectricTestRunner::class)
class ExpirationCalculatorTest {

    /** GK's price checks: yoghurt keeps 14 days; the other code is not known. */
    private val server = Server(
        mapOf(
            "GET api/price-tags/checks" to { call ->
                if (call.query == "itemIds=4607001") {
                    """[{"article":"3003","fullName":"Йогурт","unitOfMeasureCode":"ST","shelfLife":14,"verificationStatus":"PRICE_TAG_CORRECT"}]"""
                } else {
                    """[{"article":null,"verificationStatus":"NOT_FOUND"}]"""
                }
            },
        )
    )
    /**
     * A fresh in-memory database per test instance, bound as Database in the test module.
     */
    private val database = Room.inMemoryDatabaseBuilder<Database>(
        context = ApplicationProvider.getApplicationContext<Context>(),
        factory = DatabaseConstructor::initialize,
    ).build()
    /**
     * Each shelf life and date handed back by onBackWithResult, in order.
     */
    private val results = mutableListOf<Pair<ShelfLife?, LocalDateTime>>()

    /**
     * presetShelfLife is passed to the root as the shelf life the calculator starts with.
     */
    private fun openCalculator(presetShelfLife: ShelfLife? = null): DefaultExpirationCalculatorRootComponent {
        ManifestProviders.install()
        startKoin {
            modules(
                databaseModule,
                productsCommonDataModule,
                unaMigrationExpirationCalculatorModule,
                module {
                    single<ScreenLifecycleTelemetryTraceRecorder> { NoTelemetry }
                    single<AuraDevice> { AuraAndroidDevice(ApplicationProvider.getApplicationContext<Context>()) }
                    // Both clients go to the same server. Its one route answers the query
                    // itemIds=4607001 with a 14-day product and any other query with NOT_FOUND;
                    // other paths answer 404.
                    single(named("GkHttpPrivateApiClient")) { server.client() }
                    single(named("UnaHttpPrivateApiClient")) { server.client() }
                    single<Database> { database }
                },
            )
        }
        val lifecycle = LifecycleRegistry()
        val root = DefaultExpirationCalculatorRootComponent(
            DefaultComponentContext(lifecycle),
            onBack = {},
            shelfLife = presetShelfLife,
            onBackWithResult = { shelfLife, date -> results += shelfLife to date },
        )
        lifecycle.resume()
        return root
    }

    /**
     * The cast fails while the scanner, not the calculator, is the active child.
     */
    private val DefaultExpirationCalculatorRootComponent.calculator: ExpirationCalculatorScanComponent
        get() = (childStack.active.instance as Child.Calculator).component

    /** Opens the scanner from the calculator and scans the code there. */
    private fun DefaultExpirationCalculatorRootComponent.scan(code: String) {
        // ScanClick pushes the scanner; the wait below makes sure it is active before a barcode is
        // fed to it.
        calculator.postIntent(Intent.ScanClick)
        idleUntil { childStack.active.instance is Child.Scanner }
        val scanner = (childStack.active.instance as Child.Scanner).component
        // One EAN-13 barcode carrying the code; detecting it returns to the calculator, which the
        // next wait checks.
        scanner.postIntent(ScannerComponent.Intent.BarcodesDetected(listOf(UiBarcode(code, UiBarcodeFormat.EAN_13))))
        idleUntil { childStack.active.instance is Child.Calculator }
    }

    @After
    fun tearDown() {
        stopKoin()
        database.close()
    }

    @Test
    fun `a scanned product's shelf life gives the expiration date from the production date, which is handed back`() {
        val root = openCalculator()
        // The production date is set before the scan, so the looked-up shelf life applies to it.
        root.calculator.postIntent(Intent.ProductionDateChange(LocalDateTime(2026, 12, 1, 10, 0)))
        root.scan("4607001")
        val calculator = root.calculator
        // Waits until the server's shelf life of 14 is in the calculator's state.
        idleUntil { calculator.state.value.shelfLife == 14 }

        assertEquals(ShelfLifeUnit.DAY, calculator.state.value.shelfLifeUnit)
        // 14 days from the production date at the same hour: day 1 plus 14 is day 15.
        assertEquals(LocalDateTime(2026, 12, 15, 10, 0), calculator.state.value.expirationDate)

        calculator.postIntent(Intent.ShelfLifeUnitChange(ShelfLifeUnit.MONTH))
        idleUntil { calculator.state.value.shelfLifeUnit == ShelfLifeUnit.MONTH }
        // Changing the unit keeps the number 14: month 12 plus 14 months is month 26, that is
        // month 2 two years on, at the same day and hour.
        assertEquals(LocalDateTime(2028, 2, 1, 10, 0), calculator.state.value.expirationDate)

        calculator.postIntent(Intent.Confirm)
        idleUntil { results.isNotEmpty() }
        // Confirm hands back the current unit and number together with the computed date.
        assertEquals(ShelfLife(ShelfLifeUnit.MONTH, 14) to LocalDateTime(2028, 2, 1, 10, 0), results.single())
    }

    @Test
    fun `a product GK does not know leaves the shelf life empty and says so, and nothing can be confirmed`() {
        val root = openCalculator()
        // This code's query is not itemIds=4607001, so the server answers NOT_FOUND.
        root.scan("0000000")
        val calculator = root.calculator
        idleUntil { calculator.dialog.value.child != null }

        // The unknown product is reported in an alert dialog.
        assertTrue(calculator.dialog.value.child!!.instance is DialogHostComponent.Child.Alert)
        assertNull(calculator.state.value.shelfLife)
        calculator.postIntent(Intent.Confirm)
        // the confirmation's work runs on the main looper
        idleUntil { true }
        // Without a shelf life, Confirm hands nothing back.
        assertTrue(results.isEmpty())
    }

    @Test
    fun `a preset shelf life is kept when the production date is set, and is handed back with the expiration date`() {
        // A preset of 36 hours is used without any scan.
        val calculator = openCalculator(ShelfLife(ShelfLifeUnit.HOUR, 36)).calculator
        calculator.postIntent(Intent.ProductionDateChange(LocalDateTime(2026, 12, 1, 10, 0)))
        idleUntil { calculator.state.value.productionDate != null }

        assertEquals(36, calculator.state.value.shelfLife)
        assertEquals(ShelfLifeUnit.HOUR, calculator.state.value.shelfLifeUnit)
        // 36 hours is one day and twelve hours, so 10:00 becomes 22:00 the next day.
        assertEquals(LocalDateTime(2026, 12, 2, 22, 0), calculator.state.value.expirationDate)

        calculator.postIntent(Intent.Confirm)
        idleUntil { results.isNotEmpty() }
        assertEquals(ShelfLife(ShelfLifeUnit.HOUR, 36) to LocalDateTime(2026, 12, 2, 22, 0), results.single())
    }
}
