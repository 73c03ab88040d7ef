/*
 * Distinguishes four dismissal triggers, letting handlers tell cancel from back.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model

enum class IcqDismissSource {
    CANCEL_BUTTON, CLOSE_BUTTON, OUTSIDE, SYSTEM_BACK
}
