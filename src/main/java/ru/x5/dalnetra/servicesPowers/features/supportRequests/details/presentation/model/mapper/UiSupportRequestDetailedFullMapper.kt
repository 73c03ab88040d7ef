/*
 * Builds the full details UI model from SupportRequestDetailedFullInfo and the optional user
 * profile. The request goes through UiSupportRequestDetailedMapper, and the last comment, when
 * present, goes through UiSupportRequestLastCommentMapper together with the profile. Both
 * attachment lists go through AttachmentInternalUiMapper. The four results are then packed into
 * UiSupportRequestDetailedFull.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.details.presentation.model.mapper

import ru.x5.dalnetra.aura.common.features.attachment.domain.model.AttachmentFileInfo
import ru.x5.dalnetra.aura.common.features.attachment.presentation.mapper.AttachmentInternalUiMapper
import ru.x5.dalnetra.aura.common.features.employees.domain.model.Employee
import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.domain.model.SupportRequestDetailedFullInfo
import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.presentation.model.UiSupportRequestDetailedFull

object UiSupportRequestDetailedFullMapper {

    operator fun invoke(
        supportRequestDetailedFullInfo: SupportRequestDetailedFullInfo,
        userProfile: Employee?
    ): UiSupportRequestDetailedFull {
        val uiSupportRequestDetailed = UiSupportRequestDetailedMapper(
            supportRequestDetailed = supportRequestDetailedFullInfo.supportRequestDetailed
        )
        // When getOrNull gives null, the comment mapper is never called and the field stays null;
        // userProfile may itself be null and is passed on unchanged.
        val uiSupportRequestLastComment = supportRequestDetailedFullInfo.lastComment.getOrNull()?.let { comment ->
            UiSupportRequestLastCommentMapper(
                supportRequestComment = comment,
                user = userProfile
            )
        }
        return UiSupportRequestDetailedFull(
            uiSupportRequestDetailed = uiSupportRequestDetailed,
            uiSupportRequestLastComment = uiSupportRequestLastComment,
            uiSupportRequestAttachmentList = supportRequestDetailedFullInfo.supportRequestAttachments.map {
                // Each attachment is cast to the internal variant, so any other AttachmentFileInfo
                // subtype throws ClassCastException; both lists must hold internal files only.
                AttachmentInternalUiMapper(
                    domain = it as AttachmentFileInfo.InternalAttachmentFileInfo
                )
            },
            uiResolutionAttachmentList = supportRequestDetailedFullInfo.resolutionAttachments.map {
                AttachmentInternalUiMapper(
                    domain = it as AttachmentFileInfo.InternalAttachmentFileInfo
                )
            }
        )
    }
}
