/*
 * Checks the expiration-dates repository against canned backend answers. A Koin graph is built
 * from the real data modules. Each of the four named HTTP clients resolves to one in-process
 * Server, and the database is bound to a fresh in-memory Room instance. The repository is taken
 * from that graph. Each test starts Koin through repository(), and tearDown stops it and closes
 * the database, so one Koin context lives per test.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
import ru.x5.dalnetra.aura.common.features.products.data.productsCommonDataModule
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.Server
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.data.expirationDatesDataModule
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.domain.model.ShelfLifeAction
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.domain.model.ShelflifeBatch
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.domain.repository.ExpirationDatesRepository
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.data.markingCheckDataModule
import ru.x5.dalnetra.testing.ManifestProviders

@RunWith(RobolectricTestRunner::class)
class ExpirationDatesDataTest {

    /** GK's shelf-life check of a product with a batch to mark down, one to write off and one of an unknown action. */
    private val server = Server(
        mapOf(
            "GET api/stocks/shelf-life-check/3001" to { _ ->
                """{"markFlag":false,"merchandiseGroupId":"MG1","merchandiseGroupName":"Молочные","name":"Йогурт","itemId":"3001",
                   "regularPrice":99.9,"sellingPrice":89.9,"stock":12,"uomCode":"KG","shelflifeBatches":[
                   {"action":"MARKDOWN","quantity":4,"shelfLifeDateTime":"2024-03-07T00:00:00"},
                   {"action":"WRITE-OFF","quantity":2.5,"shelfLifeDateTime":"2024-03-05T00:00:00"},
                   {"action":"markdown","quantity":1,"shelfLifeDateTime":"2024-03-09T00:00:00"}]}"""
            },
            "POST api/photos/" to { _ -> """[{"plu":"3001","url":"https://photos/3001","photos":{"thumbnail":"https://photos/3001-s.jpg","full_size":"https://photos/3001.jpg"}}]""" },
            "GET api/price-tags/checks" to { _ -> "[]" },
        )
    )
    /**
     * Built per test instance, since JUnit creates a new instance for each test method, so no rows
     * carry over between tests.
     */
    private val database = Room.inMemoryDatabaseBuilder<Database>(
        context = ApplicationProvider.getApplicationContext<Context>(),
        factory = DatabaseConstructor::initialize,
    ).build()

    /**
     * Call this once per test: startKoin fails if a Koin context is already running, which is why
     * tearDown calls stopKoin.
     */
    private fun repository(): ExpirationDatesRepository {
        ManifestProviders.install()
        startKoin {
            modules(
                databaseModule,
                productsCommonDataModule,
                markingCheckDataModule,
                expirationDatesDataModule,
                module {
                    // All four qualified clients share the same Server, so requests from any data
                    // source reach the same route table.
                    single(named("GkHttpPrivateApiClient")) { server.client() }
                    single(named("GkExceptionsHttpPrivateApiClient")) { server.client() }
                    single(named("AuraHttpPrivateApiClient")) { server.client() }
                    single(named("UnaHttpPrivateApiClient")) { server.client() }
                    // Declared after databaseModule so that this in-memory database is the one
                    // resolved for Database.
                    single<Database> { database }
                },
            )
        }
        // Resolves the repository from the Koin context just started; the type to get comes from
        // the declared return type.
        return KoinPlatform.getKoin().get()
    }

    @After
    fun tearDown() {
        // Stopped before the database is closed so that the next test can call startKoin again.
        stopKoin()
        database.close()
    }

    @Test
    fun `a product's shelf-life batches keep their quantity and date, the product its unit and photo`() = runBlocking {
        // Item 3001 is answered by the shelf-life-check route, whose three batches are MARKDOWN,
        // WRITE-OFF and a lowercase markdown.
        val product = repository().getExpirationDatesProduct("3001")

        assertEquals("Йогурт", product.name)
        assertEquals(ProductUnit.KG, product.productUnit)
        assertEquals("3001", product.productPhoto?.plu)
        // Only two batches are expected. WRITE-OFF maps to WRITE_OFF, the integer quantity 4 comes
        // back as 4.0 and the order is kept. The lowercase markdown batch is expected to be
        // dropped rather than matched to MARKDOWN.
        assertEquals(
            listOf(
                ShelflifeBatch(ShelfLifeAction.MARKDOWN, 4.0, "2024-03-07T00:00:00"),
                ShelflifeBatch(ShelfLifeAction.WRITE_OFF, 2.5, "2024-03-05T00:00:00"),
            ),
            product.shelflifeBatch,
        )
    }

    @Test
    fun `a barcode GK does not know finds no product`() = runBlocking {
        // No route here names this barcode, and the price-tag checks route answers an empty array
        // to any query; the repository is expected to return null rather than throw.
        assertNull(repository().getProductInfo("4600000000000"))
    }
}
