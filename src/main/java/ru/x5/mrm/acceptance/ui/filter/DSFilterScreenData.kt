/*
 * Parcelable input for the filter screen: the suppliers to offer and the filter currently applied.
 */
package ru.x5.mrm.acceptance.ui.filter

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.acceptance.domain.filter.DSFilter
import ru.x5.mrm.acceptance.domain.filter.Supplier

@Parcelize
data class DSFilterScreenData(val suppliers: List<Supplier>, val currentFilter: DSFilter) : Parcelable
