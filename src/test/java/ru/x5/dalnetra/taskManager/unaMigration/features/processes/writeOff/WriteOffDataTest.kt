/*
 * Checks BuildDataForWriteOffUseCase against a scripted Server. Each test starts Koin with the
 * real write-off data module, an in-memory Room database and four named HTTP clients that all
 * reach the same Server. It then builds the use case from the WriteOffRepository that Koin
 * resolves and invokes it once. The Server answers each "METHOD path" key with a canned body and
 * records every request in sent, so the tests can check both the returned data and the JSON that
 * was posted. The first test runs with the server listing no write-offs and answering the create
 * call with document 77. The second test swaps in a search answer that carries a refusal reason
 * and expects an exception.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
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
import ru.x5.dalnetra.aura.common.features.StoredUser
import ru.x5.dalnetra.aura.common.features.products.data.productsCommonDataModule
import ru.x5.dalnetra.aura.common.storage.userInfo.HasPermissionUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.Server
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.writeOffDataModule
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.repository.WriteOffRepository
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.BuildDataForWriteOffException
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.BuildDataForWriteOffUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.FetchWriteOffUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.GetMerchandiseGroupUI2NameUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.GetWriteOffPositionsUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.SearchItemsWriteOffUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.SendWriteOffUseCase
import ru.x5.dalnetra.testing.ManifestProviders

/**
 * Runs under Robolectric so that ApplicationProvider can supply the Context that the in-memory
 * Room database needs.
 */
@RunWith(RobolectricTestRunner::class)
class WriteOffDataTest {

    /** GK with no expiry write-off yet for the dairy group; it creates document 77 and finds the yoghurt. */
    private var searchAnswer = """[{"article":"3001","itemName":"Йогурт","unitOfMeasureCode":"ST","merchandiseGroupId":"MG1",
        "merchandiseGroupName":"Молочные","stock":12.0,"manualCountAllowed":true,"inventoried":false,"shelfLife":null}]"""
    /**
     * Routes are keyed by method and path. The price-tag check gives article 3001 the group name
     * Молочные, and the create call answers id 77 with reason 963. The first test expects that
     * reason's code and name back as documentReasonCode and defectName.
     */
    private val server = Server(
        mapOf(
            "GET api/price-tags/checks" to { _ -> """[{"article":"3001","merchandiseGroupUI2Name":"Молочные"}]""" },
            "GET api/write-offs" to { _ -> "[]" },
            "POST api/write-offs" to { _ ->
                """{"id":77,"name":"Отработка СГ_Молочные","reason":{"code":"963","name":"Потери по истеч. срока годности"}}"""
            },
            "POST api/write-offs/item-searches" to { _ -> searchAnswer },
            "POST api/photos/" to { _ -> "[]" },
        )
    )
    /**
     * Built before Koin starts and handed to it as the Database single, so the test keeps its own
     * handle to close in tearDown. JUnit makes a new instance of the class for each test, so every
     * test starts with an empty database.
     */
    private val database = Room.inMemoryDatabaseBuilder<Database>(
        context = ApplicationProvider.getApplicationContext<Context>(),
        factory = DatabaseConstructor::initialize,
    ).build()

