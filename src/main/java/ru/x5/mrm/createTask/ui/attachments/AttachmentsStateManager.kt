/*
 * Turns photo paths and attachment wrappers into the list items that the attachments screen draws.
 * The update method maps each path to a picture item and each wrapper to an attachment item with
 * an icon chosen by its type. It then stores both lists in the shared state and returns them
 * wrapped as data.
 */
package ru.x5.mrm.createTask.ui.attachments

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.core.adapter.model.AttachmentItem
import ru.x5.mrm.core.adapter.model.PictureItem
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.core.model.AttachmentType
import ru.x5.mrm.core.provider.departmentIcon.IconProvider
import ru.x5.mrm.core.types.ResultWrapper
import ru.x5.mrm.createTask.domain.model.AttachmentWrapper
import ru.x5.mrm.createTask.ui.attachments.model.AttachmentsUIState

class AttachmentsStateManager(
    private val iconProvider: IconProvider
) : BaseStateManager<AttachmentsUIState>() {

    override var state: AttachmentsUIState = AttachmentsUIState()

    fun update(photos: List<String>, attachmentWrappers: List<AttachmentWrapper>): ResultWrapper<AttachmentsUIState> {
        val pictures = photos.map {
            PictureItem(path = it)
        }
        val attachments = attachmentWrappers.map {
            val attachmentType = AttachmentType.of(it.type)
            AttachmentItem(
                name = it.name.getOrDummy(),
                path = it.path,
                icon = iconProvider.getAttachmentResIconByType(attachmentType),
                mimeType = it.mimeType ?: "*/*",
            )
        }
        state = state.copy(photos = pictures, attachments = attachments)
        // The returned state is built new from only the two lists, so any other field of the
        // stored state keeps its default value in the return.
        return ResultWrapper.Data(
            AttachmentsUIState(
                photos = pictures,
                attachments = attachments,
            )
        )
    }
}
