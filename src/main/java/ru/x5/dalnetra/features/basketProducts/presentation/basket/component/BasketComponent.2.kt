package ru.x5.dalnetra.features.basketProducts.presentation.basket.component

/**
 * File-private key, so only this file's uses depend on its value.
 */
private const val KEY_SCAN_HARDWARE = "scanHardware"
