/*
 * Normalizes an interval string by turning dots into colons; empty becomes null.
 */
@file:JvmName("ResponseToDaySchedulesMapperKt")

package ru.x5.mrm.daySchedule.main.data

internal fun String?.mapTimeInterval(): String? {
    return if (this.isNullOrEmpty()) {
        null
    } else {
        this.replace(".", ":")
    }
}
