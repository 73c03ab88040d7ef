/*
 * Checks the statistics feature at two levels. The main screen is launched through
 * ActivityScenario, and its rendered texts, its single backend request and the rows it stores are
 * checked. Each detail screen's view model is instead taken straight from a Koin scope tied to its
 * activity class and driven by posted UI events. Every view-model test posts an Init event built
 * from the shared from/to period, waits with idleUntil for the expected rows, then checks those
 * rows and the recorded backend calls. Filter events posted after Init reload the rows, and each
 * test closes its scope when it is done.
 */
package ru.x5.mrm.statistic

import android.content.Intent
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.Date
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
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
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.mrm.core.adapter.localDelegates.statistic.StatisticCheckExpirationDetailItem
import ru.x5.mrm.core.ktx.inUTC
import ru.x5.mrm.core.ktx.startOfDay
import ru.x5.mrm.core.model.StatisticDetailParameters
import kotlinx.coroutines.launch
import ru.x5.mrm.statistic.detailPriceTags.ui.StatisticDetailPriceTagsActivity
import ru.x5.mrm.statistic.detailPriceTags.ui.model.StatisticDetailPriceTagsRouteEvent
import ru.x5.mrm.statistic.detailPriceTags.ui.model.StatisticDetailPriceTagsUIEvent
import ru.x5.mrm.statistic.detailPriceTags.ui.model.StatisticDetailPriceTagsUIState
import ru.x5.mrm.statistic.detailPriceTags.ui.model.StatisticDetailPriceTagsViewModel
import ru.x5.mrm.statistic.detailCheckShelf.ui.StatisticDetailCheckShelfActivity
import ru.x5.mrm.statistic.detailCheckShelf.ui.model.StatisticDetailCheckShelfUIEvent
import ru.x5.mrm.statistic.detailCheckShelf.ui.model.StatisticDetailCheckShelfUIState
import ru.x5.mrm.statistic.detailCheckShelf.ui.model.StatisticDetailCheckShelfViewModel
import ru.x5.mrm.core.adapter.localDelegates.statistic.StatisticCheckShelfDetailItem
import ru.x5.mrm.core.model.ButtonData
import ru.x5.mrm.statistic.main.ui.model.StatisticPriceTagsSubType
import ru.x5.mrm.core.provider.taskDataProvider.TaskDataProvider
import ru.x5.mrm.core.provider.taskDataProvider.TaskDataProviderImpl
import ru.x5.mrm.statistic.checkShelf.ui.StatisticCheckShelfActivity
import ru.x5.mrm.statistic.checkShelf.ui.model.StatisticCheckShelfUIEvent
import ru.x5.mrm.statistic.checkShelf.ui.model.StatisticCheckShelfUIState
import ru.x5.mrm.statistic.checkShelf.ui.model.StatisticCheckShelfViewModel
import ru.x5.mrm.statistic.main.domain.StatisticCheckShelfType
import ru.x5.mrm.core.adapter.localDelegates.statistic.StatisticPriceTagDetailItem
import ru.x5.mrm.statistic.priceTags.ui.StatisticPriceTagsActivity
import ru.x5.mrm.statistic.priceTags.ui.model.StatisticPriceTagUIEvent
import ru.x5.mrm.statistic.priceTags.ui.model.StatisticPriceTagUIState
import ru.x5.mrm.statistic.priceTags.ui.model.StatisticPriceTagViewModel
import ru.x5.mrm.core.adapter.localDelegates.statistic.StatisticDetailProductItem
import ru.x5.mrm.statistic.detailCheckExp.ui.StatisticDetailCheckExpActivity
import ru.x5.mrm.statistic.detailCheckExp.ui.model.StatisticDetailCheckExpUIEvent
import ru.x5.mrm.statistic.detailCheckExp.ui.model.StatisticDetailCheckExpUIState
import ru.x5.mrm.statistic.detailCheckExp.ui.model.StatisticDetailCheckExpViewModel
import ru.x5.mrm.statistic.checkExpiration.ui.StatisticCheckExpirationActivity
import ru.x5.mrm.statistic.checkExpiration.ui.model.StatisticCheckExpirationUIEvent
import ru.x5.mrm.statistic.checkExpiration.ui.model.StatisticCheckExpirationUIState
import ru.x5.mrm.statistic.checkExpiration.ui.model.StatisticCheckExpirationViewModel
import ru.x5.mrm.core.types.ResultWrapper
import ru.x5.mrm.statistic.main.ui.StatisticActivity
import ru.x5.mrm.testing.MrmScreenRule
import ru.x5.mrm.testing.scrollToText
import ru.x5.mrm.testing.waitForText

/**
 * The store's statistics: the aggregated counts fetched for the period, kept and shown in their cards; a product's
 * check-expiration events of the kinds asked, its price-tag events and its shelf checks of the baskets chosen; the products of an expiration kind with their GK prices; the products marked in shelf checks, filtered by stock; the wrong price tags listed and sent to print.
 */
