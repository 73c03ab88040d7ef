package ru.x5.dalnetra.platform.core.barcode.generator

/**
 * Поддерживаемые типы штрихкодов для [Barcode].
 *
 * @property QR_CODE двумерный QR-код.
 * @property PDF_417 двумерный штрихкод PDF417 (используется по умолчанию).
 */
enum class TypeBarcode {
    /**
     * The exhaustive when in BarcodeGenerator maps each constant, so new constants need a branch
     * there.
     */
    QR_CODE,
    PDF_417
}
