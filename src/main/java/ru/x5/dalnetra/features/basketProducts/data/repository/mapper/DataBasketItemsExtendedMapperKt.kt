/*
 * Holds the pattern that DataBasketItemsExtendedMapper uses to parse its three date-time strings.
 */
package ru.x5.dalnetra.features.basketProducts.data.repository.mapper

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.format.char

private const val DATE_SEPARATOR = '-'
private const val TIME_SEPARATOR = ':'

internal val extendedFormatter = LocalDateTime.Format {
	year(); char(DATE_SEPARATOR); monthNumber(); char(DATE_SEPARATOR); day()
	char(' ')
	// The dot and at least one fraction digit are required, so a time without a fraction fails to
	// parse.
	hour(); char(TIME_SEPARATOR); minute(); char(TIME_SEPARATOR); second(); char('.'); secondFraction()
}
