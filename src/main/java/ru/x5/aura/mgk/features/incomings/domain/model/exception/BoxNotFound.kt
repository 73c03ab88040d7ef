package ru.x5.aura.mgk.features.incomings.domain.model.exception

import ru.x5.aura.mgk.common.domain.exception.MgkException

/**
 * Exception thrown when the box is not found
 * */
class BoxNotFound : MgkException.MessageMgkException(MESSAGE_BOX_NOT_FOUND)

/**
 * Private at top level, so it is visible only in this file, and other files can reuse the name.
 */
private const val MESSAGE_BOX_NOT_FOUND = "Короб не найден. Произведите сканирование марок в списке позиций документа"
