/*
 * Robolectric test of the GK write-off data path. The interactor is built over
 * WriteOffGkRepository, and the repository's three dependencies come from the global Koin context
 * that MrmScreenRule starts with the photo item module. The test reads the open documents, creates
 * a new one, inspects the POST body the rule's backend recorded, and then reads the list again.
 */
package ru.x5.mrm.writeOffGk

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import ru.x5.mrm.photo.data.photoItemDataModule
import ru.x5.mrm.testing.MrmScreenRule
import ru.x5.mrm.writeOffGk.data.WriteOffGkRepository
import ru.x5.mrm.writeOffGk.domain.WriteOffGkInteractor
import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocument
import ru.x5.mrm.writeOffGk.domain.model.WriteOffReason

/** Write-off GK's documents at GK (the backend stand-in), through the interactor its screens use, built as its module builds it. */
@RunWith(RobolectricTestRunner::class)
class WriteOffGkDataTest {

    @get:Rule
    val env = MrmScreenRule(photoItemDataModule).apply {
        daos = { module { factory { photoItemDao() } } }
    }

    /**
     * This is a getter, so each access builds a new interactor and repository; Koin must already
     * be started by the rule, so it is read only inside a test.
     */
    private val interactor get() = WriteOffGkInteractor(WriteOffGkRepository(getKoin().get(), getKoin().get(), getKoin().get()))

    @Test
    fun theStoresOpenWriteOffsAreListedAndANewOneIsKeptWithItsReason() = runBlocking {
        // single() fails if the backend answers with zero or with several documents, so the seeded
        // data must hold exactly one open document.
        val open = interactor.getWriteOffDocuments().single()
        assertEquals("9001", open.number)
        assertEquals(WriteOffDocument.State.IN_PROGRESS, open.state)
        assertEquals("901", open.reason?.code)
        assertTrue(open.canBeDeleted && open.canBeReleased)

        // The new document carries only a name and a reason code; the interactor returns the
        // created document, including the number it was given.
        val created = interactor.createWriteOffDocument(WriteOffDocument(name = "Expired dairy", reason = WriteOffReason("901", null)))
        assertEquals("Expired dairy", created.name)
        // GK is sent the reason's code and the app as the document's origin.
        val sent = env.backend.calls.single { it.method == "POST" && it.path == "mrm-gk/api/write-offs" }.body
        // The raw body is passed as the assertion message, so a failure prints what was sent; the
        // substring checks rely on the JSON having no space after each colon.
        assertTrue(sent, "\"reasonCode\":\"901\"" in sent && "\"origin\":\"MRM\"" in sent)
        // Order matters: the existing document comes first and the created one follows it.
        assertEquals(listOf("9001", created.number), interactor.getWriteOffDocuments().map { it.number })
    }
}
