/*
 * Builds the incomings root with both incoming features flagged on, against a GK stub that lists
 * one OR receipt (601) and one DC receipt (602) and serves 601 with one position. The root's
 * active child is the home, whose pages are list components. The test reads each page's state
 * through the listState extension at the end of the file. The first test waits for both tabs'
 * data, then opens 601 and follows the root's stack to the positions screen. The second draws the
 * external tab, swaps the stub's list response and refreshes it.
 */
package ru.x5.aura.mgk.features.incomings.presentation

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.decompose.router.stack.active
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import kotlinx.datetime.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import ru.x5.aura.mgk.MgkGk
import ru.x5.aura.mgk.MgkGk.Companion.ok
import ru.x5.aura.mgk.common.domain.featureflags.MgkFeatures
import ru.x5.aura.mgk.features.incomings.incomingsModule
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.root.DefaultIncomingsRootComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.root.IncomingsRootComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.home.IncomingsHomeComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list.IncomingsListComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list.IncomingsListIntent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list.IncomingsListState
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list.external.Content
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list.external.ExternalIncomingsListComponent
import ru.x5.aura.mgk.startMgk
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.time.now

/**
 * The acceptance home as the incomings flow opens it: the store's receipts read from GK and split
 * by kind into the external and the internal (DC) tab, a supplier's receipt opened on its
 * positions.
 */
@RunWith(RobolectricTestRunner::class)
class IncomingsHomeTest {

    /**
     * Formats today as day.month.year with zero padding, e.g. the 5th of March becomes 05.03
     * followed by the year, the form the JSON dates below use.
     */
    private val today = LocalDate.now().let {
        "%02d.%02d.%04d".format(it.dayOfMonth, it.monthNumber, it.year)
    }

    // The store's receipts as GK lists them: a supplier's (OR) and a DC's.
    private val receipts =
                """[{"id":601,"type":{"code":"OR","name":"Поставщик"},"supplierName":"ООО Молоко",
                   "documents":{"waybill":{"number":"TTN-1","date":"$today"},"packingList":{"number":"TN-1"},"hasElectronicPackingList":false},
                   "affordances":[],"deliveryDateTime":"$today 08:30:00","positionsCount":4,"palletsCount":1,
                   "status":"PROGRESS","alcoholContentCode":"","hasVeterinaryReturns":false,"driverName":"Иванов И.И.","controlCisScanRequired":false},
                  {"id":602,"type":{"code":"DC","name":"РЦ"},"supplierName":"РЦ Северный",
                   "documents":{"waybill":{"number":"TTN-2","date":"$today"},"packingList":{"number":"TN-2"},"hasElectronicPackingList":false},
                   "affordances":[],"deliveryDateTime":"$today 09:00:00","positionsCount":12,"palletsCount":3,
                   "status":"PROGRESS","alcoholContentCode":"","hasVeterinaryReturns":false,"driverName":"Иванов И.И.","controlCisScanRequired":false}]"""

    /**
     * A fresh stub per test instance. A handler replaced in one test does not reach the other.
     */
    private val gk = MgkGk().apply {
        on("GET", "api/incomings") { ok(receipts) }
        // Same fields as the first receipt in the list.
        on("GET", "api/incomings/601") {
            ok(
                """{"id":601,"type":{"code":"OR","name":"Поставщик"},"supplierName":"ООО Молоко",
                   "documents":{"waybill":{"number":"TTN-1","date":"$today"},"packingList":{"number":"TN-1"},"hasElectronicPackingList":false},
                   "affordances":[],"deliveryDateTime":"$today 08:30:00","positionsCount":4,"palletsCount":1,
                   "status":"PROGRESS","alcoholContentCode":"","hasVeterinaryReturns":false,"driverName":"Иванов И.И.","controlCisScanRequired":false}"""
            )
        }
        // One position, plu 3011, carrying update, the plu the first test expects after opening
        // 601.
        on("GET", "api/incomings/601/positions") {
            ok(
                """[{"id":"p1","article":"3011","unitOfMeasureCode":"ST","itemName":"Кефир 1%","targetQuantity":10.0,
                   "veterinaryCertificateQuantity":null,"correctedQuantity":null,"controlCisRequiredQuantity":null,
                   "controlCisScannedQuantity":null,"controlCisScanRequired":false,"editAfterSingleScan":false,
                   "packingListQuantity":10.0,"orderNumber":"","affordances":["update"],"expirationDateTime":null,
                   "itemType":null,"packingType":null,"lastChangeDateTime":"$today 09:00:00","return":null,
                   "egaisBlockType":null,"boxesQuantity":null,"markable":false}]"""
            )
        }
    }

