/*
 * Lays out a two-column lazy grid of check box cards, one for each entry in the items map of a
 * CheckBoxGreedState, and reports each toggle through onCheck with that entry's key. The grid
 * content lambda is remembered against state and onCheck, so it is rebuilt only when one of them
 * changes. A preview renders the grid with two data entries and two loading entries.
 */
package ru.x5.aura.support.features.aichat.presentation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * onCheck receives the entry's key and the new checked value, and nothing here changes state, so
 * the caller must pass an updated state for a toggle to appear.
 */
@Composable
fun CheckBoxGrid(
    state: CheckBoxGreedState,
    onCheck: (key: String, checked: Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(
            space = HaloTheme.spacings.m3,
        ),
        horizontalArrangement = Arrangement.spacedBy(
            space = HaloTheme.spacings.m2,
        ),
        content = remember<LazyGridScope.() -> Unit>(state, onCheck) {
            {
                // Copying the entries into a list gives index access for items, with cells
                // following the map's iteration order.
                val itemsList = state.items.entries.toList()

                // Map keys become item keys, and a map holds each key once, so item keys never
                // collide; contentType returns null for every item, so all cells share one content
                // type.
                items(
                    count = itemsList.size,
                    key = { index ->
                        val (key) = itemsList[index]
                        key
                    },
                    contentType = { null },
                    itemContent = { index ->
                        val (key, type) = itemsList[index]

                        CheckBoxCard(
                            state = type,
                            modifier = Modifier.fillMaxWidth(),
                            onCheckedChange = { checked -> onCheck(key, checked) },
                        )
                    },
                )
            }
        }
    )
}

@Preview
@Composable
private fun PreviewCheckBoxGrid() {
    // Mixes Data and Loading entries so both card states show together.
    val state = CheckBoxGreedState(
        mapOf(
            "sdsdf" to CheckBoxState.Data(
                checked = true,
                title = "\u041d\u0435 \u0434\u043e\u0441\u0442\u0430\u0442\u043e\u0447\u043d\u043e \u0433\u043b\u0443\u0431\u0438\u043d\u044b \u0434\u0430\u043d\u043d\u044b\u0445 \u043f\u043e\u043a\u0430\u0437\u0430\u0442\u0435\u043b\u044f "
            ),
            "sdfsdf" to CheckBoxState.Data(
                checked = true,
                title = "title 2"
            ),
            "sdfsf" to CheckBoxState.Loading,
            "sdfsd" to CheckBoxState.Loading
        )
    )

    HaloTheme {
        // Gives the grid a fixed 1600 by 700 dp canvas with the surface background and m6 padding.
        Box(
            modifier = Modifier
                .width(1600.dp)
                .height(700.dp)
                .background(HaloTheme.colors.surface)
                .padding(HaloTheme.spacings.m6),
            contentAlignment = Alignment.TopStart,
        ) {
            CheckBoxGrid(
                state = state,
                onCheck = remember { { _: String, _: Boolean -> } }
            )
        }
    }
}
