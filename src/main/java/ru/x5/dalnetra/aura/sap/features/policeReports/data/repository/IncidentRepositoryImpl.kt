/*
 * Implements the incident repository by forwarding each call to IncidentApi and converting between
 * transfer objects and domain models with the mapper functions. Two read paths, local inventory
 * positions and incident data, make a second API call for product photos and attach them to
 * positions by itemId. Document and attachment methods convert between Base64 text and bytes,
 * using FileProvider for file access on the IO dispatcher. The class holds no mutable state beyond
 * its two injected collaborators, so calls can run in any order.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.data.repository

import kotlin.io.encoding.Base64
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.io.Buffer
import kotlinx.io.files.Path
import kotlinx.io.readByteArray
import ru.x5.dalnetra.aura.features.servicesPowers.common.core.WebImage
import ru.x5.dalnetra.aura.sap.features.policeReports.data.api.IncidentApi
import ru.x5.dalnetra.aura.sap.features.policeReports.data.mapper.GovernmentAgencyMapper
import ru.x5.dalnetra.aura.sap.features.policeReports.data.mapper.IncidentAttachmentMapper
import ru.x5.dalnetra.aura.sap.features.policeReports.data.mapper.IncidentDataMapper
import ru.x5.dalnetra.aura.sap.features.policeReports.data.mapper.IncidentDocumentTypeMapper
import ru.x5.dalnetra.aura.sap.features.policeReports.data.mapper.IncidentGeneratedDocumentMapper
import ru.x5.dalnetra.aura.sap.features.policeReports.data.mapper.IncidentMapper
import ru.x5.dalnetra.aura.sap.features.policeReports.data.mapper.IncidentPositionRequestMapper
import ru.x5.dalnetra.aura.sap.features.policeReports.data.mapper.LocalInventoryWithMessageMapper
import ru.x5.dalnetra.aura.sap.features.policeReports.data.mapper.ProductPhotoMapper
import ru.x5.dalnetra.aura.sap.features.policeReports.data.mapper.UpdateIncidentRequestMapper
import ru.x5.dalnetra.aura.sap.features.policeReports.domain.model.GovernmentAgency
import ru.x5.dalnetra.aura.sap.features.policeReports.domain.model.Incident
import ru.x5.dalnetra.aura.sap.features.policeReports.domain.model.IncidentAttachment
import ru.x5.dalnetra.aura.sap.features.policeReports.domain.model.IncidentData
import ru.x5.dalnetra.aura.sap.features.policeReports.domain.model.IncidentDocumentType
import ru.x5.dalnetra.aura.sap.features.policeReports.domain.model.IncidentGeneratedDocument
import ru.x5.dalnetra.aura.sap.features.policeReports.domain.model.IncidentPositionRequest
import ru.x5.dalnetra.aura.sap.features.policeReports.domain.model.IncidentSearchCriteria
import ru.x5.dalnetra.aura.sap.features.policeReports.domain.model.LocalInventoryWithMessage
import ru.x5.dalnetra.aura.sap.features.policeReports.domain.model.SubjectPhoto
import ru.x5.dalnetra.aura.sap.features.policeReports.domain.model.UpdateIncidentRequest
import ru.x5.dalnetra.aura.sap.features.policeReports.domain.repository.IncidentRepository
import ru.x5.dalnetra.platform.core.utils.io.FileProvider

/**
 * Most methods are a single API call plus mapping, and API exceptions reach the caller unchanged.
 */
