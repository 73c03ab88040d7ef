package ru.x5.mrm.print.pricetag.data.model

/**
 * Количество копий ценника для печати
 */
internal const val COPIES_COUNT = 1

/**
 * Id приложения
 */
internal const val ORIGIN_MRM = "MRM"
