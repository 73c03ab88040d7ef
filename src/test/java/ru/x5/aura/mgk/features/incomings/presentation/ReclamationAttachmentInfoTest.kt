/*
 * Checks the delete confirmation on the attachment info screen in two cases that share one
 * lifecycle and one `routes` list. The first case is a saved attachment, id 5 of reclamation 11.
 * The second is a local upload known only by its path and local id. The fake GK answers only the
 * DELETE of attachment 5. Confirming on the saved attachment must send that DELETE and route back,
 * while confirming on the upload must hand its local id back in a RemoveUpload route.
 */
package ru.x5.aura.mgk.features.incomings.presentation

import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import ru.x5.aura.mgk.MgkGk
import ru.x5.aura.mgk.MgkGk.Companion.ok
import ru.x5.aura.mgk.features.incomings.incomingsModule
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.attachments.info.DefaultReclamationAttachmentInfoComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.attachments.info.ReclamationAttachmentInfoComponent
import ru.x5.aura.mgk.startMgk
import ru.x5.dalnetra.aura.common.features.idleUntil

/**
 * A reclamation's attachment opened on its info screen: a confirmed delete removes it in GK and
 * closes the screen; an upload not yet on GK is handed back to be dropped on the device.
 */
@RunWith(RobolectricTestRunner::class)
class ReclamationAttachmentInfoTest {

    /**
     * Only the saved attachment's DELETE is served.
     */
    private val gk = MgkGk().apply {
        on("DELETE", "api/incomings/reclamations/11/attachments/5") { ok("{}") }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun `a confirmed delete removes the attachment in GK, an upload is dropped on the device`() {
        startMgk(gk, listOf(incomingsModule))
        val routes = mutableListOf<ReclamationAttachmentInfoComponent.Route>()
        val lifecycle = LifecycleRegistry()
        // A saved attachment has a GK id and no local path or local id.
        val saved = DefaultReclamationAttachmentInfoComponent(
            DefaultComponentContext(lifecycle), reclamationId = 11, attachmentId = 5, localPath = null,
            localId = null, errorText = null, allowDelete = true, onRoute = { routes += it },
        )
        // An upload has a local path and local id but no GK id.
        val upload = DefaultReclamationAttachmentInfoComponent(
            DefaultComponentContext(lifecycle), reclamationId = 11, attachmentId = null, localPath = "/tmp/a.jpg",
            localId = "local-1", errorText = null, allowDelete = true, onRoute = { routes += it },
        )
        // One resume activates both components, since they share the lifecycle.
        lifecycle.resume()

        saved.postIntent(ReclamationAttachmentInfoComponent.Intent.ConfirmDelete)
        idleUntil { routes.isNotEmpty() }
        assertEquals(ReclamationAttachmentInfoComponent.Route.Back, routes.single())
        // Exactly one DELETE reached GK for the saved attachment.
        assertEquals(1, gk.calls("DELETE", "api/incomings/reclamations/11/attachments/5").size)

        upload.postIntent(ReclamationAttachmentInfoComponent.Intent.ConfirmDelete)
        // The wait is for a size of 2 because both components append to the same list and the
        // first route is already there.
        idleUntil { routes.size == 2 }
        // The upload's route must carry its local id.
        assertEquals(ReclamationAttachmentInfoComponent.Route.RemoveUpload("local-1"), routes.last())
    }
}
