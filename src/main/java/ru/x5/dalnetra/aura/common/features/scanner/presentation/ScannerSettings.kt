package ru.x5.dalnetra.aura.common.features.scanner.presentation

/**
 * Compile-time constant visible only within this file.
 */
private const val DEFAULT_BARCODES_LIMIT = 200
