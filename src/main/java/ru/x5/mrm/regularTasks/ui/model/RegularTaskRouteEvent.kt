/*
 * Navigation requests sent from the regular task screen: Finish is a data-free singleton, while
 * every other case carries what its destination needs, such as comment data, photo paths or a file
 * path with content type.
 */
package ru.x5.mrm.regularTasks.ui.model

import ru.x5.mrm.comments.ui.EditCommentData
import ru.x5.mrm.comments.ui.InitCommentData

sealed class RegularTaskRouteEvent {

    object Finish : RegularTaskRouteEvent()

    class Instruction(val instruction: String) : RegularTaskRouteEvent()
    class Gallery(val photoPaths: List<String>, val currentPosition: Int) : RegularTaskRouteEvent()
    class InitComment(val data: InitCommentData) : RegularTaskRouteEvent()
    class EditComment(val data: EditCommentData) : RegularTaskRouteEvent()
    class DeleteAlert(val commentId: String) : RegularTaskRouteEvent()
    class OpenFile(val path: String, val contentType: String) : RegularTaskRouteEvent()
    class Reassign(val taskId: String) : RegularTaskRouteEvent()
}
