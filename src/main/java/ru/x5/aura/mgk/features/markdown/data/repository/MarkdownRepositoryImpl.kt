/*
 * Serves markdown data to the domain layer by passing each call to MarkdownApi inside
 * withContext(Dispatchers.IO), so callers can use these suspend functions without blocking their
 * own thread. Calls that return lists of MarkdownListResponse convert each element through the
 * injected mapper into a domain Markdown. Creation and every CIS operation attach the unique id
 * read from AuraDevice at call time. Nothing is cached here beyond the three constructor
 * dependencies.
 */
package ru.x5.aura.mgk.features.markdown.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.aura.mgk.common.data.mapper.Mapper
import ru.x5.aura.mgk.features.markdown.data.api.MarkdownApi
import ru.x5.aura.mgk.features.markdown.data.api.model.MarkdownActivationRequest
import ru.x5.aura.mgk.features.markdown.data.api.model.MarkdownCreationRequest
import ru.x5.aura.mgk.features.markdown.data.api.model.MarkdownListResponse
import ru.x5.aura.mgk.features.markdown.domain.model.Markdown
import ru.x5.aura.mgk.features.markdown.domain.model.MarkdownCreator
import ru.x5.aura.mgk.features.markdown.domain.model.MarkdownFilter
import ru.x5.aura.mgk.features.markdown.domain.model.MarkdownOrigin
import ru.x5.aura.mgk.features.markdown.domain.repository.MarkdownRepository
import ru.x5.dalnetra.aura.common.device.AuraDevice

class MarkdownRepositoryImpl(
    private val api: MarkdownApi,
    private val device: AuraDevice,
    private val mapper: Mapper<MarkdownListResponse, Markdown>
) : MarkdownRepository {

    override suspend fun getMarkdownList(
        filter: MarkdownFilter
    ): List<Markdown> = withContext(Dispatchers.IO) {
        val response = api.getMarkdownList(filter)

        // Each response element is mapped on its own, in order; an empty response gives an empty
        // list.
        response.map(mapper::map)
    }

    override suspend fun createMarkdown(
        creator: MarkdownCreator
    ): List<Markdown> = withContext(Dispatchers.IO) {
        // The device id is read at call time rather than taken from the creator, so the request
        // carries the id of the device making the call.
        val request = creator.toRequest(deviceId = device.deviceUniqueId)
        val response = api.createMarkdown(request)

        response.map(mapper::map)
    }

    override suspend fun deleteMarkdowns(
        ids: List<Long>
    ): Unit = withContext(Dispatchers.IO) {
        api.deleteMarkdowns(ids)
    }

    override suspend fun cancelMarkdowns(
        ids: List<Long>
    ): Unit = withContext(Dispatchers.IO) {
        api.cancelMarkdowns(ids)
    }

    override suspend fun activateMarkdowns(
        ids: List<Long>,
        printerName: String,
        copies: Int
    ): List<Markdown> = withContext(Dispatchers.IO) {
        // Ids, printer name and copy count travel together in one request body, and the returned
        // list is mapped like the other list responses.
        val request = MarkdownActivationRequest(ids, printerName, copies)
        val response = api.activateMarkdowns(request)

        response.map(mapper::map)
    }

    override suspend fun changeMarkdownPrice(
        markdownId: Long,
        markdownPrice: Double
    ): Unit = withContext(Dispatchers.IO) {
        api.changeMarkdownPrice(markdownId, markdownPrice)
    }

    override suspend fun addMarkdownCis(
        article: String,
        cis: String
    ): Double = withContext(Dispatchers.IO) {
        val deviceUniqueId = device.deviceUniqueId

        // The Double result is returned exactly as the API gives it, with no mapping.
        api.addMarkdownCis(deviceUniqueId, article, cis)
    }

    override suspend fun addMarkdownUnreadCis(
        article: String
    ): Double = withContext(Dispatchers.IO) {
        val deviceUniqueId = device.deviceUniqueId

        api.addMarkdownUnreadCis(deviceUniqueId, article)
    }

    override suspend fun deleteMarkdownCis(
        markdownId: Long,
        article: String,
        cis: String
    ): Unit = withContext(Dispatchers.IO) {
        val deviceUniqueId = device.deviceUniqueId

        api.deleteMarkdownCis(deviceUniqueId, markdownId, article, cis)
    }

    override suspend fun deleteAllMarkdownCises(
        article: String
    ): Unit = withContext(Dispatchers.IO) {
        val deviceUniqueId = device.deviceUniqueId

        api.deleteAllMarkdownCises(deviceUniqueId, article)
    }

    /**
     * Renames creator fields to the request's names: plu becomes article, and groupId and
     * groupName become the merchandise group fields. uomCode and origin are sent by their name.
     * createMarkdown never passes origin, so its requests always carry a null origin.
     */
    private fun MarkdownCreator.toRequest(
        deviceId: String,
        origin: MarkdownOrigin? = null
    ) = MarkdownCreationRequest(
        article = plu,
        itemName = itemName,
        merchandiseGroupId = groupId,
        merchandiseGroupName = groupName,
        unitOfMeasureCode = uomCode.name,
        regularPrice = regularPrice,
        markdownPrice = markdownPrice,
        quantity = quantity,
        printerName = printerName,
        printCopies = printCopies,
        deviceId = deviceId,
        inActiveMarkdownStatus = inActiveMarkdownStatus,
        origin = origin?.name
    )
}
