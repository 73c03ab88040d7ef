/*
 * Ids for FooterButtonType entries; they must differ, since of returns the first match.
 */
@file:JvmName("FooterButtonTypeKt")

package ru.x5.mrm.printPriceTag.attachment.ui.model

internal const val PRINT_ID = 0

internal const val OPEN_ID  = 1
