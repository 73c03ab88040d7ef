/*
 * Carries whether the employee confirmed the identity, parcelled by @Parcelize.
 */
package ru.x5.mrm.mainCashBox.common.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class IdentifyVerificationResultScreen(val isConfirmed: Boolean) : Parcelable