@RunWith(RobolectricTestRunner::class)
class StatisticTest {

    /**
     * Every DAO the statistic screens use is taken from the rule's database; the task data
     * provider is bound in the same module and built from one dependency.
     */
    @get:Rule
    val env = MrmScreenRule(statisticModule).apply {
        daos = { module { factory { statisticDao() }; factory { statisticCheckExpirationDao() }; factory { statisticDetailCheckExpDao() }; factory { statisticPriceTagDao() }; factory { statisticCheckShelfDao() }; factory { statisticDetailCheckShelfDao() }; factory { statisticDetailPriceTagsDao() }
            single<TaskDataProvider> { TaskDataProviderImpl(get()) } } }
    }

    /** The period of the stored statistics (the stand-in's rows from December's to today's), as the app's date filter gives it. */
    private val from = LocalDate.of(2026, 12, 1).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
    /**
     * Both bounds are epoch milliseconds. from is fixed at UTC midnight, while to is recomputed
     * from today's date on each run, so the period widens as the clock moves on.
     */
    private val to = Date().startOfDay().inUTC().time

    @Test
    fun theStoresStatisticsAreFetchedKeptAndShown() {
        // Opened as the app's router opens it.
        val intent = Intent(ApplicationProvider.getApplicationContext(), StatisticActivity::class.java)
        // launch takes the activity through its lifecycle, and onActivity runs the block with the
        // live activity. The texts returned by scrollToText are what the assertions search.
        ActivityScenario.launch<StatisticActivity>(intent).use { scenario ->
            scenario.onActivity { activity ->
                val texts = activity.scrollToText("Submitted to write off")
                // The write-off card: 4 of 5 processed; the shelf checks' stacked bar with its value labels.
                assertTrue(texts.toString(), texts.contains("80%"))
                // The texts are cut from the "Availability" label onward, so the values checked
                // next are the ones that follow that label in the order they were collected.
                val shelf = activity.scrollToText("Availability").let { it.subList(it.indexOf("Availability"), it.size) }
                // Indices 1 to 5 skip the label itself and take the five value labels in order.
                assertEquals(shelf.toString(), listOf("11", "4", "2", "3", "20"), shelf.subList(1, 6))
            }
        }
        // single fails if the statistics endpoint was called zero times or more than once, so the
        // screen must fetch exactly one time.
        val call = env.backend.calls.single { it.path == "api/v1/statistics/store/" }
        // Only the start of the query is pinned: date_from must be its first parameter.
        assertTrue(call.query.orEmpty(), call.query.orEmpty().startsWith("date_from="))
        // first() takes the flow's current value, so the rows written by the fetch are read back
        // without waiting for later emissions.
        val stored = runBlocking { env.database.statisticDao().subscribeOnStatisticCheckShelf().first() }
        // The checked counts are sorted in descending order, so the comparison does not depend on
        // the order in which the DAO returns rows.
        assertEquals(listOf(7, 4), stored.orEmpty().map { it.checked }.sorted().reversed())
    }

    @Test
    fun aProductsCheckExpirationEventsOfTheKindsAsked() {
        // A scope keyed by the activity's class gives the view model the scoped definitions the
        // activity would get. Each test uses its own scope id, because Koin refuses to create a
        // scope whose id is still open.
        val scope = GlobalContext.get().createScope("checkExpiration", TypeQualifier(StatisticCheckExpirationActivity::class))
        val events = scope.get<StatisticCheckExpirationViewModel>()
        // Init carries the product id 3245, which later appears in the request path, along with
        // its name, the statistic type, the two event kinds asked and the period.
        events.postEvent(
            StatisticCheckExpirationUIEvent.Init(
                StatisticDetailParameters("3245", "Potato chips", "check_expiration", listOf("stack_created", "markdown"), from, to)
            )
        )
        // Rows are read only while the state is ResultWrapper.Data. Any other state gives an empty
        // list, and only detail rows are kept from the items.
        fun rows() = ((events.observeScreenState().value as? ResultWrapper.Data<StatisticCheckExpirationUIState>)?.value?.items)
            .orEmpty().filterIsInstance<StatisticCheckExpirationDetailItem>()
        // The assertions below run only once at least one row has loaded.
        idleUntil { rows().isNotEmpty() }
        // Only the product's stack creation is of the kinds asked; its author and quantity are shown.
        assertEquals(listOf("Ivanova A."), rows().map { it.name })
        val call = env.backend.calls.single { it.path == "api/statistics/store/check_expiration/items/3245/" }
        // The kinds asked are sent as repeated event parameters, in the same order as the Init
        // list.
        assertTrue(call.query.orEmpty(), call.query.orEmpty().contains("event=stack_created&event=markdown"))
        scope.close()
    }

