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
