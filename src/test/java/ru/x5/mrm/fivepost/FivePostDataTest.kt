/*
 * Tests FivePostRepository directly, with no screen. repository() first loads the properties
 * through GkFivePostPropertiesRepository. It then builds an OkHttp-based Ktor client whose
 * interceptor is the rule's backend and hands it, with DAOs from the rule's database, to the
 * repository. Flows such as bagsWaitingReceipt are refreshed with update() and read with first().
 * The tests then inspect env.backend.calls for paths, queries and bodies. The error tests check
 * which FivePostException comes out of the client's response validator.
 */
package ru.x5.mrm.fivepost

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import ru.x5.mrm.database.entities.FivePostReturnToDistributionBagEntity
import ru.x5.mrm.fivepost.data.NetworkFivePostErrorHandler
import ru.x5.mrm.fivepost.data.api.FivePostKtorApi
import ru.x5.mrm.fivepost.data.repository.FivePostRepository
import ru.x5.mrm.fivepost.data.repository.GkFivePostPropertiesRepository
import ru.x5.mrm.gk.auth.data.GkKtorAuthApi
import ru.x5.mrm.testing.MrmScreenRule
import ru.x5.una.errors.types.FivePostException

/**
 * 5Post's bags on their way to the store, through the repository its screens use, built as its Koin module builds
 * it (the OMS reached where GK's 5Post parameters say, the backend stand-in at the HTTP edge).
 */
@RunWith(RobolectricTestRunner::class)
class FivePostDataTest {

    @get:Rule
    val env = MrmScreenRule()

    private fun repository(): FivePostRepository {
        // One GkKtorAuthApi instance serves both the properties repository and FivePostRepository.
        val gkAuthApi = getKoin().get<GkKtorAuthApi>()
        val properties = GkFivePostPropertiesRepository(gkAuthApi)
        // This must run before FivePostKtorApi is built, because that constructor reads
        // properties.fivePostProperties; getOrThrow fails setup at once if the load fails.
        runBlocking { properties.updateFivePostProperties().getOrThrow() }
        val client = HttpClient(OkHttp) {
            // The backend is installed as the engine's interceptor, so every request is answered
            // and recorded in process.
            engine { addInterceptor(env.backend) }
            install(ContentNegotiation) { json(env.json) }
            install(HttpTimeout)
            // With expectSuccess, a non-2xx answer becomes an exception, which
            // NetworkFivePostErrorHandler maps; the error tests below catch these exceptions.
            expectSuccess = true
            HttpResponseValidator { handleResponseExceptionWithRequest(NetworkFivePostErrorHandler(env.json)) }
        }
        val db = env.database
        // The DAOs come from the database the rule owns; getKoin().get() fills the second
        // parameter by its type.
        return FivePostRepository(
            FivePostKtorApi(client, properties.fivePostProperties), getKoin().get(), gkAuthApi, db.profileDao(),
            db.fivePostPointInfoDao(), db.fivePostStoreSummaryDao(), db.fivePostBagsWaitingReceiptDao(),
            db.fivePostBagToObtainDao(), db.fivePostCargoToObtainDao(), db.fivePostReturnToDistributionParcelsDao(),
            db.fivePostReturnToDistributionBagsDao(), db.fivePostInventoryDao(),
        )
    }

    /** The bags as the receiving screen shows them after it updates them from the OMS. */
    private suspend fun FivePostRepository.waitingBags() = withTimeout(60_000) {
        // update() finishes before first() reads the flow; withTimeout bounds both at 60 seconds.
        bagsWaitingReceipt.update()
        // orEmpty turns missing data into an empty list.
        bagsWaitingReceipt.first().data.orEmpty().map { it.barcode }
    }

    @Test
    fun theBagsOnTheirWayAreListedAndOneIsAccepted() = runBlocking {
        val repository = repository()
        assertEquals(listOf("BAG0001", "BAG0002"), repository.waitingBags())
        val listed = env.backend.calls.first { it.path.endsWith("bag/waiting-receipt") }
        // The query is passed as the message, so a missing store id shows what was sent.
        assertTrue(listed.query.orEmpty(), "storeId=7701" in listed.query.orEmpty())

        repository.acceptBag("BAG0001")
        // single fails unless acceptBag sent exactly one PUT.
        val sent = env.backend.calls.single { it.method == "PUT" }
        assertTrue(sent.path, sent.path.endsWith("bag/accept"))
        assertTrue(sent.body, "\"storeId\":\"7701\"" in sent.body && "\"barcode\":\"BAG0001\"" in sent.body)
        // The refresh after accepting lists only the remaining bag.
        assertEquals(listOf("BAG0002"), repository.waitingBags())
    }

