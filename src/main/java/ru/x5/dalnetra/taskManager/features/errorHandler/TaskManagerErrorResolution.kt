/*
 * Three named outcomes for how an error is dealt with.
 */
package ru.x5.dalnetra.taskManager.features.errorHandler

enum class TaskManagerErrorResolution {
    Handled,

    UseDefault,

    UsePlatformFallback
}
