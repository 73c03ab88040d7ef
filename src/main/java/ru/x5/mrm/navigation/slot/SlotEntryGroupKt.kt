package ru.x5.mrm.navigation.slot

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import ru.x5.mrm.navigation.core.node.NavHostEntryGroup

@Composable
fun slotEntryGroupAsState(navigator: SlotNavigator): State<NavHostEntryGroup> =
    remember(navigator) {
        // Recomputes when navigator.currentEntry changes; remember is keyed on the navigator, so a
        // new navigator gets a fresh state.
        derivedStateOf {
            SlotEntryGroup(entry = navigator.currentEntry)
        }
    }
