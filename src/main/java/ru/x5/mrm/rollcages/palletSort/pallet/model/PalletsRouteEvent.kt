/*
 * Navigation requests from the pallets screen. Only PalletRollCages carries data, and its
 * isPrefetched flag defaults to false.
 */
package ru.x5.mrm.rollcages.palletSort.pallet.model

sealed class PalletsRouteEvent {
  class PalletRollCages(
      val palletId: String,
      val palletNumber: String,
      val isPrefetched: Boolean = false,
      val isReleasedPallet: Boolean,
  ) : PalletsRouteEvent()

  object Scan : PalletsRouteEvent()

  object AuthGk : PalletsRouteEvent()

  object Back : PalletsRouteEvent()
}
