/*
 * Deprecated tags for documents with marking support, parsed from raw code strings by of.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.model

/**
 * Метки документов с поддержкой маркировки
 */
@Deprecated("")
enum class ShipmentDocumentTag {
    MARKABLE,
    ALCOHOL;

    companion object {
        fun of(code: String?): ShipmentDocumentTag? {
            // Matching ignores case, so "alcohol" yields ALCOHOL, while a null or unmatched code
            // yields null.
            return code?.let { value -> entries.find { value.uppercase() == it.name.uppercase() } }
        }
    }
}
