/*
 * Sets a shared Boolean state to true when a Coil image load fails, so composables reading it can
 * show a placeholder. It never sets it back to false.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.presentation.employeeDepartment.employees

import androidx.compose.runtime.MutableState

import coil3.compose.AsyncImagePainter

private class ShowPlaceholderOnError(
    private val isShowPlaceholder: MutableState<Boolean>
) : (AsyncImagePainter.State.Error) -> Unit {
    override fun invoke(error: AsyncImagePainter.State.Error) {
        isShowPlaceholder.value = true
    }
}
