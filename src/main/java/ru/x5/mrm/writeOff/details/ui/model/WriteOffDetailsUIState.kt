/*
 * Immutable screen snapshot in which every field defaults to null, so WriteOffDetailsUIState()
 * holds no title, items or footer.
 */
package ru.x5.mrm.writeOff.details.ui.model

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.model.FooterData

data class WriteOffDetailsUIState(
    val toolbarTitle: String? = null,
    val items: List<AdapterItem>? = null,
    val footerData: FooterData? = null
)
