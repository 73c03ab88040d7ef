/*
 * Starts the MGK module over `gk` and builds the root component on the Reclamations route, then
 * walks two child stacks: the root's active child is the reclamations flow, and the flow's active
 * child is its home screen. The first test waits for the home's non-archive list page to load the
 * single reclamation that `gk` serves, then opens it and expects a pallets screen pushed over
 * home. The second test opens the scanner from home and feeds it a barcode. It then waits for a
 * reclamations GET whose query carries that barcode, and expects home to be active again. Each
 * test must call `startMgk` before building the root. The shared lifecycle is resumed only after
 * the root exists and is destroyed before Koin stops.
 */
package ru.x5.aura.mgk.root

import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.decompose.router.stack.active
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.destroy
import com.arkivanov.essenty.lifecycle.resume
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import ru.x5.aura.mgk.MgkGk
import ru.x5.aura.mgk.MgkGk.Companion.ok
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.home.ReclamationsHomeComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.list.ReclamationListComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcodeFormat
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.root.ReclamationsRootComponent
import ru.x5.aura.mgk.startMgk
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.navigation.mgk.MgkRoute

/** The MGK root as the app opens it (over `mgkModule`): a route opens its flow, and the flow's screens navigate inside it. */
@RunWith(RobolectricTestRunner::class)
class MgkRootTest {

    /**
     * A one-element array, so the active page's `single()` finds exactly one reclamation. Of its
     * fields, only `reclamationNumber` is asserted.
     */
    private val gk = MgkGk().apply {
        on("GET", "api/incomings/reclamations") {
            ok("""[{"id":11,"reclamationNumber":"RC-11","type":"QUALITY","ttnNumber":"TTN-1","supplierName":"ООО Молоко",
                 "creationDate":"14.12.2026","releaseDate":null,"status":"OPEN","reclamationInfoCompletenessStatus":"NOT_COMPLETE",
                 "incomingId":501,"contactlessIncomingRelease":false,"driverInvolved":true,"positionsType":"FROV",
                 "affordances":["update"]}]""")
        }
        on("GET", "api/barcode-placement") { ok("""{"type":"PALLET"}""") }
    }

    /**
     * JUnit builds a new test instance for each test, so every test gets a fresh registry, which
     * is destroyed in tearDown.
     */
    private val lifecycle = LifecycleRegistry()

    @After
    fun tearDown() {
        // the screens of a test stop with it: a pallets screen left running fails without Koin and retries for ever
        lifecycle.destroy()
        // Koin stops only after the lifecycle is destroyed, so no screen outlives the test, and
        // the next test's `startMgk` finds no running context.
        stopKoin()
    }

    @Test
    fun `the reclamations route opens the reclamations flow, whose home opens a reclamation on its pallets`() {
        startMgk(gk, listOf(mgkModule))
        val root = DefaultMgkRootComponent(DefaultComponentContext(lifecycle), MgkRoute.Reclamations, onBack = {})
        // Resumed after construction, so the root and its children go through their lifecycle
        // start with the route already chosen.
        lifecycle.resume()

        // These casts throw ClassCastException if the route opened a different child, which fails
        // the test at the first wrong level.
        val flow = (root.stack.active.instance as MgkRootComponent.Child.Reclamations).component
        val home = (flow.stack.active.instance as ReclamationsRootComponent.Child.ReclamationsHome).component
        // Pages whose instance is null are dropped. `single` requires exactly one non-archive
        // page, the list the test reads.
        val active = home.pages.value.items.mapNotNull { it.instance }.single { !it.isArchive }
        // A null list means the page has not loaded yet. Idling until it is non-null lets the GET
        // above answer.
        idleUntil { active.state.value.list != null }
        // `orEmpty` only satisfies the nullable type; `single` fails if the list holds anything
        // but the one reclamation.
        val reclamation = active.state.value.list.orEmpty().single()
        assertEquals("RC-11", reclamation.reclamationNumber)

        active.postIntent(ReclamationListComponent.Intent.OpenDocument(reclamation))
        idleUntil { flow.stack.active.instance is ReclamationsRootComponent.Child.ReclamationPallets }
        // Two items: home at the bottom and the pallets screen pushed on top of it.
        assertEquals(2, flow.stack.value.items.size)
    }

    @Test
    fun `a pallet scanned from the reclamations home searches the reclamations by that pallet`() {
        startMgk(gk, listOf(mgkModule))
        val root = DefaultMgkRootComponent(DefaultComponentContext(lifecycle), MgkRoute.Reclamations, onBack = {})
        lifecycle.resume()
        val flow = (root.stack.active.instance as MgkRootComponent.Child.Reclamations).component
        val home = (flow.stack.active.instance as ReclamationsRootComponent.Child.ReclamationsHome).component

        // Pushes the scanner as a flow child, which is why the flow stack, not the home, is
        // checked next.
        home.postIntent(ReclamationsHomeComponent.Intent.ShowScanner)
        idleUntil { flow.stack.active.instance is ReclamationsRootComponent.Child.ReclamationsHomeScanner }
        (flow.stack.active.instance as ReclamationsRootComponent.Child.ReclamationsHomeScanner).component
            .postIntent(ScannerComponent.Intent.BarcodesDetected(listOf(UiBarcode("PAL-0042", UiBarcodeFormat.CODE_128, false))))
        // Waits on `gk`'s recorded calls rather than on state, so the test proves the scanned
        // value reached the request query.
        idleUntil { gk.calls("GET", "api/incomings/reclamations").any { "PAL-0042" in it.query } }
        // After the scan the scanner is gone, and home is active again to show the search.
        assertTrue(flow.stack.active.instance is ReclamationsRootComponent.Child.ReclamationsHome)
    }
}
