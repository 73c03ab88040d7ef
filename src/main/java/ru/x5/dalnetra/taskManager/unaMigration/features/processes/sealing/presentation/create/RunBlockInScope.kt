/*
 * Calls block with scope as its receiver, in the current coroutine, and returns its result.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.create

import kotlinx.coroutines.CoroutineScope

/**
 * Запуск переданного блока.
 */
private suspend fun <T> runBlockInScope(block: suspend CoroutineScope.() -> T, scope: CoroutineScope): T {
    return scope.block()
}
