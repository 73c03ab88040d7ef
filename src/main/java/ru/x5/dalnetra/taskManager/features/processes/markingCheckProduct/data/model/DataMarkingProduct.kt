/*
 * Holds a marked product's check result: a message and status that are always present, a PLU and
 * name that may be null, and a list of info entries.
 */
package ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.data.model

@Deprecated("")
data class DataMarkingProduct(
    val plu: String?,
    val name: String?,
    val message: String,
    val status: MarkStatus,
    val infoList: List<Info>
) {
    enum class MarkStatus {
        NOT_MARKED, SALE_ALLOWED, SALE_FORBIDDEN, UNKNOWN
    }

    /**
     * Each entry is a name with an optional value.
     */
    data class Info(val name: String, val value: String?)
}
