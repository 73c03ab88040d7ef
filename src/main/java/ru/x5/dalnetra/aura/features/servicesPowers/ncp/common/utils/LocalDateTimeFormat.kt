package ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.utils

import kotlinx.datetime.format.MonthNames
import ru.x5.dalnetra.platform.core.formatting.time.LOCALIZED_FULL
import ru.x5.dalnetra.platform.core.formatting.time.MONTHS_GENITIVE

internal fun getMonthName(
    month: Int,
    isUppercase: Boolean = true,
    genitive: Boolean = false,
): String {
    val monthNames = if (genitive) MONTHS_GENITIVE else MonthNames.LOCALIZED_FULL
    // month is 1-based (1..12); values outside that range throw.
    return monthNames.names[month - 1].let { name ->
        if (isUppercase) {
            // Only the first character is title-cased.
            name.replaceFirstChar { it.titlecase() }
        } else {
            name
        }
    }
}

/**
 * The receiver form that most callers use: the receiver is the 1-based month number, inflect picks
 * the genitive form ("5 августа").
 */
@JvmName("getMonthNameOf")
internal fun Int.getMonthName(isUppercase: Boolean = true, inflect: Boolean = false): String =
    getMonthName(month = this, isUppercase = isUppercase, genitive = inflect)
