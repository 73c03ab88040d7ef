/*
 * Builds the full detailed-request screen model from the domain bundle and the optional current
 * user profile. Each part is handed to a smaller mapper: the request body, the last comment, and
 * both attachment lists. The profile reaches only the last-comment mapper.
 */
package ru.x5.una.features.supportRequests.detailed.presentation.model.mappers

import ru.x5.una.features.employees.common.domain.model.Employee
import ru.x5.una.features.supportRequests.detailed.domain.model.SupportRequestDetailedFullInfo
import ru.x5.una.features.supportRequests.detailed.presentation.model.UiSupportRequestDetailedFull

internal object UiSupportRequestDetailedFullMapper :
    (SupportRequestDetailedFullInfo, Employee?) -> UiSupportRequestDetailedFull {
    override fun invoke(
        supportRequestDetailedFullInfo: SupportRequestDetailedFullInfo,
        userProfile: Employee?
    ): UiSupportRequestDetailedFull {

        return UiSupportRequestDetailedFull(
            uiSupportRequestDetailed = UiSupportRequestDetailedMapper(supportRequestDetailedFullInfo.supportRequestDetailed),
            uiSupportRequestLastComment = (supportRequestDetailedFullInfo.lastComment)?.let {
                UiSupportRequestLastCommentMapper(
                    it, userProfile
                )
            },
            uiSupportRequestAttachmentList = supportRequestDetailedFullInfo.supportRequestAttachments.map {
                UiAttachmentFileMapper(it)
            },
            uiResolutionAttachmentList = supportRequestDetailedFullInfo.resolutionAttachments.map {
                UiAttachmentFileMapper(it)
            }
        )
    }
}
