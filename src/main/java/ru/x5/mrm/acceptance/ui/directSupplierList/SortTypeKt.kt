/*
 * Numeric ids for the sort types, visible only inside this module.
 */
package ru.x5.mrm.acceptance.ui.directSupplierList

internal const val SORT_FROM_NEW_ID = 0

internal const val SORT_FROM_OLD_ID = 1

internal const val SORT_FROM_A_ID = 2

internal const val SORT_TO_A_ID = 3
