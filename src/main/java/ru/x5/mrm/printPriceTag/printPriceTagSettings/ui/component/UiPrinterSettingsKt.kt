/*
 * Integer codes for the three layout groups, numbered from zero.
 */
package ru.x5.mrm.printPriceTag.printPriceTagSettings.ui.component

const val ALL_LAYOUT_CODE = 0
const val SMALL_LAYOUT_CODE = 1
const val MOBILE_SMALL_LAYOUT_CODE = 2
