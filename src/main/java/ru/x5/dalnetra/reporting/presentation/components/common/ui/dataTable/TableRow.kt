package ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.analytics.common.ui.ColorizedText
import ru.x5.dalnetra.analytics.common.ui.UISignedValueState
import ru.x5.dalnetra.analytics.common.ui.dataTable.TableRow
import ru.x5.dalnetra.analytics.common.ui.dataTable.model.cellContent
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Question
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

object TableRowKt {

    /**
     * A parameterless composable value that always draws the same fixed sample rows.
     */
    val content = @Composable {
        // Background comes before padding, so the surface colour fills the whole 700×300 dp box.
        // The 10 dp padding then leaves 680×280 dp for the rows.
        Column(
            modifier = Modifier
                .background(HaloTheme.colors.surface)
                .size(700.dp, 300.dp)
                .padding(10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Both rows get the same seven-entry widths list (100 dp, then six of 50 dp, 400 dp in
            // total), which keeps their columns aligned inside the 680 dp width.
            TableRow(
                listOf(
                    cellContent { _, _ ->
                        Text("Ячейка 11")
                    },
                    cellContent(1) { _, _ ->
                        Icon(
                            id = HaloIcons.X24.Question
                        )
                    },
                    cellContent(1) { _, _ ->
                        Text("Ячейка12")
                    },
                    cellContent(1) { _, _ ->
                        Text("Ячейка13")
                    }
                ),
                widths = listOf(100.dp, 50.dp, 50.dp, 50.dp, 50.dp, 50.dp, 50.dp),
                maxLines = 1
            )
            // This row has seven cells, one per width. The first cell's background is the same
            // surface colour as the Column.
            TableRow(
                listOf(
                    cellContent(backgroundColor = HaloTheme.colors.surface) { _, _ ->
                        ColorizedText(
                            value = UISignedValueState.Negative("100")
                        )
                    },
                    cellContent { _, _ ->
                        Icon(
                            id = HaloIcons.X24.Question
                        )
                    },
                    cellContent { _, _ ->
                        Text("xz")
                    },
                    cellContent { _, _ ->
                        Text("Ячейка23")
                    },
                    cellContent { _, _ ->
                        Text("Ячейка24")
                    },
                    cellContent { _, _ ->
                        Text("Ячейка25")
                    },
                    cellContent { _, _ ->
                        Text("Ячейка26")
                    }
                ),
                widths = listOf(100.dp, 50.dp, 50.dp, 50.dp, 50.dp, 50.dp, 50.dp),
                maxLines = 1
            )
        }
    }
}
