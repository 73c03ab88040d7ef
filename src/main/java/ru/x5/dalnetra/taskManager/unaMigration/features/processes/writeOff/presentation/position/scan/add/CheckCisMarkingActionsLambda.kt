/*
 * Suspending action that takes a coroutine scope and has the component check the marking actions
 * of an external marking position. It passes a CheckCisLaunchAddLambda for the same cis as the
 * step that runs after the checks.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.add

import kotlinx.coroutines.CoroutineScope
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffCheckCisInfo
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentTypedPosition

internal class CheckCisMarkingActionsLambda(
    private val component: DefaultPositionScanAddComponent,
    private val typedPosition: WriteOffDocumentTypedPosition.ExternalMarkingPosition,
    private val checkInfo: WriteOffCheckCisInfo,
    private val cis: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // A null markingAction yields an empty list and a present one yields a one-element list,
        // so at most one action is passed.
        val actionsToConfirm = checkInfo.markingAction?.let { listOf(it) }.orEmpty()
        component.checkMarkingActions(
            currentPosition = typedPosition,
            markingActions = actionsToConfirm,
            afterChecks = CheckCisLaunchAddLambda(component, cis),
        )
    }
}
