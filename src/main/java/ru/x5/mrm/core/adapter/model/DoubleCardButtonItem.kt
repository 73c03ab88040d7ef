/*
 * Holds two icon-and-title buttons with click callbacks for one list row; the diff matches any two
 * such rows and compares all six fields.
 */
package ru.x5.mrm.core.adapter.model

import android.graphics.drawable.Drawable
import ru.x5.mrm.core.adapter.diff.AdapterItem

data class DoubleCardButtonItem(
  val firstBtnIcon: Drawable,
  val secondBtnIcon: Drawable,
  val firstBtnTitle: String,
  val secondBtnTitle: String,
  val firstBtnClick: () -> Unit,
  val secondBtnClick: () -> Unit
) : AdapterItem{

  override fun areItemsTheSame(newItem: AdapterItem): Boolean {
    return newItem is DoubleCardButtonItem
  }

  override fun areContentsTheSame(newItem: AdapterItem): Boolean {
    // Callbacks are compared with equals, which for ordinary lambdas means the same instance, so
    // recreating them makes the contents differ even when titles and icons stay the same.
    return newItem is DoubleCardButtonItem &&
      firstBtnIcon == newItem.firstBtnIcon &&
      secondBtnIcon == newItem.secondBtnIcon &&
      firstBtnClick == newItem.firstBtnClick &&
      secondBtnClick == newItem.secondBtnClick &&
      firstBtnTitle == newItem.firstBtnTitle &&
      secondBtnTitle == newItem.secondBtnTitle
  }
}
