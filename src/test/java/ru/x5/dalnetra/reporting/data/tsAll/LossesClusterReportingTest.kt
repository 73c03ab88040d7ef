package ru.x5.dalnetra.reporting.data.tsAll

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.reporting.data.ReportingBackend
import ru.x5.dalnetra.reporting.data.ReportingBackend.Companion.ok
import ru.x5.dalnetra.reporting.data.ReportingBackend.Companion.region
import ru.x5.dalnetra.reporting.data.tsAll.di.lossesClusterDataModule
import ru.x5.dalnetra.reporting.domain.model.PagingParams
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.losses.detail.model.LossesTS5ClusterDetailDomain
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.losses.detail.model.LossesTS5ClusterDetailStore
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.losses.detail.model.LossesTS5ClusterParams
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.losses.detail.usecase.LoadLossesTS5ClusterDetailUseCase

@RunWith(RobolectricTestRunner::class)
class LossesClusterReportingTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun `the region's losses list its stores in place, and a page without paging is not the last`() = runBlocking {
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
        assertEquals("/aura-dashboards/api-mob/region-ts5/R7/losses-ts5/detail/", url.encodedPath)
        assertEquals(listOf("2", "20", "-losses_rub"), listOf("page", "page_size", "order").map { url.parameters[it] })
        assertEquals(
            LossesTS5ClusterDetailDomain(listOf(LossesTS5ClusterDetailStore("Ленина, 1 (5001)", "5001", "12 000 ₽", "1,2 %"), null), true),
            detail,
        )
        assertEquals(LossesTS5ClusterDetailDomain(null, false), load(params).getOrThrow())
    }
}