    /** The use case as the expiration-dates and marking-check screens' modules build it. */
    private fun buildDataForWriteOff(): BuildDataForWriteOffUseCase {
        ManifestProviders.install()
        // Koin's global context can be started only once at a time, so each test opens it once
        // here and tearDown stops it again.
        startKoin {
            modules(
                databaseModule,
                productsCommonDataModule,
                writeOffDataModule,
                module {
                    // All four named clients point at the same scripted server, so whichever
                    // client the repository uses for a call, the request is answered from the map
                    // above and recorded in server.sent.
                    single(named("GkHttpPrivateApiClient")) { server.client() }
                    single(named("GkExceptionsHttpPrivateApiClient")) { server.client() }
                    single(named("AuraHttpPrivateApiClient")) { server.client() }
                    single(named("UnaHttpPrivateApiClient")) { server.client() }
                    single<Database> { database }
                    single { HasPermissionUseCase(StoredUser(null)) }
                },
            )
        }
        // Resolvable only after startKoin, because the repository comes from writeOffDataModule.
        // All five use cases below share this one instance.
        val repository = KoinPlatform.getKoin().get<WriteOffRepository>()
        // Returned without being invoked; each test invokes it with a plu, a shelf-life date, a
        // quantity and a mark flag.
        return BuildDataForWriteOffUseCase(
            FetchWriteOffUseCase(repository),
            GetWriteOffPositionsUseCase(repository),
            SendWriteOffUseCase(repository),
            SearchItemsWriteOffUseCase(repository),
            GetMerchandiseGroupUI2NameUseCase(repository),
        )
    }

    @After
    fun tearDown() {
        // Stopping Koin here is what lets the next test call startKoin again.
        stopKoin()
        // Closes the in-memory database the test owns, once nothing in Koin hands it out anymore.
        database.close()
    }

    /**
     * With the given answers, the expected results are: the document id and reason from the create
     * reply (77, 963); the name from the search reply; MANUAL_COUNT, which goes with the search
     * reply's manualCountAllowed true; the reason name as defectName; and netWeight equal to the
     * 2.5 passed in.
     */
    @Test
    fun `writing off an expired product creates the group's expiry document and opens the product's position in it`() = runBlocking {
        // The builder call and the use-case invocation happen on one line. runBlocking around the
        // test body lets this suspend call run.
        val data = buildDataForWriteOff()(plu = "3001", productShelfLife = "2024-03-05", productQuantity = 2.5f, markFlag = false)

        assertEquals(77L, data.documentId)
        assertEquals("963", data.documentReasonCode)
        assertEquals("Йогурт", data.name)
        assertEquals("MANUAL_COUNT", data.positionType)
        assertEquals("Потери по истеч. срока годности", data.defectName)
        assertEquals(2.5f, data.netWeight)
        // single fails unless exactly one POST went to api/write-offs, so a second document
        // creation would fail the test. The expected comment ends in Молочные, the group name that
        // the price-tag check answers for 3001.
        val created = Json.parseToJsonElement(server.sent.single { it.method == "POST" && it.path == "api/write-offs" }.body).jsonObject
        assertEquals("Отработка СГ_Молочные", created.getValue("comment").jsonPrimitive.content)
        assertEquals("963", created.getValue("reasonCode").jsonPrimitive.content)
        // The search must be scoped to the new document. itemIds holds the plu, and writeOffId
        // holds the 77 that the create reply gave, so the search has to follow the creation.
        val search = Json.parseToJsonElement(server.sent.single { it.path == "api/write-offs/item-searches" }.body).jsonObject
        assertEquals(listOf("3001"), search.getValue("itemIds").jsonArray.map { it.jsonPrimitive.content })
        assertEquals(77L, search.getValue("writeOffId").jsonPrimitive.long)
    }

    /**
     * Reassigned before the use case is built. The server lambda reads the var on every call, so
     * the search that follows gets the refusing answer.
     */
    @Test
    fun `a product GK refuses to write off stops with GK's reason`() {
        searchAnswer = """[{"article":"3001","itemName":"Йогурт","inventoried":false,"shelfLife":null,
            "additionForbiddenReason":{"description":"Товар в инвентаризации"}}]"""

        // assertThrows takes a plain block, hence the runBlocking inside it. The exception's
        // message must be GK's description exactly as it was sent.
        val refusal = assertThrows(BuildDataForWriteOffException::class.java) {
            runBlocking { buildDataForWriteOff()(plu = "3001", productShelfLife = "2024-03-05", productQuantity = 1f, markFlag = false) }
        }
        assertEquals("Товар в инвентаризации", refusal.message)
    }
}
