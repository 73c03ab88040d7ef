/*
 * Lists the screens of this feature; STATISTIC_DETAILS is the sole entry.
 */
package ru.x5.mrm.priceTagVerification.statistics.details.ui

internal enum class Screens {
  STATISTIC_DETAILS,
}
