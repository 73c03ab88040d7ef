/*
 * Screen state for the list. The Compose snapshot lists inside it are mutable, and copy() on a
 * data class is shallow, so a copied state shares the same list instances.
 */
package ru.x5.mrm.acceptance.ui.directSupplierList.model

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList

import ru.x5.mrm.acceptance.domain.filter.DSFilter
import ru.x5.mrm.acceptance.ui.components.DSArrivalData
import ru.x5.mrm.acceptance.ui.directSupplierList.FilterChip
import ru.x5.mrm.acceptance.ui.directSupplierList.SortingDialogItem

data class DSListUIState(
    val chips: SnapshotStateList<FilterChip> = mutableStateListOf(),
    val items: SnapshotStateList<DSArrivalData>? = null,
    val isSorted: Boolean = false,
    val filter: DSFilter = DSFilter(),
    val dialogData: SnapshotStateList<SortingDialogItem>? = null
)
