/*
 * Bundles an order header's supplier, alcohol type, optional veterinary status, and
 * title/description rows, compared by value as a data class.
 */
package ru.x5.mrm.acceptance.ui.components

import ru.x5.mrm.acceptance.domain.VeterinaryStatusType

data class OrderHeaderViewData(
    val supplier: String,
    val alcoholType: String,
    val vetStatusType: VeterinaryStatusType?,
    val vetStatus: String?,
    val dataList: List<UiTitleWithDescriptionData>
)
