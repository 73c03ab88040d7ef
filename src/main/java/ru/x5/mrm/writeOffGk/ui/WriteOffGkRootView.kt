package ru.x5.mrm.writeOffGk.ui

import androidx.compose.runtime.Composable
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.navigation.StackNavigationHost
import ru.x5.mrm.navigation.transition.NodeTransition
import ru.x5.mrm.writeOffGk.ui.list.WriteOffDocumentListScreen

/**
 * Write-off GK as WriteOffGkActivity draws it: a stack of screens that starts at the document list,
 * in the app's theme (the screens set their own system bars).
 */
@Composable
fun WriteOffGkRootView() {
    AppTheme {
        StackNavigationHost(WriteOffDocumentListScreen(), NodeTransition.SlideFromRightToLeft)
    }
}
