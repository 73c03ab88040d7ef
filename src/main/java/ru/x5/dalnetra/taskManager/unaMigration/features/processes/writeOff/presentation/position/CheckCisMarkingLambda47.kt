/*
 * Runs one marking check as a suspend body: the component, position, check info and code are
 * captured when built, and each call starts the check with a deferred add action.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position

import kotlinx.coroutines.CoroutineScope

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffCheckCisInfo
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentTypedPosition

/**
 * Coroutine body for an `ExternalMarkingPosition`: same as `CheckCisMarkingLambda45`,
 * used from another branch of `checkCis`.
 */
internal class CheckCisMarkingLambda47(
    private val component: DefaultWriteOffPositionComponent,
    private val position: WriteOffDocumentTypedPosition.ExternalMarkingPosition,
    private val info: WriteOffCheckCisInfo,
    private val cis: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // listOfNotNull gives an empty list when no marking action is reported, otherwise a
        // one-item list; the code is added only if checkMarkingActions invokes the callback.
        component.checkMarkingActions(
            position,
            listOfNotNull(info.markingAction),
            CheckCisLaunchAddLambda47(component, cis),
        )
    }
}
