/*
 * Drives the marking check root component over a Server whose four routes answer the barcode
 * placement lookup, the mark platform and alcohol platform checks and the price tag check,
 * recording every request in server.sent. openMarkingCheck starts Koin with the feature module,
 * telemetry, an Android device and the Server bound under both GK client names, then resumes a
 * fresh root. scan feeds a code to the scanner, either as a detected data matrix or through the
 * manual entry sheet, and waits for the product screen to finish loading. The tests cover an
 * allowed data matrix, a pack barcode followed by a forbidden code, a failing mark platform, and
 * an excise stamp.
 */
package ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.decompose.router.stack.active
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import evmebex.unamigration.features.processes.markingcheckproduct.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.markingcheckproduct.presentation.generated.resources.marking_check_product__gk_system
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.getString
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
import ru.x5.dalnetra.aura.common.device.AuraAndroidDevice
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.features.NoTelemetry
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcodeFormat
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.presentation.model.UiInfoType
import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.presentation.product.ProductComponent
import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.presentation.root.DefaultMarkingCheckProductRootComponent
import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.presentation.root.MarkingCheckProductRootComponent.Child
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.Server
import ru.x5.dalnetra.testing.ManifestProviders

/**
 * JUnit makes a new instance per test, so markPlatformDown and the Server start fresh each time;
 * Koin is started per test and stopped in tearDown.
 */
@RunWith(RobolectricTestRunner::class)
class MarkingCheckProductTest {

    /** GK: the kind of each code, the mark platform's answer for each data matrix and the price check of a pack. */
    private val placements = mapOf("0104600000000011" to "TOBACCO_CIS", "0104600000000022" to "TOBACCO_CIS", "4600000000003" to "EAN", "22N0001" to "ALCOHOL_STAMP")
    /**
     * Mark platform answers keyed by data matrix: the first allows sale and lists one document
     * reference, the second forbids sale and lists none. A code missing from this map makes
     * getValue throw inside the handler.
     */
    private val marks = mapOf(
        "0104600000000011" to """{"article":"3001","itemName":"Сигареты Полёт","userMessage":"Продажа разрешена","status":"SALE_ALLOWED","documentReferences":[{"name":"Поставщик","value":"ООО Табак"}]}""",
        "0104600000000022" to """{"article":"3002","itemName":"Сигареты Прима","userMessage":"Продажа запрещена","status":"SALE_FORBIDDEN"}""",
    )
    /**
     * Read by the mark platform handler on each call, so setting it before the scan makes that
     * check fail with 500.
     */
    private var markPlatformDown = false
    /**
     * The placement handler takes everything after "barcode=" in the query as the code and answers
     * with its kind from placements.
     */
    private val server = Server(
        mapOf(
            "GET api/barcode-placement" to { call -> """{"type":"${placements.getValue(call.query.substringAfter("barcode="))}"}""" },
            "POST api/mark-platform/check-datamatrix" to { call ->
                if (markPlatformDown) throw Server.Refuse(HttpStatusCode.InternalServerError, "Маркировка недоступна")
                // Pulls the datamatrix value out of the raw JSON body with a regex; !! throws if
                // the body has no datamatrix field.
                marks.getValue(Regex("\"datamatrix\":\"([^\"]+)\"").find(call.body)!!.groupValues[1])
            },
            "POST api/alco-platform/check-item" to { _ ->
                """{"checkingState":"DONE","article":"5001","itemName":"Вино красное","vendorCode":"7701","vendorName":"ООО Винодел","sapOrderNumber":null,
                   "docNumber":"ТТН-77","docDate":null,"accountingType":null,"posStationNum":null,"amcStatus":{"code":"AVAILABLE_FOR_SALE","comment":"Доступна к продаже"},
                   "alcoMarks":[{"series":"100","number":"123456789"}]}"""
            },
            "GET api/price-tags/checks" to { _ ->
                """[{"article":"3001","fullName":"Сигареты Полёт","affordances":["cis"],"verificationStatus":"PRICE_TAG_CORRECT"}]"""
            },
        )
    )

    /**
     * Starts Koin, so a test may call it only once; tearDown stops it.
     */
    private fun openMarkingCheck(): DefaultMarkingCheckProductRootComponent {
        ManifestProviders.install()
        startKoin {
            modules(
                markingCheckProductModule,
                module {
                    single<ScreenLifecycleTelemetryTraceRecorder> { NoTelemetry }
                    single<AuraDevice> { AuraAndroidDevice(ApplicationProvider.getApplicationContext<Context>()) }
                    // The same Server serves both named clients, so requests through either of
                    // them land in server.sent.
                    single(named("GkHttpPublicApiClient")) { server.client() }
                    single(named("GkExceptionsHttpPrivateApiClient")) { server.client() }
                },
            )
        }
        val lifecycle = LifecycleRegistry()
        // onBack does nothing; the tests only follow the root's stack.
        val root = DefaultMarkingCheckProductRootComponent(DefaultComponentContext(lifecycle), onBack = {})
        lifecycle.resume()
        return root
    }

