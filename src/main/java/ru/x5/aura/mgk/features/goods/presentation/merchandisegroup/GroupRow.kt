/*
 * Holds one merchandise group together with its nesting depth, whether it has children, and
 * whether it is expanded.
 */
package ru.x5.aura.mgk.features.goods.presentation.merchandisegroup

import ru.x5.aura.mgk.features.goods.domain.model.MerchandiseGroup

internal data class GroupRow(
    val group: MerchandiseGroup,
    val depth: Int,
    val hasChildren: Boolean,
    val expanded: Boolean,
)
