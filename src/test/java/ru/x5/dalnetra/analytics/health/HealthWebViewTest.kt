/*
 * Runs the health web page component over a test backend and checks which store-insight page it
 * requests and which state it shows. page builds a fresh backend whose selected org unit is a
 * store of the given network. It lets the test change the backend's data, then creates and resumes
 * the component. requests and pageAt read back what was asked for and what the data holds.
 */
package ru.x5.dalnetra.analytics.health

import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.analytics.health.data.healthMetricsDataModule
import ru.x5.dalnetra.analytics.health.domain.usecase.LoadHealthWebViewHtmlUseCase
import ru.x5.dalnetra.analytics.health.presentation.webview.DefaultHealthWebViewComponent
import ru.x5.dalnetra.analytics.health.presentation.webview.HealthWebViewContentState
import ru.x5.dalnetra.analytics.health.presentation.webview.HealthWebViewIntent
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnit
import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnitBase
import ru.x5.dalnetra.aura.common.features.orgunit.domain.repository.SelectedOrgUnitRepository
import ru.x5.dalnetra.aura.common.features.orgunit.domain.useCase.GetSelectedOrgUnitUseCase
import ru.x5.dalnetra.testing.TestBackend

@RunWith(RobolectricTestRunner::class)
class HealthWebViewTest {

    /**
     * Every page call replaces this backend. A test that calls page again closes the previous
     * backend first, and tearDown closes only the last one.
     */
    private lateinit var backend: TestBackend

    /** The page requests that reached the store-insight service: path and query. */
    private val requests get() = backend.standIn.requests.filter { it.path.startsWith("/store-insight/") }.map { "${it.path}?${it.query}" }

    /** The store-insight service's page at [path], as the start data holds it. */
    private fun pageAt(path: String) = (backend.standIn.data["health-pages"] as JsonObject).getValue(path).jsonPrimitive.content

    /**
     * Holds the selected org unit fixed from construction: get returns it, observe emits it once,
     * and save and clear change nothing.
     */
    private class Selected(private val orgUnit: OrgUnit?) : SelectedOrgUnitRepository {
        override suspend fun save(org: OrgUnit) = Unit
        override suspend fun get(): OrgUnit? = orgUnit
        override fun observe(): Flow<OrgUnit?> = flowOf(orgUnit)
        override suspend fun clear() = Unit
    }

    /**
     * Only the network varies here. The id 5 and sap code E123 match the ouSourceId and sapId the
     * tests pass, so the tests vary the route by network alone.
     */
    private fun store(network: String) =
        OrgUnit.Store(OrgUnitBase(id = 5, sourceId = "5", name = "Store", directChildrenCount = 0, commercialNetwork = network), sapCode = "E123", canSwitch = true)

    /** The health page of [network]'s store or cluster, over the service as [change] leaves its data. */
    private fun page(network: String, sapId: String?, ouSourceId: Long?, change: () -> Unit = {}, onBack: () -> Unit = {}): DefaultHealthWebViewComponent {
        // Built before change runs, since change reads and edits this backend's data.
        backend = TestBackend(
            healthMetricsDataModule,
            module {
                single { GetSelectedOrgUnitUseCase(Selected(store(network))) }
                factory { LoadHealthWebViewHtmlUseCase(get()) }
            },
        )
        change()
        // The component is created and resumed only after change, so its load meets the data as
        // change left it. The week string passed here comes back as the week query of every
        // asserted request.
        val lifecycle = LifecycleRegistry()
        val component = DefaultHealthWebViewComponent(DefaultComponentContext(lifecycle), sapId, "2026-12-07", ouSourceId, onBack)
        lifecycle.resume()
        return component
    }

    @After
    fun tearDown() = backend.close()

    @Test
    fun `the store health page shows the store's web page for the chosen week`() {
        val component = page("TS5", sapId = "E123", ouSourceId = 5)
        idleUntil { component.state.value.webViewState is HealthWebViewContentState.Content }

        val content = component.state.value.webViewState as HealthWebViewContentState.Content
        // Exactly one request is made. The upper-case network TS5 appears lower-cased in the path,
        // followed by the store's sap code.
        assertEquals(listOf("/store-insight/api/ts5/stores/E123/html/?week=2026-12-07"), requests)
        // The page data is keyed by the request path without its /store-insight/api/ prefix and
        // its query.
        assertEquals(pageAt("ts5/stores/E123/html/"), content.html)
    }

    @Test
    fun `the network decides the page, a missing page is empty, a failure can be retried`() {
        val cluster = page("ts5", sapId = null, ouSourceId = 5)
        idleUntil { cluster.state.value.webViewState is HealthWebViewContentState.Content }
        // With no sapId the cluster route is taken, and ouSourceId 5 becomes the path's cluster
        // id.
        assertEquals("/store-insight/api/ts5/clusters/5/html/?week=2026-12-07", requests.single())
        // Closed before the next page call, whose fresh backend starts with no recorded requests.
        backend.close()

        val tsxCluster = page("TSX", sapId = null, ouSourceId = 5)
        idleUntil { tsxCluster.state.value.webViewState == HealthWebViewContentState.Empty }
        assertEquals("a TSX cluster has no web page", HealthWebViewContentState.Empty, tsxCluster.state.value.webViewState)
        // A TSX cluster ends Empty without asking the service at all.
        assertEquals(emptyList<String>(), requests)
        backend.close()

        var backs = 0
        var pages: kotlinx.serialization.json.JsonElement? = null
        // change removes the pages before the component exists, so its first load ends in Error.
        // The removed element is kept so it can be put back. The trailing lambda is onBack.
        val tsxStore = page("TSX", sapId = "E123", ouSourceId = null, change = { pages = backend.standIn.data.remove("health-pages") }) { backs++ }
        idleUntil { tsxStore.state.value.webViewState == HealthWebViewContentState.Error }
        assertEquals(HealthWebViewContentState.Error, tsxStore.state.value.webViewState)
        // Restored before Refresh, so the reload finds the page and reaches Content.
        backend.standIn.data["health-pages"] = pages!!
        tsxStore.postIntent(HealthWebViewIntent.Refresh)
        idleUntil { tsxStore.state.value.webViewState is HealthWebViewContentState.Content }
        // A TSX store's path has no network segment, unlike the TS5 store's.
        assertEquals("/store-insight/api/stores/E123/html/?week=2026-12-07", requests.last())
        tsxStore.postIntent(HealthWebViewIntent.BackButtonClicked)
        // BackButtonClicked reaches the onBack given to page exactly once.
        idleUntil { backs == 1 }
        assertEquals(1, backs)
    }
}
