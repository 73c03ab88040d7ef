/*
 * Creates a slot navigator that survives saved state. Only the current entry is saved, and
 * restoring builds a new navigator starting from it.
 */
package ru.x5.mrm.navigation.slot

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import ru.x5.mrm.navigation.core.navhost.asNavHostEntry
import ru.x5.mrm.navigation.core.node.NavigationNode

@Composable
fun rememberSlotNavigator(
    node: NavigationNode
): SlotNavigator {
    return rememberSaveable(
        saver = slotNavigatorSaver()
    ) {
        // The node only seeds the first creation; a restored navigator starts from the saved entry
        // instead.
        SlotNavigator(initialEntry = node.asNavHostEntry())
    }
}

fun slotNavigatorSaver(): Saver<SlotNavigator, SlotNavigatorState> {
    return Saver(
        save = { SlotNavigatorState(it.currentEntry) },
        restore = { state ->
            SlotNavigator(initialEntry = state.entry)
        }
    )
}
