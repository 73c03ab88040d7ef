/*
 * Holds a sheet header's product texts; even the count is a plain String.
 */
package ru.dalnetra.x5.taskManager.common.ui.bottomSheetScaffold

data class BottomSheetHeaderInfo(
    val title: String,
    val productIconUrl: String,
    val plu: String,
    val productCount: String
)
