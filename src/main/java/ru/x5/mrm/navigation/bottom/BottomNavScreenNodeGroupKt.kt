@file:JvmName("BottomNavScreenNodeGroupKt")

package ru.x5.mrm.navigation.bottom

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import ru.x5.mrm.navigation.core.node.NavHostEntryGroup

@Composable
fun bottomNavScreenGroupAsState(bottomNavigator: BottomNavigator): State<NavHostEntryGroup> = remember {
    // Remembered without keys, so the first bottomNavigator stays captured; the group rebuilds
    // when the state activeEntry reads changes.
    derivedStateOf {
        BottomNavScreenNodeGroup(bottomNavigator.activeEntry)
    }
}
