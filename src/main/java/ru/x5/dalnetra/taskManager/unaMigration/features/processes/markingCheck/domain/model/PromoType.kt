/*
 * Lists the price states a checked product can have, from discount to no information.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.domain.model

@Deprecated("")
enum class PromoType {
    DISCOUNT,
    FULL_PRICE,
    OVERDUE,
    MARKDOWN_RECOMMENED,
    NO_INFO
}
