/*
 * Checks the acceptance data layer without any screen. One test builds a Koin graph through
 * TestBackend from the database, common products and acceptance data modules, then calls the use
 * cases directly inside runBlocking. It first resolves pallet numbers to ids for incoming 8101,
 * which fetches and stores that incoming's pallets. It then fetches the positions of pallet 9101
 * and reads them back from the database together with the pallet. Small local objects supply the
 * store, the feature flags and the user.
 */
package ru.x5.dalnetra.taskManager.features.acceptance

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.database.Database
import ru.x5.dalnetra.aura.common.database.DatabaseConstructor
import ru.x5.dalnetra.aura.common.database.databaseModule
import ru.x5.dalnetra.aura.common.featureflags.AuraFeature
import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags
import ru.x5.dalnetra.aura.common.features.StoredUser
import ru.x5.dalnetra.aura.common.features.products.data.productsCommonDataModule
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.aura.common.storage.storeInfo.model.StoreInfo
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.taskManager.features.acceptance.data.unaMigrationAcceptanceDataModule
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.arrivalList.GetPalletIdUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.palletPositions.FetchPositionsUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.palletPositions.GetPalletWithPositionsUseCase
import ru.x5.dalnetra.testing.ManifestProviders
import ru.x5.dalnetra.testing.TestBackend

/** The acceptance's pallets and a pallet's positions over the backend stand-in (its screens are not in the build yet). */
@RunWith(RobolectricTestRunner::class)
class AcceptancePalletPositionsDataTest {

    /**
     * Returns one fixed StoreInfo with id 1. Saves and clears are ignored.
     */
    private object Store : StoreInfoStorage {
        private val store = StoreInfo(id = 1, sapCode = "E123", name = "Пятёрочка", commercialNetwork = "TS5")
        override suspend fun get(): StoreInfo = store
        override val flow = MutableStateFlow<StoreInfo?>(store)
        override suspend fun clear() = Unit
        override suspend fun save(storeInfo: StoreInfo?) = Unit
    }

    /**
     * Every flag answers with the default its caller passes, so no feature is forced on or off.
     */
    private object NoFlags : FeatureFlags {
        override suspend fun isEnabled(feature: AuraFeature, default: Boolean) = default
    }

    /**
     * Assigned inside the test. tearDown needs it set.
     */
    private lateinit var backend: TestBackend
    /**
     * Shared with the Koin graph through the Database binding, so the test can read the stored
     * rows directly.
     */
    private val database = Room.inMemoryDatabaseBuilder<Database>(
        context = ApplicationProvider.getApplicationContext<Context>(),
        factory = DatabaseConstructor::initialize,
    ).build()

    @After
    fun tearDown() {
        backend.close()
        database.close()
    }

    @Test
    fun `a scanned pallet of an incoming is found and its positions load with their photos`() = runBlocking {
        // Runs before the backend is built.
        ManifestProviders.install()
        backend = TestBackend(
            databaseModule,
            productsCommonDataModule,
            unaMigrationAcceptanceDataModule,
            module {
                single<StoreInfoStorage> { Store }
                single<Database> { database }
                single<FeatureFlags> { NoFlags }
                // A StoredUser built with null serves as the user storage.
                single<UserInfoStorage> { StoredUser(null) }
            },
        )
        // Each use case below is constructed by hand with its dependency taken from this graph.
        val koin = backend.koin

        // the incoming's pallets are fetched and stored; the scanned number gives its pallet, an unknown one none
        assertEquals(9101L, GetPalletIdUseCase(koin.get())(8101, "П-1"))
        // A number the incoming does not have yields 0 rather than null or an exception.
        assertEquals(0L, GetPalletIdUseCase(koin.get())(8101, "П-9"))
        // the stored minimum weight difference is in kilograms (500 g), as the search path stores it
        assertEquals(0.5f, database.arrivalDao().getPalletWithPositionsFlow(9101).first()?.pallet?.minDiffWeight)

        // Positions are fetched before the flow is read, so the first value read below already
        // holds them.
        FetchPositionsUseCase(koin.get())(8101, 9101)
        val pallet = GetPalletWithPositionsUseCase(koin.get())(9101).first()

        // Checked as one pair: the number resolved above, and the pallet not yet confirmed.
        assertEquals("П-1" to false, pallet.pallet.number to pallet.pallet.isConfirmed)
        assertFalse(pallet.pallet.isViolation)
        // The order is asserted as well, which first() and last() below rely on.
        assertEquals(listOf("Томаты", "Огурцы"), pallet.positions.map { it.name })
        val tomatoes = pallet.positions.first()
        // Quantity is a Float: 40 for the first position.
        assertEquals(40f, tomatoes.quantity)
        // The first position comes with a full-size image address.
        assertEquals("https://aura.example/media/items/3001234.jpg", tomatoes.imageFullSize)
        // The last position has no photo, so its image stays null.
        assertEquals(null, pallet.positions.last().imageFullSize)
    }
}