    @Test
    fun theProductsOfAnExpirationKindWithTheirPricesFromGk() {
        val scope = GlobalContext.get().createScope("detailCheckExp", TypeQualifier(StatisticDetailCheckExpActivity::class))
        val details = scope.get<StatisticDetailCheckExpViewModel>()
        // This Init names only the type, the subtypes and the period, using named arguments.
        details.postEvent(
            StatisticDetailCheckExpUIEvent.Init(
                StatisticDetailParameters(type = "check_expiration", subtype = listOf("write_off", "write_off_processed"), dateFrom = from, dateTo = to)
            )
        )
        fun rows() = ((details.observeScreenState().value as? ResultWrapper.Data<StatisticDetailCheckExpUIState>)?.value?.items)
            .orEmpty().filterIsInstance<StatisticDetailProductItem>()
        // Waits for any row; the assertion then pins both the PLU and the name of the single row.
        idleUntil { rows().isNotEmpty() }
        // Only the write-off product is of the subtypes asked; GK was asked for its price.
        assertEquals(listOf("3001234" to "Kefir 1% 900 g"), rows().map { it.plu to it.name })
        // The price lookup is matched by the end of its path and by the PLU in its query, so other
        // calls made in the meantime do not matter.
        assertTrue(env.backend.calls.any { it.path.endsWith("price-tags/checks") && it.query.orEmpty().contains("3001234") })
        scope.close()
    }

    @Test
    fun aProductsPriceTagEventsWithTheirAuthors() {
        val scope = GlobalContext.get().createScope("priceTags", TypeQualifier(StatisticPriceTagsActivity::class))
        val events = scope.get<StatisticPriceTagViewModel>()
        events.postEvent(
            StatisticPriceTagUIEvent.Init(StatisticDetailParameters("3245", "Potato chips", "price_tags", listOf("wrong_total"), from, to))
        )
        fun rows() = ((events.observeScreenState().value as? ResultWrapper.Data<StatisticPriceTagUIState>)?.value?.items)
            .orEmpty().filterIsInstance<StatisticPriceTagDetailItem>()
        // Waits for exactly two rows rather than any rows, so a partial load cannot pass.
        idleUntil { rows().size == 2 }
        // Every kind is asked at first: both of the product's events are listed, each with its author.
        assertEquals(setOf("Ivanova A.", "Petrov I."), rows().map { it.name }.toSet())
        scope.close()
    }

    @Test
    fun aProductsShelfChecksOfTheBasketsChosen() {
        val scope = GlobalContext.get().createScope("checkShelf", TypeQualifier(StatisticCheckShelfActivity::class))
        val checks = scope.get<StatisticCheckShelfViewModel>()
        checks.postEvent(
            StatisticCheckShelfUIEvent.Init(StatisticDetailParameters("3245", "Potato chips", "check_shelf", listOf("checked"), from, to))
        )
        fun rows() = ((checks.observeScreenState().value as? ResultWrapper.Data<StatisticCheckShelfUIState>)?.value?.items)
            .orEmpty().filterIsInstance<StatisticCheckShelfDetailItem>()
        // Waits for two rows before the filter is applied, so the later drop to one row can only
        // come from the filter.
        idleUntil { rows().size == 2 }
        // The default baskets: the low-selling and super-price tasks, each with its executor.
        assertEquals(setOf("Ivanova A.", "Petrov I."), rows().map { it.name }.toSet())

        // Only the low-selling basket chosen in the filter.
        val lowSelling = ButtonData(StatisticCheckShelfType.LOW_SELLING_IN_BASKET.ordinal, "Low selling", isChecked = true)
        // The chosen basket is identified by its enum ordinal inside a checked ButtonData; the
        // other two filter arguments are null.
        checks.postEvent(StatisticCheckShelfUIEvent.FiltersSelected(listOf(lowSelling), null, null))
        // Waiting for exactly one row confirms that the filtered result replaced the earlier two.
        idleUntil { rows().size == 1 }
        assertEquals(listOf("Ivanova A."), rows().map { it.name })
        // last picks the request made after the filter; its query must name the chosen basket's
        // event immediately followed by the state parameter.
        assertTrue(env.backend.calls.last { it.path.contains("check_shelf/items/3245") }.query.orEmpty().contains("task_event=low_selling_in_basket&state="))
        scope.close()
    }

