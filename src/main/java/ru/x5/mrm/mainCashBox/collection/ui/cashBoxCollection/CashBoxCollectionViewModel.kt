package ru.x5.mrm.mainCashBox.collection.ui.cashBoxCollection

/**
 * Множитель перевода рублей в копейки.
 */
private const val ONE_ROUBLE_MULTIPLIER = 100
