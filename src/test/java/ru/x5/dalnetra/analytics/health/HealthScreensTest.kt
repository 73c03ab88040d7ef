/*
 * Runs the health screens under Robolectric with the app's health module and fakes for the host: a
 * mock HTTP client that answers by path fragment, recording analytics and navigation, and
 * in-memory storages for the user, the selected org unit, store groups and store info. Each test
 * calls start with the answers it needs and builds either the flow root or the block components on
 * a resumed lifecycle. It then idles the main looper until the screens reach content or error, and
 * checks the state, the request paths and queries, and the routes handed to navigation. Shared
 * lists are copy-on-write because the engine and the screens add to them while the test reads
 * them. Koin is stopped after each test.
 */
package ru.x5.dalnetra.analytics.health

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import io.ktor.client.HttpClient
import io.ktor.client.engine.mock.MockEngine
import io.ktor.client.engine.mock.respond
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.headersOf
import io.ktor.serialization.kotlinx.json.json
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.analytics.health.domain.model.getPreviousMondays
import ru.x5.dalnetra.analytics.health.domain.model.lastAvailableWeekMonday
import ru.x5.dalnetra.analytics.health.presentation.clusterHealthBlock.component.ClusterHealthBlockComponent
import ru.x5.dalnetra.analytics.health.presentation.clusterHealthBlock.component.DefaultClusterHealthBlockComponent
import ru.x5.dalnetra.analytics.health.presentation.clusterInfoBlock.component.ClusterInfoBlockComponent
import ru.x5.dalnetra.analytics.health.presentation.rootComponent.DefaultHealthMetricsRootComponent
import ru.x5.dalnetra.analytics.health.presentation.rootComponent.HealthMetricsRootComponent
import ru.x5.dalnetra.analytics.health.presentation.screen.clusterHealth.component.ClusterHealthIntent
import ru.x5.dalnetra.analytics.health.presentation.screen.clusterHealth.component.ClusterHealthTableState
import ru.x5.dalnetra.analytics.health.presentation.screen.metricHealth.component.MetricHealthChartState
import ru.x5.dalnetra.analytics.health.presentation.screen.metricHealth.component.MetricHealthHeaderState
import ru.x5.dalnetra.analytics.health.presentation.screen.metricHealth.component.MetricHealthTableState
import ru.x5.dalnetra.analytics.health.presentation.screen.storeHealth.component.StoreHealthBlocksState
import ru.x5.dalnetra.analytics.health.presentation.screen.storeHealth.component.StoreHealthFinalState
import ru.x5.dalnetra.analytics.health.presentation.screen.storeHealth.component.StoreHealthIntent
import ru.x5.dalnetra.analytics.health.presentation.screen.storeHealth.component.StoreHealthMetricsState
import ru.x5.dalnetra.analytics.health.presentation.storeHealthBlock.component.DefaultStoreHealthBlockComponent
import ru.x5.dalnetra.analytics.health.presentation.storeHealthBlock.component.StoreHealthBlockComponent
import ru.x5.dalnetra.analytics.health.presentation.widget.cluster.component.HealthWidgetComponent
import ru.x5.dalnetra.analytics.health.presentation.widget.store.component.StoreHealthWidgetComponent
import ru.x5.dalnetra.aura.common.device.AuraAndroidDevice
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.featureflags.AuraFeature
import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnit
import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnitBase
import ru.x5.dalnetra.aura.common.navigation.RootNavigation
import ru.x5.dalnetra.aura.common.navigation.storeHealth.HealthMetricsRoute
import ru.x5.dalnetra.aura.common.storage.selectedOrgUnit.SelectedOrgUnitStorage
import ru.x5.dalnetra.aura.common.storage.storeGroupInfo.StoreGroupInfoStorage
import ru.x5.dalnetra.aura.common.storage.storeGroupInfo.model.StoreGroupInfo
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.aura.common.storage.storeInfo.model.StoreInfo
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoFlowStorage
import ru.x5.dalnetra.aura.common.storage.userInfo.model.UserInfo
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.platform.core.analytics.base.AnalyticsEvent

/**
 * The health screens as the app opens them: the flow root on a route, and the analytics screen's
 * store and cluster blocks, with the health module the app loads and the store-insight service at
 * the HTTP edge.
 */
