/*
 * Exercises the out-of-stock use cases against a faked backend. They gather products for
 * shelf-check tasks page by page, where one bad page or a region selection fails the whole gather.
 * They also post a shelf-check task and map the category table's fast-mover flag. Each test builds
 * a Koin graph from the backend and a selection, then inspects the result and the recorded
 * requests.
 */
package ru.x5.dalnetra.reporting.data.ts5

import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.reporting.data.ReportingBackend
import ru.x5.dalnetra.reporting.data.ReportingBackend.Companion.ok
import ru.x5.dalnetra.reporting.data.ReportingBackend.Companion.store
import ru.x5.dalnetra.reporting.data.ts5.di.oosDataModule
import ru.x5.dalnetra.reporting.domain.ts5.oos.detail.model.OosLoadParams
import ru.x5.dalnetra.reporting.domain.ts5.oos.detail.model.OosPluItem
import ru.x5.dalnetra.reporting.domain.ts5.oos.detail.model.PluItemForTask
import ru.x5.dalnetra.reporting.domain.ts5.oos.detail.usecase.CreateCheckShelfTaskUseCase
import ru.x5.dalnetra.reporting.domain.ts5.oos.detail.usecase.LoadOosInitialTableUseCase
import ru.x5.dalnetra.reporting.domain.ts5.oos.detail.usecase.LoadOosPluListForTasksUseCase

@RunWith(RobolectricTestRunner::class)
class OosReportingTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Builds one product row as JSON for number n. fast_mover_flg is n % 2, so odd numbers get 1
     * and even ones get 0.
     */
    private fun plu(n: Int) =
        """{"ui3_id": "u3", "ui3": "Молоко", "ui2_id": "u2", "ui2": "Молочка", "plu_id": "$n", "plu_nm": "Товар $n", "fast_mover_flg": ${n % 2}}"""

    @Test
    fun `the products for shelf-check tasks are gathered page by page until a short page`() = runBlocking {
        // These are two pages for a page size of 2: the first is full and the second holds one
        // row. Both claim is_last false, so the gather has to stop on the short page, not on the
        // flag.
        val pages = listOf(
            """{"result": {"data": [${plu(1)}, ${plu(2)}], "pagination": {"is_last": false, "total": 3}}}""",
            """{"result": {"data": [${plu(3)}], "pagination": {"is_last": false, "total": 3}}}""",
        )
        val backend = ReportingBackend { n, _ -> ok(pages[n]) }
        val koin = backend.koin(store("5001"), oosDataModule)

        val list = LoadOosPluListForTasksUseCase(koin.get())(pageSize = 2, ui3Ids = listOf("a", "b")).getOrThrow()

        assertEquals(listOf("1", "2", "3"), list.items.map { it.pluId })
        assertEquals(OosPluItem("u3", "Молоко", "u2", "Молочка", "1", "Товар 1", 1), list.items.first())
        // isLast comes out true although the server said false, because the second page held fewer
        // rows than the page size.
        assertTrue(list.isLast)
        assertEquals(3, list.total)
        val urls = backend.requests.map { it.url }
        assertEquals("/aura-dashboards/api/store/5001/oos-ts5/detail/plu/for_tasks/", urls.first().encodedPath)
        // Pages are numbered from 1 upward, and the ui3 ids go out as a repeated ui3_ids
        // parameter, one value each.
        assertEquals(listOf("1", "2"), urls.map { it.parameters["page"] })
        assertEquals(listOf("a", "b"), urls.first().parameters.getAll("ui3_ids"))
    }

    @Test
    fun `one failed page fails the whole list, and a region selection is refused before any request`() = runBlocking {
        // The first page is full, so a second one is requested, and that one answers 502 with an
        // HTML body.
        val backend = ReportingBackend { n, _ ->
            if (n == 0) ok("""{"result": {"data": [${plu(1)}, ${plu(2)}], "pagination": {"is_last": false}}}""")
            else HttpStatusCode.BadGateway to "<html>Bad gateway</html>"
        }
        val koin = backend.koin(store("5001"), oosDataModule)

        val failed = LoadOosPluListForTasksUseCase(koin.get())(pageSize = 2)
        assertTrue(failed.isFailure)
        // The count is two because the failure on page 2 ends the gather with no retry and no
        // further page.
        assertEquals(2, backend.requests.size)

        // This reuses the same backend, so the request count carries over. The region selection
        // must be refused with IllegalArgumentException before anything is sent, as the unchanged
        // count of 2 shows.
        val regional = backend.koin(ReportingBackend.region(7, "R7"), oosDataModule)
        val refused = LoadOosPluListForTasksUseCase(regional.get())(pageSize = 2)
        assertEquals(IllegalArgumentException::class.java, refused.exceptionOrNull()?.javaClass)
        assertEquals(2, backend.requests.size)
    }

    @Test
    fun `a shelf-check task is created at the chosen store for the chosen products`() = runBlocking {
        // There are no canned answers, so only the outgoing request and the success of the result
        // are checked.
        val backend = ReportingBackend(emptyMap<String, Pair<HttpStatusCode, String>>())
        val koin = backend.koin(store("5001"), oosDataModule)

        val created = CreateCheckShelfTaskUseCase(koin.get())(listOf(PluItemForTask("u2", "u3", "Молочка", "Молоко", "Товар 1", "1", 1)))

        assertTrue(created.isSuccess)
        val sent = backend.requests.single()
        assertEquals("/aura-tasks/api/v1/stores/5001/tasks/check-shelf/", sent.url.encodedPath)
        // The bodies are compared as parsed JSON, so key order and spacing don't matter.
        // event_code is fixed at check_shelf_common, and the trailing 1 given to PluItemForTask is
        // not sent.
        assertEquals(
            Json.parseToJsonElement("""{"plu_list": [{"merchandise_group_UI2_id": "u2", "merchandise_group_UI3_id": "u3", "ui2": "Молочка", "ui3": "Молоко", "name": "Товар 1", "plu": "1"}], "event_code": "check_shelf_common"}"""),
            Json.parseToJsonElement(sent.body),
        )
    }

    @Test
    fun `a category row without the fast mover flag is not marked high market`() = runBlocking {
        val backend = ReportingBackend { _, _ ->
            ok("""{"result": {"data": [{"category_id": "c1", "fast_mover_flg": 1}, {"category_id": "c2", "fast_mover_flg": 0}, {"category_id": "c3"}]}}""")
        }
        val koin = backend.koin(store("5001"), oosDataModule)

        val table = LoadOosInitialTableUseCase(koin.get())(OosLoadParams()).getOrThrow()

        // A fast_mover_flg of 1 maps to true and 0 to false, and a missing flag gives false
        // instead of failing the row.
        assertEquals(listOf(true, false, false), table.items.map { it.isHighMarket })
    }
}
