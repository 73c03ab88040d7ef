/*
 * Pairs a sort key from Type with a direction flag; isDescending set to true reverses the order.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail.model

data class UiDocumentPositionsSorting(
    val type: Type,
    val isDescending: Boolean,
) {

    enum class Type {
        ADDITION,
        WRITE_OFF_QUANTITY,
        NAME,
        PLU,
    }
}
