package ru.x5.mrm.priceTagVerification.ui

/**
 * Cap of 200 barcodes. It is private, so only this file can use it.
 */
private const val BARCODES_LIMIT = 200
