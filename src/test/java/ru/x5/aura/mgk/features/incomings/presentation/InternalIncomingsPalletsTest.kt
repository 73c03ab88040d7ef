/*
 * Runs the DC receipt's pallets screen against a GK stub serving receipt 501, its two pallets, a
 * barcode-placement answer and the pallets PUT. Each test starts DI with both incomingsModule and
 * commonModuleDataDI, fetches the receipt through GetReceiptUseCase, builds the screen from it and
 * resumes it. It then waits for two pallets with loading finished. Intents are posted directly.
 * Local changes are read from palletsUi and isChanged, and the stub's recorded PUTs show what was
 * sent and when.
 */
package ru.x5.aura.mgk.features.incomings.presentation

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import ru.x5.aura.mgk.MgkGk
import ru.x5.aura.mgk.MgkGk.Companion.ok
import ru.x5.aura.mgk.common.data.commonModuleDataDI
import ru.x5.aura.mgk.features.incomings.domain.model.entity.ViolationType
import ru.x5.aura.mgk.features.incomings.domain.usecase.GetReceiptUseCase
import ru.x5.aura.mgk.features.incomings.incomingsModule
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.pallets.internal.Content
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.pallets.internal.DefaultInternalIncomingsPalletsComponent
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.pallets.internal.InternalIncomingsPalletsComponent
import ru.x5.aura.mgk.startMgk
import ru.x5.dalnetra.aura.common.features.idleUntil
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext

/**
 * A DC receipt's pallets as the acceptance opens them: read from GK and shown with the receipt; a
 * scanned pallet is confirmed on the device only, until Save sends it to GK.
 */
@RunWith(RobolectricTestRunner::class)
class InternalIncomingsPalletsTest {

    /**
     * A fresh stub per test instance, so recorded PUTs never come from another test.
     */
    private val gk = MgkGk().apply {
        on("GET", "api/incomings/501") {
            ok(
                """{"id":501,"type":{"code":"DC","name":"РЦ"},"supplierName":"РЦ Северный",
                   "documents":{"waybill":{"number":"TTN-1","date":"14.12.2026"},"packingList":{"number":"TN-1"},"hasElectronicPackingList":false},
                   "affordances":[],"deliveryDateTime":"14.12.2026 08:30:00","positionsCount":20,"palletsCount":2,
                   "status":"PROGRESS","alcoholContentCode":"","hasVeterinaryReturns":false,"driverName":"Иванов И.И.","controlCisScanRequired":false}"""
            )
        }
        // Two unconfirmed pallets with no difference: PAL-1 has id 501-1 and PAL-2 has id 501-2.
        // The ids are what the save body is checked for.
        on("GET", "api/incomings/501/pallets") {
            ok(
                """[{"number":"PAL-1","positionsCount":12,"hasDifference":false,"confirmed":false,"id":"501-1","incomingId":501,
                     "violationTypeName":null,"palletStampNumber":null,"excess":false,"autoAdditionOfItemsAllowed":false,"affordances":[]},
                    {"number":"PAL-2","positionsCount":8,"hasDifference":false,"confirmed":false,"id":"501-2","incomingId":501,
                     "violationTypeName":null,"palletStampNumber":null,"excess":false,"autoAdditionOfItemsAllowed":false,"affordances":[]}]"""
            )
        }
        // Answered with type PALLET, the same for both tests.
        on("GET", "api/barcode-placement") { ok("""{"type":"PALLET"}""") }
        // The one write path. Its recorded calls are the save checks.
        on("PUT", "api/incomings/501/pallets") { ok("{}") }
    }

