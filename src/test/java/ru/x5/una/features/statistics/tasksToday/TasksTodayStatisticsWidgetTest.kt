/*
 * Composes today's tasks widget for store E123 and checks the chart's total and per-state counts,
 * plus the done-of-total line of each task kind. The store is selected in @Before, once the rules
 * have started Koin. The test waits for the total before checking the rest, since the widget fills
 * in asynchronously.
 */
package ru.x5.una.features.statistics.tasksToday

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import java.lang.reflect.Proxy
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import ru.x5.mrm.testing.MrmScreenRule
import ru.x5.una.errors.handler.ErrorsHandler
import ru.x5.una.errors.handler.ErrorsHandlerImpl
import ru.x5.una.features.statistics.tasksToday.presentation.R
import ru.x5.una.features.statistics.tasksToday.presentation.widget.tasksTodayStatisticsWidget
import ru.x5.una.providers.errorMessage.errorMessageProviderModule
import ru.x5.una.providers.storeInfo.model.StoreInfo
import ru.x5.una.providers.storeInfo.provider.StoreInfoProvider
import ru.x5.una.providers.storeInfo.storeInfoProviderModule
import ru.x5.una.widget.Widget

/** Today's tasks widget: the store's tasks by state (their total in the chart) and each task kind's done of total, from the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class TasksTodayStatisticsWidgetTest {

    /**
     * Outer rule (order 0), so its Koin modules and backend exist before the compose rule. It
     * binds ErrorsHandler to two Koin dependencies and three proxies.
     */
    @get:Rule(order = 0)
    val env = MrmScreenRule(errorMessageProviderModule, storeInfoProviderModule, tasksTodayStatisticsModule, module {
        single<ErrorsHandler> { ErrorsHandlerImpl(get(), get(), unused(), unused(), unused()) }
    })

    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    @get:Rule(order = 1)
    val compose = createComposeRule()

    @Before
    fun selectStore() {
        GlobalContext.get().get<StoreInfoProvider>().set(StoreInfo(1, "E123", "Магазин", StoreInfo.SelectedStoreInfo(1, "E123", "Магазин")))
    }

    @Test
    fun theWidgetShowsTodaysTasksOfTheStore() {
        compose.setContent { Widget(widget = tasksTodayStatisticsWidget()) }

        // 16 is the total, the sum of the three state counts 4 + 3 + 9 checked next.
        compose.waitUntil(60_000) { compose.onAllNodes(hasText("16")).fetchSemanticsNodes().isNotEmpty() }
        // onNode expects exactly one match, so each count must be the whole text of a single node.
        // A second node reading the same number fails the assertion.
        for (count in listOf("4", "3", "9")) compose.onNode(hasText(count)).assertExists()
        // The done and total values go through the widget's own string resource: 5 of 8 for one
        // kind and 2 of 4 for the other.
        compose.onNode(hasText(env.context.getString(R.string.features_statistics_tasks_today__value_of_total, 5, 8))).assertExists()
        compose.onNode(hasText(env.context.getString(R.string.features_statistics_tasks_today__value_of_total, 2, 4))).assertExists()
    }
}
