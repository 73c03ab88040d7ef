package ru.x5.mrm.statistic

import android.os.Looper
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.TypeQualifier
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.x5.mrm.core.adapter.localDelegates.statistic.ProgressCardItem
import ru.x5.mrm.core.types.ResultWrapper
import ru.x5.mrm.statistic.main.ui.StatisticActivity
import ru.x5.mrm.statistic.main.ui.StatisticViewModel
import ru.x5.mrm.statistic.main.ui.model.StatisticUIEvent
import ru.x5.mrm.statistic.main.ui.model.StatisticUIState
import ru.x5.mrm.testing.MrmScreenRule

/** The store's statistics: the aggregated counts fetched for the period, kept and shown in their cards. */
@RunWith(RobolectricTestRunner::class)
class StatisticTest {

    @get:Rule
    val env = MrmScreenRule(statisticModule).apply {
        daos = { module { factory { statisticDao() } } }
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
    }

    @Test
    fun theStoresStatisticsAreFetchedKeptAndShown() {
        // The statistic screen's scope, as its activity opens it.
        val scope = GlobalContext.get().createScope("statistic", TypeQualifier(StatisticActivity::class))
        val statistic = scope.get<StatisticViewModel>()
        statistic.postEvent(StatisticUIEvent.Init)
        fun cards() = ((statistic.observeScreenState().value as? ResultWrapper.Data<StatisticUIState>)?.value?.adapterData)
            .orEmpty().filterIsInstance<ProgressCardItem>()
        idleUntil { cards().isNotEmpty() }
        val call = env.backend.calls.single { it.path == "api/v1/statistics/store/" }
        assertTrue(call.query.orEmpty(), call.query.orEmpty().startsWith("date_from="))
        // The write-off card: 4 of 5 processed.
        val writeOff = cards().first { it.params.subtype.contains("write_off_processed") }
        assertEquals(listOf("4", "5"), listOf(writeOff.value, writeOff.maxValue))
        val stored = runBlocking { env.database.statisticDao().subscribeOnStatisticCheckShelf().first() }
        assertEquals(listOf(7, 4), stored.orEmpty().map { it.checked }.sorted().reversed())
        scope.close()
    }
}