    @get:Rule
    val compose = createComposeRule()

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun `the receipts are read from GK, split by kind into the tabs, and a supplier's receipt opens`() {
        // Both flags are set, and the test expects exactly two pages, one per tab.
        startMgk(gk, listOf(incomingsModule), flags = setOf(MgkFeatures.ExternalIncomings, MgkFeatures.InternalIncomings))
        val lifecycle = LifecycleRegistry()
        val root = DefaultIncomingsRootComponent(DefaultComponentContext(lifecycle), onRoute = {})
        lifecycle.resume()
        // The cast fails if the root does not start on the home child.
        val home = (root.stack.active.instance as IncomingsRootComponent.Child.IncomingsHome).component

        // Pages whose instance is null are skipped. The wait needs both pages, each with at least
        // one non-empty group of receipts.
        idleUntil {
            val pages = home.pages.value.items.mapNotNull { it.instance }
            pages.size == 2 && pages.all { page -> page.listState.list.orEmpty().any { it.data.isNotEmpty() } }
        }
        val pages = home.pages.value.items.mapNotNull { it.instance }
        // single() also fails if two pages share a type.
        val external = pages.single { it.listState.incomingType == IncomingsHomeComponent.IncomingType.EXTERNAL_INCOMINGS }
        val internal = pages.single { it.listState.incomingType == IncomingsHomeComponent.IncomingType.INTERNAL_INCOMINGS_DC }
        // Receipts are grouped, so the groups are flattened before their Long ids are compared.
        assertEquals(listOf(601L), external.listState.list.orEmpty().flatMap { it.data }.map { it.id })
        assertEquals(listOf(602L), internal.listState.list.orEmpty().flatMap { it.data }.map { it.id })

        // A supplier's receipt opened from the external tab opens its positions, read from GK.
        val receipt = external.listState.list.orEmpty().flatMap { it.data }.single()
        // Opening a receipt pushes a new child onto the root's stack, which the test reads instead
        // of a route.
        external.postIntent(IncomingsListIntent.OpenDocument(receipt))
        idleUntil { root.stack.active.instance is IncomingsRootComponent.Child.ExternalIncomingsPositions }
        val positions = (root.stack.active.instance as IncomingsRootComponent.Child.ExternalIncomingsPositions).component
        // The positions load after the child appears, so the test waits for them separately.
        idleUntil { positions.state.value.positions.isNotEmpty() }
        assertEquals(601L, positions.state.value.receipt.id)
        // Positions are wrapped, and the plu sits on the inner position.
        assertEquals(listOf("3011"), positions.state.value.positions.map { it.position.plu })
    }

    @Test
    fun `a receipt changed in GK shows its new supplier on the external tab after a refresh`() {
        startMgk(gk, listOf(incomingsModule), flags = setOf(MgkFeatures.ExternalIncomings, MgkFeatures.InternalIncomings))
        val lifecycle = LifecycleRegistry()
        val root = DefaultIncomingsRootComponent(DefaultComponentContext(lifecycle), onRoute = {})
        lifecycle.resume()
        val home = (root.stack.active.instance as IncomingsRootComponent.Child.IncomingsHome).component
        // Waits only for both pages to exist. The data is awaited on screen below.
        idleUntil { home.pages.value.items.mapNotNull { it.instance }.size == 2 }
        val external = home.pages.value.items.mapNotNull { it.instance }
            .single { it.listState.incomingType == IncomingsHomeComponent.IncomingType.EXTERNAL_INCOMINGS } as ExternalIncomingsListComponent
        compose.setContent { HaloTheme { external.Content() } }
        fun shown(text: String) = compose.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
        compose.waitUntil(60_000) { shown("ООО Молоко") }

        // The same receipt (601) comes back from GK with another supplier; its card keeps its row key.
        gk.on("GET", "api/incomings") { ok(receipts.replace("ООО Молоко", "ООО Сыр")) }
        // Replacing the handler changes only what later GETs return, and Refresh makes the list
        // ask GK again.
        external.postIntent(IncomingsListIntent.Refresh)
        // Passes once the card shows the new supplier after the refresh.
        compose.waitUntil(60_000) { shown("ООО Сыр") }
    }
}

/**
 * Both page types are read through one state type. The cast fails for any page whose state is not
 * an IncomingsListState.
 */
private val IncomingsListComponent<*, *>.listState: IncomingsListState
    get() = state.value as IncomingsListState