    /** Scans a code (or types it in) on the root's scanner and returns the product screen once it has loaded. */
    private fun DefaultMarkingCheckProductRootComponent.scan(code: String, typed: Boolean = false): ProductComponent {
        // Expects the scanner on top of the stack; a later code on the product screen goes through
        // ProductComponent instead, as one test does.
        val scanner = (stack.active.instance as Child.Scanner).component
        if (typed) {
            // A typed code goes through the scanner's manual entry sheet and is handed to it via
            // onResult.
            scanner.postIntent(ScannerComponent.Intent.ManualEnterClick)
            idleUntil { scanner.manualEnterBottomSheet.value.child != null }
            scanner.manualEnterBottomSheet.value.child!!.instance.onResult(code)
        } else {
            // A detected code is always marked DATA_MATRIX here, whatever its kind; the placement
            // lookup decides how it is checked.
            scanner.postIntent(ScannerComponent.Intent.BarcodesDetected(listOf(UiBarcode(code, UiBarcodeFormat.DATA_MATRIX))))
        }
        idleUntil { stack.active.instance is Child.Product }
        val product = (stack.active.instance as Child.Product).component
        // Waiting for a sent request first keeps the wait from passing on the state before loading
        // has even begun.
        idleUntil { server.sent.isNotEmpty() && !product.state.value.isLoading }
        return product
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun `a scanned data matrix is checked on the mark platform and shown with its documents`() {
        val product = openMarkingCheck().scan("0104600000000011")

        idleUntil { product.state.value.markingProduct != null }
        val state = product.state.value
        assertEquals("Сигареты Полёт", state.markingProduct?.name)
        assertEquals(UiInfoType.SUCCESS, state.info?.type)
        assertEquals("Продажа разрешена", state.info?.message)
        assertEquals(listOf("Поставщик" to "ООО Табак"), state.properties.map { it.name to it.value })
        // The request body holds only the datamatrix field.
        assertEquals("""{"datamatrix":"0104600000000011"}""", server.sent.single { it.path == "api/mark-platform/check-datamatrix" }.body)
    }

    @Test
    fun `a pack barcode of a marked product asks for its code, and a code that may not be sold is a warning`() {
        // The pack's EAN placement makes the screen ask for a code instead of checking one.
        val product = openMarkingCheck().scan("4600000000003", typed = true)

        idleUntil { product.state.value.product != null }
        assertEquals(UiInfoType.SCAN, product.state.value.info?.type)
        assertTrue("the screen waits for the pack's code", product.state.value.isScanEnabled)
        assertNull(product.state.value.markingProduct)

        // The next code is scanned on the product screen itself; its forbidden answer gives a
        // WARNING and replaces the pack with the marked product.
        product.postIntent(ProductComponent.Intent.BarcodeScanned("0104600000000022"))
        idleUntil { product.state.value.markingProduct != null }
        assertEquals("3002" to UiInfoType.WARNING, product.state.value.markingProduct?.plu to product.state.value.info?.type)
        assertEquals("Продажа запрещена", product.state.value.info?.message)
        assertNull("the pack is no longer shown", product.state.value.product)
    }

    @Test
    fun `a failing mark platform shows GK's message and keeps the screen open`() {
        // Set before opening, so the first mark platform call refuses with 500 and its message.
        markPlatformDown = true
        val root = openMarkingCheck()
        val product = root.scan("0104600000000011")

        idleUntil { product.state.value.errorDialog != null }
        // getString suspends, hence runBlocking; the title comes from the feature's own string
        // resources.
        val title = runBlocking { getString(Res.string.marking_check_product__gk_system) }
        assertEquals(title to "Маркировка недоступна", product.state.value.errorDialog?.let { it.title to it.message })

        product.postIntent(ProductComponent.Intent.ErrorDialogDismiss)
        idleUntil { product.state.value.errorDialog == null }
        // Dismissing clears the dialog while the product screen stays on top rather than returning
        // to the scanner.
        assertTrue(root.stack.active.instance is Child.Product)
    }

    @Test
    fun `a typed excise stamp is checked on the alcohol platform on its own and shown with its supplier and marks`() {
        // The ALCOHOL_STAMP placement sends the code to the alcohol platform instead of the mark
        // platform.
        val product = openMarkingCheck().scan("22N0001", typed = true)

        idleUntil { product.state.value.alcoholProduct != null }
        val state = product.state.value
        assertEquals("5001" to "Вино красное", state.alcoholProduct?.plu to state.alcoholProduct?.name)
        assertEquals(UiInfoType.SUCCESS to "Доступна к продаже", state.info?.type to state.info?.message)
        // Each alcoMarks entry becomes one mark with its series and number.
        assertEquals(listOf("100" to "123456789"), state.marks.map { it.series to it.number })
        assertTrue("the supplier is listed", state.properties.any { it.value == "ООО Винодел" })
        // No product is shown yet, so the stamp is checked without a PLU to compare
        val request = server.sent.single { it.path == "api/alco-platform/check-item" }.body
        // The body itself is the assertion message, so a failure prints what was sent; it must
        // hold the barcode and no article key at all.
        assertTrue(request, "\"barcode\":\"22N0001\"" in request && "\"article\":\"" !in request)
    }
}
