/*
 * Serves generated and fixed support-request data through the SupportViewsApi interface without
 * any network. fetchSupportAppeals derives one page of placeholder items from the requested page
 * and size, stamps dates with the shared formatter, and suspends for five seconds first.
 * fetchSupportAppealsAsString ignores its input and returns one constant body.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.data.api

import kotlinx.coroutines.delay
import kotlinx.datetime.LocalDateTime

import ru.x5.dalnetra.platform.core.formatting.time.now
import ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.data.model.SupportRequestPagedResponse
import ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.data.model.SupportRequestParameters

internal class SupportViewsMockApi : SupportViewsApi {

    override suspend fun fetchSupportAppeals(
        supportRequestParameters: SupportRequestParameters
    ): SupportRequestPagedResponse {

        // A null page is treated as page 0, and a null size (below) as 3.
        val requestedPage =
            supportRequestParameters.page ?: 0
        val requestedPageSize =
            supportRequestParameters.size ?: 3

        // Item ids run from page times size upward. For example, page 2 with size 3 gives
        // startIndex 6 and ids 6, 7 and 8. A size of zero or less gives an empty range, so content
        // is empty and isEmpty is true. A negative page gives negative ids.
        val startIndex = requestedPage * requestedPageSize
        // The last page depends only on the page number, so any page of 5 or more is reported as
        // last whatever the size. With size 3, page 5 covers ids 15 to 17.
        val isLast = requestedPage >= 5
        // Suspends the coroutine for 5000 ms without blocking its thread. If the caller is
        // cancelled during this wait, a CancellationException is thrown and no response is built.
        delay(5000L)

        // Only content, pageable and size follow the request; totalElements is always 20.
        return SupportRequestPagedResponse(
            content = (startIndex until (startIndex + requestedPageSize)).map { index ->
                SupportRequestPagedResponse.SupportRequestResponseContent(
                    entityId = index.toLong(),
                    createDate = formatter.format(LocalDateTime.now()),
                    sla = formatter.format(LocalDateTime.now()),
                    closureCode = "closurecode",
                    status = null,
                    subject = "subject",
                    suspendReason = null,
                )
            },
            pageable = SupportRequestPagedResponse.Pageable(
                pageNumber = requestedPage,
                pageSize = requestedPageSize,
                isLastPage = isLast,
                isFirstPage = requestedPage == 0,
            ),
            totalElements = 20L,
            isEmpty = requestedPageSize <= 0,
            size = requestedPageSize.toLong(),
        )
    }

    // Returns a fixed raw response body, regardless of the parameters.
    override suspend fun fetchSupportAppealsAsString(
        supportRequestParameters: SupportRequestParameters
    ): String {
        // The body is a JSON envelope whose "value" field holds the page as an escaped JSON
        // string, next to token, statusCode and needUpdate. A consumer has to parse that inner
        // string separately to reach content and pageable.
        return "{\n  \"value\" : \"{\\\"content\\\":[{\\\"entityId\\\":15818846,\\\"entityType\\\":\\\"appeal\\\",\\\"createDate\\\":\\\"2025-01-29T06:24:53.214Z\\\",\\\"sla\\\":\\\"2025-01-29T13:25:07.000Z\\\",\\\"status\\\":\\\"\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\\\",\\\"subject\\\":\\\"\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\\\",\\\"description\\\":\\\"2 \ufffd\ufffd\ufffd\ufffd\\\\n\\\\n\\\\n\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd (\ufffd\ufffd\ufffd\ufffd, \ufffd\ufffd\ufffd\ufffd\ufffd): - -1\\\",\\\"closureCode\\\":null,\\\"commentCount\\\":null,\\\"suspendReason\\\":\\\"\\\",\\\"userRating\\\":\\\"\\\"},{\\\"entityId\\\":15818845,\\\"entityType\\\":\\\"appeal\\\",\\\"createDate\\\":\\\"2025-01-29T06:15:37.570Z\\\",\\\"sla\\\":\\\"2025-01-29T13:15:47.000Z\\\",\\\"status\\\":\\\"\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\\\",\\\"subject\\\":\\\"\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\\\",\\\"description\\\":\\\"123 \ufffd\ufffd\ufffd\ufffd\\\\n\\\\n\\\\n\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd (\ufffd\ufffd\ufffd\ufffd, \ufffd\ufffd\ufffd\ufffd\ufffd): - -1\\\",\\\"closureCode\\\":null,\\\"commentCount\\\":null,\\\"suspendReason\\\":\\\"\\\",\\\"userRating\\\":\\\"\\\"}],\\\"pageable\\\":{\\\"sort\\\":{\\\"empty\\\":true,\\\"sorted\\\":false,\\\"unsorted\\\":true},\\\"offset\\\":0,\\\"pageNumber\\\":0,\\\"pageSize\\\":20,\\\"paged\\\":true,\\\"unpaged\\\":false},\\\"totalElements\\\":9223372036854775807,\\\"last\\\":false,\\\"totalPages\\\":2147483647,\\\"sort\\\":{\\\"empty\\\":true,\\\"sorted\\\":false,\\\"unsorted\\\":true},\\\"size\\\":20,\\\"number\\\":0,\\\"numberOfElements\\\":2,\\\"first\\\":true,\\\"empty\\\":false}\",\n  \"token\" : null,\n  \"statusCode\" : \"200\",\n  \"needUpdate\" : null\n}"
    }
}
