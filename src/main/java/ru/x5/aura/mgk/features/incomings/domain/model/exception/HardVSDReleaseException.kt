package ru.x5.aura.mgk.features.incomings.domain.model.exception

import ru.x5.aura.mgk.common.domain.exception.MgkException

/**
 * A data class, so equality and toString depend on the carried string list. The message is always
 * the fixed no-certificates text.
 */
data class HardVSDReleaseException(val plus: List<String>): MgkException.MessageMgkException(MESSAGE_NO_CERT)

private const val MESSAGE_NO_CERT = "Не указаны сертификаты! Приемка товара запрещена!"
