/*
 * Declares a suspend lookup that turns an attachment id into file info for a local copy.
 */
package ru.x5.mrm.domain.attachment

import ru.x5.mrm.core.data.AttachmentInfo

interface AttachmentRepository {
    suspend fun getOrDownload(attachmentId: Int): AttachmentInfo
}
