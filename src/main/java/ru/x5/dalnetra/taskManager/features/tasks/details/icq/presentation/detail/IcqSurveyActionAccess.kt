package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.detail

import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.UiExecutor
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.UiSurvey
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.UiSurveyStatus

// Правила доступности действий ICQ-опроса в виде чистых функций — включая блокировку,
// когда текущий пользователь не совпадает с исполнителем опроса (тогда опрос доступен только для чтения).

/**
 * Совпадение аккаунтов исполнителя опроса и текущего пользователя: сравниваются нормализованные ключи
 * (см. [accountKey]). Если исполнителя нет, проверку не навязываем; если ключ исполнителя или
 * пользователя не получен — действие запрещено.
 */
fun isCurrentUserAllowedToAct(executor: UiExecutor?, currentUserAccount: String?): Boolean {
    // Without an executor any user may act, even one with a null account.
    if (executor == null) return true
    val executorKey = accountKey(executor.login) ?: return false
    val userKey = accountKey(currentUserAccount) ?: return false
    return executorKey == userKey
}

// Статусы, в которых действия по опросу недоступны.
private val TERMINAL_STATUSES = setOf(
    UiSurveyStatus.COMPLETED,
    UiSurveyStatus.CANCELED,
    UiSurveyStatus.IMPOSSIBLE,
)

/** Опрос ещё открыт для действий (не терминальный статус). */
fun isSurveyOpenForActions(status: UiSurveyStatus): Boolean = status !in TERMINAL_STATUSES

/** Можно ли по текущему опросу выполнять действие: опрос открыт и текущему пользователю оно разрешено. */
fun canActOnSurvey(survey: UiSurvey, currentUserAccount: String?): Boolean =
    isSurveyOpenForActions(survey.status) && isCurrentUserAllowedToAct(survey.executor, currentUserAccount)

/** Логин → ключ сравнения: обрезанный, без суффикса `@домен`, нижний регистр; пустой или null → null. */
fun accountKey(account: String?): String? {
    // E.g. " User@Domain " gives "user". A null, blank or "@domain" account gives null, and a null
    // key denies the action.
    val bareLogin = account?.trim()?.substringBefore('@') ?: return null
    return bareLogin.lowercase().ifEmpty { null }
}
