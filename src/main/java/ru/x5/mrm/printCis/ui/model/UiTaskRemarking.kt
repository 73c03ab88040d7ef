/*
 * Display model of one remarking task with product identity, print counters, selectable printers
 * and optional photo links.
 */
package ru.x5.mrm.printCis.ui.model

import ru.x5.mrm.acceptance.ui.printList.model.UiPrinter

data class UiTaskRemarking(
    val id: Long,
    val plu: String,
    val name: String,
    val availableForPrint: Int,
    val printed: Int,
    val cisCount: Int,
    val printers: List<UiPrinter>,
    val photoUrl: String?,
    val fullSizePhotoUrl: String?,
)
