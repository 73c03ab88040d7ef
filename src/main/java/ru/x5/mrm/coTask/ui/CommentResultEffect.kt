/*
 * Turns a comment screen's result into a CommentSent event on the task screen, then clears the
 * result.
 */
package ru.x5.mrm.coTask.ui

import ru.x5.mrm.coTask.ui.model.COTaskUIEvent
import ru.x5.mrm.comments.ui.compose.model.CommentScreenResult
import ru.x5.mrm.navigation.result.ResultManager

internal fun commentResultEffect(
    screen: COTaskScreen,
    result: Any?,
    manager: ResultManager,
    key: String?
) {
    // Edited comments post nothing; a result of any other type throws on the cast.
    result?.let { it as CommentScreenResult }?.takeIf { !it.isEdited }?.let {
        screen.postEvent(COTaskUIEvent.CommentSent)
    }
    manager.clearResult(key ?: CommentScreenResult::class.java.canonicalName!!)
}
