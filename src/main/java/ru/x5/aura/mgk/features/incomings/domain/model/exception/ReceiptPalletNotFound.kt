package ru.x5.aura.mgk.features.incomings.domain.model.exception

import ru.x5.aura.mgk.common.domain.exception.MgkException

/**
 * Exception thrown when no receipt is found by the pallet barcode
 */
class ReceiptPalletNotFound(val palletNumber: String) :
    MgkException.MessageMgkException(PALLET_NOT_FOUND)

/**
 * The text ends with a space, but the pallet number is held only in palletNumber.
 */
private const val PALLET_NOT_FOUND = "Не удалось найти поступление по штрих-коду паллеты "
