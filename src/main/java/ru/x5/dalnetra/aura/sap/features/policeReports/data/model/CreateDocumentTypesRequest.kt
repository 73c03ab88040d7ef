/*
 * Serializable request body holding the document type codes to add to a statement.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.data.model

import kotlinx.serialization.Serializable

@Serializable
class CreateDocumentTypesRequest(
    @Description("Массив кодов документов, которые нужно добавить к заявлению")
    val documentTypes: List<String>
)