    @Test
    fun theMarkedProductsOfTheShelfChecksFilteredByStock() {
        val scope = GlobalContext.get().createScope("detailCheckShelf", TypeQualifier(StatisticDetailCheckShelfActivity::class))
        val details = scope.get<StatisticDetailCheckShelfViewModel>()
        details.postEvent(
            StatisticDetailCheckShelfUIEvent.Init(
                StatisticDetailParameters(type = "check_shelf", subtype = listOf("mark_set"), dateFrom = from, dateTo = to)
            )
        )
        fun rows() = ((details.observeScreenState().value as? ResultWrapper.Data<StatisticDetailCheckShelfUIState>)?.value?.items)
            .orEmpty().filterIsInstance<StatisticDetailProductItem>()
        // Order is checked here, not just membership: the product found in stock comes first.
        idleUntil { rows().size == 2 }
        // Both stock filters start checked: the product found in stock first.
        assertEquals(listOf("3001234", "3009999"), rows().map { it.plu })

        // In stock unchecked: only the product not found in stock is left.
        details.postEvent(
            StatisticDetailCheckShelfUIEvent.FiltersSelected(listOf(ButtonData(0, "In stock", isChecked = false), ButtonData(1, "Not in stock", isChecked = true)))
        )
        // Unchecking "In stock" reloads the rows, and the wait ends when one row is left.
        idleUntil { rows().size == 1 }
        assertEquals(listOf("3009999"), rows().map { it.plu })
        scope.close()
    }

    @Test
    fun theWrongPriceTagsListedAndSentToPrint() {
        val scope = GlobalContext.get().createScope("detailPriceTags", TypeQualifier(StatisticDetailPriceTagsActivity::class))
        val details = scope.get<StatisticDetailPriceTagsViewModel>()
        // Route events go into a plain list that is filled on an Unconfined dispatcher. Collection
        // starts before Init is posted, so no event is missed.
        val routes = mutableListOf<StatisticDetailPriceTagsRouteEvent>()
        val collector = kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Unconfined).launch {
            details.observeRouteEventsState().collect { routes += it }
        }
        details.postEvent(
            StatisticDetailPriceTagsUIEvent.Init(
                StatisticDetailParameters(type = "price_tags", subtype = listOf("wrong_total", "wrong_done"), dateFrom = from, dateTo = to)
            )
        )
        fun state() = (details.observeScreenState().value as? ResultWrapper.Data<StatisticDetailPriceTagsUIState>)?.value
        // Waits for both the two product rows and a visible footer before the print event is
        // posted.
        idleUntil { state()?.items.orEmpty().filterIsInstance<StatisticDetailProductItem>().size == 2 && state()?.footerData?.isFooterVisible == true }
        assertEquals(setOf("3004567", "3007890"), state()?.items.orEmpty().filterIsInstance<StatisticDetailProductItem>().map { it.plu }.toSet())

        // Only the wrong tag not yet replaced goes to print.
        details.postEvent(StatisticDetailPriceTagsUIEvent.PrintWrongUndone)
        // Print requests come back as route events rather than as screen state, so the wait is on
        // the collected list.
        idleUntil { routes.isNotEmpty() }
        // single fails if more than one route was emitted, and the cast fails if that route is not
        // a Print.
        assertEquals(listOf("3004567"), (routes.single() as StatisticDetailPriceTagsRouteEvent.Print).priceTags.map { it.plu })
        // The collector runs in its own CoroutineScope, not tied to the test, so it is cancelled
        // by hand.
        collector.cancel()
        scope.close()
    }

    @Test
    fun everyStatusUncheckedLoadsTheProductsWithoutFooter() {
        // This scope id is different from the previous test's, since both scopes use the same
        // activity class.
        val scope = GlobalContext.get().createScope("detailPriceTagsUnchecked", TypeQualifier(StatisticDetailPriceTagsActivity::class))
        val details = scope.get<StatisticDetailPriceTagsViewModel>()
        details.postEvent(
            StatisticDetailPriceTagsUIEvent.Init(
                StatisticDetailParameters(type = "price_tags", subtype = listOf("wrong_total", "wrong_done"), dateFrom = from, dateTo = to)
            )
        )
        fun state() = (details.observeScreenState().value as? ResultWrapper.Data<StatisticDetailPriceTagsUIState>)?.value
        // The same loaded state as in the print test is reached before the filter is changed.
        idleUntil { state()?.items.orEmpty().filterIsInstance<StatisticDetailProductItem>().size == 2 && state()?.footerData?.isFooterVisible == true }

        // The filter sheet returns both statuses unchecked: the products of every status are loaded, and with no status
        // chosen there is nothing to print or scan.
        details.postEvent(
            StatisticDetailPriceTagsUIEvent.FiltersSelected(listOf(
                ButtonData(StatisticPriceTagsSubType.WRONG_DONE.ordinal, "Printed", isChecked = false),
                ButtonData(StatisticPriceTagsSubType.WRONG_TOTAL.ordinal, "Wrong", isChecked = false),
            ))
        )
        // Only the footer hiding is awaited; the rows loaded for every status are not asserted.
        idleUntil { state()?.footerData?.isFooterVisible == false }
        scope.close()
    }
}
