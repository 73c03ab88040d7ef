package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcohol.ui

/**
 * Lowest allowed alcohol set size, kept at package level so it can be shared.
 */
const val MIN_LIMIT_ALCOHOL_SET = 2
