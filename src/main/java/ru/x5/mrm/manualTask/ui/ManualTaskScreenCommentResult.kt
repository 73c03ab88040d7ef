/*
 * Forwards a comment screen result to the manual task screen and clears it.
 */
package ru.x5.mrm.manualTask.ui

import ru.x5.mrm.comments.ui.compose.model.CommentScreenResult
import ru.x5.mrm.manualTask.ui.model.ManualTaskUIEvent
import ru.x5.mrm.navigation.result.ResultManager

internal fun ResultManager.handleCommentResult(
    result: Any?,
    key: String?,
    screen: ManualTaskScreen,
) {
    // Only a non-edited comment posts CommentSent.
    if (result != null && !(result as CommentScreenResult).isEdited) {
        screen.postEvent(ManualTaskUIEvent.CommentSent)
    }
    // A null key falls back to the result class name.
    clearResult(key ?: CommentScreenResult::class.java.canonicalName)
}
