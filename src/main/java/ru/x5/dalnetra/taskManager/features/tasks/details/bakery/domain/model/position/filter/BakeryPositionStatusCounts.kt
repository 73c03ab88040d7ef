/*
 * Holds position counts for each status bucket; every count defaults to zero.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.filter

data class BakeryPositionStatusCounts(
    val all: Int = 0,
    val toProduce: Int = 0,
    val partiallyProduced: Int = 0,
    val produced: Int = 0
)
