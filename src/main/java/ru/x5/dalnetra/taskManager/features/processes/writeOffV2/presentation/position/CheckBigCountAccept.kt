/*
 * Calls the given accept action once and suspends until it returns.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.position

import kotlinx.coroutines.CoroutineScope

/**
 * The receiver scope is not used inside the body.
 */
internal suspend fun CoroutineScope.checkBigCountAccept(onAccept: suspend () -> Unit) {

    onAccept()

}
