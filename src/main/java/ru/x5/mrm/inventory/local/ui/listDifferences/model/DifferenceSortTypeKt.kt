/*
 * String keys held by DifferenceSortType.value, exposed to Java under the class name
 * DifferenceSortTypeKt.
 */
@file:JvmName("DifferenceSortTypeKt")

package ru.x5.mrm.inventory.local.ui.listDifferences.model

const val BIG_SHORTAGE_ABOVE_TYPE = "big_shortage_above"
const val BIGGER_SURPLUS_TOP_TYPE = "bigger_surplus_top"
