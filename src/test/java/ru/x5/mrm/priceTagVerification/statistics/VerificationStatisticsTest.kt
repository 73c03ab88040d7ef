/*
 * Calls LoadVerificationStatisticsUseCase for one day and two kinds, after a @Before step stores a
 * selected store in StoreInfoProvider. It checks both the parsed counts and the recorded request:
 * the store code E123 goes into the path, and the date and kind go into the query.
 */
package ru.x5.mrm.priceTagVerification.statistics

import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import ru.x5.mrm.priceTagVerification.statistics.domain.LoadVerificationStatisticsUseCase
import ru.x5.mrm.priceTagVerification.statistics.domain.VerificationStatisticsType
import ru.x5.mrm.priceTagVerification.statistics.domain.verificationStatisticsDomainModule
import ru.x5.mrm.testing.MrmScreenRule
import ru.x5.una.providers.storeInfo.model.StoreInfo
import ru.x5.una.providers.storeInfo.provider.StoreInfoProvider
import ru.x5.una.providers.storeInfo.storeInfoProviderModule

/** The price-tag verification statistics: the selected store's counts of a day and kind, from the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class VerificationStatisticsTest {

    /**
     * No DAOs are bound; the use case needs only the store provider and the backend.
     */
    @get:Rule
    val env = MrmScreenRule(storeInfoProviderModule, verificationStatisticsDomainModule)

    @Before
    fun selectStore() {
        // This runs before each test. The use case builds its path from the provider's store code,
        // E123 here.
        GlobalContext.get().get<StoreInfoProvider>().set(StoreInfo(1, "E123", "Store", StoreInfo.SelectedStoreInfo(1, "E123", "Store")))
    }

    @Test
    fun theStoresCountsOfTheDayAndKind() {
        val load = GlobalContext.get().get<LoadVerificationStatisticsUseCase>()
        // LocalDate.of(2026, 12, 15) is sent as date=2026-12-15, as the query assertion below
        // shows.
        val plu = runBlocking { load(LocalDate.of(2026, 12, 15), VerificationStatisticsType.PLU) }
        // The six counts are compared as one list, so a failure shows every field at once.
        assertEquals(listOf(120, 80, 12, 100, 8, 4), listOf(plu.total, plu.pluTotal, plu.wrong, plu.correct, plu.printed, plu.toPrint))
        // single() holds only while this is the first statistics request of the test.
        val call = env.backend.calls.single { it.path.endsWith("price-tag-verification-stats/") }
        assertEquals("api/stores/E123/price-tag-verification-stats/", call.path)
        assertEquals("date=2026-12-15&type=PLU", call.query)

        // Same day, other kind: a total of 340 with a PLU total of 0.
        val tags = runBlocking { load(LocalDate.of(2026, 12, 15), VerificationStatisticsType.PRICE_TAG) }
        assertEquals(listOf(340, 0), listOf(tags.total, tags.pluTotal))
    }
}
