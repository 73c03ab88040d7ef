/*
 * Runs the write-off v2 data module and its create use cases against TestBackend. An in-memory
 * Room database and a fixed store, feature flags and user are bound through Koin. The test gets
 * the repository from the backend's Koin container and creates a document for reason code 963,
 * then adds a counted product to it. It checks what the repository reads back and what the backend
 * recorded: the POST body and the stored position. repository() must run before anything reads
 * `backend`, and that includes tearDown.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import backend.standin.text
import ru.x5.dalnetra.aura.common.database.Database
import ru.x5.dalnetra.aura.common.database.DatabaseConstructor
import ru.x5.dalnetra.aura.common.database.databaseModule
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.featureflags.AuraFeature
import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags
import ru.x5.dalnetra.aura.common.features.StoredUser
import ru.x5.dalnetra.aura.common.features.products.data.productsCommonDataModule
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.aura.common.storage.storeInfo.model.StoreInfo
import ru.x5.dalnetra.aura.common.storage.userInfo.HasPermissionUseCase
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.data.writeOffV2DataModule
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffDocument
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffDocumentTypedPosition
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.repository.WriteOffV2Repository
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.useCase.CreateWriteOffDocumentPositionsUseCase
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.useCase.CreateWriteOffUseCase
import ru.x5.dalnetra.testing.ManifestProviders
import ru.x5.dalnetra.testing.TestBackend

/** Write-off v2's data and domain over the backend stand-in (GK's write-offs; its screens are not in the build yet). */
@RunWith(RobolectricTestRunner::class)
class WriteOffV2DataTest {

    /**
     * get() and flow give the same StoreInfo, and clear and save do nothing, so the store cannot
     * change during the test.
     */
    private object Store : StoreInfoStorage {
        private val store = StoreInfo(id = 1, sapCode = "E123", name = "Пятёрочка", commercialNetwork = "TS5")
        override suspend fun get(): StoreInfo = store
        override val flow = MutableStateFlow<StoreInfo?>(store)
        override suspend fun clear() = Unit
        override suspend fun save(storeInfo: StoreInfo?) = Unit
    }

    /**
     * Every feature gets the default its caller passes, so behaviour follows each call site's own
     * default.
     */
    private object NoFlags : FeatureFlags {
        override suspend fun isEnabled(feature: AuraFeature, default: Boolean) = default
    }

    private lateinit var backend: TestBackend
    /**
     * One database per test instance. The same object is bound as Database in the Koin module
     * below and is closed in tearDown after the backend.
     */
    private val database = Room.inMemoryDatabaseBuilder<Database>(
        context = ApplicationProvider.getApplicationContext<Context>(),
        factory = DatabaseConstructor::initialize,
    ).build()

    /**
     * Installs the manifest providers before the backend is built, then assigns the lateinit
     * `backend` that the assertions and tearDown read. The repository comes from that backend's
     * Koin container, so it uses the in-memory database and the fixed bindings given here.
     */
    private fun repository(): WriteOffV2Repository {
        ManifestProviders.install()
        backend = TestBackend(
            databaseModule,
            productsCommonDataModule,
            writeOffV2DataModule,
            module {
                single<StoreInfoStorage> { Store }
                single<Database> { database }
                single<FeatureFlags> { NoFlags }
                single<UserInfoStorage> { StoredUser(null) }
                // A factory, so each lookup builds a new HasPermissionUseCase with its dependency
                // resolved from the same container.
                factory { HasPermissionUseCase(get()) }
            },
        )
        return backend.koin.get()
    }

    @After
    fun tearDown() {
        // The backend is closed first, and the database it was given afterwards.
        backend.close()
        database.close()
    }

    @Test
    fun `a write-off is made for a reason, a counted product goes in, and both read back`() = runBlocking {
        val repository = repository()
        // `first` throws NoSuchElementException if the backend returns no reason with code 963,
        // which fails the test before anything is created.
        val expired = repository.getWriteOffReasons().first { it.code == "963" }

        val made = CreateWriteOffUseCase(repository)(WriteOffDocument(name = "Молочка", reason = expired))
        // `!!` fails the test if the created document comes back without an id, and every later
        // lookup is keyed by this id.
        val id = made.id!!
        assertEquals("Молочка" to "963", made.name to made.reason?.code)
        assertTrue("a new write-off can be filled and released", made.canBeUpdated && made.canBeReleased)
        // `single` requires exactly one recorded POST whose path ends in api/write-offs. Its body
        // is parsed as a JSON object so that single fields can be read.
        val sent = Json.parseToJsonElement(backend.standIn.requests.single { it.method == "POST" && it.path.endsWith("api/write-offs") }.body).jsonObject
        // The request must carry the chosen reason code and the origin value MRM.
        assertEquals("963" to "MRM", sent.text("reasonCode") to sent.text("origin"))

        // The fifth argument, 2f, is the quantity that comes back as countedQuantity in the
        // assertion below.
        val position = CreateWriteOffDocumentPositionsUseCase(repository)(id, "3001234", null, null, 2f, null)
        assertTrue(position is WriteOffDocumentTypedPosition.ManualCountPosition)
        assertEquals("Молоко питьевое 3,2% 930 мл" to 2f, position.product.name to position.countedQuantity)

        // getWriteOff(null) must list the new document among whatever the backend already holds.
        assertTrue(repository.getWriteOff(null).any { it.id == id })
        // Reading the positions back through the repository gives exactly one product, with the
        // PLU that was added.
        assertEquals(listOf("3001234"), repository.getWriteOffPositions(id).map { it.product.plu })
        // The backend stores writeOffId as text, so it is compared with id.toString(). `single`
        // requires exactly one stored position for this document.
        val kept = backend.standIn.data.objects("write-off-positions").single { it.text("writeOffId") == id.toString() }
        // The float 2f kept as a JSON number reads back as the text "2.0".
        assertEquals("2.0", kept.text("countedQuantity"))
    }
}
