/*
 * State the filter screen renders: list items and footer buttons, both null until set.
 */
package ru.x5.mrm.sealing.filter.model

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.view.ButtonFooterV1

data class SealControlFilterUIState(
  val items: List<AdapterItem>? = null,
  val footerButtons: List<ButtonFooterV1.Button>? = null
)
