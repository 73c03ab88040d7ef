/*
 * Immutable screen state; both fields default to null, so SettingsUIState() holds neither list
 * items nor footer.
 */
package ru.x5.mrm.settings.ui.model

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.model.FooterData

data class SettingsUIState(
    val adapterItems: List<AdapterItem>? = null,
    val footerData: FooterData? = null
){

}
