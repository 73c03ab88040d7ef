/*
 * Intent extra keys for the print flow, plus the sentinel used for a missing task id.
 */
@file:JvmName("PrintPriceTagActivityKt")

package ru.x5.mrm.printPriceTag.ui

const val PRODUCT_PRICE_TAG_LIST = "product_price_tag_list"

const val PLU_LIST = "plu_list"

const val TASK_ID = "task_id"

const val DEFAULT_VALUE_TASK_ID = -1L
