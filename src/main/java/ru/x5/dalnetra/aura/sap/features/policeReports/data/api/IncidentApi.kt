/*
 * Declares the suspend calls the police-report feature makes to its backend: searching incidents,
 * creating one, reading and updating its data, sending or cancelling it, and removing it, plus its
 * inventory positions, photos, generated documents and printing. Most calls are keyed by an
 * incident id, which createIncident returns inside its IncidentDto. Results come back as DTOs that
 * the mapper objects in this package turn into domain models.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.data.api

import ru.x5.dalnetra.aura.sap.features.policeReports.data.model.DocumentDto
import ru.x5.dalnetra.aura.sap.features.policeReports.data.model.DocumentTypesDto
import ru.x5.dalnetra.aura.sap.features.policeReports.data.model.IncidentDataDto
import ru.x5.dalnetra.aura.sap.features.policeReports.data.model.IncidentDto
import ru.x5.dalnetra.aura.sap.features.policeReports.data.model.IncidentSearchDto
import ru.x5.dalnetra.aura.sap.features.policeReports.data.model.ItemPhotosDto
import ru.x5.dalnetra.aura.sap.features.policeReports.data.model.LIPositionsDto
import ru.x5.dalnetra.aura.sap.features.policeReports.data.model.PhotoDto
import ru.x5.dalnetra.aura.sap.features.policeReports.data.model.PositionRequest
import ru.x5.dalnetra.aura.sap.features.policeReports.data.model.UpdateIncidentRequestDto

private const val FILE_KEY = "file"
private const val PRINTER_KEY = "printer"
private const val PRINT_FILE_MIME_TYPE = "application/pdf"

internal interface IncidentApi {
    /**
     * Only the archive flag and the incident types are required; a null number list, date bound,
     * page or size leaves that argument unset.
     */
    suspend fun fetchIncidents(
        isArchived: Boolean,
        incidentTypes: List<String>,
        incidentNumbers: List<String>?,
        incidentFromDate: String?,
        incidentToDate: String?,
        page: Int?,
        size: Int?
    ): IncidentSearchDto

    suspend fun fetchIncidentData(
        incidentId: String
    ): IncidentDataDto

    suspend fun createIncident(
        employeeId: String,
        incidentType: String,
        creationDateTime: String,
        governmentAgency: String
    ): IncidentDto

    suspend fun updateIncidentData(
        incidentId: String,
        data: UpdateIncidentRequestDto
    )

    suspend fun cancelRequest(
        incidentId: String
    )

    suspend fun removeIncident(
        incidentId: String
    )

    /**
     * Passing null for localInventoriesIds requests positions without an inventory filter;
     * LocalInventoryWithMessageMapper converts each returned entry.
     */
    suspend fun fetchLIPositions(
        incidentId: String,
        localInventoriesIds: List<String>?
    ): List<LIPositionsDto>

    /**
     * Item ids and local inventory ids are sent as two separate lists.
     */
    suspend fun removePositions(
        incidentId: String,
        itemIds: List<String>,
        localInventoryIds: List<String>
    )

    suspend fun sendRequest(
        incidentId: String
    )

    suspend fun fetchPhoto(
        incidentId: String
    ): List<PhotoDto>

    suspend fun fetchPhotos(
        pluList: List<String>
    ): List<ItemPhotosDto>

    suspend fun updatePhoto(
        incidentId: String,
        photos: List<PhotoDto>
    )

    /**
     * The returned ids are fed one at a time to fetchUtdDocument.
     */
    suspend fun fetchUtdDocumentIds(
        sapCode: String,
        documentDate: String,
        plu: List<String>
    ): List<String>

    suspend fun fetchUtdDocument(
        id: String
    ): DocumentDto

    suspend fun fetchDocumentTypes(
        incidentType: String
    ): DocumentTypesDto

    /**
     * The documentTypes strings are type codes of the kind fetchDocumentTypes lists for an
     * incident type; one DocumentDto comes back per generated document.
     */
    suspend fun createDocument(
        incidentId: String,
        documentTypes: List<String>
    ): List<DocumentDto>

    suspend fun updatePositions(
        incidentId: String,
        positions: List<PositionRequest>
    )

    suspend fun printDocuments(
        printerName: String,
        documents: List<String>
    )
}
