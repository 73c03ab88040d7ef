/*
 * Parcelable dialog settings: both dismissal flags default to true, and the secure flag policy
 * inherits from the parent window.
 */
package ru.x5.mrm.navigation.slot.dialog

import android.os.Parcelable
import androidx.compose.ui.window.SecureFlagPolicy
import kotlinx.parcelize.Parcelize

@Parcelize
class DialogOptions(
    val dismissOnClickOutside: Boolean = true,
    val dismissOnBackPress: Boolean = true,
    val secureFlagPolicy: SecureFlagPolicy = SecureFlagPolicy.Inherit,
) : Parcelable
