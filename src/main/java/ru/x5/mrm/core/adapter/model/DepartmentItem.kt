/*
 * Describes one department row, matched across list updates by id and redrawn when any displayed
 * property changes.
 */
package ru.x5.mrm.core.adapter.model

import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.model.Margins

data class DepartmentItem(
  val id: Int,
  val name: String,
  val icon: Drawable,
  val margins: Margins? = null,
  @ColorInt val nameTextColor: Int? = null
) : AdapterItem {

  override fun areItemsTheSame(newItem: AdapterItem): Boolean {
    return newItem is DepartmentItem && id == newItem.id
  }

  /**
   * Data-class equality also compares the icon Drawable, the nullable margins and the text color.
   */
  override fun areContentsTheSame(newItem: AdapterItem): Boolean {
    return newItem is DepartmentItem && this == newItem
  }
}
