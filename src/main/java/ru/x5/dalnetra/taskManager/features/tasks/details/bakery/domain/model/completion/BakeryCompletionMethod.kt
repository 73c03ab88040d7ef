/*
 * How a bakery task was finished; the mock repository always records MANUAL.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.completion

public enum class BakeryCompletionMethod {
    MANUAL,
    AUTO,
}
