/*
 * Two price kinds, STANDARD and PROMO, offered as a single choice.
 */
package ru.x5.mrm.printPriceTag.pricePrintFirst.ui

enum class PriceType { STANDARD, PROMO }
