/*
 * Previews two UnaTabRow instances stacked in a Column, the second on surfaceVariant. Both rows
 * read and write one shared selected index, so picking a tab in either row selects the same
 * position in both.
 */
package ru.x5.una.kmp.ui.components.tabs

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.tooling.preview.Preview

import ru.x5.una.kmp.ui.theme.UnaTheme

@Preview
@Composable
private fun UnaTabRowPreview(){
    UnaTheme {
        // One state variable feeds both rows; it starts at 0, which is valid for the three-entry
        // list below.
        var selectedTabIndex by remember { mutableIntStateOf(0) }
        val tabs = listOf("Tab 1", "Tab 2", "Tab 3")

        Column {
            UnaTabRow(selectedTabIndex = selectedTabIndex) {
                tabs.forEachIndexed { index, title ->
                    UnaTab(
                        title = title,
                        selected = selectedTabIndex == index,
                        onClick = { selectedTabIndex = index }
                    )
                }
            }

            // This row differs from the first only in its containerColor override.
            UnaTabRow(
                selectedTabIndex = selectedTabIndex,
                containerColor = UnaTheme.colors.surfaceVariant
            ) {
                // Clicks here write the same variable, so the first row's selection follows as
                // well.
                tabs.forEachIndexed { index, title ->
                    UnaTab(
                        title = title,
                        selected = selectedTabIndex == index,
                        onClick = { selectedTabIndex = index }
                    )
                }
            }
        }
    }
}
