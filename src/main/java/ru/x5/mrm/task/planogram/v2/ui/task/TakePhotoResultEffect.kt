/*
 * Turns a take-photo result into a segment photo event, then clears the stored result whether or
 * not one arrived.
 */
package ru.x5.mrm.task.planogram.v2.ui.task

import ru.x5.mrm.navigation.result.ResultManager
import ru.x5.mrm.takePhoto.ui.TakePhotoScreenResult
import ru.x5.mrm.task.planogram.v2.ui.task.model.PlanogramTaskUIEvent

internal fun TakePhotoResultEffect(
    result: Any?,
    screenKey: String?,
    resultManager: ResultManager,
    screen: PlanogramTaskScreen,
) {
    if (result != null) {
        val (photos) = result as TakePhotoScreenResult
        screen.postEvent(PlanogramTaskUIEvent.SegmentPhotoAdded(photos))
    }
    // Runs even when no result arrived; a missing screen key falls back to the result class's
    // canonical name.
    resultManager.clearResult((screenKey ?: TakePhotoScreenResult::class.java.canonicalName)!!)
}
