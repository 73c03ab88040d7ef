/*
 * Holds the string values used for an introductory task's status field.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.domain.model

/** Строковые значения статуса инструктажа. */
object IntroductoryTaskStatus {
    const val NEW = "new"
    /**
     * The stored value is "progress", not the constant's name.
     */
    const val IN_PROGRESS = "progress"
    const val OVERDUE = "overdue"
    const val COMPLETED = "completed"
}
