package ru.x5.mrm.navigation.slot

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import ru.x5.mrm.navigation.core.node.NavHostEntryGroup

@Composable
fun slotEntryGroupAsState(navigator: SlotNavigator): State<NavHostEntryGroup> =
    remember {
        // Recomputes only when navigator.currentEntry changes; remember has no keys, so the first
        // navigator passed is kept.
        derivedStateOf {
            SlotEntryGroup(entry = navigator.currentEntry)
        }
    }
