/*
 * Turns domain comments into Compose snapshot lists of UiCommentData for display. Each comment's
 * attachments go through AttachmentInternalUiMapper and then mapAttachments, which builds
 * UiAttachmentItemData. Author details come from the passed Employee and appear only on comments
 * flagged as written by the user. Results are SnapshotStateList instances so Compose can observe
 * later changes to them.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.presentation.model.mapper

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList

import ru.x5.dalnetra.aura.common.features.attachment.domain.model.AttachmentFileInfo
import ru.x5.dalnetra.aura.common.features.attachment.presentation.UiAttachmentItemData
import ru.x5.dalnetra.aura.common.features.attachment.presentation.mapper.AttachmentInternalUiMapper
import ru.x5.dalnetra.aura.common.features.employees.domain.model.Employee
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.model.UiCommentData
import ru.x5.dalnetra.platform.core.formatting.time.withLocalTimeZone
import ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.domain.model.Comment

object CommentUiMapper {

    /**
     * Keeps the input order, and an empty input yields a new empty state list. A null user leaves
     * every author field null, as does any comment whose commentFromUser is false.
     */
    operator fun invoke(comments: List<Comment>, user: Employee?, commentsCount: Int): SnapshotStateList<UiCommentData> {
        return if (comments.isEmpty()) mutableStateListOf()
        else comments.mapIndexed { index, comment ->
            val nextComment = if (index + 1 <= comments.lastIndex) comments[index + 1] else null
            val oneDay = if (index == comments.lastIndex) false
            else nextComment?.createTime?.dayOfYear == comment.createTime.dayOfYear

            // The creation time is shifted to the local time zone, and isUserComment mirrors
            // commentFromUser, the same flag that gates the author fields.
            UiCommentData(
                id = comment.id.toString(),
                author = UiCommentData.Author(
                    user?.takeIf { comment.commentFromUser }?.photo,
                    user?.username.takeIf { comment.commentFromUser },
                    user?.username.takeIf { comment.commentFromUser },
                    user?.firstName.takeIf { comment.commentFromUser },
                    user?.lastName.takeIf { comment.commentFromUser },
                ),
                date = comment.createTime.withLocalTimeZone(),
                text = comment.text,
                attachments = mapAttachments(comment.attachments),
                isUserComment = comment.commentFromUser,
            )
        }.toMutableStateList()
    }

    private fun mapAttachments(list: List<AttachmentFileInfo.InternalAttachmentFileInfo>): SnapshotStateList<UiAttachmentItemData> =
        list.map { AttachmentInternalUiMapper(it) }.map {
            // Missing values are replaced so the UI item never receives null: a missing name
            // becomes a dash, and a missing path or MIME type becomes an empty string, while type
            // passes through unchanged.
            val name = it.name ?: "—"
            val path = it.path ?: ""
            val mimeType = it.mimeType ?: ""
            // Every item gets id 0 and an empty url; the attachment's path travels in path.
            UiAttachmentItemData(
                attachmentId = 0,
                fileName = name,
                path = path,
                url = "",
                mimeType = mimeType,
                type = it.type,
            )
        }.toMutableStateList()
}
