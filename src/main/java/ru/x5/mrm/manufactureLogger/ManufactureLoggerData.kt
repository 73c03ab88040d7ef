/*
 * Payload a caller fills for one log entry; the last three fields default to null.
 */
package ru.x5.mrm.manufactureLogger

class ManufactureLoggerData(
    val plu: String?,
    val pluName: String?,
    val scanType: ManufactureLoggerScanType,
    val measure: String?,
    val manufacture: String?,
    val isOwnProduction : Boolean?,
    val placingDatetime: String? = null,
    val productionDatetime: String? = null,
    val countedQuantity: Float? = null
)
