/*
 * Holds shared composable content for a table grid: a loading item for a lazy list, a padded
 * sample grid, and cell lambdas that take two Int arguments and ignore them. Each property is
 * created once, when the object is initialised, so reading a field returns the same lambda
 * instance every time. The sample wraps TableGrid in a Box whose background comes before its
 * padding, so the surface colour also fills the 10 dp margin. The grid is given its header rows,
 * its data rows and its column widths, in that order.
 */
package ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.LoadingTableNextPage
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent

@Suppress("ktlint")
object ComposableSingletonsTableGrid {
    @JvmField
    val lambdaNeg1709436675: @Composable LazyItemScope.() -> Unit = { LoadingTableNextPage() }
    // Sample grid: one header row and four data rows, the second of which has a cell spanning two columns
    @JvmField
    val lambda1423378086: @Composable () -> Unit = {
        Box(
            modifier = Modifier.background(color = HaloTheme.colors.surface).padding(all = 10.dp),
            contentAlignment = Alignment.TopStart
        )
        {
            // The four widths sum to 550 dp (150 + 200 + 100 + 100), and each four-cell row fills
            // one cell per width. In the second data row, the two-column cell lets three cells
            // cover the same four widths: 150, then 200 + 100, then 100.
            TableGrid(
                listOf(
                    listOf(
                        cellContent {  _, _ -> Text(
                            text = "Первый",
                            style = HaloTheme.typography.labelLarge,
                            color = HaloTheme.colors.onSurface
                        )},
                        cellContent {  _, _ -> Text(text = "Второй заголовок") },
                        cellContent {  _, _ -> Text(text = "Второй заголовок") },
                        cellContent {  _, _ -> Text(text = "Второй заголовок") }
                    )
                ),
                listOf(
                    listOf(
                        cellContent {  _, _ -> Text(text = "Первый") },
                        cellContent {  _, _ -> Text(text = "Второй заголовок") },
                        cellContent {  _, _ -> Text(text = "Первый") },
                        cellContent {  _, _ -> Text(text = "Второй заголовок") }
                    ),
                    listOf(
                        cellContent {  _, _ -> Text(text = "Первый") },
                        cellContent(2) { _, _ -> Text(text = "Второй заголовок") },
                        cellContent {  _, _ -> Text(text = "Первый") }
                    ),
                    listOf(
                        cellContent {  _, _ -> Text(text = "Первый") },
                        cellContent {  _, _ -> Text(text = "Второй заголовок") },
                        cellContent {  _, _ -> Text(text = "Первый") },
                        cellContent {  _, _ -> Text(text = "Второй заголовок") }
                    ),
                    listOf(
                        cellContent {  _, _ -> Text(text = "Первый") },
                        cellContent {  _, _ -> Text(text = "Второй заголовок") },
                        cellContent {  _, _ -> Text(text = "Первый") },
                        cellContent {  _, _ -> Text(text = "Второй заголовок") }
                    )
                ),
                listOf(
                    150.dp,
                    200.dp,
                    100.dp,
                    100.dp
                ),
                widgetType = WidgetType.WRITE_OFF_TSX
            )
        }
    }
    /**
     * Matches the first header cell of the sample grid, using labelLarge text in the onSurface
     * colour. Both Int arguments are ignored, so the output is the same for every row and column.
     */
    @JvmField
    val lambda1784211187: @Composable (Int, Int) -> Unit = { _, _ ->
        Text(
            text = "Первый",
            style = HaloTheme.typography.labelLarge,
            color = HaloTheme.colors.onSurface
        )
    }
    /**
     * This field and the next two use default text styling and match the remaining three header
     * cells. Like every cell field below, each one differs from the others only in the string it
     * shows.
     */
    @JvmField
    val lambdaNeg1964363468: @Composable (Int, Int) -> Unit = { _, _ -> Text(text = "Второй заголовок") }
    @JvmField
    val lambdaNeg1417970827: @Composable (Int, Int) -> Unit = { _, _ -> Text(text = "Второй заголовок") }
    @JvmField
    val lambdaNeg871578186: @Composable (Int, Int) -> Unit = { _, _ -> Text(text = "Второй заголовок") }
    /**
     * From here the fields follow the data cells of the sample grid in order. There are four for
     * the first row, three for the second, and four each for the last two.
     */
    @JvmField
    val lambdaNeg437683649: @Composable (Int, Int) -> Unit = { _, _ -> Text(text = "Первый") }
    @JvmField
    val lambda433137950: @Composable (Int, Int) -> Unit = { _, _ -> Text(text = "Второй заголовок") }
    @JvmField
    val lambda1303959549: @Composable (Int, Int) -> Unit = { _, _ -> Text(text = "Первый") }
    @JvmField
    val lambdaNeg2120186148: @Composable (Int, Int) -> Unit = { _, _ -> Text(text = "Второй заголовок") }
    /**
     * These three match the second data row. The middle one corresponds to the two-column cell,
     * but the span is set by the cellContent(2) call, not by the lambda.
     */
    @JvmField
    val lambdaNeg359562560: @Composable (Int, Int) -> Unit = { _, _ -> Text(text = "Первый") }
    @JvmField
    val lambda511259039: @Composable (Int, Int) -> Unit = { _, _ -> Text(text = "Второй заголовок") }
    @JvmField
    val lambda1382080638: @Composable (Int, Int) -> Unit = { _, _ -> Text(text = "Первый") }
    /**
     * This field and the next three match the third data row, alternating the short and long
     * labels.
     */
    @JvmField
    val lambdaNeg281441471: @Composable (Int, Int) -> Unit = { _, _ -> Text(text = "Первый") }
    @JvmField
    val lambda589380128: @Composable (Int, Int) -> Unit = { _, _ -> Text(text = "Второй заголовок") }
    @JvmField
    val lambda1460201727: @Composable (Int, Int) -> Unit = { _, _ -> Text(text = "Первый") }
    @JvmField
    val lambdaNeg1963943970: @Composable (Int, Int) -> Unit = { _, _ -> Text(text = "Второй заголовок") }
    /**
     * This field and the last three match the fourth and final data row.
     */
    @JvmField
    val lambdaNeg203320382: @Composable (Int, Int) -> Unit = { _, _ -> Text(text = "Первый") }
    @JvmField
    val lambda667501217: @Composable (Int, Int) -> Unit = { _, _ -> Text(text = "Второй заголовок") }
    @JvmField
    val lambda1538322816: @Composable (Int, Int) -> Unit = { _, _ -> Text(text = "Первый") }
    @JvmField
    val lambdaNeg1885822881: @Composable (Int, Int) -> Unit = { _, _ -> Text(text = "Второй заголовок") }
}
