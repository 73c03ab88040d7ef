/*
 * Actions on the attachment screen: Print and Open carry no data, Load names an attachment, and
 * CheckSubSettings reports one sub-setting's new selection.
 */
package ru.x5.mrm.printPriceTag.attachment.ui.model

sealed class PrintAttachmentUIEvent {

    object Print : PrintAttachmentUIEvent()

    object Open : PrintAttachmentUIEvent()

    class Load(
        val attachmentId: Int
    ) : PrintAttachmentUIEvent()

    class CheckSubSettings(
        val isSelected: Boolean,
        val settingsId: Int,
        val subSettingsId: String
    ) : PrintAttachmentUIEvent()
}
