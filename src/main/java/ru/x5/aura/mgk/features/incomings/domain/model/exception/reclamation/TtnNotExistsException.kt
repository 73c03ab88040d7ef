/*
 * Exception with no arguments and a fixed message that the EGAIS TTN is missing and the user
 * should retry later.
 */
package ru.x5.aura.mgk.features.incomings.domain.model.exception.reclamation

import ru.x5.aura.mgk.common.domain.exception.MgkException

private const val MESSAGE = "Отсутствует ТТН ЕГАИС. Повторите попытку позже."

class TtnNotExistsException : MgkException.MessageMgkException(
    MESSAGE
)
