package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that runs `checkCis` again for the captured code and PLU.
 */
internal class CheckCisRecheckLambda(
    private val component: DefaultWriteOffPositionComponent,
    private val cis: String,
    private val plu: String,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is unused. The re-check runs in the launching coroutine with the same
     * `cis` and `plu`.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        component.checkCis(cis, plu)
    }
}
