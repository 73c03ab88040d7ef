/*
 * Holds two integer counts, one named administration and one named employee.
 */
package ru.x5.una.features.tasks.common.domain.model

class AdministrationTasksCounters(
    val administration: Int,
    val employee: Int
)
