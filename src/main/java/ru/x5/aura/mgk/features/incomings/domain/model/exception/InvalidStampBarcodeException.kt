package ru.x5.aura.mgk.features.incomings.domain.model.exception

import ru.x5.aura.mgk.common.domain.exception.MgkException

/**
 * Takes no arguments. The user always sees the same message, which says that the scanned barcode
 * is not a stamp barcode.
 */
class InvalidStampBarcodeException : MgkException.MessageMgkException(INVALID_STAMP_MESSAGE)

private const val INVALID_STAMP_MESSAGE =
    "Отсканированный штрих-код не является штрих-кодом марки"
