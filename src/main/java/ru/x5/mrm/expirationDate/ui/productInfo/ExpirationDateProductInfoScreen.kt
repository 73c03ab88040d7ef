package ru.x5.mrm.expirationDate.ui.productInfo

/**
 * Any key starting with this prefix can never equal HEADER_KEY or PRODUCT_CARD_KEY.
 */
private const val STACK_PREFIX = "STACK_"

private const val HEADER_KEY = "HEADER"

private const val PRODUCT_CARD_KEY = "PRODUCT_CARD"
