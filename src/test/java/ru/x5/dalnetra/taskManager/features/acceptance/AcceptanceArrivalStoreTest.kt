/*
 * Checks that rows written through the arrival DAO and the order details repository are what the
 * acceptance use cases read back, using an in-memory Room database and a Koin graph built by
 * TestBackend. Each test builds its own backend. The backend binds this class's database, a fixed
 * store and feature flags that return their default, and tearDown closes the backend and the
 * database afterwards. The use cases are built by hand with a dependency taken from Koin, then
 * read once with first(), so each assertion sees the flow's current value.
 */
package ru.x5.dalnetra.taskManager.features.acceptance

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.database.Database
import ru.x5.dalnetra.aura.common.database.DatabaseConstructor
import ru.x5.dalnetra.aura.common.database.databaseModule
import ru.x5.dalnetra.aura.common.database.entities.AlcoholSetStampEntity
import ru.x5.dalnetra.aura.common.database.entities.ArrivalEntity
import ru.x5.dalnetra.aura.common.database.entities.ArrivalPositionEntity
import ru.x5.dalnetra.aura.common.featureflags.AuraFeature
import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags
import ru.x5.dalnetra.aura.common.features.inventory.full.data.inventoryFullDataModule
import ru.x5.dalnetra.aura.common.features.products.data.productsCommonDataModule
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.aura.common.storage.storeInfo.model.StoreInfo
import ru.x5.dalnetra.taskManager.features.acceptance.data.unaMigrationAcceptanceDataModule
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository.OrderDetailsRepository
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.acceptance.SubscribeOnPositionWithArrivalUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.arrivalList.SubscribeOnDCArrivalsListUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.arrivalList.SubscribeOnDSArrivalsListUseCase
import ru.x5.dalnetra.testing.ManifestProviders
import ru.x5.dalnetra.testing.TestBackend

/** What the acceptance's repositories store (as they store an API's answer) is what its list and position screens read. */
@Suppress("DEPRECATION")
@RunWith(RobolectricTestRunner::class)
class AcceptanceArrivalStoreTest {

    /**
     * JUnit creates a new instance for each test method, so each test gets its own in-memory
     * database and no rows carry over between tests. DatabaseConstructor::initialize is the
     * factory that creates the Room implementation.
     */
    private val database = Room.inMemoryDatabaseBuilder<Database>(
        context = ApplicationProvider.getApplicationContext<Context>(),
        factory = DatabaseConstructor::initialize,
    ).build()
    /**
     * Store storage that returns one fixed store, both from get() and as the state flow's value.
     * Save and clear do nothing, so the store cannot change during a test.
     */
    private object Store : StoreInfoStorage {
        private val store = StoreInfo(id = 1, sapCode = "E123", name = "Пятёрочка", commercialNetwork = "TS5")
        override suspend fun get(): StoreInfo = store
        override val flow = MutableStateFlow<StoreInfo?>(store)
        override suspend fun clear() = Unit
        override suspend fun save(storeInfo: StoreInfo?) = Unit
    }

    /**
     * Answers every feature with the default the caller passes, so the test switches no feature on
     * or off.
     */
    private object NoFlags : FeatureFlags {
        override suspend fun isEnabled(feature: AuraFeature, default: Boolean) = default
    }

    /**
     * Assigned inside each test, because the backend's Koin graph must include the module that
     * binds this instance's database.
     */
    private lateinit var backend: TestBackend

    @After
    fun tearDown() {
        backend.close()
        database.close()
    }

    /**
     * Builds an arrival row in which only the id, delivery method type, status and delivery day
     * vary. The id also forms the consignment note and the order number, so arrival 2 gets order
     * number З-2.
     */
    private fun arrival(id: Long, type: String, status: String, day: Int) = ArrivalEntity(
        id = id, electronicNumber = null, deliveryDateTime = LocalDateTime(2026, 12, day, 8, 0), consignmentNote = "ТТН-$id",
        isBlocked = false, supplierName = "ООО Поставщик", status = status, palletsCount = 2, positionsCount = 1,
        alcoholCode = "NONE", affordances = emptyList(), orderNumber = "З-$id", packingNumber = null, waybillNumber = null,
        veterinaryStatus = null, veterinaryStatusType = null, type = type,
    )

    /**
     * Builds one 40 KG position with the given id, arrival and article. Its order number comes
     * from the arrival id in the same way as in arrival(), so a position of arrival 2 matches that
     * arrival's З-2.
     */
    private fun position(id: String, arrivalId: Long, article: String) = ArrivalPositionEntity(
        id = id, arrivalId = arrivalId, article = article, itemName = "Томаты", itemDesc = null, unitOfMeasureCode = "KG",
        targetQuantity = 40f, packingListQuantity = 40f, correctedQuantity = null, veterinaryCertificateQuantity = null,
        orderNumber = "З-$arrivalId", expirationDateTime = null, lastChangeDateTime = null, returnQuantity = null,
        returnReasonId = null, returnReasonName = null, packingType = null, quantityAlcoSet = 0, itemType = "FOOD",
        netWeight = null, affordances = emptyList(), controlCisRequiredQuantity = 0, controlCisScannedQuantity = 0,
        isControlCisScanRequired = false, isEditAfterSingleScan = false,
    )