@RunWith(RobolectricTestRunner::class)
class HealthScreensTest {

    /**
     * The newest week the screens treat as available, as text. It fills the week_dt fields and
     * route arguments, so the answers match the week the screens request.
     */
    private val week = lastAvailableWeekMonday.toString()
    /**
     * Each request is recorded as its encoded path, "?" and encoded query, in send order, so tests
     * can check query parameters with contains or endsWith.
     */
    private val requests: MutableList<String> = CopyOnWriteArrayList()
    /**
     * Routes handed to navigateToStoreHealth, in call order.
     */
    private val opened: MutableList<HealthMetricsRoute> = CopyOnWriteArrayList()
    private val events: MutableList<String> = CopyOnWriteArrayList()
    /**
     * Starts as store A123 in network TS5. The selected-org-unit storage below reads and writes
     * this flow, so setting it in a test acts like the user switching store.
     */
    private val selected = MutableStateFlow<OrgUnit?>(
        OrgUnit.Store(OrgUnitBase(1, "1", "Store", 0, "TS5"), sapCode = "A123", canSwitch = true)
    )

    /** The store-insight service: answers with the body of the first path fragment the path holds. */
    private fun service(answers: List<Pair<String, String>>) = HttpClient(MockEngine { request ->
        requests += request.url.encodedPath + "?" + request.url.encodedQuery
        // Only the path is matched, never the query, and the first pair in list order wins. Where
        // fragments overlap, the more specific one must come first.
        val body = answers.firstOrNull { request.url.encodedPath.contains(it.first) }?.second
        // A path with no answer gets 404 and no content type, so a test that supplies no answers
        // sees the requests fail.
        if (body == null) respond("{}", HttpStatusCode.NotFound)
        else respond(body, HttpStatusCode.OK, headersOf(HttpHeaders.ContentType, ContentType.Application.Json.toString()))
    }) { install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true; explicitNulls = false }) } }

    /**
     * Must run once per test before any component is built, since components resolve their
     * dependencies from the Koin context it starts; tearDown stops that context.
     */
    private fun start(answers: List<Pair<String, String>>) {
        // A fixed user in network TS5, with no permissions, departments or role.
        val user = UserInfo(
            id = 7, username = "ivanov", employeeNumber = "100200", primaryPersonNumber = "200",
            firstName = "Ivan", lastName = "Ivanov", middleName = null, role = null, position = null, photo = null,
            permissions = emptyList(), departments = emptyList(), orangeReferralUrl = null, commercialNetwork = "TS5",
        )
        startKoin {
            modules(
                healthMetricsModule,
                module {
                    // The health module receives its HTTP client under this qualifier, so each
                    // test's answers serve the screens.
                    single(named("AuraHttpPrivateApiClient")) { service(answers) }
                    single<Analytics> {
                        object : Analytics {
                            override fun sendEvent(event: AnalyticsEvent) { events += event.name }
                            override fun sendMessage(message: String) = Unit
                            override fun sendError(groupId: String, message: String, throwable: Throwable?) = Unit
                            override fun setUserId(id: String) = Unit
                        }
                    }
                    // A JDK dynamic proxy implements RootNavigation without listing its methods.
                    // navigateToStoreHealth records its route, and any other call throws, so an
                    // unexpected navigation fails the test.
                    single<RootNavigation> {
                        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(RootNavigation::class.java)) { _, method, args ->
                            if (method.name == "navigateToStoreHealth") opened += args[0] as HealthMetricsRoute
                            else error("the health screens open nothing else: ${method.name}")
                        } as RootNavigation
                    }
                    single<FeatureFlags> {
                        object : FeatureFlags {
                            /**
                             * Every flag answers the caller's own default.
                             */
                            override suspend fun isEnabled(feature: AuraFeature, default: Boolean) = default
                        }
                    }
                    // A real device wrapper over the Robolectric application context.
                    single<AuraDevice> { AuraAndroidDevice(ApplicationProvider.getApplicationContext<Context>()) }
                    single<UserInfoFlowStorage> {
                        object : UserInfoFlowStorage {
                            /**
                             * Always holds the same user; save and clear do nothing.
                             */
                            override val flow: StateFlow<UserInfo?> = MutableStateFlow(user)
                            override suspend fun save(userInfo: UserInfo) = Unit
                            override suspend fun getOrNull() = user
                            override suspend fun clear() = Unit
                        }
                    }
                    single<SelectedOrgUnitStorage> {
                        object : SelectedOrgUnitStorage {
                            /**
                             * save and clear write the shared selected flow and observe returns
                             * it, so the screens and the test see one value.
                             */
                            override suspend fun save(org: OrgUnit?) { selected.value = org }
                            override suspend fun get() = selected.value
                            override fun observe(): Flow<OrgUnit?> = selected
                            override suspend fun clear() { selected.value = null }
                        }
                    }
                    single<StoreGroupInfoStorage> {
                        object : StoreGroupInfoStorage {
                            override suspend fun save(data: List<StoreGroupInfo>) = Unit
                            /**
                             * Two groups in TS5. Group 5 has type R and source id 77; group 9 has
                             * type D and source id 99. The cluster test expects only the first to
                             * be offered as a cluster, and 77 in the web view route.
                             */
                            override suspend fun get() = listOf(
                                StoreGroupInfo(5, "Cluster 5", null, "R", null, null, "TS5", ouSourceId = 77),
                                StoreGroupInfo(9, "Division", null, "D", null, null, "TS5", ouSourceId = 99),
                            )
                            override suspend fun clear() = Unit
                        }
                    }
                    single<StoreInfoStorage> {
                        object : StoreInfoStorage {
                            /**
                             * Store info is always absent, and save keeps nothing.
                             */
                            override val flow = MutableStateFlow<StoreInfo?>(null)
                            override suspend fun get(): StoreInfo? = null
                            override suspend fun clear() = Unit
                            override suspend fun save(storeInfo: StoreInfo?) = Unit
                        }
                    }
                },
            )
        }
    }

    /**
     * Resuming right after construction lets the first screen of the stack start loading. Back
     * does nothing.
     */
    private fun root(route: HealthMetricsRoute): HealthMetricsRootComponent {
        val lifecycle = LifecycleRegistry()
        val root = DefaultHealthMetricsRootComponent(DefaultComponentContext(lifecycle), route, onBack = {})
        lifecycle.resume()
        return root
    }

    @After
    fun tearDown() = stopKoin()

    /**
     * Builds one line chart: a score series holding the point values, an optional score_analogue
     * series, and the point labels as a category x axis. For example, chart("a" to 7.0f, "b" to
     * 7.5f) gives score data [7.0, 7.5] and x data ["a", "b"]; a null value prints as null.
     */
    private fun chart(vararg points: Pair<String, Float?>, analogue: List<Float?>? = null) = """
        {"series":[{"id":"score","type":"line","data":[${points.joinToString { it.second.toString() }}]}
        ${analogue?.let { """,{"id":"score_analogue","type":"line","data":[${it.joinToString()}]}""" } ?: ""}],
         "xAxis":{"type":"category","data":[${points.joinToString { "\"${it.first}\"" }}]}}
    """

    /**
     * Store A123's overall answer: two chart points with 7.5 last, at week, and a store score of
     * 7.5 for week.
     */
    private val storeScores = """{"chart":${chart("2026-11-30" to 7.0f, week to 7.5f)},
        "store":{"sap_id":"A123","name":"Пятёрочка A123"},
        "store_score":{"store_id":1,"week_dt":"$week","score":7.5,"score_trend":0.5}}"""

    /**
     * Two blocks, ids 1 and 2, scoring 8.1 and 3.2, each with a one-point chart at week.
     */
    private val storeBlocks = """[
        {"chart":${chart(week to 8.1f)},"block":{"id":1,"name":"Товар","score_type":["regular"]},
         "block_score":{"week_dt":"$week","score":8.1,"score_trend":0.3}},
        {"chart":${chart(week to 3.2f)},"block":{"id":2,"name":"Касса","score_type":["regular"]},
         "block_score":{"week_dt":"$week","score":3.2,"score_trend":-1.0}}]"""

    /**
     * One metric per block: metric 11 in block 1 and metric 21 in block 2.
     */
    private val storeMetrics = """[
        {"metric":{"id":11,"name":"Доступность","block_id":1,"score_type":["regular"]},
         "metric_score":{"metric_id":11,"week_dt":"$week","score":7.9,"score_trend":0.2}},
        {"metric":{"id":21,"name":"Очереди","block_id":2,"score_type":["regular"]},
         "metric_score":{"metric_id":21,"week_dt":"$week","score":2.0,"score_trend":-0.4}}]"""

    @Test
    fun `the store health screen shows the store's health, its blocks and their metrics, and a block opens its metrics`() {
        // The three store paths the store screen loads; any other path gets 404.
        start(listOf(
            "/stores/A123/store-scores/get-line-echart/" to storeScores,
            "/stores/A123/block-scores/get-line-echarts/" to storeBlocks,
            "/stores/A123/metric-scores/get-line-echarts/" to storeMetrics,
        ))
        // The root opens straight on the page for this route; the cast fails if the route leads to
        // another child.
        val page = root(HealthMetricsRoute.StoreHealthDetail("A123", week, "TSX")).stack.value.active.instance
            as HealthMetricsRootComponent.Child.StoreHealthPage
        val screen = page.component
        // The three parts load separately, so the wait lasts until each one has content.
        idleUntil {
            screen.state.value.finalHealthState is StoreHealthFinalState.Content &&
                screen.state.value.blocksState is StoreHealthBlocksState.Content &&
                screen.state.value.metricsState is StoreHealthMetricsState.Content
        }

        val state = screen.state.value
        // The title comes from the store name in the store-scores answer.
        assertEquals("Пятёрочка A123", state.title)
        val health = (state.finalHealthState as StoreHealthFinalState.Content).healthContent
        // The score 7.5 comes from store_score, and the chart holds both score points in order.
        assertEquals(7.5f, health.score.value.value)
        assertEquals(listOf(7.0f, 7.5f), health.chart.value)
        val blocks = (state.blocksState as StoreHealthBlocksState.Content).blocks
        assertEquals(listOf("Товар", "Касса"), blocks.map { it.name })
        // Metrics keep the order of the answer: 11, then 21.
        assertEquals(listOf(11, 21), (state.metricsState as StoreHealthMetricsState.Content).metrics.map { it.id.value })
        // The blocks request asks for no analogue comparison and carries the route's week.
        assertTrue(requests.any { it.endsWith("block-scores/get-line-echarts/?with_analogue=false&week=$week") })

        // Toggling block index 1 expands only that block; block 0 stays collapsed, as the next
        // assertion shows.
        screen.postIntent(StoreHealthIntent.ChangeExpanded(blocks[1]))
        idleUntil { (screen.state.value.blocksState as StoreHealthBlocksState.Content).blocks[1].isExpanded }
        assertEquals(listOf(false, true), (screen.state.value.blocksState as StoreHealthBlocksState.Content).blocks.map { it.isExpanded })

        // Opening a block's metrics navigates with the store, the block's id 2, the week and the
        // route's network TSX.
        screen.postIntent(StoreHealthIntent.NavigateToMetricHealth(blocks[1]))
        idleUntil { opened.isNotEmpty() }
        assertEquals(listOf(HealthMetricsRoute.MetricHealthDetail("A123", 2, week, "TSX")), opened)
    }

    @Test
    fun `the metric health screen shows a block's health against its analogues, its chart and its metrics table`() {
        // Two metrics, in blocks 1 and 2; the screen for block 1 should keep only the first.
        val metricsTable = """[
            {"metric":{"id":11,"name":"Доступность","block_id":1,"metric_value_type":"percent"},
             "score":{"value":7.9,"trend":0.2},"value":{"value":93.5},"value_analogue":{"value":91.0,"trend":-1.5}},
            {"metric":{"id":21,"name":"Очереди","block_id":2},"score":{"value":2.0}}]"""
        // Block 1's chart has two score points and two analogue points, and its
        // score_analogue_trend is 1.2.
        start(listOf(
            "/stores/A123/block-scores/get-line-echarts/" to """[{"chart":${chart("2026-11-30" to 7.0f, week to 8.1f, analogue = listOf(6.5f, 6.9f))},
                "block":{"id":1,"name":"Товар"},"block_score":{"week_dt":"$week","score":8.1,"score_trend":0.3,"score_analogue_trend":1.2}}]""",
            "/stores/A123/metric-scores/get-extended/" to metricsTable,
        ))
        val page = root(HealthMetricsRoute.MetricHealthDetail("A123", 1, week, "TSX")).stack.value.active.instance
            as HealthMetricsRootComponent.Child.MetricHealthPage
        val screen = page.component
        // Header, chart and table load separately, so the wait lasts until all three have content.
        idleUntil {
            screen.state.value.headerState is MetricHealthHeaderState.Content &&
                screen.state.value.chartState is MetricHealthChartState.Content &&
                screen.state.value.tableState is MetricHealthTableState.Content
        }

        val state = screen.state.value
        assertEquals("Товар", state.title)
        assertEquals("TSX compares the block with its analogues", true, state.isAnalogueEnabled)
        // Health is the block score 8.1, and analogue equals score_analogue_trend, 1.2, not an
        // analogue chart point.
        assertEquals(MetricHealthHeaderState.Content(health = 8.1f, analogue = 1.2f), state.headerState)
        val chart = state.chartState as MetricHealthChartState.Content
        assertEquals(listOf(7.0f, 8.1f), chart.chart?.value)
        assertEquals(listOf(6.5f, 6.9f), chart.analogueChart?.value)
        assertEquals("only the block's own metrics", listOf("Доступность"), (state.tableState as MetricHealthTableState.Content).items.map { it.name })
        // With analogues on, the blocks request names block 1 and asks for analogue data for week.
        assertTrue(requests.any { it.endsWith("block-scores/get-line-echarts/?block_ids=1&with_analogue=true&week=$week") })
    }

    @Test
    fun `the cluster health screen lists the cluster's stores by health, a store opens its health, and another week moves the cluster's info to it`() {
        // Answers for the cluster page: the block list, group 5's score and block scores, the
        // cluster's store list, and the stores' score table.
        start(listOf(
            "/store-insight/api/blocks/" to """[{"id":1,"name":"Товар"}]""",
            "/store-groups/5/store-group-scores/get-line-echart/" to """{"chart":${chart(week to 6.4f)},
                "store_group":{"id":1,"mrm_id":5,"name":"Cluster 5","group_type":"R","is_deleted":false,"commercial_network":"TS5","parent_id":0},
                "store_group_score":{"week_dt":"$week","score":6.4,"score_trend":0.1}}""",
            "/store-groups/5/block-scores/get-line-echarts/" to """[{"chart":${chart(week to 5.5f)},"block":{"id":1,"name":"Товар"},
                "block_score":{"week_dt":"$week","score":5.5,"score_trend":-0.2}}]""",
            "/api/v2/stores/" to """[{"id":1,"sap_id":"A1","name":"Store A1"},{"id":2,"sap_id":"B2","name":"Store B2"}]""",
            "/get-all-scores-table-chart/v2/" to """{"total":2,"page":1,"page_size":30,"items":[
                {"store":{"id":1,"mrm_id":1,"name":"Store A1","sap_id":"A1","score":{"value":8.0,"trend":0.4}},"blocks":[]},
                {"store":{"id":2,"mrm_id":2,"name":"Store B2","sap_id":"B2","score":{"value":4.1,"trend":-0.3}},"blocks":[]}]}""",
        ))
        val page = root(HealthMetricsRoute.ClusterHealthDetail(5, "TS5")).stack.value.active.instance
            as HealthMetricsRootComponent.Child.ClusterHealthPage
        val screen = page.component
        // The table, the chosen cluster and the info block load independently, so the wait covers
        // all three.
        idleUntil {
            screen.state.value.tableState is ClusterHealthTableState.Content &&
                screen.state.value.clustersBottomSheetState.selectedCluster != null &&
                screen.clusterInfoBlockComponent.state.value is ClusterInfoBlockComponent.State.Content
        }

        val state = screen.state.value
        assertEquals("Cluster 5", state.clustersBottomSheetState.selectedCluster?.name)
        // Of the two stored groups, only the one of type R is offered; the type D group is
        // dropped.
        assertEquals("only region groups are clusters", 1, state.clustersBottomSheetState.availableClusters.size)
        val table = (state.tableState as ClusterHealthTableState.Content).data
        // Scores are shown with a comma as the decimal separator, so 8.0 becomes "8,0". Rows keep
        // the order of the table answer.
        assertEquals(listOf("Store A1" to "8,0", "Store B2" to "4,1"), table.items.map { it.name to it.healthScore.value })
        // Stores are listed for region 5, the cluster's id from the route.
        assertTrue(requests.any { it.contains("/api/v2/stores/") && it.contains("region=5") })
        // The table request lists each store's sap id as a repeated parameter and asks for page 1
        // of size 30.
        assertTrue(requests.any { it.contains("get-all-scores-table-chart/v2/?sap_ids=A1&sap_ids=B2&page=1&page_size=30") })
        val info = screen.clusterInfoBlockComponent.state.value as ClusterInfoBlockComponent.State.Content
        // Info widgets are keyed by block name, taken from the blocks list.
        assertEquals(listOf("Товар"), info.clusterInfo.widgets.keys.toList())

        // The store route carries the current week and network TS5. The web view route carries the
        // cluster's source id 77 from the stored group and no store.
        screen.postIntent(ClusterHealthIntent.ToStore("B2"))
        screen.postIntent(ClusterHealthIntent.OpenWebView)
        idleUntil { opened.size == 2 }
        assertEquals(
            listOf(HealthMetricsRoute.StoreHealthDetail("B2", week, "TS5"), HealthMetricsRoute.HealthWebViewDetail(null, week, 77)),
            opened,
        )

        // Index 1 of getPreviousMondays is the week before the last available one.
        val before = lastAvailableWeekMonday.getPreviousMondays()[1]
        // After the week is selected and confirmed, the waits check that both the table and the
        // block scores are requested again for it.
        screen.postIntent(ClusterHealthIntent.SelectWeek(before))
        screen.postIntent(ClusterHealthIntent.ConfirmWeeksSelection)
        idleUntil { requests.any { it.contains("get-all-scores-table-chart/v2/") && it.contains("week=$before") } }
        idleUntil { requests.any { it.contains("/store-groups/5/block-scores/get-line-echarts/") && it.contains("week=$before") } }
    }

    @Test
    fun `a cluster with no health for the last available week shows the week before it`() {
        // The group answer has a null score for week and a chart point only at the week before.
        // The screen is expected to fall back to that earlier week.
        val before = lastAvailableWeekMonday.getPreviousMondays()[1].toString()
        start(listOf(
            "/store-insight/api/blocks/" to """[{"id":1,"name":"Товар"}]""",
            "/store-groups/5/store-group-scores/get-line-echart/" to """{"chart":${chart(before to 6.4f)},
                "store_group":{"id":1,"mrm_id":5,"name":"Cluster 5","group_type":"R","is_deleted":false,"commercial_network":"TS5","parent_id":0},
                "store_group_score":{"week_dt":"$week","score":null,"score_trend":null}}""",
            "/store-groups/5/block-scores/get-line-echarts/" to "[]",
            "/api/v2/stores/" to """[{"id":1,"sap_id":"A1","name":"Store A1"}]""",
            "/get-all-scores-table-chart/v2/" to """{"total":0,"page":1,"page_size":30,"items":[]}""",
        ))
        val screen = (root(HealthMetricsRoute.ClusterHealthDetail(5, "TS5")).stack.value.active.instance
            as HealthMetricsRootComponent.Child.ClusterHealthPage).component
        // The screen changes its selected week on its own; the waits below check that it then
        // loads the table and the block scores for that week.
        idleUntil { screen.state.value.weeksBottomSheetState.selectedWeek?.toString() == before }

        idleUntil { requests.any { it.contains("get-all-scores-table-chart/v2/") && it.contains("week=$before") } }
        idleUntil { requests.any { it.contains("block-scores/get-line-echarts/") && it.contains("week=$before") } }
        assertEquals(before, screen.state.value.weeksBottomSheetState.selectedWeek.toString())
    }

    /**
     * Block components built directly on one lifecycle, outside the flow root. The store block
     * follows the selected store, and the cluster block follows the stored groups.
     */
    @Test
    fun `the analytics screen's health blocks show the selected store's and the user's clusters' health and open them`() {
        start(listOf(
            "/stores/A123/store-scores/get-line-echart/" to storeScores,
            "/store-groups/5/store-group-scores/get-line-echart/" to """{"chart":${chart(week to 6.4f)},
                "store_group":{"id":1,"mrm_id":5,"name":"Cluster 5","group_type":"R","is_deleted":false,"commercial_network":"TS5","parent_id":0},
                "store_group_score":{"week_dt":"$week","score":6.4,"score_trend":0.1}}""",
        ))
        val lifecycle = LifecycleRegistry()
        val storeBlock = DefaultStoreHealthBlockComponent(DefaultComponentContext(lifecycle))
        val clusterBlock = DefaultClusterHealthBlockComponent(DefaultComponentContext(lifecycle))
        lifecycle.resume()
        // Store widgets are keyed by sap code and cluster widgets by cluster name.
        idleUntil {
            storeBlock.widgetComponent["A123"]?.state?.value is StoreHealthWidgetComponent.State.Content &&
                clusterBlock.widgetComponents["Cluster 5"]?.state?.value is HealthWidgetComponent.State.Content
        }

        val store = storeBlock.widgetComponent.getValue("A123").state.value as StoreHealthWidgetComponent.State.Content
        assertEquals(7.5f, store.healthContent.score.value.value)
        val cluster = clusterBlock.widgetComponents.getValue("Cluster 5").state.value as HealthWidgetComponent.State.Content
        assertEquals(6.4f, cluster.healthContent.score.value.value)

        // Store details open with the selected store A123, the week and network TS5; cluster
        // details open for id 5.
        storeBlock.postIntent(StoreHealthBlockComponent.Intent.NavigateToDetails)
        clusterBlock.postIntent(ClusterHealthBlockComponent.Intent.NavigateToDetails(5))
        idleUntil { opened.size == 2 }
        assertEquals(
            listOf(HealthMetricsRoute.StoreHealthDetail("A123", week, "TS5"), HealthMetricsRoute.ClusterHealthDetail(5, "TS5")),
            opened,
        )
    }

    @Test
    fun `the analytics screen's store block shows the newly selected store's health after a switch`() {
        start(listOf(
            "/stores/A123/store-scores/get-line-echart/" to storeScores,
            "/stores/B456/store-scores/get-line-echart/" to """{"chart":${chart(week to 6.1f)},
                "store":{"sap_id":"B456","name":"Пятёрочка B456"},
                "store_score":{"store_id":2,"week_dt":"$week","score":6.1,"score_trend":0.2}}""",
        ))
        val lifecycle = LifecycleRegistry()
        val storeBlock = DefaultStoreHealthBlockComponent(DefaultComponentContext(lifecycle))
        lifecycle.resume()
        idleUntil { storeBlock.widgetComponent["A123"]?.state?.value is StoreHealthWidgetComponent.State.Content }

        // Changing the flow behind observe acts as a store switch. The block then adds a widget
        // keyed B456 and loads its score of 6.1.
        selected.value = OrgUnit.Store(OrgUnitBase(2, "2", "Store", 0, "TS5"), sapCode = "B456", canSwitch = true)
        idleUntil {
            (storeBlock.widgetComponent["B456"]?.state?.value as? StoreHealthWidgetComponent.State.Content)
                ?.healthContent?.score?.value?.value == 6.1f
        }
    }

    @Test
    fun `the store health screen shows an error while the service fails, and a retry loads the store`() {
        // Starts empty, and the engine reads this same copy-on-write list on each request, so
        // answers added later take effect; until then every request gets 404.
        val answers = CopyOnWriteArrayList<Pair<String, String>>()
        start(answers)
        val screen = (root(HealthMetricsRoute.StoreHealthDetail("A123", week, "TSX")).stack.value.active.instance
            as HealthMetricsRootComponent.Child.StoreHealthPage).component
        idleUntil { screen.state.value.finalHealthState is StoreHealthFinalState.Error }
        assertTrue(screen.state.value.finalHealthState is StoreHealthFinalState.Error)

        // The same answers as in the first test, added after the error so that only the retry can
        // load them.
        answers += listOf(
            "/stores/A123/store-scores/get-line-echart/" to storeScores,
            "/stores/A123/block-scores/get-line-echarts/" to storeBlocks,
            "/stores/A123/metric-scores/get-line-echarts/" to storeMetrics,
        )
        // Retrying re-requests the store; the wait ends once the overall health has content.
        screen.postIntent(StoreHealthIntent.RetryClicked)
        idleUntil { screen.state.value.finalHealthState is StoreHealthFinalState.Content }
        assertTrue(screen.state.value.finalHealthState is StoreHealthFinalState.Content)
    }
}
