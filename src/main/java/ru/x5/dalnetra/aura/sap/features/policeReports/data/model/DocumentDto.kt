/*
 * Serializable document with its type code, type name, base64 file contents and size in bytes, the
 * size kept as a String.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.data.model

import kotlinx.serialization.Serializable

@Serializable
 class DocumentDto(
    @Description("Код вида документа")
    val typeCode: String,
    @Description("Вид документа")
    val type: String,
    @Description("Файл base64")
    val document: String,
    @Description("Размер файла в байтах")
    val size: String
)
