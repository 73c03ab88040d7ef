/*
 * Parcelable snapshot of a slot navigator's current entry, null when empty.
 */
package ru.x5.mrm.navigation.slot

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.navigation.core.navhost.NavHostEntry

@Parcelize
class SlotNavigatorState(
    val entry: NavHostEntry?
) : Parcelable
