/*
 * Converts a domain SupportRequest into the list screen's UiSupportRequestItem in one step,
 * copying every field across and converting the two timestamps with withLocalTimeZone.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.presentation.list.model.mappers

import ru.x5.dalnetra.platform.core.formatting.time.withLocalTimeZone
import ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.domain.model.SupportRequest
import ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.presentation.list.model.UiSupportRequestItem

internal object SupportRequestItemUiMapper {

    fun invoke(supportRequest: SupportRequest): UiSupportRequestItem {
        // sla is optional, so the safe call leaves a missing deadline as null instead of
        // converting it, while createDate is always converted.
        return UiSupportRequestItem(
            entityId = supportRequest.entityId,
            createDate = supportRequest.createDate.withLocalTimeZone(),
            sla = supportRequest.sla?.withLocalTimeZone(),
            status = supportRequest.status,
            subject = supportRequest.subject,
            closureCode = supportRequest.closureCode,
            answerRequired = supportRequest.answerRequired,
            suspendReason = supportRequest.suspendReason,
            source = supportRequest.source
        )
    }
}
