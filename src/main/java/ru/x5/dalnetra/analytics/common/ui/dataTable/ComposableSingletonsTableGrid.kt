/*
 * Holds the fixed composable lambdas for a sample TableGrid: a lazy-list item that shows
 * LoadingTableNextPage, one header row of four cells, four body rows, and a preview that lays them
 * out inside a padded, surface-coloured Box. Each cell lambda takes a row index and a column but
 * ignores both, so what it draws depends only on its own Text call. Each lambda is a val of an
 * object, so it is built once, and the same instance reaches cellContent on every composition.
 */
package ru.x5.dalnetra.analytics.common.ui.dataTable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.analytics.common.ReportingWidgetType
import ru.x5.dalnetra.analytics.common.detailStates.LoadingTableNextPage
import ru.x5.dalnetra.analytics.common.ui.dataTable.model.cellContent
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

object ComposableSingletonsTableGrid {
  /**
   * Typed as a LazyItemScope extension so it can be passed as the content of a lazy list item. It
   * takes no arguments and draws only LoadingTableNextPage.
   */
  internal val loadingNextPageItem: @Composable() LazyItemScope.() -> Unit = {
   LoadingTableNextPage()
  }
  /**
   * Only this header cell sets a style, labelLarge typography with HaloTheme's onSurface colour.
   * Every other cell lambda uses Text's default style and differs only in its string.
   */
  internal val headerFirst: @Composable() ((Int, Int) -> Unit) = { rowIndex: Int, column: Int ->
    Text(
        text = "Первый",
        style = HaloTheme.typography.labelLarge,
        color = HaloTheme.colors.onSurface
    )
  }
  /**
   * headerSecond, headerThird and headerFourth render the same string, so those three columns show
   * identical header text.
   */
  internal val headerSecond: @Composable() ((Int, Int) -> Unit) = { rowIndex: Int,
      column: Int ->
    Text(text = "Второй заголовок")
  }
  internal val headerThird: @Composable() ((Int, Int) -> Unit) = { rowIndex: Int,
      column: Int ->
    Text(text = "Второй заголовок")
  }
  internal val headerFourth: @Composable() ((Int, Int) -> Unit) = { rowIndex: Int,
      column: Int ->
    Text(text = "Второй заголовок")
  }
  internal val firstRowCell1: @Composable() ((Int, Int) -> Unit) = { rowIndex: Int,
      column: Int ->
    Text(text = "Первый")
  }
  internal val firstRowCell2: @Composable() ((Int, Int) -> Unit) = { rowIndex: Int,
      column: Int ->
    Text(text = "Второй заголовок")
  }
  internal val firstRowCell3: @Composable() ((Int, Int) -> Unit) = { rowIndex: Int,
      column: Int ->
    Text(text = "Первый")
  }
  internal val firstRowCell4: @Composable() ((Int, Int) -> Unit) = { rowIndex: Int,
      column: Int ->
    Text(text = "Второй заголовок")
  }
  /**
   * The second row has three cell lambdas, one fewer than each of the other body rows.
   */
  internal val secondRowCell1: @Composable() ((Int, Int) -> Unit) = { rowIndex: Int,
      column: Int ->
    Text(text = "Первый")
  }
  internal val secondRowCell2: @Composable() ((Int, Int) -> Unit) = { rowIndex: Int,
      column: Int ->
    Text(text = "Второй заголовок")
  }
  internal val secondRowCell3: @Composable() ((Int, Int) -> Unit) = { rowIndex: Int,
      column: Int ->
    Text(text = "Первый")
  }
  internal val thirdRowCell1: @Composable() ((Int, Int) -> Unit) = { rowIndex: Int,
      column: Int ->
    Text(text = "Первый")
  }
  internal val thirdRowCell2: @Composable() ((Int, Int) -> Unit) = { rowIndex: Int,
      column: Int ->
    Text(text = "Второй заголовок")
  }
  internal val thirdRowCell3: @Composable() ((Int, Int) -> Unit) = { rowIndex: Int,
      column: Int ->
    Text(text = "Первый")
  }
  internal val thirdRowCell4: @Composable() ((Int, Int) -> Unit) = { rowIndex: Int,
      column: Int ->
    Text(text = "Второй заголовок")
  }
  internal val fourthRowCell1: @Composable() ((Int, Int) -> Unit) = { rowIndex: Int,
      column: Int ->
    Text(text = "Первый")
  }
  internal val fourthRowCell2: @Composable() ((Int, Int) -> Unit) = { rowIndex: Int,
      column: Int ->
    Text(text = "Второй заголовок")
  }
  internal val fourthRowCell3: @Composable() ((Int, Int) -> Unit) = { rowIndex: Int,
      column: Int ->
    Text(text = "Первый")
  }
  internal val fourthRowCell4: @Composable() ((Int, Int) -> Unit) = { rowIndex: Int,
      column: Int ->
    Text(text = "Второй заголовок")
  }
  /**
   * TableGrid receives, in order, a one-row list of the four header cells, four body rows, four
   * column widths and ReportingWidgetType.WRITE_OFF_TSX. The widths are 150, 200, 100 and 100 dp,
   * which is 550 dp in total, with the Box's 10 dp padding on each side. The second body row holds
   * three cells, and its middle cell is built with a leading argument of 2 passed to cellContent.
   * Every other row holds four cells.
   */
  internal val tableGridPreview: @Composable() () -> Unit = {
   Box(modifier = Modifier.background(HaloTheme.colors.surface).padding(10.dp), contentAlignment = Alignment.TopStart, content = {
    TableGrid(
        listOf(
            listOf(
                cellContent(content = headerFirst),
                cellContent(content = headerSecond),
                cellContent(content = headerThird),
                cellContent(content = headerFourth)
            )
        ), listOf(
            listOf(
                cellContent(content = firstRowCell1), cellContent(content = firstRowCell2),
                cellContent(content = firstRowCell3), cellContent(content = firstRowCell4)
            ), listOf(
                cellContent(content = secondRowCell1), cellContent(2, content = secondRowCell2),
                cellContent(content = secondRowCell3)
            ), listOf(
                cellContent(content = thirdRowCell1), cellContent(content = thirdRowCell2),
                cellContent(content = thirdRowCell3), cellContent(content = thirdRowCell4)
            ), listOf(
                cellContent(content = fourthRowCell1), cellContent(content = fourthRowCell2),
                cellContent(content = fourthRowCell3), cellContent(content = fourthRowCell4)
            )
        ), listOf(150.dp, 200.dp, 100.dp, 100.dp), ReportingWidgetType.WRITE_OFF_TSX
    )
   })
  }
}
