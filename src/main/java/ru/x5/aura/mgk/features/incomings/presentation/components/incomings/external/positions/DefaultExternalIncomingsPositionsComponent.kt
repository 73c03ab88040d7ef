package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions

/**
 * Both literals are defined once here and are private to this file.
 */
private const val KEY_SCAN_HARDWARE = "scanHardware"
private const val ONE_POSITION = 1
