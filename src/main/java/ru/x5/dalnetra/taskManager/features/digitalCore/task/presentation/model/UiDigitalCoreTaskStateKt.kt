@file:JvmName("UiDigitalCoreTaskStateKt")

package ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.model

/**
 * Returns the [UiDigitalCoreTask] held by [UiDigitalCoreTaskState.Loaded] or
 * [UiDigitalCoreTaskState.CheckingStatus]. Returns null for [UiDigitalCoreTaskState.Idle],
 * [UiDigitalCoreTaskState.Searching] and [UiDigitalCoreTaskState.Error].
 */
internal fun UiDigitalCoreTaskState.heldTaskOrNull(): UiDigitalCoreTask? = when (this) {
    is UiDigitalCoreTaskState.Loaded -> task
    is UiDigitalCoreTaskState.CheckingStatus -> task
    // These objects are listed instead of an else branch, so adding a new state breaks compilation
    // until it is handled here.
    UiDigitalCoreTaskState.Idle,
    UiDigitalCoreTaskState.Searching,
    UiDigitalCoreTaskState.Error,
        -> null
}
