/*
 * Tests the planogram list in two ways: by launching its activity and waiting for composed text,
 * and by driving PlanogramListViewModel directly with UI events while reading its state flow and
 * the route events handed to a listener. The screen rule supplies planogramListModule plus a
 * planogram DAO factory, so the list reaches the backend and the test database through the app's
 * own Koin wiring. The view-model test covers the whole path in order: load and store, filter by
 * status, open the filter screen, then open a planogram's details.
 */
package ru.x5.mrm.planogramList.ui

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.mrm.planogramList.filter.Filter
import ru.x5.mrm.planogramList.filter.model.PlanogramStatus
import ru.x5.mrm.planogramList.planogramListModule
import ru.x5.mrm.planogramList.ui.model.PlanogramListRouteEvent
import ru.x5.mrm.planogramList.ui.model.PlanogramListUIEvent
import ru.x5.mrm.testing.MrmScreenRule

/**
 * The store's planograms: fetched from the backend, kept and listed with their state; a status filter narrows the
 * list, and a planogram clicked opens its details.
 */
@RunWith(RobolectricTestRunner::class)
class PlanogramListTest {

    /**
     * Order 0 makes this rule the outermost, so it is set up before the compose rule and torn down
     * after it.
     */
    @get:Rule(order = 0)
    val env = MrmScreenRule(planogramListModule).apply {
        // Only the planogram DAO is bound from the rule's database; the view model's data layer
        // reaches it through this factory.
        daos = { module { factory { planogramDao() } } }
    }

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    @Test
    fun theActivityListsTheStoresPlanograms() {
        ActivityScenario.launch(PlanogramListActivity::class.java).use {
            // Waits up to 60 seconds for one title. The second title is checked right after with
            // no wait, so both must be composed by the same load.
            compose.waitUntil(60_000) { compose.onAllNodes(hasText("Bakery island")).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Drinks, rack 4").assertExists()
        }
    }

    @Test
    fun thePlanogramsAreFetchedKeptAndFiltered() {
        val list = PlanogramListViewModel()
        val routes = mutableListOf<PlanogramListRouteEvent>()
        list.setRouteListener { routes += it }
        list.postEvent(PlanogramListUIEvent.Init)
        // idleUntil idles until three items are in state, which happens only after the backend's
        // answer has been stored and emitted again.
        idleUntil { list.uiState.value.items.size == 3 }
        val items = list.uiState.value.items
        // The numbers are sorted before the comparison, so the list's display order does not
        // matter.
        assertEquals(listOf(1021, 1022, 1023), items.map { it.number }.sorted())
        assertEquals("11.12.2026", items.single { it.number == 1021 }.completedAt)
        // Reads the DAO's flow once to prove the planograms were stored, not only shown.
        assertEquals(3, runBlocking { env.database.planogramDao().subscribeOnPlanograms().first() }.size)

        // A filter with only COMPLETED leaves one of the three planograms.
        list.postEvent(PlanogramListUIEvent.FilterResult(Filter(planogramStatuses = listOf(PlanogramStatus.COMPLETED))))
        idleUntil { list.uiState.value.items.size == 1 }
        assertEquals(listOf("Dairy, wall 1"), list.uiState.value.items.map { it.name })
        assertTrue(list.uiState.value.isFilterActive)

        list.postEvent(PlanogramListUIEvent.FilterClick)
        // single() requires exactly one route so far, so Init and the filter result must not have
        // emitted any.
        val filterScreen = routes.single() as PlanogramListRouteEvent.FilterScreen
        // Both sides are sorted, so the four category ids are compared regardless of order.
        assertEquals(listOf(3, 7, 5, 9).sorted(), filterScreen.planogramCategoryIds.sorted())

        list.postEvent(PlanogramListUIEvent.PlanogramClick("pg-1"))
        // There is no idle wait here, so the details route must reach the listener before
        // postEvent returns.
        assertEquals("pg-1", (routes.last() as PlanogramListRouteEvent.DetailsScreen).id)
    }
}
