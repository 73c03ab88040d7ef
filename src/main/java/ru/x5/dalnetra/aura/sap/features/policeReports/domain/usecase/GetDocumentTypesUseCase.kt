/*
 * Builds the list of document types for an incident. The base list always comes from the
 * repository. When the PoliceUtd flag is on and the incident is not a draft, it also looks up UTD
 * document ids for the store's SAP code and the incident's PLUs. If any ids are found, one extra
 * type carrying them is appended.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.domain.usecase

import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.aura.features.servicesPowers.common.core.ServiceAndPowersFeatures
import ru.x5.dalnetra.aura.sap.features.policeReports.domain.model.IncidentData
import ru.x5.dalnetra.aura.sap.features.policeReports.domain.model.IncidentDocumentType
import ru.x5.dalnetra.aura.sap.features.policeReports.domain.model.ReportStatus
import ru.x5.dalnetra.aura.sap.features.policeReports.domain.repository.IncidentRepository

class GetDocumentTypesUseCase(
    private val incidentRepository: IncidentRepository,
    private val featureFlags: FeatureFlags,
    private val storeInfoStorage: StoreInfoStorage,
) {
    private companion object {
        /**
         * Code and display name of the appended entry, which is added only when at least one id
         * comes back.
         */
        const val UTD_DOCUMENT_TYPE_CODE = "utd"
        const val UTD_DOCUMENT_TYPE_NAME = "УПД"
    }

    suspend operator fun invoke(incidentType: String, incidentData: IncidentData): List<IncidentDocumentType> {
        val documentTypes = incidentRepository.getDocumentTypes(incidentType)
        // Флаг управляет добавлением документа УПД в список
        val isPoliceUtdEnabled = featureFlags.isEnabled(ServiceAndPowersFeatures.PoliceUtd, false)
        if (!isPoliceUtdEnabled) {
            return documentTypes
        }

        // Drafts get the base list unchanged, so no lookup is made.
        if (incidentData.incident.status == ReportStatus.DRAFT) {
            return documentTypes
        }

        val info = storeInfoStorage.get()
        // Missing store info yields an empty SAP code, which is still passed to the lookup.
        val sapCode = info?.sapCode ?: ""
        // Item ids from all inventories, deduplicated; for example, positions A, B, A give [A, B].
        val plu = incidentData.inventoryWithPositions
            .flatMap { it.positions.map { it.itemId } }
            .distinct()

        // Uses the incident date if it is set, otherwise the creation date; only the date part is
        // sent.
        val utdDocumentIds = incidentRepository.getUtdDocumentIds(
            sapCode,
            documentDate = (incidentData.incident.incidentDateTime
                ?: incidentData.incident.creationDateTime).date.toString(),
            plu = plu
        )

        return if (utdDocumentIds.isNotEmpty()) {
            documentTypes + IncidentDocumentType(
                code = UTD_DOCUMENT_TYPE_CODE,
                name = UTD_DOCUMENT_TYPE_NAME,
                documentIds = utdDocumentIds
            )
        } else {
            documentTypes
        }
    }
}
