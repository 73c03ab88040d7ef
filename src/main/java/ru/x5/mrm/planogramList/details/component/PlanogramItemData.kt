/*
 * Groups one planogram item's identifiers, names, image path, stock text and integer layout counts
 * as read-only fields.
 */
package ru.x5.mrm.planogramList.details.component

class PlanogramItemData(
  val id: String,
  val name: String,
  val merchGroupName: String,
  val plu: String,
  val imagePath: String,
  val inStock: String,
  val positionNumber: Int,
  val faceWidth: Int,
  val itemCount: Int,
)
