/*
 * Runs price-tag verification from the scanner through the verification screen, against a fake
 * Server that stands in for GK's price checks and the verification log. The server answers each
 * check only for codes in the checks map, and the refused flag turns both routes into 400
 * refusals, so tests can fail GK before or after the scan. The scan helper feeds barcodes to the
 * scanner, finishes it and waits for the loaded verification screen. logged parses each log
 * request the app sent, and message polls the screen's snackbar flow. The tests check the tag
 * types, the log contents, the filter counts, the dialogs shown on completion and the error paths.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.decompose.router.stack.active
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import ru.x5.dalnetra.aura.common.features.StoredUser
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.features.products.data.productsCommonDataModule
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcodeFormat
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.aura.common.storage.storeInfo.model.StoreInfo
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogHostComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.Server
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.presentation.components.DefaultPriceTagVerificationRootComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.presentation.components.PriceTagVerificationComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.presentation.components.PriceTagVerificationComponent.Intent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.presentation.components.PriceTagVerificationRootComponent.Child
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.presentation.model.UiPriceTagFilter
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.presentation.model.UiPriceTagType
import ru.x5.dalnetra.testing.ManifestProviders

/**
 * Tests price-tag verification: the scan, the check against GK, the log and the user's actions on
 * tags.
 */
@RunWith(RobolectricTestRunner::class)
class PriceTagVerificationTest {

    /** GK's price checks: a correct tag, a tag with a changed price and a tag of a product no longer sold. */
    private val checks = mapOf(
        "4601" to """{"barcode_id":"4601","article":"1001","fullName":"Кефир 1%","merchandiseGroupName":"Молоко","unitOfMeasureCode":"ST","sellingPrice":89.9,"stock":5,"orderable_flag":true,"verificationStatus":"PRICE_TAG_CORRECT"}""",
        "4602" to """{"barcode_id":"4602","article":"1002","fullName":"Сыр 45%","merchandiseGroupName":"Сыры","unitOfMeasureCode":"ST","sellingPrice":459.0,"regularPrice":499.0,"barcode":{"price":499.0},"stock":10,"orderable_flag":true,"verificationStatus":"PRICE_TAG_INCORRECT"}""",
        "4603" to """{"barcode_id":"4603","article":"1003","fullName":"Квас","merchandiseGroupName":"Напитки","unitOfMeasureCode":"ST","sellingPrice":79.0,"stock":0,"orderable_flag":false,"verificationStatus":"NOT_FOUND"}""",
    )
    /** Whether GK refuses the price checks and the verification log. */
    private var refused = false
    /**
     * Both the price check and the log route throw Server.Refuse while refused is true. Photo
     * uploads always get an empty list.
     */
    private val server = Server(
        mapOf(
            "GET api/price-tags/checks" to { call ->
                if (refused) throw Server.Refuse(HttpStatusCode.BadRequest, "ГК недоступен")
                // Builds the response from the requested codes. For "itemIds=4602&itemIds=0000"
                // the parts give 4602 and 0000, the lookup keeps only 4602's object, and the
                // answer is that one object wrapped in brackets. A part without itemIds= is looked
                // up whole, because substringAfter then returns it unchanged, so it only matches
                // if it equals a key.
                call.query.split("&").map { it.substringAfter("itemIds=") }.mapNotNull { checks[it] }.joinToString(",", "[", "]")
            },
            "POST api/photos/" to { _ -> "[]" },
            "POST mrm-logger-receiver/api/verification/log" to { _ -> if (refused) throw Server.Refuse(HttpStatusCode.BadRequest, "ГК недоступен") else "" },
        )
    )
    /**
     * A fresh in-memory database for each test instance, closed in tearDown.
     */
    private val database = Room.inMemoryDatabaseBuilder<Database>(
        context = ApplicationProvider.getApplicationContext<Context>(),
        factory = DatabaseConstructor::initialize,
    ).build()
    /**
     * Set only by the root's onBack, which is how the tests see the process close.
     */
    private var left = false

    /**
     * Gives StoreInfoStorage one fixed store, with sapCode E123, that every log entry is expected
     * to carry; clear and save do nothing.
     */
    private object Store : StoreInfoStorage {
        private val store = StoreInfo(id = 1, sapCode = "E123", name = "Пятёрочка", commercialNetwork = "TS5")
        override suspend fun get(): StoreInfo = store
        override val flow = MutableStateFlow<StoreInfo?>(store)
        override suspend fun clear() = Unit
        override suspend fun save(storeInfo: StoreInfo?) = Unit
    }