internal class IncidentRepositoryImpl(
    private val api: IncidentApi,
    private val fileProvider: FileProvider,
) : IncidentRepository {

    /**
     * Arguments are positional, so their order must match the parameters of fetchIncidents. A
     * fixed one-element list is sent alongside the criteria, and page and size pass through
     * untouched.
     */
    override suspend fun searchIncidents(criteria: IncidentSearchCriteria): List<Incident> =
        api.fetchIncidents(
            criteria.isArchived,
            listOf("01"),
            criteria.incidentNumbers,
            criteria.incidentFromDate,
            criteria.incidentToDate,
            criteria.page,
            criteria.size,
        ).incidents.map { IncidentMapper(it) }

    override suspend fun createIncident(
        employeeId: String,
        creationDateTime: String,
        governmentAgency: GovernmentAgency,
    ): Incident {
        // The agency is mapped to its transfer form before sending, and the created incident
        // returned by the server is mapped back to a domain Incident.
        val dto = api.createIncident(
            employeeId,
            "01",
            creationDateTime,
            GovernmentAgencyMapper(governmentAgency),
        )
        return IncidentMapper(dto)
    }

    override suspend fun getLocalInventoryPositions(
        incidentId: String,
        localInventoriesIds: List<String>?,
    ): List<LocalInventoryWithMessage> {
        // A null localInventoriesIds is passed to the API as is rather than replaced with an empty
        // list.
        val li = api.fetchLIPositions(incidentId, localInventoriesIds)
            .map { LocalInventoryWithMessageMapper(it) }

        // Item ids are collected across all inventories and deduplicated, so two inventories that
        // both contain item A produce a single A in the photo request.
        val plus = li.flatMap { it.inventory.positions }
            .map { it.itemId }
            .distinct()
        // An empty id list skips the photo request entirely, and every position then gets a null
        // photo.
        val imagesMap: Map<String, WebImage?> = if (plus.isEmpty()) {
            emptyMap()
        } else {
            // associate keeps the last photo when two results share a plu.
            api.fetchPhotos(plus)
                .map { ProductPhotoMapper(it) }
                .associate { it.plu to it.photo }
        }

        // Each position's photo is replaced by the map lookup, so a position whose itemId has no
        // entry ends with a null photo, whatever the mapper set.
        return li
            .map { it.copy(inventory = it.inventory.copy(positions = it.inventory.positions.map { position ->
                position.copy(photo = imagesMap[position.itemId])
            })) }
    }

    override suspend fun updatePositions(incidentId: String, positions: List<IncidentPositionRequest>) {
        api.updatePositions(incidentId, positions.map { IncidentPositionRequestMapper(it) })
    }

    override suspend fun removePositions(incidentId: String, itemIds: List<String>, localInventoryIds: List<String>) {
        api.removePositions(incidentId, itemIds, localInventoryIds)
    }

    override suspend fun getDocumentTypes(incidentType: String): List<IncidentDocumentType> =
        api.fetchDocumentTypes(incidentType).types.map { IncidentDocumentTypeMapper(it) }

    override suspend fun getUtdDocumentIds(sapCode: String, documentDate: String, plu: List<String>): List<String> =
        api.fetchUtdDocumentIds(sapCode, documentDate, plu)

    override suspend fun getUtdDocument(id: String): IncidentGeneratedDocument =
        IncidentGeneratedDocumentMapper(api.fetchUtdDocument(id))

    override suspend fun generateDocuments(incidentId: String, types: List<String>): List<IncidentGeneratedDocument> =
        api.createDocument(incidentId, types).map { IncidentGeneratedDocumentMapper(it) }

    /**
     * The blocking file write runs on Dispatchers.IO, and the method returns the written path as a
     * string.
     */
    override suspend fun saveDocumentToCache(fileName: String, documentBase64: String): String =
        withContext(Dispatchers.IO) {
            val path = fileProvider.getPath(fileName)
            // Whitespace is removed first because the default Base64 decoder rejects characters
            // outside its alphabet, such as line breaks: "QUJD\nRA==" becomes "QUJDRA==". Invalid
            // input throws before anything is saved.
            val data = documentBase64.filterNot { it.isWhitespace() }.let {
                Base64.decode(it)
            }
            fileProvider.save(Buffer().apply { write(data) }, path)
            path.toString()
        }

    override suspend fun saveAttachmentFromPath(
        incidentId: String,
        sourcePath: String,
        fileName: String,
        subject: SubjectPhoto
    ) {
        // The whole source file is read into memory and encoded on the IO dispatcher. use closes
        // the source even if reading fails. The network call below then runs on the caller's
        // context.
        val base64 = withContext(Dispatchers.IO) {
            val source = fileProvider.getSource(Path(sourcePath))
            val data = source.use { it.readByteArray() }
            IncidentAttachment(
                Base64.encode(data),
                fileName,
                subject,
            )
        }
        api.updatePhoto(
            incidentId,
            listOf(IncidentAttachmentMapper(base64)),
        )
    }

    override suspend fun deleteAttachment(
        incidentId: String,
        subject: SubjectPhoto
    ) {
        // Removal reuses the photo update endpoint with an attachment in which only the subject
        // carries a value.
        val base64 = IncidentAttachment(
            "",
            "",
            subject,
        )

        api.updatePhoto(
            incidentId,
            listOf(IncidentAttachmentMapper(base64)),
        )
    }

    /**
     * mapNotNull drops every entry for which the mapper returns null, so the list can be shorter
     * than the API response.
     */
    override suspend fun getAttachments(incidentId: String) =
        api.fetchPhoto(incidentId).mapNotNull {
            IncidentAttachmentMapper(it)
        }

    override suspend fun updateIncident(incidentId: String, request: UpdateIncidentRequest) {
        api.updateIncidentData(incidentId, UpdateIncidentRequestMapper(request))
    }

    /**
     * The positions are enriched with the same photo lookup as getLocalInventoryPositions, but
     * here the inventory list may be null.
     */
    override suspend fun getIncidentData(reportId: String): IncidentData {
        val data = api.fetchIncidentData(reportId)

        // Пересоздаем мапу с урлами фото
        val plus = data.inventoriesWithPositions?.flatMap { it.inventoryWithPositions.positions }
            ?.map { it.itemId }
            ?.distinct()
        // isNullOrEmpty covers both a null inventory list and one without positions, and in either
        // case no photo request is made.
        val imagesMap: Map<String, WebImage?> = if (plus.isNullOrEmpty()) {
            emptyMap()
        } else {
            api.fetchPhotos(plus)
                .map { ProductPhotoMapper(it) }
                .associate { it.plu to it.photo }
        }
        // Mapping happens after the photo fetch, and each mapped position's photo is overwritten
        // by the map lookup, with null when no photo is known.
        return IncidentDataMapper(data)
            .let {
                it.copy(inventoryWithPositions = it.inventoryWithPositions.map{ inventory ->
                    inventory.copy(positions = inventory.positions.map { position ->
                        position.copy(photo = imagesMap[position.itemId])
                    })
                })
            }
    }

    override suspend fun deleteIncident(incidentId: String) {
        api.removeIncident(incidentId)
    }

    /**
     * sendForApproval and cancelApproval each issue a single request and return nothing, so
     * server-side errors surface only as exceptions from the API.
     */
    override suspend fun sendForApproval(incidentId: String) {
        api.sendRequest(incidentId)
    }

    override suspend fun cancelApproval(incidentId: String) {
        api.cancelRequest(incidentId)
    }

    /**
     * The printer name and document list are forwarded unchanged, and the method returns no
     * result.
     */
    override suspend fun printDocuments(printerName: String, documents: List<String>) {
        api.printDocuments(printerName, documents)
    }
}

private const val DEFAULT_INCIDENT_TYPE = "01"
