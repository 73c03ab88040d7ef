/*
 * Integer ids 0 to 3 behind the four SortType entries, which must stay distinct for SortType.of to
 * resolve each one.
 */
@file:JvmName("SortTypeKt")

package ru.x5.dalnetra.taskManager.features.acceptance.presentation.directSupplierList.model

internal const val SORT_FROM_NEW_ID = 0

internal const val SORT_FROM_OLD_ID = 1

internal const val SORT_FROM_A_ID = 2

internal const val SORT_TO_A_ID = 3
