/*
 * Groups a stack navigator's entries for display as the last screen entry plus the latest dialog,
 * bottom sheet and M3 bottom sheet. The group is exposed as derived Compose state.
 */
package ru.x5.mrm.navigation.stack

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import ru.x5.mrm.navigation.core.navhost.NavHostEntry
import ru.x5.mrm.navigation.core.node.NavHostEntryGroup
import ru.x5.mrm.navigation.stack.bottomsheet.BottomSheet
import ru.x5.mrm.navigation.stack.bottomsheet.BottomSheetM3
import ru.x5.mrm.navigation.stack.dialog.Dialog

/**
 * Each of the three overlay entries is null when the stack holds no node of that kind.
 */
class StackEntryGroup(
    val screen: NavHostEntry,
    val dialog: NavHostEntry?,
    val bottomSheet: NavHostEntry?,
    val bottomSheetM3: NavHostEntry?
) : NavHostEntryGroup {

    /**
     * Ordered screen first, then dialog, then bottom sheet, then M3 bottom sheet; null entries are
     * omitted.
     */
    override val entries = listOfNotNull(
        screen,
        dialog,
        bottomSheet,
        bottomSheetM3,
    )
}

@Composable
fun stackEntryGroupAsState(navigator: StackNavigator): State<NavHostEntryGroup> = remember(navigator) {
    // One derived state is remembered per navigator, and it recomputes when snapshot state read
    // inside the block changes.
    derivedStateOf {
        val screen = navigator.lastScreenEntry
        // Each kind is searched across the whole stack with findLast, so an overlay pushed before
        // a later screen is still picked up.
        val dialog = navigator.entries.findLast { it.node is Dialog }
        val bottomSheet = navigator.entries.findLast { it.node is BottomSheet }
        val bottomSheetM3 = navigator.entries.findLast { it.node is BottomSheetM3 }
        StackEntryGroup(
            screen,
            dialog,
            bottomSheet,
            bottomSheetM3
        )
    }
}
