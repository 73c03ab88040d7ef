/*
 * Opens the reclamations home against a fake GK that lists one open reclamation and one finished
 * one and accepts a PATCH on the open one. The home's pages are tab components, each holding its
 * own list state and an isArchive flag; the tests pick the tabs by that flag. Intents posted to a
 * tab reach the home: opening a document comes out through the home's route callback, and the
 * additional menu opens as a sheet on the home's bottom-sheet host. Choosing an action in that
 * menu puts a confirmation dialog on the home's dialog slot, and GK is written to only after the
 * dialog is confirmed.
 */
package ru.x5.aura.mgk.features.incomings.presentation

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.reclamation_apply_confirmation_dialog_message
import brilerel.features.incomings.presentation.generated.resources.reclamation_delete_confirmation_dialog_message
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.getString
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import ru.x5.aura.mgk.MgkGk
import ru.x5.aura.mgk.MgkGk.Companion.ok
import ru.x5.aura.mgk.features.incomings.incomingsModule
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.home.DefaultReclamationsHomeComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.home.ReclamationsHomeComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.home.bottomsheet.ReclamationsHomeBSHostComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.home.bottomsheet.additionalmenu.ReclamationAdditionalMenuComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.list.ReclamationListComponent
import ru.x5.aura.mgk.startMgk
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent.DialogConfig
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.home.Content

/**
 * The reclamations home as the incomings flow opens it: the store's reclamations read from GK,
 * split into the active and the archive tab, each tab's list opening a reclamation.
 */
@RunWith(RobolectricTestRunner::class)
class ReclamationsHomeTest {

    /**
     * RC-11 is OPEN with incomplete info and update affordances; RC-12 is FIN with a release date
     * and nulls in its optional fields. The tests expect RC-11 on the active tab and RC-12 on the
     * archive tab, and the nulls must parse.
     */
    private val gk = MgkGk().apply {
        on("GET", "api/incomings/reclamations") {
            ok("""[
                {"id":11,"reclamationNumber":"RC-11","type":"QUALITY","ttnNumber":"TTN-1","supplierName":"ООО Молоко",
                 "creationDate":"14.12.2026","releaseDate":null,"status":"OPEN","reclamationInfoCompletenessStatus":"NOT_COMPLETE",
                 "incomingId":501,"contactlessIncomingRelease":false,"driverInvolved":true,"positionsType":"FROV",
                 "affordances":["update","update-incoming"]},
                {"id":12,"reclamationNumber":"RC-12","type":"QUANTITY","ttnNumber":"TTN-2","supplierName":"ООО Хлеб",
                 "creationDate":"10.12.2026","releaseDate":"12.12.2026","status":"FIN","reclamationInfoCompletenessStatus":"COMPLETE",
                 "incomingId":502,"contactlessIncomingRelease":null,"driverInvolved":null,"positionsType":null,"affordances":null}
            ]""")
        }
        // The only write the home sends in these tests; the dialog test counts calls to it before
        // and after confirming.
        on("PATCH", "api/incomings/reclamations/11") { ok("""{"message":null}""") }
    }

    @get:Rule
    val compose = createComposeRule()

    @After
    fun tearDown() {
        // Each test calls startMgk again, so Koin has to be stopped here or the next start would
        // find it still running.
        stopKoin()
    }

