/*
 * Tests PrintPriceTagUseCase built on PrintPriceTagRepositoryImpl, with API clients taken from a
 * TestBackend and the price-tag DAO of an in-memory Room database. store(network) fixes the
 * store's commercial network, and the two tests show the two paths that follow. With "TS1", tags
 * go straight to the safeprint endpoint and zero-price items are reported back. With "ts5", the
 * first call returns a grouped plan, and printing happens only when printPrice receives those
 * groups. Requests reaching the backend are read from its "print-jobs" data.
 */
package ru.x5.dalnetra.aura.common.features.print

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import io.ktor.client.HttpClient
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.database.Database
import ru.x5.dalnetra.aura.common.database.DatabaseConstructor
import ru.x5.dalnetra.aura.common.features.print.priceTag.data.api.PrintPriceTagApiImpl
import ru.x5.dalnetra.aura.common.features.print.priceTag.data.repository.PrintPriceTagRepositoryImpl
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.model.PriceTagForPrint
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.useCase.PrintPriceTagUseCase
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.Layout
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.LayoutType
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.Printer
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.PrinterType
import ru.x5.dalnetra.aura.common.features.products.data.api.ProductApiImpl
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.aura.common.storage.storeInfo.model.StoreInfo
import ru.x5.dalnetra.testing.TestBackend

@RunWith(RobolectricTestRunner::class)
class PrintPriceTagTest {

    /**
     * A fresh in-memory database per test instance, closed in tearDown together with the backend.
     */
    private val database = Room.inMemoryDatabaseBuilder<Database>(
        context = ApplicationProvider.getApplicationContext<Context>(),
        factory = DatabaseConstructor::initialize,
    ).build()

    /** GK's printers: the start data's item 3009999 sells at zero price, 3001234 does not. */
    private val backend = TestBackend()

    @After
    fun tearDown() {
        database.close()
        backend.close()
    }

    /** The print calls that reached GK: path and body. */
    private val jobs: List<JsonObject> get() = backend.standIn.data.objects("print-jobs")

    /**
     * get and flow both return the same store, differing only in network; saves and clears are
     * ignored.
     */
    private fun store(network: String) = object : StoreInfoStorage {
        override suspend fun get() = StoreInfo(id = 1, sapCode = "E123", name = "Store", commercialNetwork = network)
        override val flow = flowOf(StoreInfo(id = 1, sapCode = "E123", name = "Store", commercialNetwork = network))
        override suspend fun clear() = Unit
        override suspend fun save(storeInfo: StoreInfo?) = Unit
    }

    /**
     * The single active default printer; its name and its layout type are what the checks look for
     * in the sent body.
     */
    private val office = Printer("p1", PrinterType.SYSTEM, "HP-Office", isActive = true, isDefault = true, isThermo = false, isAggregated = false, isMarkdown = false)

    /**
     * Every tag uses the same printer and the A4 layout, so only the item number varies.
     */
    private fun tag(plu: String) = PriceTagForPrint(plu, office, Layout("A4 promo", LayoutType.A4))

    /**
     * Printing goes through the public client, and the product API is given two private clients.
     */
    private fun printing(network: String) = PrintPriceTagUseCase(
        PrintPriceTagRepositoryImpl(
            PrintPriceTagApiImpl(backend.koin.get<HttpClient>(named("AuraGkHttpPublicApiClient"))),
            ProductApiImpl(backend.koin.get(named("GkHttpPrivateApiClient")), backend.koin.get(named("UnaHttpPrivateApiClient"))),
            database.priceTagDao(),
        ),
        store(network),
    )

    @Test
    fun `price tags go to the chosen printer and zero-price items come back unprinted`() = runBlocking {
        val result = printing(network = "TS1")(listOf(tag("3001234"), tag("3009999")))

        // single() asserts that exactly one print call was made for both tags.
        val job = jobs.single()
        assertEquals("gk/api/price-tags/safeprint", job.getValue("path").jsonPrimitive.content)
        val sent = job.getValue("body").jsonArray.map { it.jsonObject }
        // Both items are sent, including 3009999, and the result then splits them: 3001234 is
        // printed and 3009999 is returned as zero-price.
        assertEquals(listOf("3001234", "3009999"), sent.map { it.getValue("itemId").jsonPrimitive.content })
        assertEquals("HP-Office", sent[0].getValue("printer").jsonObject.getValue("name").jsonPrimitive.content)
        assertEquals("A4", sent[0].getValue("layout").jsonObject.getValue("layout").jsonPrimitive.content)
        assertEquals(listOf("3001234"), result.printedItems)
        assertEquals(listOf("3009999"), result.zeroPriceItems)
    }

    @Test
    fun `a TS5 store first asks the pricing service how to split the print, then prints only the planned groups`() = runBlocking {
        val printing = printing(network = "ts5")

        // The first call returns only a plan: isExistToNextPrint is true and nothing is reported
        // printed.
        val plan = printing(listOf(tag("3001234"), tag("3009999")))
        assertTrue("nothing is printed before the groups are sent", plan.isExistToNextPrint && plan.printedItems.isEmpty())
        // The planned groups are flattened into the list that printPrice expects.
        val groups = plan.groupPrintPrice!!.flatMap { it.printPrice }
        assertTrue(groups.flatMap { it.priceChangePrintTasks }.all { it.priceChangeId.status == "NEW" })

        val printed = printing.printPrice(groups)
        // The plan call and printPrice each post once to the same pricing-service path, so jobs[1]
        // is the request made by printPrice.
        assertEquals(listOf("gk/pricing-service/prices/print", "gk/pricing-service/prices/print"), jobs.map { it.getValue("path").jsonPrimitive.content })
        // Collects the print tasks of every group in that second body.
        val sentAgain = jobs[1].getValue("body").jsonArray.flatMap { it.jsonObject.getValue("priceChangePrintTasks").jsonArray }
        assertEquals(
            "the zero-price item left out of the plan is not sent again",
            listOf("3001234"),
            sentAgain.map { it.jsonObject.getValue("priceChangeId").jsonObject.getValue("article").jsonPrimitive.content },
        )
        // Only 3001234, the item kept in the plan, is reported printed.
        assertEquals(listOf("3001234"), printed.printedItems)
    }
}
