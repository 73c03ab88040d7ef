/*
 * Screen state holding the list rows and the footer. Both default to null.
 */
package ru.x5.mrm.base.bottomSheet.editShift.model

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.model.FooterData

data class EditShiftUIState(
    val items: List<AdapterItem>? = null,
    val footerData: FooterData? = null
)