    /**
     * Koin has to be running before the root is built, and the lifecycle is resumed last.
     */
    private fun openVerification(): DefaultPriceTagVerificationRootComponent {
        ManifestProviders.install()
        startKoin {
            modules(
                databaseModule,
                productsCommonDataModule,
                priceTagVerificationModule,
                module {
                    single<ScreenLifecycleTelemetryTraceRecorder> { NoTelemetry }
                    single<AuraDevice> { AuraAndroidDevice(ApplicationProvider.getApplicationContext<Context>()) }
                    single(named("GkHttpPrivateApiClient")) { server.client() }
                    single(named("UnaHttpPrivateApiClient")) { server.client() }
                    single(named("AuraHttpPrivateApiClient")) { server.client() }
                    single<Database> { database }
                    single<StoreInfoStorage> { Store }
                    // No user is stored for these tests.
                    single<UserInfoStorage> { StoredUser(null) }
                },
            )
        }
        val lifecycle = LifecycleRegistry()
        val root = DefaultPriceTagVerificationRootComponent(DefaultComponentContext(lifecycle), onBack = { left = true })
        lifecycle.resume()
        return root
    }

    /** Scans the codes on the root's first screen, finishes the scan and returns the verification screen. */
    private fun DefaultPriceTagVerificationRootComponent.scan(vararg codes: String): PriceTagVerificationComponent {
        // The scanner must be the first screen, or the cast fails.
        val scanner = (stack.active.instance as Child.Scanner).component
        // All codes go in one detection batch before CompleteClick, so they are checked together
        // in one request.
        scanner.postIntent(ScannerComponent.Intent.BarcodesDetected(codes.map { UiBarcode(it, UiBarcodeFormat.EAN_13) }))
        scanner.postIntent(ScannerComponent.Intent.CompleteClick)
        idleUntil { stack.active.instance is Child.PriceTagVerification }
        val screen = (stack.active.instance as Child.PriceTagVerification).component
        // Waits for items and for loading to end, so callers see the checked tags and not an
        // interim state.
        idleUntil { screen.state.value.items.isNotEmpty() && !screen.state.value.isLoading }
        return screen
    }

    /**
     * Returns the first snackbar message on the screen's messages flow.
     */
    private fun PriceTagVerificationComponent.message(): SnackbarMessage? {
        var message: SnackbarMessage? = null
        // Each idleUntil attempt waits at most 10 ms for the flow's first value and gets null on
        // timeout. It keeps retrying until a message arrives.
        idleUntil { message = runBlocking { withTimeoutOrNull(10) { messages.first() } } as SnackbarMessage?; message != null }
        return message
    }

    /**
     * Gives one list per log request in the order sent, each holding that request's JSON objects.
     */
    private fun logged() = server.sent.filter { it.path == "mrm-logger-receiver/api/verification/log" }
        .map { Json.parseToJsonElement(it.body).jsonArray.map { item -> item.jsonObject } }

    @After
    fun tearDown() {
        stopKoin()
        database.close()
    }

    @Test
    fun `scanned price tags are checked against GK, logged for the store and listed with what to do`() {
        val screen = openVerification().scan("4601", "4602", "4603")

        // A correct tag stays CORRECT_TAG, an incorrect one becomes CHANGE_TAG and a not-found
        // product becomes REMOVE_TAG. The items keep the order the codes were scanned in.
        assertEquals(
            listOf("1001" to UiPriceTagType.CORRECT_TAG, "1002" to UiPriceTagType.CHANGE_TAG, "1003" to UiPriceTagType.REMOVE_TAG),
            screen.state.value.items.map { it.plu to it.priceTagType },
        )
        // The print button shows because one tag needs changing.
        assertTrue("a tag to change can be printed", screen.state.value.isPrintButtonVisible)
        // The scan sends exactly one log request, with one entry per tag in scan order.
        val log = logged().single()
        assertEquals(listOf("CORRECT_TAG", "CHANGE_TAG", "REMOVE_TAG"), log.map { it.getValue("status").jsonPrimitive.content })
        assertEquals(listOf("E123"), log.map { it.getValue("sap_id").jsonPrimitive.content }.distinct())
        assertEquals("Сыр 45%", log[1].getValue("plu_name").jsonPrimitive.content)
        // Both the tag to change and the tag to remove count as incorrect, which gives 2.
        assertEquals(2, screen.state.value.filters.single { it.type == UiPriceTagFilter.Type.INCORRECT }.count)
    }

