package ru.x5.mrm.returnAndRelocation.shipment

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import ru.x5.mrm.returnAndRelocation.shipment.domain.FetchDocumentUseCase
import ru.x5.mrm.returnAndRelocation.shipment.domain.FetchDocumentsUseCase
import ru.x5.mrm.returnAndRelocation.shipment.domain.model.mapper.ShipmentDocumentAffordance
import ru.x5.mrm.returnAndRelocation.shipment.domain.model.ShipmentStatus
import ru.x5.mrm.returnAndRelocation.shipment.domain.shipmentDomainModule
import ru.x5.mrm.testing.MrmScreenRule

/** Return and relocation's shipments at GK (the backend stand-in), through the use cases its screens use, as its module wires them. */
@RunWith(RobolectricTestRunner::class)
class ShipmentDocumentsTest {

    @get:Rule
    val env = MrmScreenRule(shipmentDomainModule)

    @Test
    fun theOpenShipmentsAreListedAndOneIsReadWithItsRecipientAndActions() = runBlocking {
        val open = getKoin().get<FetchDocumentsUseCase>().invoke()
        // Only the shipments not yet released are asked for.
        assertEquals("released=false", env.backend.calls.single { it.path == "mrm-gk/api/shipments/" }.query)
        assertEquals(listOf("501"), open.map { it.docNumber })

        val shipment = getKoin().get<FetchDocumentUseCase>().invoke("SH-501")
        assertEquals("Distribution centre North", shipment.recipientName)
        assertEquals(ShipmentStatus.OPENED, shipment.status)
        assertEquals("WB-501", shipment.waybillNumber)
        // GK offers to finish it, so its completion is available.
        assertTrue(ShipmentDocumentAffordance.FINISH in shipment.affordances && shipment.isCompletionAvailable)
    }
}
