package ru.x5.mrm.writeOffGk.ui.enterDates

/**
 * Вес поля рассчитанного срока годности
 */
private const val CALCULATED_EXPIRATION_DATE_FIELD_WEIGHT = 2f

/**
 * Вес поля даты производства
 */
private const val PRODUCTION_DATE_FIELD_WEIGHT = 3f
