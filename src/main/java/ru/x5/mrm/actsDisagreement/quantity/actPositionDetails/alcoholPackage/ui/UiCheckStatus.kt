package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcoholPackage.ui

/** UI check status enum */
enum class UiCheckStatus {
  /**
   * Reordering these constants changes their ordinal values and compareTo results.
   */
  NOT_CHECKED, SUCCESS, VIOLATION
}
