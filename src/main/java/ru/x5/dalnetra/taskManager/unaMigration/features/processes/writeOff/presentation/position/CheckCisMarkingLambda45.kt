package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position

import kotlinx.coroutines.CoroutineScope

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffCheckCisInfo
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentTypedPosition

/**
 * Coroutine body for an `ExternalMarkingPosition`: checks the marking action reported
 * for the code (if any) and adds the code once the check allows it.
 */
internal class CheckCisMarkingLambda45(
    private val component: DefaultWriteOffPositionComponent,
    private val position: WriteOffDocumentTypedPosition.ExternalMarkingPosition,
    private val info: WriteOffCheckCisInfo,
    private val cis: String,
) : suspend (CoroutineScope) -> Unit {
    /**
     * `listOfNotNull` turns a missing `markingAction` into an empty list instead of a list holding
     * null. The check therefore gets zero or one action and never a null entry.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        component.checkMarkingActions(
            position,
            listOfNotNull(info.markingAction),
            CheckCisLaunchAddLambda45(component, cis),
        )
    }
}
