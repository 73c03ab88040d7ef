/*
 * String keys that tag the reason and defect filter items.
 */
@file:JvmName("WriteOffDetailsViewModelKt")

package ru.x5.mrm.writeOff.details.ui

const val REASON_FILTER_DATA = "reason_filter_data"

const val DEFECT_FILTER_DATA = "defect_filter_data"
