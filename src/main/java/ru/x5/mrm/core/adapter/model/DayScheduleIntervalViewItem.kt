/*
 * Holds display data for one schedule interval row and tells the list diff how to match and
 * compare rows.
 */
package ru.x5.mrm.core.adapter.model

import androidx.annotation.ColorInt
import ru.x5.mrm.core.adapter.diff.AdapterItem

data class DayScheduleIntervalViewItem(
    val icon: Int? = null,
    @ColorInt val backgroundColor: Int? = null,
    val intervalStart: String? = null,
    val intervalEnd: String? = null,
    val title: String? = null,
    val points: List<IconTextViewItem>? = null,
    var isExpanded: Boolean = false
) : AdapterItem {

  override fun areItemsTheSame(newItem: AdapterItem): Boolean {
    return newItem is DayScheduleIntervalViewItem
  }

  /**
   * Data-class equality covers every constructor property, including the mutable isExpanded flag.
   */
  override fun areContentsTheSame(newItem: AdapterItem): Boolean {
    return this == newItem
  }
}