    @Test
    fun anUnknownBagIsNotAcceptedAndTheOmsSaysWhy() = runBlocking {
        val repository = repository()
        // exceptionOrNull returns null if the bag was accepted.
        val failure = runCatching { repository.acceptBag("BAG9999") }.exceptionOrNull()
        // The OMS's answer reaches the screen as the 5Post failure of its status, with the OMS's message.
        assertTrue("$failure", failure is FivePostException.HttpException.NotFound)
        assertTrue("${failure?.message}", failure?.message.orEmpty().contains("BAG9999"))
        // A failed accept leaves the waiting list unchanged.
        assertEquals(listOf("BAG0001", "BAG0002"), repository.waitingBags())
    }

    @Test
    fun theBagsToReturnAreStoredByTypeAndABagIsReadBackWithItsSealAndParcels() = runBlocking {
        val repository = repository()
        val bags = repository.returnToDistributionReturnBags
        val returned = withTimeout(60_000) { bags.update(); bags.first().data.orEmpty() }
        // the OMS's closed bags, stored as RETURN bags and read back by that type
        assertEquals(listOf("RB-2"), returned.map { it.bag.barcode })
        // The bag is looked up by both its barcode and its stored type.
        val bag = repository.getReturnToDistributionBag("RB-2", FivePostReturnToDistributionBagEntity.Type.RETURN)
        val read = withTimeout(60_000) { bag.update(); bag.first().data }
        assertEquals("SEAL-1", read?.bag?.seal?.tagValue)
        assertEquals(listOf("P0010"), read?.parcels?.map { it.barcode })
        // the OMS's open bag, stored as the opened one and found as such
        val opened = repository.returnToDistributionCurrentOpenedBag
        assertEquals("RB-1", withTimeout(60_000) { opened.update(); opened.first().data }?.bag?.barcode)
    }

    @Test
    fun aShipmentIsFoundByItsCodeItsParcelsCheckedAndHandedOut() = runBlocking {
        val repository = repository()
        val shipment = repository.getShipmentInfo("123456")
        assertEquals(listOf("P0001", "P0002"), shipment.barcodes)
        assertEquals("Смирнова Анна", shipment.clientName)

        // announcementId!! fails the test if the shipment info carries no announcement id.
        val checked = repository.validateShipment("P0001", shipment.announcementId!!, shipment.sessionId)
        assertEquals(listOf("P0001"), checked.barcodes)
        repository.confirmShipment("P0001", shipment.announcementId!!, shipment.sessionId)
        // last picks the most recent confirm request.
        val confirmed = env.backend.calls.last { it.path.endsWith("shipment/confirm") }.body
        assertTrue(confirmed, "\"sessionId\":\"${shipment.sessionId}\"" in confirmed)
    }

    @Test
    fun theOmsCriticalConfirmationErrorStopsTheShipmentWithItsMessage() = runBlocking {
        val repository = repository()
        val shipment = repository.getShipmentInfo("123456")
        // The new handler replaces the confirm route for every later call.
        env.backend.on("PUT tobacco-gk/v5/shipment/confirm") { 400 to """{"errorCode":"1","message":"Shipment already closed"}""" }
        val failure = runCatching { repository.confirmShipment("P0001", shipment.announcementId!!, shipment.sessionId) }.exceptionOrNull()
        // errorCode "1" becomes ShipmentConfirmCriticalError carrying the answer's message,
        // compared with equals.
        assertEquals(FivePostException.Expected.ShipmentConfirmCriticalError("Shipment already closed"), failure)
        // Another code is the OMS's failure as it came.
        env.backend.on("PUT tobacco-gk/v5/shipment/confirm") { 400 to """{"errorCode":"2","message":"Try again"}""" }
        val other = runCatching { repository.confirmShipment("P0001", shipment.announcementId!!, shipment.sessionId) }.exceptionOrNull()
        // The is check smart-casts other, so its errorCode can be read in the same expression.
        assertTrue("$other", other is FivePostException.HttpException.BadRequest && other.errorCode == "2")
    }
}
