/*
 * Tests `PagePager` on two in-memory pages. `fetchPage` records each page number it is asked for
 * and can be made to throw. `processOutput` clears `stored` on refresh and appends otherwise, and
 * can also be made to throw. `getResult` exposes `stored` as the pager's items. The tests check
 * the requested pages and the items and event in `pager.flow`.
 */
package ru.x5.mrm.pagination

import java.io.IOException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.x5.mrm.pagination.base.PagingEvent
import ru.x5.mrm.pagination.base.PagingLoadState
import ru.x5.mrm.pagination.page.PagePager
import ru.x5.mrm.pagination.page.model.PagedResponse

@RunWith(RobolectricTestRunner::class)
class PagePagerTest {

    /**
     * Page 0 links to 1 and page 1 has no next page, so the two pages together give "a", "b", "c".
     */
    private val pages = mapOf(
        0 to PagedResponse(next = 1, previous = null, results = listOf("a", "b")),
        1 to PagedResponse(next = null, previous = 0, results = listOf("c")),
    )
    /**
     * Holds the page numbers exactly as the pager passed them; a null page still reads page 0
     * through `page ?: 0`.
     */
    private val requested = mutableListOf<Int?>()
    private val stored = mutableListOf<String>()
    /**
     * Toggled inside a test to make the next fetch or the next processing step throw.
     */
    private var failNext = false
    private var failOutput = false

    private val pager = PagePager<String, String, String, Unit>(
        fetchPage = { _, page, _, _ ->
            requested += page
            if (failNext) throw IOException("offline")
            pages.getValue(page ?: 0)
        },
        processInput = { results, _ -> results },
        processOutput = { output, refresh -> if (failOutput) throw IOException("bad page"); if (refresh) stored.clear(); stored += output },
        getResult = { stored.toList() },
    )

    @Test
    fun appendLoadsThePageAfterTheLastOneAndReportsTheEnd() = runBlocking {
        pager.refresh(2)
        // After the refresh only page 0 is loaded, and its `next = 1` is reported as a next page.
        assertTrue(pager.flow.value.event.hasNextPage())

        pager.append(2)

        // The refresh asked for page 0 and the append asked for page 1, the `next` of page 0.
        assertEquals(listOf<Int?>(0, 1), requested)
        assertEquals(listOf("a", "b", "c"), pager.flow.value.items)
        // Page 1 has neither `next` nor `previous` set, so both flags come out false in the append
        // event.
        assertEquals(PagingEvent.Append(PagingLoadState.Success(hasPreviousPage = false, hasNextPage = false)), pager.flow.value.event)
    }

    @Test
    fun aRetriedAppendAfterAFailedProcessingLoadsTheSamePageAgain() = runBlocking {
        pager.refresh(2)
        failOutput = true
        runCatching { pager.append(2) }
        failOutput = false

        pager.append(2)

        // Page 1 appears twice: the failed processing did not move the pager past it, so the retry
        // fetched it again.
        assertEquals(listOf<Int?>(0, 1, 1), requested)
        assertEquals(listOf("a", "b", "c"), pager.flow.value.items)
    }

    @Test
    fun aFailedAppendKeepsTheLoadedItemsReportsTheErrorAndRethrows() = runBlocking {
        pager.refresh(2)
        failNext = true

        val thrown = runCatching { pager.append(2) }.exceptionOrNull()

        assertTrue(thrown is IOException)
        // Only the refreshed page remains in the items, and the event marks the append as failed.
        assertEquals(listOf("a", "b"), pager.flow.value.items)
        assertTrue(pager.flow.value.event.isAppendError())
    }
}
