/*
 * Exposes a stack navigator to composables and renders its stack. A navigator can be read from a
 * composition local, where reading it with currentOrThrow fails if none is provided.
 * StackNavigationHost passes one content lambda per node kind to the navigator's Container.
 */
@file:JvmName("StackNavigatorKt")

package ru.x5.mrm.navigation.stack

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import ru.x5.mrm.navigation.core.node.ComposableNavigationNode
import ru.x5.mrm.navigation.core.node.NavigationNode
import ru.x5.mrm.navigation.stack.bottomsheet.BottomSheet
import ru.x5.mrm.navigation.stack.bottomsheet.BottomSheetM3
import ru.x5.mrm.navigation.stack.container.Container
import ru.x5.mrm.navigation.stack.dialog.Dialog

/**
 * Defaults to null, so a StackNavigator must be provided before this local is read.
 */
val LocalStackNavigator = staticCompositionLocalOf<StackNavigator?> { null }

/**
 * Throws IllegalStateException when the local holds null.
 */
val <T> ProvidableCompositionLocal<T?>.currentOrThrow: T
    @Composable
    get() = this.current ?: error("CompositionLocal is null")

/**
 * Each default lambda renders its node's own Content. A screen node that is not a
 * ComposableNavigationNode renders nothing unless screenContent is replaced.
 */
@Composable
fun StackNavigationHost(
    stackNavigator: StackNavigator,
    modifier: Modifier = Modifier,
    screenContent: @Composable (NavigationNode) -> Unit = { (it as? ComposableNavigationNode)?.Content() },
    dialogContent: @Composable (Dialog) -> Unit = { it.Content() },
    bottomSheetContent: @Composable (BottomSheet) -> Unit = { it.Content() },
    bottomSheetM3Content: @Composable (BottomSheetM3) -> Unit = { it.Content() },
) {
    stackNavigator.Container(
        modifier = modifier,
        screenContent = screenContent,
        bottomSheetContent = bottomSheetContent,
        bottomSheetM3Content = bottomSheetM3Content,
        dialogContent = dialogContent
    )
}
