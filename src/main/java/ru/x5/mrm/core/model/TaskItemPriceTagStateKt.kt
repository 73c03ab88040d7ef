/*
 * Private file-level constants carrying the same ids, 2 to 9, as the matching
 * TaskItemPriceTagState entries.
 */
@file:JvmName("TaskItemPriceTagStateKt")

package ru.x5.mrm.core.model

private const val REPLACE_SCAN_ID = 2
private const val PUT_SCAN_ID = 3

private const val SET_LABEL_ID = 4
private const val REPLACED_ID = 5
private const val CORRECT_ID = 6

private const val SET_ID = 7
private const val LABEL_SET_ID = 8
private const val WITHOUT_CHECK_ID = 9
