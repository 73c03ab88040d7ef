/*
 * Checks the attachments screen of a reclamation against a fake GK. The fake serves two attachment
 * types, one PHOTO attachment and an upload answer for reclamation 11, and an empty list for
 * reclamation 12. The first test checks that types are requested for the reclamation's type and
 * that state groups a PHOTO header above its item. It then follows AddViaCamera through the type
 * sheet to the OpenCamera route, and expects a captured file to be posted with its type code and a
 * JPEG content type. The second test draws reclamation 12 and waits for the empty-state
 * description.
 */
package ru.x5.aura.mgk.features.incomings.presentation

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.reclamation_attachments_empty_description
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.jetbrains.compose.resources.getString
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import ru.x5.aura.mgk.MgkGk
import ru.x5.aura.mgk.MgkGk.Companion.ok
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.Reclamation
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationAffordances
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationInfoCompletenessStatus
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationStatus
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationType
import ru.x5.aura.mgk.features.incomings.incomingsModule
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.attachments.AttachmentElement
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.attachments.Content
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.attachments.DefaultReclamationAttachmentsComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.attachments.ReclamationAttachmentsComponent.Intent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.attachments.ReclamationAttachmentsComponent.Route
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.attachments.bottomsheet.ReclamationAttachmentsBSHostComponent.SheetChild
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.attachments.bottomsheet.selecttype.ReclamationSelectTypeComponent
import ru.x5.aura.mgk.startMgk
import ru.x5.dalnetra.aura.common.features.attachment.data.attachmentCommonDataModule
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import java.io.File

/**
 * A reclamation's attachments: read from GK grouped under their types; a photo taken for a type
 * chosen in the sheet is uploaded to GK and joins its group; a reclamation without any says what to add.
 */
@RunWith(RobolectricTestRunner::class)
class ReclamationAttachmentsTest {

    private val gk = MgkGk().apply {
        // The types are returned in this order, so PHOTO comes first.
        on("GET", "api/incomings/reclamations/attachments/types") {
            ok("""[{"code":"PHOTO","name":"Фото груза"},{"code":"ACT","name":"Акт"}]""")
        }
        on("GET", "api/incomings/reclamations/11/attachments") {
            ok("""[{"id":1,"reclamationId":11,"attachmentTypeCode":"PHOTO","filename":"a.jpeg","size":10}]""")
        }
        // Returns attachment 2 as PHOTO whatever the request holds, which makes the attachment
        // count reach 2 after an upload.
        on("POST", "api/incomings/reclamations/11/attachments") {
            ok("""{"id":2,"reclamationId":11,"attachmentTypeCode":"PHOTO","filename":"b.jpeg","size":5}""")
        }
        // Reclamation 12 has no attachments and drives the empty-state test.
        on("GET", "api/incomings/reclamations/12/attachments") { ok("[]") }
    }

    @get:Rule
    val compose = createComposeRule()

    /**
     * Shared by both tests. It has id 11 and the QUANTITY type, and the second test copies it with
     * id 12.
     */
    private val reclamation = Reclamation(
        id = 11, reclamationNumber = "RC-11", type = ReclamationType.QUANTITY, ttnNumber = "TTN-1",
        supplierName = "ООО Молоко", creationDate = LocalDate(2026, 12, 14), releaseDate = null,
        status = ReclamationStatus.CREATED, reclamationInfoCompletenessStatus = ReclamationInfoCompletenessStatus.COMPLETE,
        incomingId = 501, contactless = false, driverInvolved = true, itemsType = null,
        affordances = listOf(ReclamationAffordances.RECLAMATION_EDITABLE),
    )

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun `attachments are read grouped by type, a photo taken is uploaded to GK`() {
        startMgk(gk, listOf(incomingsModule, attachmentCommonDataModule))
        val lifecycle = LifecycleRegistry()
        val routes = mutableListOf<Route>()
        val screen = DefaultReclamationAttachmentsComponent(DefaultComponentContext(lifecycle), reclamation) { routes += it }
        lifecycle.resume()

        // The attachments load asynchronously, so the state is read only once they arrive.
        idleUntil { screen.state.value.attachments.isNotEmpty() }
        // Everything after reclamationType= is compared case-insensitively with quantity. The
        // check therefore requires that parameter to be the only or the last one in the query.
        assertEquals("quantity", gk.calls("GET", "api/incomings/reclamations/attachments/types").single().query
            .substringAfter("reclamationType=").lowercase())
        // Expected to hold two elements: a header for PHOTO and then its single item. ACT has no
        // attachments, so no header appears for it.
        val grouped = screen.state.value.grouped
        assertEquals(2, grouped.size)
        assertEquals("PHOTO", (grouped[0] as AttachmentElement.Header).type.code)
        assertEquals(1L, (grouped[1] as AttachmentElement.Item).attachment.id)

        screen.postIntent(Intent.AddViaCamera)
        // AddViaCamera must open the type selection sheet before the camera.
        idleUntil { screen.bottomSheetHost.bottomSheetSlot.value.child != null }
        // The cast fails the test if the slot holds a sheet other than the type selection.
        val sheet = (screen.bottomSheetHost.bottomSheetSlot.value.child!!.instance as SheetChild.SelectType).component
        // The first type in state, PHOTO given GK's order, is chosen. The query check below relies
        // on that choice.
        sheet.postIntent(ReclamationSelectTypeComponent.Intent.SelectType(screen.state.value.types.first()))
        idleUntil { routes.isNotEmpty() }
        assertEquals(Route.OpenCamera, routes.single())

        // A real file on disk, holding five bytes, so the upload has content to read.
        val photo = File.createTempFile("photo", ".jpeg").apply { writeBytes(byteArrayOf(1, 2, 3, 4, 5)) }
        screen.postIntent(Intent.PhotosCaptured(listOf(photo.path)))
        // The upload is done when GK's returned attachment has joined the list and no pending
        // upload remains.
        idleUntil { screen.state.value.attachments.size == 2 && screen.state.value.uploads.isEmpty() }
        val sent = gk.calls("POST", "api/incomings/reclamations/11/attachments").single()
        // The chosen type travels in the query.
        assertTrue(sent.query, sent.query.contains("attachmentTypeCode=PHOTO"))
        // The file travels in the body, which must name the JPEG media type.
        assertTrue(sent.body.contains("image/jpeg"))
    }

    @Test
    fun `a reclamation without attachments shows the empty state with its description`() {
        startMgk(gk, listOf(incomingsModule, attachmentCommonDataModule))
        val lifecycle = LifecycleRegistry()
        // Reclamation 12 gets an empty attachment list from GK; routes are ignored.
        val screen = DefaultReclamationAttachmentsComponent(DefaultComponentContext(lifecycle), reclamation.copy(id = 12)) {}
        lifecycle.resume()
        compose.setContent { HaloTheme { screen.Content() } }

        // getString is a suspend function, hence runBlocking. The text is then matched whole
        // rather than as a substring.
        val description = runBlocking { getString(Res.string.reclamation_attachments_empty_description) }
        compose.waitUntil(60_000) { compose.onAllNodesWithText(description).fetchSemanticsNodes().isNotEmpty() }
    }
}
