/*
 * Closed set of bottom sheet kinds for the cluster health screen: blocks or weeks.
 */
package ru.x5.dalnetra.analytics.health.presentation.screen.clusterHealth.component

sealed class BottomSheetType {
    object Blocks : BottomSheetType()
    object Weeks : BottomSheetType()
}
