package ru.x5.dalnetra.aura.features.configuration.data.api.model

/**
 * Held as a String, although its value is a number.
 */
const val VERSION_CONFIG = "5"
