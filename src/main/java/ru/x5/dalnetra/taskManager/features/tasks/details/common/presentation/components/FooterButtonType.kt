/*
 * Enumerates the action button kinds a task details footer can show.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.components

@Deprecated("")
enum class FooterButtonType {
    START, BRING_BACK, REVIEW, RESUME, COMPLETE
}
