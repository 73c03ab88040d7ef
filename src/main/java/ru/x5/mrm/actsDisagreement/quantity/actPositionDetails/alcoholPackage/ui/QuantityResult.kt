package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcoholPackage.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Parcelable quantity result */
@Parcelize
data class QuantityResult(val value: Int): Parcelable
