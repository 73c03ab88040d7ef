package ru.x5.aura.mgk.common.domain.exception

/**
 * The barcode placement service does not know the scanned barcode, or gives it a type that the
 * screen cannot take.
 */
class UnknownBarcodeType : MgkException.MessageMgkException("Неизвестный тип штрихкода")
