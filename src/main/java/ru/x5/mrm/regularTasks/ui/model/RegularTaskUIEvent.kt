/*
 * User actions and lifecycle signals delivered to the regular task screen's logic. Object cases
 * carry no data, while class cases carry the single value their handler needs, such as a comment
 * id, an attachment id or a photo path.
 */
package ru.x5.mrm.regularTasks.ui.model

import android.os.Bundle
import ru.x5.mrm.comments.ui.adapter.model.TaskCommentItem

sealed class RegularTaskUIEvent {

    /**
     * The bundle is nullable, so handlers must cope with a start that has no arguments.
     */
    class Init(val bundle: Bundle?) : RegularTaskUIEvent()
    object LoadData : RegularTaskUIEvent()
    object Complete : RegularTaskUIEvent()
    object Start : RegularTaskUIEvent()
    object Resume : RegularTaskUIEvent()
    object Pause : RegularTaskUIEvent()
    object Reassign : RegularTaskUIEvent()
    object BringBack : RegularTaskUIEvent()

    class Instruction(val instruction: String) : RegularTaskUIEvent()
    class CommentAttachmentItemClick(val attachmentId: Int) : RegularTaskUIEvent()
    class CommentPhotoClick(val photoPath: String) : RegularTaskUIEvent()
    class EditCommentClick(val comment: TaskCommentItem) : RegularTaskUIEvent()
    class DeleteCommentClick(val commentId: String) : RegularTaskUIEvent()
    class DeleteComment(val commentId: String) : RegularTaskUIEvent()
    object OpenComment : RegularTaskUIEvent()

    object StoragePermissionGranted : RegularTaskUIEvent()
}
