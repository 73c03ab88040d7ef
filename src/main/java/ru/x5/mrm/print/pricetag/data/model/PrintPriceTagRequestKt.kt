package ru.x5.mrm.print.pricetag.data.model

/**
 * Количество копий ценника для печати
 */
private const val COPIES_COUNT = 1

/**
 * Id приложения
 */
private const val ORIGIN_MRM = "MRM"
