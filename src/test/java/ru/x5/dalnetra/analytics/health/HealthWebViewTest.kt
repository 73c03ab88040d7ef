package ru.x5.dalnetra.analytics.health

import android.os.Looper
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import io.ktor.client.HttpClient
import io.ktor.client.engine.mock.MockEngine
import io.ktor.client.engine.mock.respond
import io.ktor.client.engine.mock.respondError
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.x5.dalnetra.analytics.health.data.healthMetricsDataModule
import ru.x5.dalnetra.analytics.health.domain.usecase.LoadHealthWebViewHtmlUseCase
import ru.x5.dalnetra.analytics.health.presentation.webview.DefaultHealthWebViewComponent
import ru.x5.dalnetra.analytics.health.presentation.webview.HealthWebViewContentState
import ru.x5.dalnetra.analytics.health.presentation.webview.HealthWebViewIntent
import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnit
import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnitBase
import ru.x5.dalnetra.aura.common.features.orgunit.domain.repository.SelectedOrgUnitRepository
import ru.x5.dalnetra.aura.common.features.orgunit.domain.useCase.GetSelectedOrgUnitUseCase

@RunWith(RobolectricTestRunner::class)
class HealthWebViewTest {

    private val requests = mutableListOf<String>()
    private var failing = false

    /** The store-insight service: answers each page request with a page naming its path. */
    private val service = HttpClient(MockEngine { request ->
        requests += request.url.encodedPath + "?" + request.url.encodedQuery
        if (failing) respondError(HttpStatusCode.InternalServerError) else respond("<html>${request.url.encodedPath}</html>")
    }) { expectSuccess = true }

    private class Selected(private val orgUnit: OrgUnit?) : SelectedOrgUnitRepository {
        override suspend fun save(org: OrgUnit) = Unit
        override suspend fun get(): OrgUnit? = orgUnit
        override fun observe(): Flow<OrgUnit?> = flowOf(orgUnit)
        override suspend fun clear() = Unit
    }

    private fun store(network: String) =
        OrgUnit.Store(OrgUnitBase(id = 5, sourceId = "5", name = "Store", directChildrenCount = 0, commercialNetwork = network), sapCode = "A123", canSwitch = true)

    private fun page(network: String, sapId: String?, ouSourceId: Long?, onBack: () -> Unit = {}): DefaultHealthWebViewComponent {
        startKoin {
            modules(
                healthMetricsDataModule,
                module {
                    single(named("AuraHttpPrivateApiClient")) { service }
                    single { GetSelectedOrgUnitUseCase(Selected(store(network))) }
                    factory { LoadHealthWebViewHtmlUseCase(get()) }
                },
            )
        }
        val lifecycle = LifecycleRegistry()
        val component = DefaultHealthWebViewComponent(DefaultComponentContext(lifecycle), sapId, "2026-12-07", ouSourceId, onBack)
        lifecycle.resume()
        return component
    }

    private fun idleUntil(done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun `the store health page shows the store's web page for the chosen week`() {
        val component = page("TS5", sapId = "A123", ouSourceId = 77)
        idleUntil { component.state.value.webViewState is HealthWebViewContentState.Content }

        val content = component.state.value.webViewState as HealthWebViewContentState.Content
        assertEquals(listOf("/store-insight/api/ts5/stores/A123/html/?week=2026-12-07"), requests)
        assertEquals("<html>/store-insight/api/ts5/stores/A123/html/</html>", content.html)
    }

    @Test
    fun `the network decides the page, a missing page is empty, a failure can be retried`() {
        val cluster = page("ts5", sapId = null, ouSourceId = 77)
        idleUntil { cluster.state.value.webViewState is HealthWebViewContentState.Content }
        assertEquals("/store-insight/api/ts5/clusters/77/html/?week=2026-12-07", requests.single())
        stopKoin()

        requests.clear()
        val tsxCluster = page("TSX", sapId = null, ouSourceId = 77)
        idleUntil { tsxCluster.state.value.webViewState == HealthWebViewContentState.Empty }
        assertEquals("a TSX cluster has no web page", HealthWebViewContentState.Empty, tsxCluster.state.value.webViewState)
        assertEquals(emptyList<String>(), requests)
        stopKoin()

        failing = true
        var backs = 0
        val tsxStore = page("TSX", sapId = "A123", ouSourceId = null) { backs++ }
        idleUntil { tsxStore.state.value.webViewState == HealthWebViewContentState.Error }
        assertEquals(HealthWebViewContentState.Error, tsxStore.state.value.webViewState)
        failing = false
        tsxStore.postIntent(HealthWebViewIntent.Refresh)
        idleUntil { tsxStore.state.value.webViewState is HealthWebViewContentState.Content }
        assertEquals("/store-insight/api/stores/A123/html/?week=2026-12-07", requests.last())
        tsxStore.postIntent(HealthWebViewIntent.BackButtonClicked)
        idleUntil { backs == 1 }
        assertEquals(1, backs)
    }
}
