/*
 * Lists the status choices for filtering positions, ALL included.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.filter

enum class BakeryPositionStatusFilter {
    ALL,
    TO_PRODUCE,
    PARTIALLY_PRODUCED,
    PRODUCED
}
