package ru.x5.una.features.supportRequests.common.domain.model.mappers

import ru.x5.una.features.supportRequests.common.domain.model.SupportRequestStatus
import ru.x5.una.features.supportRequests.common.domain.model.SupportRequestStatus.Waiting

/**
 * Entries are lowercased once here so they can be written in natural case; the check lowercases
 * the incoming reason, so matching ignores case.
 */
private val SUSPEND_REASONS_FOR_ANSWER_REQUIRED =
	listOf(
		"Ожидание информации от пользователя",
		"Ожидание информации от пользователя, уточнение через 1-ю линию",
		"Уточнение информации",
	)
		.map { it.lowercase() }

/**
 * Ответ пользователя требуется, если заявка в статусе Ожидание
 * и причина ожидания (без учёта регистра) входит в SUSPEND_REASONS_FOR_ANSWER_REQUIRED.
 */
internal fun determineIfAnswerRequired(
	status: SupportRequestStatus?,
	suspendReason: String?,
): Boolean {
	return when {
		// A null reason, or any status other than Waiting, always gives false.
		status == Waiting && suspendReason != null && suspendReason.lowercase() in SUSPEND_REASONS_FOR_ANSWER_REQUIRED -> true
		else -> false
	}
}
