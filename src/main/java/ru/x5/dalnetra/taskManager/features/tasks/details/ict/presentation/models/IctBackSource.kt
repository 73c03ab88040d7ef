/*
 * Names where a back action came from: the toolbar or the error screen.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.models

enum class IctBackSource {
    TOOLBAR,
    ERROR_SCREEN
}
