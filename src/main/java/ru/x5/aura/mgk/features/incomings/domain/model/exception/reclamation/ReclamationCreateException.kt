/*
 * Exception with no arguments and a fixed message that creating the disagreement act ended with an
 * error.
 */
package ru.x5.aura.mgk.features.incomings.domain.model.exception.reclamation

import ru.x5.aura.mgk.common.domain.exception.MgkException

private const val RECLAMATION_NOT_CREATE_MESSAGE = "Создание Акта разногласий завершилось с ошибкой"

class ReclamationCreateException : MgkException.MessageMgkException(
    RECLAMATION_NOT_CREATE_MESSAGE
)