    @Test
    fun `stored arrivals, positions and stamps are read back by the screens' use cases`() = runBlocking {
        ManifestProviders.install()
        backend = TestBackend(
            databaseModule,
            productsCommonDataModule,
            inventoryFullDataModule,
            unaMigrationAcceptanceDataModule,
            module {
                // These bindings give the use cases the fixed store, this instance's in-memory
                // database and the default-only flags. The use cases therefore read the same
                // database that the DAO calls below write to.
                single<StoreInfoStorage> { Store }
                single<Database> { database }
                single<FeatureFlags> { NoFlags }
            },
        )
        val koin = backend.koin
        val arrivalDao = database.arrivalDao()
        // Removes any stored arrivals and pallets first, so the lists can hold only the four
        // arrivals inserted next.
        arrivalDao.nukeArrivalsWithPallets()
        // The four arrivals are: 1 is DC, status 10, day 1; 2 is DC, status 15, day 3; 3 is OR,
        // status 10, day 2; 4 is DC, status 30, day 4. The DC list therefore expects 2 before 1,
        // because day 3 is later than day 1, and it leaves 4 out.
        arrivalDao.insertArrivals(listOf(arrival(1, "DC", "10", 1), arrival(2, "DC", "15", 3), arrival(3, "OR", "10", 2), arrival(4, "DC", "30", 4)))

        // each list holds the open arrivals of its delivery method, latest planned end first (a closed one, status 30, in neither)
        assertEquals(listOf(2L, 1L), SubscribeOnDCArrivalsListUseCase(koin.get())().first().map { it.id })
        // OR arrival 3 is the only one the direct supplier list returns, so that list is chosen by
        // the type column, not by the status.
        assertEquals(listOf(3L), SubscribeOnDSArrivalsListUseCase(koin.get())().first().map { it.id })

        // Position p-1 belongs to arrival 2, the arrival whose order number is З-2.
        arrivalDao.insertPositions(listOf(position("p-1", 2, "3001234")))
        // The position is looked up by its id alone, and the result carries the order number and
        // the item name together.
        val data = SubscribeOnPositionWithArrivalUseCase(koin.get())("p-1").first()
        assertEquals("З-2" to "Томаты", data.orderNumber to data.itemName)

        // the weight and expiration date entered on the order's screen are kept on its position
        val orderDetails = koin.get<OrderDetailsRepository>()
        // Both writes find the position by arrival id 2 and article 3001234, not by its id p-1, so
        // that pair must match the row inserted above.
        orderDetails.saveNetWeight(2, "3001234", 38.5f)
        orderDetails.updateExpirationDate(LocalDateTime(2026, 12, 20, 0, 0), 2, "3001234")
        // The non-null assertion makes the test fail with an exception if no row matches that
        // arrival and article.
        val stored = arrivalDao.getPosition(2, "3001234")!!
        assertEquals(38.5f, stored.netWeight)
        assertEquals(LocalDateTime(2026, 12, 20, 0, 0), stored.expirationDateTime)

        // a set's stamp is found by its position, and no longer once the position's stamps are cleared
        val stamps = database.alcoholSetStampDao()
        // The stamp row is tied to its position through itemId, which holds the position id p-1.
        stamps.insert(AlcoholSetStampEntity(itemId = "p-1", stamp = "22N0000"))
        assertNotNull(stamps.getAlcoholStamp("p-1", "22N0000"))
        stamps.nukeAlcoholStampSetByItemId("p-1")
        assertNull(stamps.getAlcoholStamp("p-1", "22N0000"))
    }

    @Test
    fun `an in-progress arrival of another delivery method is not in the DC list`() = runBlocking {
        ManifestProviders.install()
        backend = TestBackend(
            databaseModule,
            productsCommonDataModule,
            inventoryFullDataModule,
            unaMigrationAcceptanceDataModule,
            module {
                single<StoreInfoStorage> { Store }
                single<Database> { database }
                single<FeatureFlags> { NoFlags }
            },
        )
        val arrivalDao = database.arrivalDao()
        // Only two arrivals are inserted, one per delivery method. The database is new for this
        // test instance, so nothing has to be cleared first.
        arrivalDao.insertArrivals(listOf(arrival(1, "DC", "10", 1), arrival(2, "OR", "20", 2)))

        // only the DC arrival is listed; the OR one with status 20 stays in the OR list
        assertEquals(listOf(1L), SubscribeOnDCArrivalsListUseCase(backend.koin.get())().first().map { it.id })
        assertEquals(listOf(2L), SubscribeOnDSArrivalsListUseCase(backend.koin.get())().first().map { it.id })
    }
}
