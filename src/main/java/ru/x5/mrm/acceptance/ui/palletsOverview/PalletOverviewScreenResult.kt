/*
 * A Parcelable result that carries a count of sent photos; the overview screen pops with it on
 * BackWithResult.
 */
package ru.x5.mrm.acceptance.ui.palletsOverview

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PalletOverviewScreenResult(
    val sentPhotosCount: Int
) : Parcelable
