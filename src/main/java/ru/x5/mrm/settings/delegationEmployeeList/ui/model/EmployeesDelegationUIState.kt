/*
 * Screen state: list items, footer and the last search query. A null query means the view model
 * has applied no search yet.
 */
package ru.x5.mrm.settings.delegationEmployeeList.ui.model

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.model.FooterData

data class EmployeesDelegationUIState(
    val adapterItems: List<AdapterItem>? = null,
    val footerData: FooterData? = null,
    val searchQuery: String? = null,
)
