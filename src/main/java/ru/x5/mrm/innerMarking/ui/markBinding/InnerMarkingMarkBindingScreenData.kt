/*
 * Carries the position into the mark-binding screen: document number, product identity and photos,
 * unit, marked and required quantities, production and expiration dates, and shelf life. It is
 * parcelable so that the screen can write and restore it.
 */
package ru.x5.mrm.innerMarking.ui.markBinding

import android.os.Parcelable
import java.time.LocalDateTime
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.core.model.ProductUnit

@Parcelize
data class InnerMarkingMarkBindingScreenData(
  val documentNumber: String,
  val plu: String,
  val name: String?,
  val photoThumbnail: String?,
  val photoFullSize: String?,
  val unit: ProductUnit,
  val markedQuantity: Float,
  val requiredQuantity: Float,
  val expirationDate: LocalDateTime?,
  val productionDate: LocalDateTime?,
  val shelfLife: Int?
) : Parcelable
