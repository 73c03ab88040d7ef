package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.di.unaMigrationActsDisagreementDataModule
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.UnaMigrationActDisagreementCounts
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.UnaMigrationGetActDisagreementCountsUseCase
import ru.x5.dalnetra.testing.ManifestProviders
import ru.x5.dalnetra.testing.TestBackend

/** The acts of disagreement's data over the backend stand-in (its screens are not in the build yet). */
@RunWith(RobolectricTestRunner::class)
class ActsDisagreementDataTest {

    private lateinit var backend: TestBackend

    @After
    fun tearDown() {
        backend.close()
    }

    @Test
    fun `the sections count the store's open acts of each kind`() = runBlocking {
        ManifestProviders.install()
        backend = TestBackend(unaMigrationActsDisagreementDataModule)
        val counts = UnaMigrationGetActDisagreementCountsUseCase(backend.koin.get())()

        // the finished and approved acts are not open; one open quantity act still needs a shelf life
        assertEquals(UnaMigrationActDisagreementCounts(1, 2, 1), counts)
        val asked = backend.standIn.requests.single { it.path.endsWith("reclamations/information") }
        assertEquals(listOf("CREATED", "OPEN", "PROCESS"), asked.query.split("&").map { it.substringAfter("=") })
    }
}
