package ru.x5.aura.mgk.features.incomings.domain.model.exception

import ru.x5.aura.mgk.common.domain.exception.MgkException

/**
 * Exception launched when we try to scan a pallet barcode but the parsing fails
 */
class PalletNumberParseFailed :
    MgkException.MessageMgkException(NUMBER_PARSE_FAILED)

/**
 * Used when the pallet barcode itself cannot be parsed, before any receipt lookup.
 */
private const val NUMBER_PARSE_FAILED =
    "Не удалось распознать штрих-код. Отсканируйте штрих-код паллеты"
