/*
 * Drives the reclamation info component against a stubbed GK under Robolectric. The stub answers
 * the info read for reclamation 11, an empty pallet control document list and the PATCH of the
 * same info. The test waits until the creator's name is drawn, then edits the vehicle number with
 * a local update and applies it with the info taken from state. It expects one Back route and a
 * PATCH body holding both the new number and the unchanged creator.
 */
package ru.x5.aura.mgk.features.incomings.presentation

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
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
import ru.x5.aura.mgk.features.incomings.incomingsModule
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.info.Content
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.info.DefaultReclamationInfoComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.info.ReclamationInfoComponent
import ru.x5.aura.mgk.startMgk
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * A reclamation's info (the act's creator, vehicle, pallets and signers): read from GK and shown,
 * an edited field sent back to GK on apply, after which the screen closes.
 */
@RunWith(RobolectricTestRunner::class)
class ReclamationInfoTest {

    /**
     * Hosts the composable under Robolectric; setContent may be called once per test.
     */
    @get:Rule
    val compose = createComposeRule()

    /**
     * Handlers are keyed by method and path, and the 11 in each path must equal the reclamationId
     * the component is built with.
     */
    private val gk = MgkGk().apply {
        on("GET", "api/incomings/reclamations/11/information") {
            ok(
                """{"id":11,"type":"QUANTITY","creatorName":"Петров","receivingDateTime":"14.12.2026 10:30:00",
                "vehicleNumber":"А123ВС","vehicleType":null,"vehicleStatus":null,"palletsPlanQuantity":3,
                "palletsFactQuantity":2,"palletsCollapse":null,"sealsBreakage":null,"editAllowedForSealBreakage":true,
                "packBreakage":null,"defectDescription":null,"commissionDecision":null,"directorName":null,
                "acceptorName":null,"securityName":null,"driverName":"Сидоров","contactlessIncomingRelease":false,
                "palletExcess":false,"driverInvolved":true,"palletControlDocument":null,"palletControlEnabled":false,
                "transportViolation":null,"sealViolationFromOtherStore":null,
                "editAllowedForSealsViolationFromOtherStore":true,"editAllowForContactlessIncomingRelease":true}"""
            )
        }
        // An empty JSON array, so any read of the pallet control documents gets a valid, empty
        // list.
        on("GET", "api/incomings/reclamations/pallet-control-documents") { ok("[]") }
        // The answer carries no message; the test later reads the request body recorded under this
        // same method and path.
        on("PATCH", "api/incomings/reclamations/11/information") { ok("""{"message":null}""") }
    }

    /**
     * Stops the Koin context that startMgk starts, so the next test can start it again with its
     * own stub.
     */
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun `the info read from GK is shown and an edited field is sent back on apply`() {
        // Runs before the component is built, so the stub and the incomings module are in place
        // when it starts.
        startMgk(gk, listOf(incomingsModule))
        // A manual lifecycle; nothing reaches the resumed state until resume is called below.
        val lifecycle = LifecycleRegistry()
        val routes = mutableListOf<ReclamationInfoComponent.Route>()
        val screen = DefaultReclamationInfoComponent(
            DefaultComponentContext(lifecycle), reclamationId = 11, isInfoEditable = true, onRoute = { routes += it },
        )
        // Resumed before setContent, so the component is already running when the screen first
        // draws.
        lifecycle.resume()
        compose.setContent { HaloTheme { screen.Content() } }

        // The timeout is in milliseconds; useUnmergedTree finds the name even where it sits inside
        // a merged parent node.
        compose.waitUntil(60_000) {
            compose.onAllNodesWithText("Петров", useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
        }
        // The !! throws if the info has not reached state, but the name is drawn by now.
        val info = screen.state.value.reclamationInfo!!
        assertEquals(3, info.palletsPlanQuantity)
        // copy changes only vehicleNumber. The next intent reads state again, so it sends whatever
        // the local update has left there.
        screen.postIntent(ReclamationInfoComponent.Intent.UpdateLocalInfo(info.copy(vehicleNumber = "В777ОР")))
        screen.postIntent(ReclamationInfoComponent.Intent.UpdateReclamationInfo(screen.state.value.reclamationInfo!!))
        idleUntil { routes.isNotEmpty() }

        // single fails on zero routes or on more than one, so exactly one Back is required.
        assertEquals(ReclamationInfoComponent.Route.Back, routes.single())
        // Whitespace is stripped so the contains checks do not depend on how the JSON is laid out;
        // none of the checked values contain spaces.
        val sent = gk.calls("PATCH", "api/incomings/reclamations/11/information").single().body
            .filterNot { it.isWhitespace() }
        // The body is the failure message. The creatorName check shows that the whole info goes
        // back, not only the edited field.
        assertTrue(sent, sent.contains("\"vehicleNumber\":\"В777ОР\"") && sent.contains("\"creatorName\":\"Петров\""))
    }
}
