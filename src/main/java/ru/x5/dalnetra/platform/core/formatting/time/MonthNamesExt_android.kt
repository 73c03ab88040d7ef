package ru.x5.dalnetra.platform.core.formatting.time

import java.time.Month
import java.time.format.TextStyle
import java.util.Locale
import kotlinx.datetime.format.MonthNames

/**
 * Built on each access with the current default locale, so locale changes are picked up.
 * Standalone forms follow Month's January-to-December order.
 */
val MonthNames.Companion.LOCALIZED_FULL: MonthNames
    get() = MonthNames(Month.entries.map {
        it.getDisplayName(TextStyle.FULL_STANDALONE, Locale.getDefault())
    })

val MonthNames.Companion.LOCALIZED_ABBREVIATED: MonthNames
    get() = MonthNames(Month.entries.map {
        it.getDisplayName(TextStyle.SHORT_STANDALONE, Locale.getDefault())
    })

/**
 * Russian month names in the genitive case, as a date spells them ("5 января"): the format (not
 * standalone) forms.
 */
val MONTHS_GENITIVE: MonthNames = MonthNames(Month.entries.map {
    it.getDisplayName(TextStyle.FULL, Locale("ru"))
})
