/*
 * Serializable wrapper holding a list of document types, each a TypeDto.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.data.model

import kotlinx.serialization.Serializable

@Serializable
class DocumentTypesDto(
    @Description("Виды документов")
    val types: List<TypeDto>
)
