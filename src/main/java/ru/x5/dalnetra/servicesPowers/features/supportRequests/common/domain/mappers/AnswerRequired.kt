/*
 * Decides whether a support request needs an answer: only a Waiting status with a suspend reason
 * from a fixed list qualifies.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.common.domain.mappers

import ru.x5.dalnetra.servicesPowers.features.supportRequests.common.domain.SupportRequestStatus

/**
 * Lowercased once here, so each lookup compares case-insensitively; a null reason always yields
 * false.
 */
private val SUSPEND_REASONS_FOR_ANSWER_REQUIRED: List<String> = listOf(
    "Ожидание информации от пользователя",
    "Ожидание информации от пользователя, уточнение через 1-ю линию",
    "Уточнение информации",
).map(String::lowercase)

fun determineIfAnswerRequired(
    status: SupportRequestStatus,
    suspendReason: String?
): Boolean {
    return status == SupportRequestStatus.Waiting
            && suspendReason != null
            && SUSPEND_REASONS_FOR_ANSWER_REQUIRED.contains(suspendReason.lowercase())
}
