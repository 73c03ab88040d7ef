/*
 * Immutable promotion record: optional name plus start and end dates.
 */
package ru.x5.mrm.promoCalendar.domain

import java.util.Date

class Promotion(
    val promoName: String?,
    val promoStartDate: Date,
    val promoEndDate: Date,
)
