package ru.x5.dalnetra.aura.common.features.print

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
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
import ru.x5.dalnetra.aura.common.features.products.data.api.ProductApi
import ru.x5.dalnetra.aura.common.features.products.data.api.response.ItemPhotosResponse
import ru.x5.dalnetra.aura.common.features.products.data.api.response.ItemResponse
import ru.x5.dalnetra.aura.common.features.products.data.api.response.PriceCheckExpandType
import ru.x5.dalnetra.aura.common.features.products.data.api.response.PriceCheckResponse
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.aura.common.storage.storeInfo.model.StoreInfo
import stubs.p04.printer.RecordingPrinter

@RunWith(RobolectricTestRunner::class)
class PrintPriceTagTest {

    private val database = Room.inMemoryDatabaseBuilder<Database>(
        context = ApplicationProvider.getApplicationContext<Context>(),
        factory = DatabaseConstructor::initialize,
    ).build()

    @After
    fun tearDown() = database.close()

    /** Product look-ups play no part in printing. */
    private object NoProducts : ProductApi {
        override suspend fun fetchItem(itemId: String, expand: List<String>): ItemResponse? = null
        override suspend fun fetchPhotos(pluList: List<String>): List<ItemPhotosResponse>? = null
        override suspend fun fetchPriceChecks(items: List<String>, expandType: PriceCheckExpandType?): List<PriceCheckResponse> = emptyList()
        override suspend fun fetchPriceChecks(items: List<String>, expandTypes: List<PriceCheckExpandType>): List<PriceCheckResponse> = emptyList()
    }

    private fun store(network: String) = object : StoreInfoStorage {
        override suspend fun get() = StoreInfo(id = 1, sapCode = "E123", name = "Store", commercialNetwork = network)
        override val flow = flowOf(StoreInfo(id = 1, sapCode = "E123", name = "Store", commercialNetwork = network))
        override suspend fun clear() = Unit
        override suspend fun save(storeInfo: StoreInfo?) = Unit
    }

    private val office = Printer("p1", PrinterType.SYSTEM, "HP-Office", isActive = true, isDefault = true, isThermo = false, isAggregated = false, isMarkdown = false)

    private fun tag(plu: String) = PriceTagForPrint(plu, office, Layout("A4 promo", LayoutType.A4))

    private fun printing(printer: RecordingPrinter, network: String) = PrintPriceTagUseCase(
        PrintPriceTagRepositoryImpl(PrintPriceTagApiImpl(printer.client()), NoProducts, database.priceTagDao()),
        store(network),
    )

    @Test
    fun `price tags go to the chosen printer and zero-price items come back unprinted`() = runBlocking {
        val printer = RecordingPrinter(zeroPricePlu = setOf("200"))

        val result = printing(printer, network = "TS1")(listOf(tag("100"), tag("200")))

        val job = printer.jobs.single()
        assertEquals("api/price-tags/safeprint", job.path)
        val sent = job.body.jsonArray.map { it.jsonObject }
        assertEquals(listOf("100", "200"), sent.map { it.getValue("itemId").jsonPrimitive.content })
        assertEquals("HP-Office", sent[0].getValue("printer").jsonObject.getValue("name").jsonPrimitive.content)
        assertEquals("A4", sent[0].getValue("layout").jsonObject.getValue("layout").jsonPrimitive.content)
        assertEquals(listOf("100"), result.printedItems)
        assertEquals(listOf("200"), result.zeroPriceItems)
    }

    @Test
    fun `a TS5 store first asks the pricing service how to split the print, then prints only the planned groups`() = runBlocking {
        val printer = RecordingPrinter(zeroPricePlu = setOf("200"))
        val printing = printing(printer, network = "ts5")

        val plan = printing(listOf(tag("100"), tag("200")))
        assertTrue("nothing is printed before the groups are sent", plan.isExistToNextPrint && plan.printedItems.isEmpty())
        val groups = plan.groupPrintPrice!!.flatMap { it.printPrice }
        assertTrue(groups.flatMap { it.priceChangePrintTasks }.all { it.priceChangeId.status == "NEW" })

        val printed = printing.printPrice(groups)
        assertEquals(listOf("pricing-service/prices/print", "pricing-service/prices/print"), printer.jobs.map { it.path })
        val sentAgain = printer.jobs[1].body.jsonArray.flatMap { it.jsonObject.getValue("priceChangePrintTasks").jsonArray }
        assertEquals(
            "the zero-price item left out of the plan is not sent again",
            listOf("100"),
            sentAgain.map { it.jsonObject.getValue("priceChangeId").jsonObject.getValue("article").jsonPrimitive.content },
        )
        assertEquals(listOf("100"), printed.printedItems)
    }
}
