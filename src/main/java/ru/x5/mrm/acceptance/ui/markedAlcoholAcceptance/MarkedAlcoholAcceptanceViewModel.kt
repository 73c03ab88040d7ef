package ru.x5.mrm.acceptance.ui.markedAlcoholAcceptance

/**
 * This is a Long constant. 1000L is one second if it is treated as milliseconds.
 */
private const val DELAY_ENTER_PRODUCTION = 1000L
