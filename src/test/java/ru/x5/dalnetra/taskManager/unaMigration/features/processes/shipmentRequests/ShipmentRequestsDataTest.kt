/*
 * Checks the shipment request repository's item search without any screen component. A fake server
 * answers GK's item search of request 77, and the test compares the repository's product with the
 * JSON the server sent. repository starts Koin with the data modules, the three named clients on
 * the fake server and an in-memory database. It then takes the repository straight from the global
 * Koin container. tearDown stops Koin and closes the database after each test.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.database.Database
import ru.x5.dalnetra.aura.common.database.DatabaseConstructor
import ru.x5.dalnetra.aura.common.database.databaseModule
import ru.x5.dalnetra.aura.common.features.inventory.full.data.inventoryFullDataModule
import ru.x5.dalnetra.aura.common.features.products.data.productsCommonDataModule
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.Server
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.data.unaMigrationShipmentRequestsDataModule
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.position.ShelfLifeNecessity
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.repository.ShipmentRequestsRepository
import ru.x5.dalnetra.testing.ManifestProviders

/**
 * Each test calls repository() once and then calls the suspend search inside runBlocking.
 */
@RunWith(RobolectricTestRunner::class)
class ShipmentRequestsDataTest {

    /** GK's item search of shipment request 77: a weighed product that may go into the request, found by its PLU. */
    private val server = Server(
        mapOf(
            "POST api/shipments/requests/77/item-searches" to { call ->
                if (!call.body.contains("\"3001\"")) "[]" else
                    """[{"article":"3001","fullName":"Сыр весовой","unitOfMeasureCode":"KG","alcohol":false,"availableStock":5.5,
                       "shelfLifeNecessity":"required","addAllowed":true,"messageForAdd":null,
                       "barcode":{"price":459.0,"netWeight":0.42,"expirationDateTime":null},
                       "affordances":["available-defects","edit-expiration-date"]}]"""
            },
        )
    )
    /**
     * A new in-memory database per test instance, closed in tearDown.
     */
    private val database = Room.inMemoryDatabaseBuilder<Database>(
        context = ApplicationProvider.getApplicationContext<Context>(),
        factory = DatabaseConstructor::initialize,
    ).build()

    /**
     * Only data modules and the bindings below are loaded: no error handler, telemetry or store
     * storage.
     */
    private fun repository(): ShipmentRequestsRepository {
        ManifestProviders.install()
        startKoin {
            modules(
                databaseModule,
                productsCommonDataModule,
                inventoryFullDataModule,
                unaMigrationShipmentRequestsDataModule,
                module {
                    // Each qualified client is a separate client of the one fake server, so the
                    // search request ends up in server.sent whichever client the repository uses.
                    single(named("GkHttpPrivateApiClient")) { server.client() }
                    single(named("GkExceptionsHttpPrivateApiClient")) { server.client() }
                    single(named("UnaHttpPrivateApiClient")) { server.client() }
                    single<Database> { database }
                },
            )
        }
        // Resolved from the global container by the return type, so the test receives the
        // repository as the data module builds it.
        return KoinPlatform.getKoin().get()
    }

    /**
     * stopKoin lets the next test start Koin again; close releases this test's in-memory database.
     */
    @After
    fun tearDown() {
        stopKoin()
        database.close()
    }

    @Test
    fun `a product found for a shipment request comes with what may be done with it`() = runBlocking {
        // The call sends PLU 3001 for request 77. The route answers with the product only when the
        // body contains "3001" in quotes, and with an empty list otherwise.
        val product = repository().shipmentRequestItemSearch(77, "3001")!!

        // single fails unless the search sent exactly one request; its body is expected to list
        // the PLU under itemIds.
        assertTrue(server.sent.single().body.contains("\"itemIds\":[\"3001\"]"))
        assertEquals("3001", product.plu)
        assertEquals("Сыр весовой", product.name)
        // The KG unitOfMeasureCode is expected as ProductUnit.KG.
        assertEquals(ProductUnit.KG, product.unit)
        // The search answer has no quantity already in the request, so 0 is expected.
        assertEquals(0f, product.quantityInShipmentRequest)
        // Expected from the barcode's netWeight of 0.42, not from availableStock.
        assertEquals(0.42f, product.quantity)
        // Expected from availableStock, 5.5.
        assertEquals(5.5f, product.stock)
        // The server sends "required" in lower case, and the enum value REQUIRED is expected.
        assertEquals(ShelfLifeNecessity.REQUIRED, product.shelfLifeNecessity)
        // Expected from addAllowed true.
        assertTrue(product.canBeAdded)
        // The two affordances, available-defects and edit-expiration-date, are expected to set the
        // defect and expiration date flags. Editing the expiration time is not among them, so that
        // flag is expected false.
        assertTrue(product.defectCanBeChanged)
        assertTrue(product.expirationDateCanBeEdited)
        assertFalse(product.expirationTimeCanBeEdited)
        // Nothing in the answer sets input by unit of measure, so it is expected false.
        assertFalse(product.inputByUom)
    }

    @Test
    fun `an item the request's search does not find gives no product`() = runBlocking {
        // PLU 9999 is not in the body, so the server answers an empty list and the repository
        // gives null rather than a product.
        assertNull(repository().shipmentRequestItemSearch(77, "9999"))
    }
}