    @Test
    fun `a removed tag is logged as removed and no longer counts as wrong`() {
        val screen = openVerification().scan("4601", "4602", "4603")
        val removable = screen.state.value.items.single { it.priceTagType == UiPriceTagType.REMOVE_TAG }

        // A removal is logged on its own, as a second log request.
        screen.postIntent(Intent.RemovePriceTag(removable.id))
        idleUntil { logged().size == 2 && !screen.state.value.isLoading }

        // The second request holds only the removed tag's entry.
        assertEquals(listOf("REMOVED_TAG"), logged()[1].map { it.getValue("status").jsonPrimitive.content })
        assertEquals(UiPriceTagType.REMOVED_TAG, screen.state.value.items.single { it.id == removable.id }.priceTagType)
        // Once the tag is REMOVED_TAG it drops out of the incorrect count, which goes from 2 to 1.
        assertEquals(1, screen.state.value.filters.single { it.type == UiPriceTagFilter.Type.INCORRECT }.count)

        screen.postIntent(Intent.FilterClick(UiPriceTagFilter.Type.INCORRECT))
        idleUntil { screen.state.value.items.size == 1 }
        // The filtered list keeps only the tag still to change, PLU 1002.
        assertEquals(listOf("1002"), screen.state.value.items.map { it.plu })
    }

    @Test
    fun `completing with tags still to replace asks first, and a code GK does not know is reported`() {
        val root = openVerification()
        // 0000 is not a key in checks, so the server leaves it out of the answer and GK returns
        // one product for two codes.
        val screen = root.scan("4602", "0000")
        idleUntil { screen.dialog.value.child != null }
        assertTrue("one code of two is unknown", screen.dialog.value.child?.instance is DialogHostComponent.Child.Alert)
        (screen.dialog.value.child!!.instance as DialogHostComponent.Child.Alert).component.onButtonClicked()
        idleUntil { screen.dialog.value.child == null }

        // Because 4602 still needs a new tag, completing asks for confirmation instead of leaving.
        screen.postIntent(Intent.Complete)
        idleUntil { screen.dialog.value.child != null }
        assertFalse(left)
        val confirmation = screen.dialog.value.child!!.instance as DialogHostComponent.Child.Confirmation
        // Only the positive answer lets the process close through onBack.
        confirmation.component.onPositiveButtonClicked()
        idleUntil { left }
        assertTrue("the process closes once the user confirms", left)
    }

    @Test
    fun `a removal or a print GK refuses to log is reported and changes no tag`() {
        val screen = openVerification().scan("4601", "4602", "4603")
        val removable = screen.state.value.items.single { it.priceTagType == UiPriceTagType.REMOVE_TAG }
        // Set after the scan, so the checks succeed and only the later log requests are refused.
        refused = true

        screen.postIntent(Intent.RemovePriceTag(removable.id))
        // The refusal's message reaches the user as the snackbar text.
        assertEquals("ГК недоступен", screen.message()?.message)
        // Dismissing the first message makes the second one a new item on the flow.
        screen.onMessageDismissed()
        screen.postIntent(Intent.PrintResult(listOf("1002")))
        assertEquals("ГК недоступен", screen.message()?.message)
        // Neither refused action changes any tag's type.
        assertEquals(listOf(UiPriceTagType.CORRECT_TAG, UiPriceTagType.CHANGE_TAG, UiPriceTagType.REMOVE_TAG), screen.state.value.items.map { it.priceTagType })
    }

    @Test
    fun `price checks GK refuses leave the screen with the error`() {
        // Set before the scan, so the price check itself is refused.
        refused = true
        val root = openVerification()
        val scanner = (root.stack.active.instance as Child.Scanner).component
        scanner.postIntent(ScannerComponent.Intent.BarcodesDetected(listOf(UiBarcode("4601", UiBarcodeFormat.EAN_13))))
        scanner.postIntent(ScannerComponent.Intent.CompleteClick)
        // The as? cast yields null while the scanner is still on top, so the wait keeps polling
        // until the verification screen shows an error.
        idleUntil { (root.stack.active.instance as? Child.PriceTagVerification)?.component?.state?.value?.error != null }

        val screen = (root.stack.active.instance as Child.PriceTagVerification).component
        // The error description is the message from the refused response.
        assertEquals("ГК недоступен", screen.state.value.error?.description)
        // The loading flag must be cleared after the failure.
        assertFalse(screen.state.value.isLoading)
    }
}
