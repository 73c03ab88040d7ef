/*
 * Posts a new write-off document through the WriteOffRepository resolved from Koin and checks what
 * comes back: a document in progress that can be released, with the sent name and reason code. The
 * test also checks its single manual-count position, whose product name is filled in for the PLU,
 * and that a search by the document's name finds it. All repository calls are suspend calls run
 * inside runBlocking.
 */
package ru.x5.una.features.expirationDates

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import ru.x5.mrm.photo.data.photoItemDataModule
import ru.x5.mrm.testing.MrmScreenRule
import ru.x5.una.features.expirationDates.data.productList.expirationDatesDataModule
import ru.x5.una.kmp.features.processes.writeOff.domain.model.WriteOffDocument
import ru.x5.una.kmp.features.processes.writeOff.domain.model.WriteOffDocumentTypedPosition
import ru.x5.una.kmp.features.processes.writeOff.domain.model.WriteOffReason
import ru.x5.una.kmp.features.processes.writeOff.domain.repository.WriteOffRepository

/** The expiration dates' write-off at GK (the backend stand-in's write-offs): expired goods written off in a new document. */
@RunWith(RobolectricTestRunner::class)
class ExpirationDatesWriteOffTest {

    @get:Rule
    val env = MrmScreenRule(expirationDatesDataModule, photoItemDataModule)
        .apply { daos = { module { factory { photoItemDao() } } } }

    /**
     * A getter, so the repository is looked up from the global Koin context on every access inside
     * the test, not when the class is constructed.
     */
    private val repository get() = GlobalContext.get().get<WriteOffRepository>()

    @Test
    fun expiredGoodsAreWrittenOffInANewDocumentWithTheirPositions() = runBlocking {
        // Only the PLU is set on the product; the name asserted later must come from the
        // repository's answer.
        val sent = WriteOffDocument(
            name = "Просрочка",
            reason = WriteOffReason("963", null),
            positions = listOf(
                WriteOffDocumentTypedPosition.ManualCountPosition(
                    product = WriteOffDocumentTypedPosition.Product(plu = "3001234"),
                    countedQuantity = 3f,
                    defectName = "Истёк срок годности",
                )
            ),
        )

        // The !! fails the test at this point if postWriteOff returns null.
        val created = repository.postWriteOff(sent)!!

        assertEquals(WriteOffDocument.State.IN_PROGRESS, created.state)
        assertEquals("Просрочка" to "963", created.name to created.reason?.code)
        assertTrue(created.canBeReleased)
        // The created id must be non-null, and single() fails unless the document holds exactly
        // one position.
        val position = repository.getWriteOffPositions(created.id!!).single()
        assertTrue(position is WriteOffDocumentTypedPosition.ManualCountPosition)
        // The quantity 3f must come back unchanged, and the name is the one that belongs to PLU
        // 3001234.
        assertEquals(Triple("3001234", "Молоко питьевое 3,2% 930 мл", 3f), Triple(position.product.plu, position.product.name, position.countedQuantity))
        // A search by the document name must return the new document and no other.
        assertEquals(listOf(created.id), repository.getWriteOff("Просрочка").map { it.id })
    }
}
