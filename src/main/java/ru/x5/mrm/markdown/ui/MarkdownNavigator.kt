package ru.x5.mrm.markdown.ui

import androidx.compose.runtime.Composable
import ru.x5.mrm.markdown.ui.main.MarkdownMainScreen
import ru.x5.mrm.navigation.StackNavigationHost
import ru.x5.mrm.navigation.transition.NodeTransition

/**
 * The markdown screens' stack, starting at the list of markdowns.
 */
@Composable
internal fun MarkdownNavigator() {
    StackNavigationHost(
        initialNode = MarkdownMainScreen(),
        defaultTransition = NodeTransition.SlideFromRightToLeft
    )
}
