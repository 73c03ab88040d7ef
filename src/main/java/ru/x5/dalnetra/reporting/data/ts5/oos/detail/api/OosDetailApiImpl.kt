/*
 * Sends store-scoped requests to backend services through one injected Ktor client. Four GET calls
 * read out-of-stock detail data at category, ui3 and plu level, plus a plu list for tasks, and one
 * POST creates a check-shelf task. Each GET builds its path from a fixed prefix, the store's
 * sapCode and an endpoint suffix. It adds query parameters only for non-null arguments and decodes
 * the body into the declared response type.
 */
package ru.x5.dalnetra.reporting.data.ts5.oos.detail.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.appendPathSegments
import io.ktor.http.contentType
import ru.x5.dalnetra.reporting.data.ts5.oos.detail.model.CreateCheckShelfTaskRequest
import ru.x5.dalnetra.reporting.data.ts5.oos.detail.model.OosCategoryDetailResponse
import ru.x5.dalnetra.reporting.data.ts5.oos.detail.model.OosPluListResponse
import ru.x5.dalnetra.reporting.domain.model.PagingParams

/**
 * Holds no state besides the client, so the host and response decoding depend on how that client
 * is configured.
 */
class OosDetailApiImpl(
    private val backendHttpPrivateApiClient: HttpClient,
) : OosDetailApi {
    override suspend fun getOosCategoryList(
        sapCode: String,
        paging: PagingParams,
        isWithRemainder: Boolean?
    ): OosCategoryDetailResponse {
        return backendHttpPrivateApiClient.get {
            url {
                appendPathSegments("aura-dashboards/api/store")
                // sapCode sits as its own segment between the fixed prefix and the endpoint
                // suffix.
                appendPathSegments(sapCode)
                appendPathSegments("oos-ts5/detail/category/")

                // A null page or size leaves that parameter out instead of sending an empty value;
                // for example page 2 and size 50 give page=2&page_size=50.
                paging.page?.let { parameters.append("page", it.toString()) }
                paging.size?.let { parameters.append("page_size", it.toString()) }
                // Sent as stock=true or stock=false; null omits it, so null and false are distinct
                // requests.
                isWithRemainder?.let { parameters.append("stock", it.toString()) }
            }
        }.body()
    }

    /**
     * Returns the same response type as the category list, narrowed by an optional category.
     */
    override suspend fun getOosUi3List(
        sapCode: String,
        paging: PagingParams,
        categoryId: String?,
        isWithRemainder: Boolean?
    ): OosCategoryDetailResponse {
        return backendHttpPrivateApiClient.get {
            url {
                appendPathSegments("aura-dashboards/api/store")
                appendPathSegments(sapCode)
                appendPathSegments("oos-ts5/detail/ui3/")

                paging.page?.let { parameters.append("page", it.toString()) }
                paging.size?.let { parameters.append("page_size", it.toString()) }
                categoryId?.let { parameters.append("category_id", it) }
                isWithRemainder?.let { parameters.append("stock", it.toString()) }
            }
        }.body()
    }

    override suspend fun getOosPluList(
        sapCode: String,
        paging: PagingParams,
        categoryId: String?,
        ui3Id: String?,
        isWithRemainder: Boolean?
    ): OosCategoryDetailResponse {
        return backendHttpPrivateApiClient.get {
            url {
                appendPathSegments("aura-dashboards/api/store")
                appendPathSegments(sapCode)
                appendPathSegments("oos-ts5/detail/plu/")

                paging.page?.let { parameters.append("page", it.toString()) }
                paging.size?.let { parameters.append("page_size", it.toString()) }
                categoryId?.let { parameters.append("category_id", it) }
                // Both categoryId and ui3Id may be sent together, each only when non-null.
                ui3Id?.let { parameters.append("ui3_id", it) }
                isWithRemainder?.let { parameters.append("stock", it.toString()) }
            }
        }.body()
    }

    override suspend fun getOosPluListForTasks(
        sapCode: String,
        paging: PagingParams,
        ui3Ids: List<String>?,
        categoryIds: List<String>?
    ): OosPluListResponse {
        // Takes no stock flag and decodes into OosPluListResponse rather than the detail response.
        return backendHttpPrivateApiClient.get {
            url {
                appendPathSegments("aura-dashboards/api/store")
                appendPathSegments(sapCode)
                appendPathSegments("oos-ts5/detail/plu/for_tasks/")

                paging.page?.let { parameters.append("page", it.toString()) }
                paging.size?.let { parameters.append("page_size", it.toString()) }
                // Each list element becomes a repeated key, so ["a","b"] gives
                // ui3_ids=a&ui3_ids=b; a null or empty list adds nothing.
                ui3Ids?.forEach { parameters.append("ui3_ids", it) }
                categoryIds?.forEach { parameters.append("category_ids", it) }
            }
        }.body()
    }

    override suspend fun createCheckShelfTask(
        sapCode: String,
        request: CreateCheckShelfTaskRequest
    ) {
        // The response is not read, so the function returns Unit once the call completes.
        backendHttpPrivateApiClient.post {
            url {
                appendPathSegments("aura-tasks/api/v1/stores")
                appendPathSegments(sapCode)
                appendPathSegments("tasks/check-shelf/")
            }
            // Declaring JSON tells the client how to serialize the request object passed to
            // setBody.
            contentType(ContentType.Application.Json)
            setBody(request)
        }
    }
}
