/*
 * Lists the three dismiss sources: cancel button, OK button, or outside.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.models

enum class IctDismissSource {
    CANCEL_BUTTON,
    OK_BUTTON,
    OUTSIDE
}
