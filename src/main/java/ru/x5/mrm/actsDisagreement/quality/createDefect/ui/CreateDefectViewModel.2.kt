package ru.x5.mrm.actsDisagreement.quality.createDefect.ui

/**
 * File-private, so changing 0L here affects only comparisons made in this file.
 */
private const val NO_ID = 0L
