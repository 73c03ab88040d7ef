/*
 * Plain class, not data, so instances compare by reference; only the photo URLs may be null.
 */
package ru.x5.mrm.priceCis.domain.model

class TaskRemarking(
    val id: Long,
    val plu: String,
    val name: String,
    val availableForPrint: Int,
    val printed: Int,
    val cisCount: Int,
    val printers: List<Printer>,
    val photoUrl: String?,
    val fullSizePhotoUrl: String?,
)
