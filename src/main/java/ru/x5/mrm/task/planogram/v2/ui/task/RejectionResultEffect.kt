/*
 * Turns a rejection bottom sheet result into a rejection event carrying its reason, then clears
 * the stored result either way.
 */
package ru.x5.mrm.task.planogram.v2.ui.task

import ru.x5.mrm.navigation.result.ResultManager
import ru.x5.mrm.task.planogram.v2.ui.rejection.PlanogramTaskRejectionBottomSheetResult
import ru.x5.mrm.task.planogram.v2.ui.task.model.PlanogramTaskUIEvent

internal fun RejectionResultEffect(
    result: Any?,
    screenKey: String?,
    resultManager: ResultManager,
    screen: PlanogramTaskScreen,
) {
    if (result != null) {
        // A result of any other type makes this cast throw; the first component is the reason.
        val (reason) = result as PlanogramTaskRejectionBottomSheetResult
        screen.postEvent(PlanogramTaskUIEvent.Rejected(reason))
    }
    resultManager.clearResult((screenKey ?: PlanogramTaskRejectionBottomSheetResult::class.java.canonicalName)!!)
}
