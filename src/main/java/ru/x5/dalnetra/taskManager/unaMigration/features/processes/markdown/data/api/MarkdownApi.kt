/*
 * Declares the suspending operations for store markdowns: store-scoped product operations
 * (filters, cursor-paged listing, adding, deleting and marking a product as created) and
 * operations on markdown items, excise stamp kinds and CIS codes. Every method is a suspend
 * function, so it must be called from a coroutine. The interface holds no state and requires no
 * call order of its own. Request and response types come from the model package, and several
 * bodies are passed as plain strings.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.data.api

import ru.x5.dalnetra.aura.common.network.gk.error.LegacyGkErrorResponse
import ru.x5.dalnetra.aura.common.pagination.base.cursor.api.CursorPageResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.data.api.model.AddMarkdownProductRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.data.api.model.ExciseStampKindResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.data.api.model.MarkdownCisRemovalType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.data.api.model.MarkdownCreatedRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.data.api.model.MarkdownFakeCisResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.data.api.model.MarkdownFiltersResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.data.api.model.MarkdownItemResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.data.api.model.MarkdownPluralRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.data.api.model.MarkdownProductResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.data.api.model.MarkdownRestoreExciseStampRequest

interface MarkdownApi {

    suspend fun fetchMarkdownFilters(storeId: Long): MarkdownFiltersResponse

    /**
     * Returns one page wrapped in CursorPageResponse. Cursor and categories may be null, and
     * categories is a single String, not a list.
     */
    suspend fun fetchMarkdownProductsPage(
        storeId: Long,
        cursor: String?,
        pageSize: Int,
        categories: String?,
    ): CursorPageResponse<MarkdownProductResponse>

    suspend fun addMarkdownProduct(
        storeId: Long,
        addMarkdownProductRequest: AddMarkdownProductRequest?,
    ): MarkdownProductResponse

    /**
     * Returns Unit, so a caller learns only that the call completed or threw. The same holds for
     * the check, CIS deletion and restore methods below.
     */
    suspend fun deleteMarkdownProduct(
        storeId: Long,
        id: String?,
    )

    suspend fun markdownCreated(
        storeId: Long,
        id: String?,
        markdownCreatedRequest: MarkdownCreatedRequest?,
    ): MarkdownProductResponse

    suspend fun markdownPlural(
        body: MarkdownPluralRequest?,
    ): List<MarkdownItemResponse>

    /**
     * Unlike the product methods, these item methods take no storeId. Item ids are Int here and in
     * deleteMarkdowns, while product ids are String.
     */
    suspend fun getMarkdowns(
        limit: Int,
        statusCode: String,
        merchandiseGroupIds: String?,
    ): List<MarkdownItemResponse>

    /**
     * Returns a LegacyGkErrorResponse instead of Unit, so callers get that object back even after
     * a completed deletion.
     */
    suspend fun deleteMarkdowns(ids: List<Int>): LegacyGkErrorResponse

    suspend fun getExciseStampsKinds(): List<ExciseStampKindResponse>

    suspend fun markdownFakeCis(article: String): MarkdownFakeCisResponse

    /**
     * The body is a ready-made String rather than a typed model, so the caller must build its
     * content.
     */
    suspend fun markdownExciseStampsCheck(
        article: String,
        body: String?,
    )

    /**
     * The "MRM" default on deviceId is declared in the interface, so every implementation uses it
     * when a caller leaves the argument out. Passing null explicitly sends null, not the default.
     */
    suspend fun markdownDeleteCis(
        deviceId: String? = "MRM",
        markdownId: Int,
        article: String?,
        removalType: MarkdownCisRemovalType?,
        body: String?,
    )

    suspend fun markdownRestoreExciseStamp(
        body: MarkdownRestoreExciseStampRequest?,
    )

    suspend fun markdownCisesCheck(body: String?)
}
