/*
 * Declares a file-private code string marking color print as unavailable.
 */
@file:JvmName("PrintPriceTagViewModelKt")

package ru.x5.mrm.printPriceTag.ui

private const val COLOR_PRINT_NOT_AVAILABLE_CODE: String = "NOT_AVAILABLE_WITHOUT_PRICING_SERVICE"
