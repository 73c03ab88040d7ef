/*
 * Parcelable wrapper that carries a single DSFilter as a screen result.
 */
package ru.x5.mrm.acceptance.ui.filter

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.acceptance.domain.filter.DSFilter

@Parcelize
data class DSFilterScreenResult(
    val filter: DSFilter
): Parcelable