    @Test
    fun `the reclamations are read from GK and split into the active and the archive tab`() {
        startMgk(gk, listOf(incomingsModule))
        val lifecycle = LifecycleRegistry()
        // Collects every route the home hands to its callback, so the test can check the last one.
        val routes = mutableListOf<ReclamationsHomeComponent.Route>()
        val home = DefaultReclamationsHomeComponent(DefaultComponentContext(lifecycle), receiptId = null) { routes += it }
        lifecycle.resume()
        compose.setContent { HaloTheme { home.Content() } }

        // mapNotNull skips pages that have no instance. The single calls below then require
        // exactly one active page and one archive page to exist.
        val pages = home.pages.value.items.mapNotNull { it.instance }
        // A null list means not read yet; an empty list would mean read with no entries, so the
        // wait is on non-null.
        idleUntil { pages.all { it.state.value.list != null } }
        // RC-11's info is not complete: its row is marked as needing correction.
        compose.waitUntil(60_000) {
            // This text is expected because RC-11 arrived with NOT_COMPLETE info. Substring
            // matching allows it to be part of a longer label.
            compose.onAllNodesWithText("Reclamation item correction required", substring = true, useUnmergedTree = true)
                .fetchSemanticsNodes().isNotEmpty()
        }

        // orEmpty only matters for the types; the wait above has already made both lists non-null.
        val active = pages.single { !it.isArchive }.state.value.list.orEmpty()
        val archive = pages.single { it.isArchive }.state.value.list.orEmpty()
        assertEquals(listOf("RC-11"), active.map { it.reclamationNumber })
        assertEquals(listOf("RC-12"), archive.map { it.reclamationNumber })
        // RC-11 came with the update affordance, and its list item reports itself editable.
        assertTrue(active.single().isEditable)
        // Shows that the lists were read from GK.
        assertTrue(gk.calls("GET", "api/incomings/reclamations").isNotEmpty())

        // A reclamation opened from its tab's list is opened by the home.
        pages.single { !it.isArchive }.postIntent(ReclamationListComponent.Intent.OpenDocument(active.single()))
        idleUntil { routes.isNotEmpty() }
        // The route carries the same item the tab was given, which is why equality with
        // active.single() holds.
        assertEquals(ReclamationsHomeComponent.Route.OpenDocument(active.single()), routes.last())
    }

    @Test
    fun `deleting or applying a reclamation from its menu asks first and is sent only once confirmed`() {
        startMgk(gk, listOf(incomingsModule))
        val lifecycle = LifecycleRegistry()
        // Routes are not checked here, so the callback ignores them.
        val home = DefaultReclamationsHomeComponent(DefaultComponentContext(lifecycle), receiptId = null) {}
        lifecycle.resume()
        val active = home.pages.value.items.mapNotNull { it.instance }.single { !it.isArchive }
        idleUntil { active.state.value.list != null }
        // single: RC-11 is the only active reclamation.
        val reclamation = active.state.value.list.orEmpty().single()

        // Opens the menu sheet for RC-11, posts the chosen action to the menu component and
        // returns the dialog that action raises. The cast fails the test if the sheet or the
        // dialog is of another kind.
        fun askFor(action: ReclamationAdditionalMenuComponent.Intent): DialogConfig.Empty {
            active.postIntent(ReclamationListComponent.Intent.OpenAdditionalMenu(reclamation))
            idleUntil { home.bottomSheetHost.bottomSheetSlot.value.child != null }
            (home.bottomSheetHost.bottomSheetSlot.value.child!!.instance as ReclamationsHomeBSHostComponent.SheetChild.AdditionalMenu)
                .component.postIntent(action)
            idleUntil { home.dialogSlot.value.child != null }
            return home.dialogSlot.value.child!!.configuration as DialogConfig.Empty
        }

        // The question names the reclamation; cancelled, nothing is sent.
        val delete = askFor(ReclamationAdditionalMenuComponent.Intent.DeleteReclamation)
        // The question is the resource string filled with the reclamation number. runBlocking is
        // needed because getString suspends.
        assertEquals(runBlocking { getString(Res.string.reclamation_delete_confirmation_dialog_message, "RC-11") }, delete.description)
        // The non-primary button is the cancel.
        delete.buttons.single { !it.isPrimary }.onClick()
        // Without this wait, the next askFor could find the old dialog still in the slot and
        // return it.
        idleUntil { home.dialogSlot.value.child == null }
        // A cancelled deletion sends nothing.
        assertTrue(gk.calls("PATCH", "api/incomings/reclamations/11").isEmpty())

        val apply = askFor(ReclamationAdditionalMenuComponent.Intent.ApplyReclamation)
        assertEquals(runBlocking { getString(Res.string.reclamation_apply_confirmation_dialog_message, "RC-11") }, apply.description)
        // The apply question on its own has sent nothing yet.
        assertTrue(gk.calls("PATCH", "api/incomings/reclamations/11").isEmpty())
        apply.buttons.single { it.isPrimary }.onClick()
        idleUntil { gk.calls("PATCH", "api/incomings/reclamations/11").isNotEmpty() }
        // Whitespace is stripped so the check does not depend on how the JSON body is formatted.
        assertTrue(gk.calls("PATCH", "api/incomings/reclamations/11").single().body.filterNot(Char::isWhitespace).contains("\"status\":\"OPEN\""))
    }
}
