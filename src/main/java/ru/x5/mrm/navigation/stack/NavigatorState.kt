/*
 * Parcelable snapshot of a stack navigator, holding its entries and the node transitions keyed by
 * string.
 */
package ru.x5.mrm.navigation.stack

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.navigation.core.navhost.NavHostEntry
import ru.x5.mrm.navigation.transition.NodeTransition

@Parcelize
internal class NavigatorState(
    val entries: List<NavHostEntry>,
    val transitions: Map<String, NodeTransition>
) : Parcelable
