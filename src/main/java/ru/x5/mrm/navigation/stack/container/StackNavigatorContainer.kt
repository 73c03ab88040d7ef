/*
 * Draws a stack navigator's whole UI: the current screen with bottom sheets and dialogs layered
 * over it. A lifecycle manager remembered for this navigator supplies the current entry group and
 * the lifecycle owner for each screen entry. The composable exposes the navigator to its content
 * through a composition local and sends back presses to this navigator, or to its parent when it
 * cannot pop. Dispose callbacks tell the manager when a screen's content or the whole container
 * leaves composition.
 */
package ru.x5.mrm.navigation.stack.container

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.core.lifecycle.LifecycleManager
import ru.x5.mrm.navigation.core.node.NavigationNode
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.StackEntryGroup
import ru.x5.mrm.navigation.stack.StackNavigator
import ru.x5.mrm.navigation.stack.bottomsheet.BottomSheet
import ru.x5.mrm.navigation.stack.bottomsheet.BottomSheetContainer
import ru.x5.mrm.navigation.stack.bottomsheet.BottomSheetM3
import ru.x5.mrm.navigation.stack.bottomsheet.BottomSheetM3Container
import ru.x5.mrm.navigation.stack.dialog.Dialog
import ru.x5.mrm.navigation.stack.dialog.DialogContainer
import ru.x5.mrm.navigation.stack.rememberStackNavigatorLifecycleManager

/**
 * Компосит навигатора стека, содержащий в себе все UI составляющие:
 *  - основное окно со скринами,
 *  - модалки BottomSheet
 *  - модалки Dialog
 *
 * @param screenContent скрин контент
 * @param bottomSheetContent контент модальных окон с типом [ru.x5.mrm.navigation.stack.bottomsheet.BottomSheet]
 * @param bottomSheetM3Content контент модальных окон с типом [ru.x5.mrm.navigation.stack.bottomsheet.BottomSheetM3]
 * @param dialogContent контент модальных окон с типом [ru.x5.mrm.navigation.stack.dialog.Dialog]
 */
@Composable
fun StackNavigator.Container(
    modifier: Modifier = Modifier,
    screenContent: @Composable (node: NavigationNode) -> Unit,
    bottomSheetContent: @Composable (bottomSheet: BottomSheet) -> Unit,
    bottomSheetM3Content: @Composable (bottomSheetM3: BottomSheetM3) -> Unit,
    dialogContent: @Composable (dialog: Dialog) -> Unit,
) {
    //region Lifecycle
    val lifecycleManager: LifecycleManager = rememberStackNavigatorLifecycleManager(this)
    // Anything composed inside, including the four content lambdas, can look up this navigator
    // through LocalStackNavigator.
    CompositionLocalProvider(LocalStackNavigator provides this) {

        //region BackHandler
        BackHandler(canPop) {
            // The handler is enabled only while canPop is true. If pop returns false, the press
            // goes to the parent navigator, and with no parent nothing happens.
            if (!pop()) {
                this@Container.parent?.pop()
            }
        }
        //endregion

        Box(
            contentAlignment = Alignment.TopStart,
            modifier = modifier
        ) {
            // The manager's entry group must be a StackEntryGroup here; any other type makes this
            // cast throw.
            val screenGroup = lifecycleManager.entryGroup as StackEntryGroup
            // The screen fills the Box and is composed first, so every container declared after it
            // draws on top of it.
            StackAnimatedContainer(
                screenEntry = screenGroup.screen,
                lifecycleManager = lifecycleManager,
                modifier = Modifier.fillMaxSize(),
            ) { entry ->
                val lifecycleOwner = remember(entry) { lifecycleManager.getOrCreateLifecycleOwner(entry) }

                // The owner is remembered per entry, so an entry keeps the same lifecycle owner
                // across recompositions.
                lifecycleOwner.LocalProvider {
                    // Every screen entry must carry a node; a null node throws here.
                    screenContent(entry.node!!)
                    DisposableEffect(lifecycleManager, lifecycleOwner) {

                        // This runs when this entry's content leaves composition, or when the
                        // manager or owner key changes.
                        onDispose {
                            lifecycleManager.onNodeDispose()
                        }
                    }
                }
            }

            // The two bottom sheets come next and the dialog last, so a dialog draws above both
            // sheets.
            BottomSheetContainer(
                bottomSheetEntry = screenGroup.bottomSheet,
                lifecycleManager = lifecycleManager,
                bottomSheetContent = bottomSheetContent
            )

            BottomSheetM3Container(
                bottomSheetM3Entry = screenGroup.bottomSheetM3,
                lifecycleManager = lifecycleManager,
                bottomSheetM3Content = bottomSheetM3Content
            )

            DialogContainer(
                dialogEntry = screenGroup.dialog,
                lifecycleManager = lifecycleManager,
                dialogContent = dialogContent
            )
        }
        DisposableEffect(lifecycleManager) {
            // This runs once the whole container leaves composition or the manager instance
            // changes.
            onDispose {
                lifecycleManager.onDispose()
            }
        }
    }

}
//endregion
