@file:JvmName("BottomNavScreenNodeGroupKt")

package ru.x5.mrm.navigation.bottom

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import ru.x5.mrm.navigation.core.node.NavHostEntryGroup

@Composable
fun bottomNavScreenGroupAsState(bottomNavigator: BottomNavigator): State<NavHostEntryGroup> = remember(bottomNavigator) {
    // Remembered keyed on bottomNavigator, so a new navigator gets a fresh state; the group rebuilds
    // when the state activeEntry reads changes.
    derivedStateOf {
        BottomNavScreenNodeGroup(bottomNavigator.activeEntry)
    }
}
