package ru.x5.una.kmp.features.scanner.presentation

/**
 * Default barcode count limit, visible only within this file.
 */
private const val DEFAULT_BARCODES_LIMIT = 200
