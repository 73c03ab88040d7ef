/*
 * Previews the secondary tab row at full width with three titled tabs. The selected index is kept
 * in remembered state, so clicking a tab in an interactive preview moves both the selection and
 * the indicator.
 */
package ru.x5.una.kmp.ui.components.tabs

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import ru.x5.una.kmp.ui.theme.UnaTheme

@Preview
@Composable
private fun UnaSecondaryTabRowPreview(){
    UnaTheme {
        // The state starts at 0, and each onClick write triggers recomposition with the new index.
        var selectedTabIndex by remember { mutableIntStateOf(0) }
        val tabs = listOf("Tab 1", "Tab 2", "Tab 3")

        UnaSecondaryTabRow(
            selectedTabIndex = selectedTabIndex,
            modifier = Modifier.fillMaxWidth()
        ) {
            // Each tab compares its index to the state, so exactly one tab is selected, and it
            // matches the index given to the row.
            tabs.forEachIndexed { index, title ->
                UnaSecondaryTab(
                    title = title,
                    selected = selectedTabIndex == index,
                    onClick = { selectedTabIndex = index }
                )
            }
        }
    }
}
