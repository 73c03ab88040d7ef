package ru.x5.mrm.actsDisagreement.quality.createDefect.ui.model

/**
 * File-private; no code outside this file depends on these values.
 */
private const val WARNING_VOLUME_VALUE = 14

private const val ZERO_VOLUME_VALUE = 0
