/*
 * Carries one local-inventory log entry; product code, name and inventory id are required, and
 * every other field may be null.
 */
package ru.x5.mrm.localInventoryLogger

class LILoggerData(
    val plu: String,
    val pluName: String,
    val pluCategoryCode: String?,
    val pluCategoryName: String?,
    val localInventoryId: String,
    val onStock: Float?,
    val countedQuantity: Float?,
    val scanType: LILoggerScanType?,
    val operationType: LILoggerOperationType?,
    val originType: LILoggerOriginType?,
    val pluCount: Int?
)
