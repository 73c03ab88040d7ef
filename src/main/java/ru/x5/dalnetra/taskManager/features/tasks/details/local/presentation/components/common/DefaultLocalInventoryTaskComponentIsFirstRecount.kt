/*
 * Asks the use case whether the component's task is a first recount.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common

private suspend fun DefaultLocalInventoryTaskComponent.isFirstRecount(): Boolean {
    return checkIsFirstRecountUseCase(taskId)
}
