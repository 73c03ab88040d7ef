/*
 * One display row with all texts preformatted; completedAt is null while unfinished.
 */
package ru.x5.mrm.planogramList.ui.model

data class UiPlanogram(
  val id: String,
  val number: Int,
  val name: String,
  val itemCount: Int,
  val statusTitle: String,
  val updatedAt: String,
  val completedAt: String?
)
