package ru.x5.mrm.configuration.data

/**
 * Held as the string "5", not an Int; internal keeps it within this module.
 */
internal const val VERSION_CONFIG = "5"
