/*
 * Holds the binding screen's rows and footer, each null until supplied.
 */
package ru.x5.mrm.employee.bind

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.model.FooterData

data class BindDepartamentsUIState(
    val departmentsData: List<AdapterItem>? = null,
    val footerData: FooterData? = null,
)
