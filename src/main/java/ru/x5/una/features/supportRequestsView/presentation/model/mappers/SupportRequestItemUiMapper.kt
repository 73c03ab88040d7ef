/*
 * Converts a domain support request into its display item, copying each field as is except the two
 * times, which pass through withLocalTimeZone.
 */
package ru.x5.una.features.supportrequestsview.presentation.model.mappers

import ru.x5.mrm.core.ktx.withLocalTimeZone
import ru.x5.una.features.supportrequestsview.domain.model.SupportRequest
import ru.x5.una.features.supportrequestsview.presentation.model.UiSupportRequestItem

object SupportRequestItemUiMapper : (SupportRequest) -> UiSupportRequestItem {

	override fun invoke(supportRequest: SupportRequest): UiSupportRequestItem {
		return with(supportRequest) {
			UiSupportRequestItem(
				entityId = entityId,
				createDate = createDate.withLocalTimeZone(),
				sla = sla?.withLocalTimeZone(),
				status = status,
				subject = subject,
				closureCode = closureCode,
				answerRequired = answerRequired,
				suspendReason = suspendReason
			)
		}
	}
}
