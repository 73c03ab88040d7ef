/*
 * Two orderings, named for sorting tasks by deadline ascending or descending.
 */
package ru.x5.dalnetra.aura.common.features.tasks.domain

@Deprecated(message = "")
enum class TasksOrder {

    DEADLINE_ASC,
    DEADLINE_DESC

}
