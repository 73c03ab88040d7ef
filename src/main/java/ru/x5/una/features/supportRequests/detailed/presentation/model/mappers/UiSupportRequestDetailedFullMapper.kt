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
            supportRequestDetailed = UiSupportRequestDetailedMapper(supportRequestDetailedFullInfo.supportRequestDetailed),
            data = (supportRequestDetailedFullInfo.lastComment)?.let {
                UiSupportRequestLastCommentMapper(
                    it, userProfile
                )
            },
            supportRequestAttachments = supportRequestDetailedFullInfo.supportRequestAttachments.map {
                UiAttachmentFileMapper(it)
            },
            resolutionAttachments = supportRequestDetailedFullInfo.resolutionAttachments.map {
                UiAttachmentFileMapper(it)
            }
        )
    }
}
