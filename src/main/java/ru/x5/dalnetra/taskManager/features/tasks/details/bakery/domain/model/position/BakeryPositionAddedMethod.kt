/*
 * Two values recording whether a bakery position was added automatically or manually.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position

enum class BakeryPositionAddedMethod {
    AUTO,
    MANUAL
}
