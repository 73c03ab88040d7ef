/*
 * Walks the manufacturing flow through its root component against an in-process GK Server. The
 * selection screen lists kitchens, a scanned barcode opens the detail screen, and Save posts one
 * journal row. openManufacture() starts Koin with the manufacture module plus test bindings and
 * resumes a new root, and scanItem() takes that root from selection to detail. The tests then post
 * detail intents and check the journal request, the active child and any dialog. refuseJournal,
 * set before Save, makes the journal route fail, and left records whether the flow called onBack.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.manufacture

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.decompose.router.stack.active
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import io.ktor.http.HttpStatusCode
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcodeFormat
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogHostComponent
import ru.x5.dalnetra.taskManager.features.processes.manufacture.manufactureModule
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.Server
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.manufacture.presentation.detail.ManufactureDetailComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.manufacture.presentation.root.DefaultManufactureRootComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.manufacture.presentation.root.ManufactureRootComponent.Child
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.manufacture.presentation.scan.ManufactureScanComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.manufacture.presentation.selection.ManufactureSelectionComponent
import ru.x5.dalnetra.testing.ManifestProviders

@RunWith(RobolectricTestRunner::class)
class ManufactureTest {

    /**
     * While null, the journal POST succeeds with an empty body. Once set, the route throws it, so
     * the refusal reaches the app in place of a success.
     */
    private var refuseJournal: Server.Refuse? = null

    /** GK's manufacturing journal: two kitchens, one baked item behind its barcode. */
    private val gk = Server(
        mapOf(
            "GET api/manufacturing/manufactories" to { _ -> """[{"id":7,"name":"Пекарня"},{"id":9,"name":"Кулинария"}]""" },
            "GET api/manufacturing/production-item" to { call ->
                check(call.query == "itemId=2000000012345") { "unknown item ${call.query}" }
                """{"article":"3301","itemName":"Багет","uomCode":"ST","uomName":"шт","productionDateTime":"01.03.2025 06:30:00","ownProduction":true,"quantity":null}"""
            },
            "POST api/manufacturing/journal" to { _ -> refuseJournal?.let { throw it }; "" },
        )
    )
    /**
     * Set only by onBack; the refusal test checks that it stays false.
     */
    private var left = false

    private fun openManufacture(): DefaultManufactureRootComponent {
        ManifestProviders.install()
        startKoin {
            modules(
                manufactureModule,
                module {
                    single<ScreenLifecycleTelemetryTraceRecorder> { NoTelemetry }
                    single<AuraDevice> { AuraAndroidDevice(ApplicationProvider.getApplicationContext<Context>()) }
                    // The only HTTP client bound for this flow, pointing at gk.
                    single(named("GkExceptionsHttpPrivateApiClient")) { gk.client() }
                },
            )
        }
        val lifecycle = LifecycleRegistry()
        // onBack sets left, so a test can tell whether the flow closed itself.
        val root = DefaultManufactureRootComponent(DefaultComponentContext(lifecycle), onBack = { left = true })
        lifecycle.resume()
        return root
    }

    /**
     * The component on top of the root's stack, read afresh on every access so that waits see
     * navigation.
     */
    private val DefaultManufactureRootComponent.top get() = stack.active.instance

    /** Picks the kitchen, scans the item and returns the detail screen it opens. */
    private fun DefaultManufactureRootComponent.scanItem(): ManufactureDetailComponent {
        // Right after resume the selection screen is on top; the cast fails otherwise.
        val selection = (top as Child.Selection).component
        // Waits until the manufactories answer has been loaded into a Success state.
        idleUntil { selection.state.value.manufactureListData is ManufactureSelectionComponent.ManufactureListData.Success }
        val kitchens = (selection.state.value.manufactureListData as ManufactureSelectionComponent.ManufactureListData.Success).items
        // Kitchens keep the order of the server's answer.
        assertEquals(listOf("Пекарня", "Кулинария"), kitchens.map { it.name })

        // 7 is the id of Пекарня, which later appears as manufactoryId in the journal row.
        selection.postIntent(ManufactureSelectionComponent.Intent.ItemClick(7))
        idleUntil { top is Child.Scanner }
        val scanner = (top as Child.Scanner).component
        // This barcode must match the production-item route's check, which otherwise throws. That
        // route answers article 3301, Багет, with a production time of 06:30.
        scanner.postIntent(ManufactureScanComponent.Intent.NewBarcode(UiBarcode("2000000012345", UiBarcodeFormat.EAN_13)))
        idleUntil { top is Child.Detail }
        return (top as Child.Detail).component
    }

    @After
    fun tearDown() {
        // There is no database here, so only Koin needs stopping.
        stopKoin()
    }

    @Test
    fun `a scanned item with its quantity is written to the kitchen's journal and the scanner opens again`() {
        val root = openManufacture()
        val detail = root.scanItem()
        assertEquals("Пекарня", detail.state.value.manufactureName)
        assertEquals("Багет", detail.state.value.product?.name)

        // The comma in 2,5 is read as a decimal separator, so the row carries 2.5.
        detail.postIntent(ManufactureDetailComponent.Intent.QuantityChange("2,5"))
        // Dispatch at 08:00 comes after the 06:30 production time, so it passes validation.
        detail.postIntent(ManufactureDetailComponent.Intent.SentToStoreDateTimeChange(LocalDateTime(2025, 3, 1, 8, 0)))
        detail.postIntent(ManufactureDetailComponent.Intent.Save)
        // After Save the stack returns to the scanner, ready for the next item.
        idleUntil { root.top is Child.Scanner }

        val journal = gk.sent.single { it.path == "api/manufacturing/journal" }
        val row = Json.parseToJsonElement(journal.body).jsonObject
        assertEquals(7, row.getValue("manufactoryId").jsonPrimitive.content.toInt())
        assertEquals("3301", row.getValue("article").jsonPrimitive.content)
        assertEquals(2.5f, row.getValue("quantity").jsonPrimitive.content.toFloat())
        // The dispatch time set above is sent as scanDateTime, day first and with seconds, in the
        // same format as the production time GK gave.
        assertEquals("01.03.2025 08:00:00", row.getValue("scanDateTime").jsonPrimitive.content)
        assertEquals("01.03.2025 06:30:00", row.getValue("productionDateTime").jsonPrimitive.content)
        assertTrue(root.top is Child.Scanner)
    }

    @Test
    fun `an empty quantity or a production time after the dispatch time is refused before anything is sent`() {
        val root = openManufacture()
        val detail = root.scanItem()

        // 06:00 is earlier than the 06:30 production time, and no quantity has been entered.
        detail.postIntent(ManufactureDetailComponent.Intent.SentToStoreDateTimeChange(LocalDateTime(2025, 3, 1, 6, 0)))
        detail.postIntent(ManufactureDetailComponent.Intent.Save)
        idleUntil { detail.state.value.quantityError != null }

        // The empty quantity and the production time after dispatch each get an error; the
        // dispatch field itself does not.
        assertNotNull(detail.state.value.quantityError)
        assertNotNull(detail.state.value.productionDateTimeError)
        assertEquals(null, detail.state.value.sentToStoreDateTimeError)
        // Validation stops Save before the journal route is called.
        assertTrue(gk.sent.none { it.path == "api/manufacturing/journal" })
        assertTrue(root.top is Child.Detail)
    }

    @Test
    fun `a journal row that GK refuses keeps the screen and shows GK's reason`() {
        // Set before the flow opens. The route reads it only when the journal is posted, giving
        // status 422 with GK's reason.
        refuseJournal = Server.Refuse(HttpStatusCode.UnprocessableEntity, "Смена закрыта")
        val root = openManufacture()
        val detail = root.scanItem()

        detail.postIntent(ManufactureDetailComponent.Intent.QuantityChange("3"))
        detail.postIntent(ManufactureDetailComponent.Intent.Save)
        // Waits for the alert opened on the detail screen.
        idleUntil { detail.dialog.value.child != null }

        // The alert shows the message that the refusal carried.
        val alert = detail.dialog.value.child!!.instance as DialogHostComponent.Child.Alert
        assertEquals("Смена закрыта", alert.component.message)
        assertTrue(root.top is Child.Detail)
        // Loading is expected to be reset and onBack not called, so the user stays on the detail
        // screen.
        assertEquals(false, detail.state.value.isLoading)
        assertEquals(false, left)
    }
}