    @get:Rule
    val compose = createComposeRule()

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun `a scanned pallet is confirmed on the device and sent to GK on save`() {
        // commonModuleDataDI is loaded next to incomingsModule in both tests.
        startMgk(gk, listOf(incomingsModule, commonModuleDataDI))
        // runBlocking calls the suspending use case synchronously, so the screen starts from a
        // receipt already parsed from the stub.
        val receipt = runBlocking { GlobalContext.get().get<GetReceiptUseCase>()(501) }
        val lifecycle = LifecycleRegistry()
        val screen = DefaultInternalIncomingsPalletsComponent(
            DefaultComponentContext(lifecycle), onRoute = {}, initialReceipt = receipt, isArchive = false,
        )
        lifecycle.resume()
        compose.setContent { HaloTheme { screen.Content() } }
        // Pallets are counted only after loading ends, so the asserts do not read partial state.
        idleUntil { screen.state.value.pallets.size == 2 && !screen.state.value.isLoading }
        fun shown(text: String) = compose.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
        // The header is confirmed by the DC name and waybill number before the list is scrolled.
        compose.waitUntil(60_000) { shown("РЦ Северный") && shown("TTN-1") }
        // The pallets are listed below the receipt's header.
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("PAL-2"))
        // PAL-2 is waited for after scrolling, since it can start below the visible area.
        compose.waitUntil(60_000) { shown("PAL-2") }
        // Before any scan, the UI order follows GK's order.
        assertEquals(listOf("PAL-1", "PAL-2"), screen.state.value.palletsUi.map { it.number })

        // The scan is matched by pallet number, not by id.
        screen.postIntent(InternalIncomingsPalletsComponent.Intent.Scan("PAL-2"))
        // isChanged marks a local change not yet saved.
        idleUntil { screen.state.value.isChanged }
        // Confirmed pallets go after the unconfirmed ones; nothing is sent before Save.
        assertEquals(listOf(false, true), screen.state.value.palletsUi.map { it.isConfirmed })
        // No PUT was recorded between the scan and Save.
        assertTrue(gk.calls("PUT", "api/incomings/501/pallets").isEmpty())

        screen.postIntent(InternalIncomingsPalletsComponent.Intent.Save)
        // Waits for the PUT and for isChanged to clear, so the save has been recorded before the
        // body is checked.
        idleUntil { gk.calls("PUT", "api/incomings/501/pallets").isNotEmpty() && !screen.state.value.isChanged }
        val sent = gk.calls("PUT", "api/incomings/501/pallets").single().body.filterNot { it.isWhitespace() }
        // The body must name 501-2 as confirmed and must not mention 501-1 at all, so only the
        // changed pallet is sent.
        assertTrue(sent, sent.contains("\"id\":\"501-2\"") && sent.contains("\"confirmed\":true") && !sent.contains("501-1"))
    }

    @Test
    fun `scanning a pallet keeps its unsaved violation`() {
        startMgk(gk, listOf(incomingsModule, commonModuleDataDI))
        val receipt = runBlocking { GlobalContext.get().get<GetReceiptUseCase>()(501) }
        val lifecycle = LifecycleRegistry()
        val screen = DefaultInternalIncomingsPalletsComponent(
            DefaultComponentContext(lifecycle), onRoute = {}, initialReceipt = receipt, isArchive = false,
        )
        lifecycle.resume()
        idleUntil { screen.state.value.pallets.size == 2 && !screen.state.value.isLoading }
        // Reads state fresh on each call, so every wait and assert sees the current pallet.
        fun pal2() = screen.state.value.palletsUi.first { it.id == "501-2" }

        // The violation is set on the device, addressed by pallet id, with no save in between.
        screen.postIntent(InternalIncomingsPalletsComponent.Intent.ViolationSelected(ViolationType("DMG", "Повреждение"), "501-2"))
        // hasDifference turning true shows the violation was applied before the scan.
        idleUntil { pal2().hasDifference }
        screen.postIntent(InternalIncomingsPalletsComponent.Intent.Scan("PAL-2"))
        // Waits for the confirmation and for loading to end before the violation is checked.
        idleUntil { pal2().isConfirmed && !screen.state.value.isLoading }
        // The scan confirms the pallet without dropping the violation chosen before it.
        assertEquals("Повреждение", pal2().violationTypeName)
        // hasDifference must survive the scan along with the violation's name.
        assertTrue(pal2().hasDifference)
    }
}
