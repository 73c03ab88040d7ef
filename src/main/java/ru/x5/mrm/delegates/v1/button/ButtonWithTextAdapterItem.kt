/*
 * Describes a button row for a diffing adapter: rows match by id alone, and contents match only
 * when every property is equal.
 */
package ru.x5.mrm.delegates.v1.button

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.model.Margins

data class ButtonWithTextAdapterItem(
  val id: Int, val title: String, val margins: Margins? = null
) : AdapterItem {
  override fun areItemsTheSame(newItem: AdapterItem): Boolean =
          newItem is ButtonWithTextAdapterItem && newItem.id == id

  override fun areContentsTheSame(newItem: AdapterItem): Boolean = newItem == this
}
