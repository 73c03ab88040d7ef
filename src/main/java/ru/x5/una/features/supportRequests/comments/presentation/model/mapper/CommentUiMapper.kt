/*
 * Turns domain comments into a Compose snapshot list of UI comment rows, one per comment and in
 * the same order. For each comment it reads the following comment's creation time and compares
 * local-zone dates to decide whether the row shows a date header. Owner photo and names come from
 * the given employee only for comments flagged as from the user, otherwise they stay null.
 * Attachments are copied through the private mapAttachments helper.
 */
package ru.x5.una.features.supportRequests.comments.presentation.model.mapper

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import ru.x5.mrm.core.ktx.withLocalTimeZone
import ru.x5.una.features.attachments.common.domain.model.AttachmentFileInfo
import ru.x5.una.features.attachments.common.ui.model.UiAttachmentFile
import ru.x5.una.features.comments.common.ui.model.UiCommentData
import ru.x5.una.features.employees.common.domain.model.Employee
import ru.x5.una.features.supportRequests.comments.domain.model.Comment

object CommentUiMapper :
    Function3<List<Comment>, Employee?, Int, SnapshotStateList<UiCommentData>> {
    override fun invoke(

        comments: List<Comment>,
        user: Employee?,
        commentsCount: Int

    ): SnapshotStateList<UiCommentData> {
        // An empty input returns a fresh empty state list without mapping anything.
        if (comments.isEmpty()) return mutableStateListOf()

        return comments.mapIndexed { position, comment ->
            val lastIndex = position + 1
            // Holds the next comment's creation time, or null for the final comment, where
            // position + 1 runs past the list.
            val anotherDay = if (lastIndex <= comments.lastIndex) {

                comments[lastIndex].createTime

            } else null

            // The date header is shown when the next comment is from another day, and always for the last one
            val showingDay = if (position != comments.lastIndex) {

                // Year and dayOfYear are compared on the local-zone values.
                val nextLocal = anotherDay?.withLocalTimeZone()
                val currentLocal = comment.createTime.withLocalTimeZone()
                // Year is checked as well, so day 40 of one year and day 40 of the next still
                // count as different days; times of 23:50 and 00:10 on consecutive local days give
                // true.
                nextLocal?.year != currentLocal.year || nextLocal?.dayOfYear != currentLocal.dayOfYear

            } else true

            // The unnamed second argument is the comment's creation time in the local zone.
            UiCommentData(

                id = comment.id,
                comment.createTime.withLocalTimeZone(),
                text = comment.text,
                attachments = mapAttachments(comment.attachments),
                commentOwnerPhotoUrl = if (comment.commentFromUser) user?.photo else null,
                commentOwnerFirstName = if (comment.commentFromUser) user?.firstName else null,
                commentOwnerLastName = if (comment.commentFromUser) user?.lastName else null,
                shouldShowDateHeader = showingDay
            )
        }.toMutableStateList()
    }

    /**
     * Copies each attachment's filename, uri as path, mime type, extension and size into a UI
     * file, keeping order.
     */
    private fun mapAttachments(attachments: List<AttachmentFileInfo.InternalAttachmentFileInfo>): SnapshotStateList<UiAttachmentFile> {
        return attachments.map {
            UiAttachmentFile(
                name = it.filename,
                path = it.uri,
                mimeType = it.mimeType,
                extension = it.extension,
                size = it.size
            )
        }.toMutableStateList()
    }
}
