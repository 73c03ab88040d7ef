/*
 * Declares suspend operations for listing, creating, deleting, cancelling, activating and
 * repricing markdowns and for adding or removing their cis codes, plus a set of URL path builders.
 * Every path starts from one base, api/markdowns, with sub-actions added as suffixes.
 */
package ru.x5.aura.mgk.features.markdown.data.api

import ru.x5.aura.mgk.features.markdown.data.api.model.MarkdownActivationRequest
import ru.x5.aura.mgk.features.markdown.data.api.model.MarkdownCreationRequest
import ru.x5.aura.mgk.features.markdown.data.api.model.MarkdownListResponse
import ru.x5.aura.mgk.features.markdown.domain.model.MarkdownFilter

interface MarkdownApi {

    suspend fun getMarkdownList(
        filter: MarkdownFilter
    ): List<MarkdownListResponse>

    suspend fun createMarkdown(request: MarkdownCreationRequest): List<MarkdownListResponse>
    suspend fun deleteMarkdowns(ids: List<Long>)
    suspend fun deleteAllMarkdownCises(deviceId: String, article: String)
    suspend fun deleteMarkdownCis(
        deviceId: String,
        markdownId: Long,
        article: String,
        cis: String
    )

    suspend fun cancelMarkdowns(ids: List<Long>)

    suspend fun activateMarkdowns(request: MarkdownActivationRequest): List<MarkdownListResponse>

    suspend fun changeMarkdownPrice(markdownId: Long, markdownPrice: Double)

    /**
     * Unlike most operations here, both add-cis calls return a Double.
     */
    suspend fun addMarkdownCis(
        deviceId: String,
        article: String,
        cis: String
    ): Double

    suspend fun addMarkdownUnreadCis(
        deviceId: String,
        article: String
    ): Double

    /**
     * list, create and delete all give the same path, api/markdowns. cancel, activate and cises
     * each add one segment, and changePrice adds the id, so changePrice(42) gives
     * api/markdowns/42.
     */
    object Urls {
        const val REMOVE_ALL_DM = "REMOVE_ALL_DM"
        const val REMOVAL_SELECTED_DM = "REMOVE_SELECTED_DM"

        /**
         * The single private base keeps the prefix in one place; changing it moves every endpoint.
         */
        private fun apiMarkdowns() = "api/markdowns"

        fun list() = apiMarkdowns()
        fun create() = apiMarkdowns()
        fun delete() = apiMarkdowns()
        fun cancel() = "${apiMarkdowns()}/cancel"
        fun activate() = "${apiMarkdowns()}/activate"
        fun changePrice(markdownId: Long) = "${apiMarkdowns()}/$markdownId"
        fun cises() = "${apiMarkdowns()}/cises"
    }
}
