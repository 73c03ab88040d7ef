/*
 * Declares private id constants holding the same numbers as TaskItemPlanogramState, each visible
 * only inside this file. JvmName fixes the name of the generated Java class.
 */
@file:JvmName("TaskItemPlanogramStateKt")

package ru.x5.mrm.core.model

/**
 * Each value equals the id of the TaskItemPlanogramState constant with the same name.
 */
private const val PUT_SCAN_PRODUCT_ID = 1
private const val PRINT_PUT_SCAN_PRICE_TAG_ID = 2
private const val PRODUCT_PRICE_TAG_DONE_ID = 3

private const val PUT_LABEL_ID = 4
private const val PRINT_PUT_SCAN_PRICE_TAG_AFTER_PUT_LABEL_ID = 5
private const val LABEL_PRICE_TAG_DONE_ID = 6

private const val PUT_SCAN_PRODUCT_AFTER_PRICE_TAG_SCAN_ID = 7
private const val INVALID_PRICE_TAG_ID = 8
private const val INVALID_PRICE_TAG_AFTER_PUT_LABEL_ID = 9

private const val ZERO_PRICE_ID = 10
private const val ZERO_PRICE_AFTER_PUT_LABEL_ID = 11
