/*
 * Renders a design-time preview that stacks three top app bar variants in a column inside the
 * theme, so they can be compared side by side. Every callback is an empty lambda, so taps do
 * nothing here.
 */
package ru.x5.una.kmp.ui.components.appBar

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Face
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.components.appBar.search.rememberUnaTopAppBarSearchState
import ru.x5.una.kmp.ui.theme.UnaTheme

@Preview
@Composable
private fun UnaTopAppBarPreview() {
    // The theme wrapper is needed because the bar defaults read UnaTheme.colors.
    UnaTheme {
        Column {
            // A plain bar with a back action, title, subtitle and two padded icons. A null
            // contentDescription marks the icons as decorative for accessibility services.
            UnaTopAppBar(
                subtitle = { Text(text = "Подзаголовок") },
                onBackClick = {},
                title = { Text(text = "Аптека №7409") },
                actions = {
                    Icon(
                        imageVector = Icons.Filled.Face,
                        contentDescription = null,
                        modifier = Modifier.padding(horizontal = 16.dp).size(24.dp),
                    )
                    Icon(
                        imageVector = Icons.Filled.Phone,
                        contentDescription = null,
                        modifier = Modifier.padding(horizontal = 16.dp).size(24.dp),
                    )
                },
            )

            // The tabbed variant is shown with an empty actions slot.
            UnaTopAppBarWithTabs(
                title = { Text(text = "Аптека №7409") },
                onBackClick = {},
                actions = {},
            )

            // The search variant gets a saveable state that starts Inactive by default, plus an
            // empty query and no-op handlers, so it shows its empty initial look.
            UnaTopAppBarWithSearchField(
                state = rememberUnaTopAppBarSearchState(),
                searchText = "",
                onSearchTextChange = {},
                onClose = {},
            )
        }
    }
}
