/*
 * Checks the price-tag verification v2 repository over an in-memory Room database and a `Server`
 * that answers HTTP calls with fixed JSON keyed by method and path. Each test builds the
 * repository through Koin from the feature's real data modules. Every named HTTP client is bound
 * to the one server client, and the database is bound to the in-memory instance. One test reads a
 * verification's positions and checks how JSON fields and the photo lookup map onto the domain
 * model. The other posts a scanned barcode and checks both the mapped answer and the exact request
 * body.
 */
package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2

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
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.data.priceTagsVerificationV2DataModule
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.domain.model.VerifyPricePosition.VerificationStatus
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.domain.repository.PriceTagVerificationV2Repository
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.Server

/** Price tags verification v2: its data and domain (its screens are not in the build yet). */
@RunWith(RobolectricTestRunner::class)
class PriceTagsVerificationV2DataTest {

    /**
     * Two positions of verification V-5. The first has a regular price, a "print" affordance and a
     * matching photo entry. The second has no regularPrice and null affordances, but sets
     * customerChoice and printCopiesCount. One call thus maps both missing and present optional
     * fields.
     */
    private val positions = """[
        {"article":"1001","positionId":11,"itemName":"Кефир 1%","verificationId":"V-5","verificationStatus":"PRICE_TAG_CORRECT",
         "creationDateTime":"2026-12-15T09:30:00","printed":false,"promo":null,"unitOfMeasureCode":"ST","stock":5.0,"assortmentType":null,
         "sellingPrice":79.9,"regularPrice":99.9,"affordances":["print"],"customerChoice":null,"layouts":null,"layoutSize":null,"printCopiesCount":null},
        {"article":"2002","positionId":12,"itemName":"Яблоки","verificationId":"V-5","verificationStatus":"PRICE_TAG_MISSING",
         "creationDateTime":"2026-12-15T09:31:00","printed":false,"promo":null,"unitOfMeasureCode":"KG","stock":12.5,"assortmentType":null,
         "sellingPrice":129.9,"affordances":null,"customerChoice":true,"layouts":null,"layoutSize":null,"printCopiesCount":2}
    ]"""
    /**
     * Routes are keyed as "METHOD path", and each handler ignores its argument and returns a fixed
     * body. The photo route answers only for article 1001, and its thumbnail differs from its url,
     * so the test can tell which one the mapping takes. The verify route sends `affordances` as
     * one string, not as the array used in the positions list.
     */
    private val server = Server(
        mapOf(
            "GET pricing-service/price-tags/verifications/V-5/positions" to { _ -> positions },
            "POST api/photos/" to { _ -> """[{"plu":"1001","url":"https://photos.example/1001.jpg","photos":{"thumbnail":"https://photos.example/1001-s.jpg","full_size":null}}]""" },
            "POST pricing-service/price-tags/verifications/verify" to { _ ->
                """{"item":{"positionId":13,"verificationStatus":"PRICE_TAG_INCORRECT","article":"3003","barcode":"4600000000031","itemName":"Сыр","unitOfMeasureCode":"ST",
                   "stock":3.0,"sellingPrice":459.0,"regularPrice":499.0,"assortmentType":null,"customerChoice":null,"promo":null,"affordances":"print","layouts":null,"printCopiesCount":null},
                   "message":"Замените ценник"}"""
            },
        )
    )
    /**
     * Created with the test instance, and JUnit makes a new instance for every test, so each test
     * starts on an empty database that tearDown closes.
     */
    private val database = Room.inMemoryDatabaseBuilder<Database>(
        context = ApplicationProvider.getApplicationContext<Context>(),
        factory = DatabaseConstructor::initialize,
    ).build()

    /**
     * Starts the global Koin context, which cannot be started twice without stopKoin in between.
     * Each test calls this once, and tearDown stops it.
     */
    private fun repository(): PriceTagVerificationV2Repository {
        startKoin {
            modules(
                databaseModule,
                productsCommonDataModule,
                priceTagsVerificationV2DataModule,
                module {
                    // Whichever qualifier a data module resolves its client by, the call lands in
                    // the same route table and is recorded in the same `server.sent` log.
                    single(named("AuraGkHttpPublicApiClient")) { server.client() }
                    single(named("GkHttpPrivateApiClient")) { server.client() }
                    single(named("UnaHttpPrivateApiClient")) { server.client() }
                    single(named("AuraHttpPrivateApiClient")) { server.client() }
                    // Declared after databaseModule, so this binding is the one resolved and the
                    // repository's DAOs come from the in-memory database.
                    single<Database> { database }
                },
            )
        }
        // Resolves the repository interface by type from the modules just loaded.
        return KoinPlatform.getKoin().get()
    }

    @After
    fun tearDown() {
        // Koin is stopped before the database is closed, so no binding still in the context points
        // at a closed database.
        stopKoin()
        database.close()
    }

    @Test
    fun `a verification's positions come with their status, price, unit and photo`() = runBlocking {
        val list = repository().getVerifyPricePositions("V-5")

        // The list keeps the order of the positions JSON: 1001 first, then 2002, each with its
        // status mapped onto the domain enum.
        assertEquals(listOf("1001" to VerificationStatus.PRICE_TAG_CORRECT, "2002" to VerificationStatus.PRICE_TAG_MISSING), list.map { it.plu to it.verificationStatus })
        val kefir = list.first()
        // posPrice takes sellingPrice (79.9) and price takes regularPrice (99.9).
        assertEquals(79.9 to 99.9, kefir.posPrice to kefir.price)
        // The photo URL comes from the photo entry's thumbnail, not from its top-level url.
        assertEquals("https://photos.example/1001-s.jpg", kefir.photoUrl)
        // The kefir's affordances hold "print", and the position is expected to be printable.
        assertEquals(true, kefir.isPrintable)
        val apples = list.last()
        // unitOfMeasureCode "KG" maps to ProductUnit.KG.
        assertEquals(ProductUnit.KG, apples.retailSelling)
        // customerChoice true and printCopiesCount 2 pass through unchanged.
        assertEquals(true to 2, apples.customerChoice to apples.printCopiesCount)
        // The photo answer has no entry for 2002, so its photoUrl stays null.
        assertNull(apples.photoUrl)
    }

    @Test
    fun `a scanned price tag is verified in the document and comes back with what to do`() = runBlocking {
        // Posts the verification id and the scanned barcode to the verify route and maps the
        // returned item together with its message.
        val info = repository().verifyAndCreatePosition("V-5", "4600000000031")

        assertEquals(VerificationStatus.PRICE_TAG_INCORRECT, info.verificationStatus)
        // sellingPrice 459.0 becomes posPrice, and "ST" becomes ProductUnit.ST.
        assertEquals(459.0 to ProductUnit.ST, info.posPrice to info.retailSelling)
        // The response's top-level message becomes expectedVerificationMessage.
        assertEquals("Замените ценник", info.expectedVerificationMessage)
        // The single-string affordance "print" comes back as a one-element list.
        assertEquals(listOf("print"), info.affordances)
        // single() requires that this call sent exactly one logged request, whose body holds only
        // the barcode and the verification id.
        assertEquals("""{"barcode":"4600000000031","verificationId":"V-5"}""", server.sent.single().body)
    }
}
