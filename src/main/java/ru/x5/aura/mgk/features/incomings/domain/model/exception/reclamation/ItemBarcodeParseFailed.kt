/*
 * Exception with no arguments and a fixed message reporting a wrong barcode type.
 */
package ru.x5.aura.mgk.features.incomings.domain.model.exception.reclamation

import ru.x5.aura.mgk.common.domain.exception.MgkException

private const val MESSAGE = "Неверный тип штрихкода"

class ItemBarcodeParseFailed : MgkException.MessageMgkException(MESSAGE)
