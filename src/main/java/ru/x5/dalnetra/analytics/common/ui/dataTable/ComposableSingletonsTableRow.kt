/*
 * Builds a fixed two-row table sample from composable lambdas held as properties of one internal
 * object. Each cell lambda takes two Int arguments, ignores both, and draws a constant text, the
 * question icon or a negative value. tableContent wraps these lambdas in cellContent entries and
 * passes them to two TableRow calls inside a sized Column. Because they are vals of an object,
 * each lambda instance is created once and reused on every composition.
 */
package ru.x5.dalnetra.analytics.common.ui.dataTable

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
import ru.x5.dalnetra.analytics.common.ui.dataTable.model.cellContent
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.question
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * The suppression covers the backtick-quoted property names below, which the ObjectPropertyName
 * check would otherwise flag.
 */
@Suppress("ObjectPropertyName")
internal object ComposableSingletonsTableRow {
    /**
     * The two Int parameters match the cellContent callback shape; every cell here discards them,
     * so its output never depends on the indices passed in.
     */
    val `cell11`: @Composable (Int, Int) -> Unit = { _, _ ->
        Text(text = "Ячейка 11")
    }

    val `iconCell`: @Composable (Int, Int) -> Unit = { _, _ ->
        Icon(HaloIcons.X24.question)
    }

    val `cell12`: @Composable (Int, Int) -> Unit = { _, _ ->
        Text(text = "Ячейка12")
    }

    val `cell13`: @Composable (Int, Int) -> Unit = { _, _ ->
        Text(text = "Ячейка13")
    }

    /**
     * Unlike the plain Text cells, this one passes the string 100 wrapped in
     * UISignedValueState.Negative to ColorizedText.
     */
    val `negativeValueCell`: @Composable (Int, Int) -> Unit = { _, _ ->
        ColorizedText(UISignedValueState.Negative("100"))
    }

    /**
     * Draws the same icon as iconCell but through its own property, used by the second row.
     */
    val `infoIconCell`: @Composable (Int, Int) -> Unit = { _, _ ->
        Icon(HaloIcons.X24.question)
    }

    val `xzCell`: @Composable (Int, Int) -> Unit = { _, _ ->
        Text(text = "xz")
    }

    val `cell23`: @Composable (Int, Int) -> Unit = { _, _ ->
        Text(text = "Ячейка23")
    }

    val `cell24`: @Composable (Int, Int) -> Unit = { _, _ ->
        Text(text = "Ячейка24")
    }

    val `cell25`: @Composable (Int, Int) -> Unit = { _, _ ->
        Text(text = "Ячейка25")
    }

    val `cell26`: @Composable (Int, Int) -> Unit = { _, _ ->
        Text(text = "Ячейка26")
    }

    /**
     * The surface background is applied before size, so it fills the whole 700 by 300 dp box,
     * while the 10 dp padding comes after size and is taken from inside that box.
     */
    val `tableContent`: @Composable () -> Unit = {
        Column(
            modifier = Modifier.background(color = HaloTheme.colors.surface).size(width = 700.dp, height = 300.dp)
                    .padding(all = 10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Passes four cells against seven column widths (100 dp plus six of 50 dp, 400 dp in
            // total); three cells give colspan = 1 explicitly, while the first uses the
            // cellContent default.
            TableRow(
                cells = listOf(
                    cellContent { row, column ->
                        cell11(row, column)
                    },
                    cellContent(colspan = 1) { row, column ->
                        iconCell(row, column)
                    },
                    cellContent(colspan = 1) { row, column ->
                        cell12(row, column)
                    },
                    cellContent(colspan = 1) { row, column ->
                        cell13(row, column)
                    }
                ),
                columnsSize = listOf(
                    100.dp,
                    50.dp, 50.dp, 50.dp, 50.dp, 50.dp, 50.dp
                ),
                rowIndex = 1,
            )

            // Gives one cell per width; the first cell sets the same surface color the Column
            // already paints, and both rows pass rowIndex = 1.
            TableRow(
                cells = listOf(
                    cellContent(background = HaloTheme.colors.surface) { row, column ->
                        negativeValueCell(row, column)
                    },
                    cellContent { row, column ->
                        infoIconCell(row, column)
                    },
                    cellContent { row, column ->
                        xzCell(row, column)
                    },
                    cellContent { row, column ->
                        cell23(row, column)
                    },
                    cellContent { row, column ->
                        cell24(row, column)
                    },
                    cellContent { row, column ->
                        cell25(row, column)
                    },
                    cellContent { row, column ->
                        cell26(row, column)
                    }
                ),
                columnsSize = listOf(
                    100.dp,
                    50.dp, 50.dp, 50.dp, 50.dp, 50.dp, 50.dp
                ),
                rowIndex = 1,
            )
        }
    }
}
