/*
 * Checks the region's losses-by-store list, first through its use case and then through the
 * presentation component. The use case puts the region id in the path and paging and order in the
 * query. It keeps null rows in place and treats a response without pagination as not last. The
 * component test swaps in a repository whose calls wait on deferreds completed by hand. That way
 * an old sort's page can land after the new sort's page, and the test checks that it is dropped.
 */
package ru.x5.dalnetra.reporting.data.tsAll

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import ru.x5.dalnetra.reporting.data.ReportingBackend
import ru.x5.dalnetra.reporting.data.ReportingBackend.Companion.ok
import ru.x5.dalnetra.reporting.data.ReportingBackend.Companion.region
import ru.x5.dalnetra.reporting.data.tsAll.di.lossesClusterDataModule
import ru.x5.dalnetra.reporting.domain.model.PagingParams
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.losses.detail.model.LossesTS5ClusterDetailDomain
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.losses.detail.model.LossesTS5ClusterDetailStore
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.losses.detail.model.LossesTS5ClusterParams
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.losses.detail.repository.LossesTS5ClusterDetailRepository
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.losses.detail.usecase.LoadLossesTS5ClusterDetailUseCase
import ru.x5.dalnetra.reporting.presentation.components.ReportingApp
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.losses.detail.component.DefaultLossesTS5ClusterDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.losses.detail.component.LossesTS5ClusterDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.losses.detail.component.LossesTS5ClusterTableState
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.losses.detail.model.LossesTS5ClusterOrderFieldUI

@RunWith(RobolectricTestRunner::class)
class LossesClusterReportingTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun `the region's losses list its stores in place, and a page without paging is not the last`() = runBlocking {
        // The first request gets one store, a null entry and is_last true, and later ones get an
        // empty object.
        val backend = ReportingBackend { n, _ ->
            ok(
                if (n == 0) """{"result": {"data": [
                    {"store_name_sap_id": "Ленина, 1 (5001)", "store_sap_id": "5001", "losses_rub_fmt": "12 000 ₽", "share_losses_pct_fmt": "1,2 %"},
                    null], "pagination": {"is_last": true}}}"""
                else "{}"
            )
        }
        val koin = backend.koin(region(7, "R7"), lossesClusterDataModule)
        val load = LoadLossesTS5ClusterDetailUseCase(koin.get())
        val params = LossesTS5ClusterParams(PagingParams(2, 20), listOf("-losses_rub"))

        val detail = load(params).getOrThrow()

        val url = backend.requests.single().url
        // The path uses the region's code R7, not its number 7, and the order string -losses_rub
        // is sent as given.
        assertEquals("/aura-dashboards/api-mob/region-ts5/R7/losses-ts5/detail/", url.encodedPath)
        assertEquals(listOf("2", "20", "-losses_rub"), listOf("page", "page_size", "order").map { url.parameters[it] })
        // The null row stays in the list at its own index instead of being dropped.
        assertEquals(
            LossesTS5ClusterDetailDomain(listOf(LossesTS5ClusterDetailStore("Ленина, 1 (5001)", "5001", "12 000 ₽", "1,2 %"), null), true),
            detail,
        )
        // The repeated call gets {}, which gives no stores and isLast false, so a missing paging
        // block does not end this list.
        assertEquals(LossesTS5ClusterDetailDomain(null, false), load(params).getOrThrow())
    }

    @Test
    fun `a stale page of the old sort isn't mixed into the new sort's list`() {
        // The app has no canned answers and a region selection, so the table's data comes only
        // from the repository below.
        val app = ReportingApp(answers = emptyList(), permissions = emptyList(), selected = region(7, "R7"))
        // the table pages, answered by hand in the order they are asked for
        val asked = mutableListOf<CompletableDeferred<LossesTS5ClusterDetailDomain>>()
        // allowOverride lets this definition replace any existing one for the same type in the
        // graph.
        app.koin.loadModules(listOf(module {
            single<LossesTS5ClusterDetailRepository> {
                object : LossesTS5ClusterDetailRepository {
                    /**
                     * Each call adds a fresh deferred to asked and suspends until the test
                     * completes it, so asked[i] is the i-th page request in call order.
                     */
                    override suspend fun getDetail(params: LossesTS5ClusterParams): LossesTS5ClusterDetailDomain =
                        CompletableDeferred<LossesTS5ClusterDetailDomain>().also { asked += it }.await()
                }
            }
        }), allowOverride = true)
        fun page(sap: String) = LossesTS5ClusterDetailDomain(listOf(LossesTS5ClusterDetailStore("Store $sap", sap, "1 ₽", "1 %")), false)
        val component = DefaultLossesTS5ClusterDetailComponent(app.context)
        // Once the looper is idle after resume, the first page load has reached the repository as
        // asked[0].
        app.resume()
        ShadowLooper.idleMainLooper()
        asked[0].complete(page("S1"))
        ShadowLooper.idleMainLooper()

        // LoadMore asks for the current sort's second page as asked[1], which is left waiting, and
        // the sort change then asks for a new first page as asked[2].
        component.handleIntent(LossesTS5ClusterDetailComponent.Intent.LoadMore)
        ShadowLooper.idleMainLooper()
        component.handleIntent(LossesTS5ClusterDetailComponent.Intent.OnSortBy(LossesTS5ClusterOrderFieldUI.LOSSES_RUB))
        ShadowLooper.idleMainLooper()
        asked[2].complete(page("S9")) // the new sort's first page
        ShadowLooper.idleMainLooper()
        // Completing the stale page last is the race under test. Its S2 rows must not be added
        // after S9, and it must not move the page counter off 1.
        asked[1].complete(page("S2")) // the old sort's second page, late
        ShadowLooper.idleMainLooper()

        val ui = component.state.value.uiModel
        assertEquals(listOf("S9"), (ui.tableState as LossesTS5ClusterTableState.Content).data.stores.map { it.sap })
        assertEquals(1, ui.filterState.page)
    }
}
