/*
 * Holds optional marking data for one position; every field defaults to null, so callers may
 * supply any subset.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model

@Deprecated("")
class WriteOffDocumentPositionMarkingStack (
  val productionDate: String? = null,
  val expirationDate: String? = null,
  val addedWithDM:Boolean? = null,
  val countedQuantity:Float? = null,
)
