/*
 * Passes the throwable unchanged to handleErrors, the same handler used for bottom bar Error
 * events.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common

private suspend fun DefaultLocalInventoryTaskComponent.observeDomainDataError(throwable: Throwable) =
    handleErrors(throwable)
