/*
 * Carries the employee fields that the verification sheet shows. Every field is nullable and is
 * parcelled by @Parcelize.
 */
package ru.x5.mrm.mainCashBox.common.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class IdentifyVerificationBottomSheetData(
    val employeePhoto: String?,
    val employeeName: String?,
    val employeeUsername: String?,
    val employeeFirstName: String?,
    val employeeLastName: String?,
    val employeePosition: String?,
) : Parcelable
