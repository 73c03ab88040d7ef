/*
 * Names the three bakery periods, in declaration order: morning, noon and evening.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.task

enum class BakeryPeriod {
    MORNING,
    NOON,
    EVENING,
}
