/*
 * Describes a shipment recipient by a required id, with an optional name, kind and three flags
 * that all default to null.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.model

@Deprecated("")
data class UiRecipient(
    val id: String,
    val name: String? = null,
    val type: Type? = null,
    val isInternal: Boolean? = null,
    val isRecyclable: Boolean? = null,
    val returnsNotPermitted: Boolean? = null,
) {
    /**
     * The kind is stored apart from isInternal, and nothing here keeps the two consistent.
     */
    enum class Type {

        /** Получатель НТТ */
        EXTERNAL,

        /** Получатель ЦД */
        INTERNAL_DC,

        /** Получатель СРМ */
        INTERNAL_BETWEEN_SHOPS,
    }
}
