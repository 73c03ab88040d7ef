/*
 * Checks the losses detail data path below the use cases. A scripted ReportingBackend answers each
 * request by its arrival index. Koin is built from a store org unit and lossesDataModule, and both
 * use cases take the repository it provides. The page use case runs first, and its next link is
 * passed to the next-page use case, so the order of calls decides which scripted answer each
 * request gets.
 */
package ru.x5.dalnetra.reporting.data.tsx

import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDate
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
import ru.x5.dalnetra.reporting.data.tsx.di.lossesDataModule
import ru.x5.dalnetra.reporting.domain.tsx.losses.detail.model.LossesCategoryModel
import ru.x5.dalnetra.reporting.domain.tsx.losses.detail.model.LossesLoadParams
import ru.x5.dalnetra.reporting.domain.tsx.losses.detail.model.LossesOrderField
import ru.x5.dalnetra.reporting.domain.tsx.losses.detail.model.LossesSort
import ru.x5.dalnetra.reporting.domain.tsx.losses.detail.usecase.LoadLossesDetailNextPageUseCase
import ru.x5.dalnetra.reporting.domain.tsx.losses.detail.usecase.LoadLossesDetailPageUseCase
import ru.x5.dalnetra.reporting.domain.utils.SortDirection

@RunWith(RobolectricTestRunner::class)
class LossesReportingTest {

    @After
    fun tearDown() {
        // Stops the global Koin context after each test so no definitions carry over into the next
        // one.
        stopKoin()
    }

    @Test
    fun `the losses table loads a period's categories by page and follows the next link`() = runBlocking {
        val next = "https://reports.example/digital-assistant/api/stores/5001/losses-total-pnl/?page=2"
        // The first lambda argument is the request's index in arrival order. Index 0 gets a page
        // with a next link, index 1 a page without one, and any later request gets a 500.
        val backend = ReportingBackend { n, _ ->
            when (n) {
                0 -> ok("""{"count": 2, "next": "$next", "results": [
                    {"name": "Овощи", "rto": 150000, "writeoff": 1200, "inventories": 300, "losses": 1500, "writeoff_ratio": 0.8}]}""")
                1 -> ok("""{"count": 2, "results": [{"name": "Фрукты"}]}""")
                else -> HttpStatusCode.InternalServerError to "oops"
            }
        }
        val koin = backend.koin(store("5001"), lossesDataModule)

        // WRITE_OFF_FACT with DESC is expected to reach the query as ordering=-writeoff_ratio,
        // with the descending direction written as a leading minus.
        val first = LoadLossesDetailPageUseCase(koin.get())(
            LossesLoadParams(page = 1, pageSize = 30, dateFrom = LocalDate(2025, 3, 1), dateTo = LocalDate(2025, 3, 31),
                sort = LossesSort(LossesOrderField.WRITE_OFF_FACT, SortDirection.DESC))
        ).getOrThrow()

        // single() also proves that loading the first page cost exactly one request.
        val url = backend.requests.single().url
        assertEquals("/digital-assistant/api/stores/5001/losses-total-pnl/", url.encodedPath)
        assertEquals(listOf("1", "30", "2025-03-01", "2025-03-31", "-writeoff_ratio"),
            listOf("page", "page_size", "date_from", "date_to", "ordering").map { url.parameters[it] })
        assertEquals(listOf(LossesCategoryModel("Овощи", 150000, 1200, 300, 1500, 0.8)), first.items)
        assertEquals(next, first.next)

        val loadNext = LoadLossesDetailNextPageUseCase(koin.get())
        // The next link is passed as it came back. The assertion below checks that request 1 used
        // that exact URL rather than one rebuilt from the page parameters.
        assertEquals("Фрукты", loadNext(first.next!!).getOrThrow().items!!.single().name)
        assertEquals(next, backend.requests[1].url.toString())
        // This third request falls to the else branch, so the 500 must come back as a failed
        // Result and not as a thrown exception.
        assertTrue("a server error comes back as a failed page", loadNext(next).isFailure)
    }
}
