/*
 * Data class exception pairing a string list and a string with one fixed message that electronic
 * certificates were not given.
 */
package ru.x5.aura.mgk.features.incomings.domain.model.exception

import ru.x5.aura.mgk.common.domain.exception.MgkException

private const val MESSAGE_NO_CERT = "Не указаны электронные сертификаты"

data class WeakVSDReleaseConfirmationException(
    val plus: List<String>,
    val tn: String
) : MgkException.MessageMgkException(MESSAGE_NO_CERT)
