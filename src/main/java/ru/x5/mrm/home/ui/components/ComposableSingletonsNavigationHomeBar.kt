/*
 * Holds shared composables that show NavigationHomeBarItem rows in several selection and
 * task-count states. Five RowScope lambdas each emit the same three items in the same order:
 * tasks, working with items and store. The rows differ only in which item is selected and in the
 * tasksCount given to the tasks item; the other two items leave tasksCount out. Every item uses
 * HomeListType.ITEMS whatever its label, and every item gets an empty onClick. The last lambda
 * stacks five NavigationBar instances in a Column, each filled by one row lambda, with
 * ContentDivider calls between them.
 */
package ru.x5.mrm.home.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.material3.NavigationBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.divider.ContentDivider
import ru.x5.mrm.resources.R

internal object `ComposableSingletons$NavigationHomeBarKt` {
  /**
   * The tasks item is selected and gets tasksCount 2, a one-digit count.
   */
  internal val `lambda$1995324066`: @Composable RowScope.() -> Unit = {
    NavigationHomeBarItem(
      icon = AppTheme.icons.x24.checkList,
      label = stringResource(R.string.tasks),
      type = HomeListType.ITEMS,
      selected = true,
      onClick = {},
      tasksCount = 2,
    )
    NavigationHomeBarItem(
      icon = AppTheme.icons.x24.box,
      label = stringResource(R.string.working_with_items),
      type = HomeListType.ITEMS,
      selected = false,
      onClick = {},
    )
    NavigationHomeBarItem(
      icon = AppTheme.icons.x24.store,
      label = stringResource(R.string.store),
      type = HomeListType.ITEMS,
      selected = false,
      onClick = {},
    )
  }

  /**
   * The middle item is selected, and the tasks item gets tasksCount 99, a two-digit count.
   */
  internal val `lambda$-826911655`: @Composable RowScope.() -> Unit = {
    NavigationHomeBarItem(
      icon = AppTheme.icons.x24.checkList,
      label = stringResource(R.string.tasks),
      type = HomeListType.ITEMS,
      selected = false,
      onClick = {},
      tasksCount = 99,
    )
    NavigationHomeBarItem(
      icon = AppTheme.icons.x24.box,
      label = stringResource(R.string.working_with_items),
      type = HomeListType.ITEMS,
      selected = true,
      onClick = {},
    )
    NavigationHomeBarItem(
      icon = AppTheme.icons.x24.store,
      label = stringResource(R.string.store),
      type = HomeListType.ITEMS,
      selected = false,
      onClick = {},
    )
  }

  /**
   * The store item is selected, and the tasks item gets tasksCount 999, a three-digit count.
   */
  internal val `lambda$-1867203494`: @Composable RowScope.() -> Unit = {
    NavigationHomeBarItem(
      icon = AppTheme.icons.x24.checkList,
      label = stringResource(R.string.tasks),
      type = HomeListType.ITEMS,
      selected = false,
      onClick = {},
      tasksCount = 999,
    )
    NavigationHomeBarItem(
      icon = AppTheme.icons.x24.box,
      label = stringResource(R.string.working_with_items),
      type = HomeListType.ITEMS,
      selected = false,
      onClick = {},
    )
    NavigationHomeBarItem(
      icon = AppTheme.icons.x24.store,
      label = stringResource(R.string.store),
      type = HomeListType.ITEMS,
      selected = true,
      onClick = {},
    )
  }

  /**
   * The tasks item is selected again and gets tasksCount 9999, a four-digit count.
   */
  internal val `lambda$1387471963`: @Composable RowScope.() -> Unit = {
    NavigationHomeBarItem(
      icon = AppTheme.icons.x24.checkList,
      label = stringResource(R.string.tasks),
      type = HomeListType.ITEMS,
      selected = true,
      onClick = {},
      tasksCount = 9999,
    )
    NavigationHomeBarItem(
      icon = AppTheme.icons.x24.box,
      label = stringResource(R.string.working_with_items),
      type = HomeListType.ITEMS,
      selected = false,
      onClick = {},
    )
    NavigationHomeBarItem(
      icon = AppTheme.icons.x24.store,
      label = stringResource(R.string.store),
      type = HomeListType.ITEMS,
      selected = false,
      onClick = {},
    )
  }

  /**
   * The tasks item gets tasksCount 99999, the largest count here; across the five rows the count
   * grows by one digit each time, from 2 to 99999.
   */
  internal val `lambda$347180124`: @Composable RowScope.() -> Unit = {
    NavigationHomeBarItem(
      icon = AppTheme.icons.x24.checkList,
      label = stringResource(R.string.tasks),
      type = HomeListType.ITEMS,
      selected = true,
      onClick = {},
      tasksCount = 99999,
    )
    NavigationHomeBarItem(
      icon = AppTheme.icons.x24.box,
      label = stringResource(R.string.working_with_items),
      type = HomeListType.ITEMS,
      selected = false,
      onClick = {},
    )
    NavigationHomeBarItem(
      icon = AppTheme.icons.x24.store,
      label = stringResource(R.string.store),
      type = HomeListType.ITEMS,
      selected = false,
      onClick = {},
    )
  }

  /**
   * The Column paints background5 behind the whole stack; each bar paints appbar over it at
   * navigationBarHeight, so all five bars share one size and colour.
   */
  internal val `lambda$-860607419`: @Composable () -> Unit = {
    Column(
      modifier = Modifier.background(AppTheme.colors.background5)
    ) {
      // The row lambda is passed by reference, so this bar shows that row's fixed selection and
      // count; the order of bars follows the count from 2 to 99999.
      NavigationBar(
        modifier = Modifier.background(AppTheme.colors.appbar).height(AppTheme.dimens.size.navigationBarHeight),
        content = `lambda$1995324066`,
      )
      // A ContentDivider goes between each pair of bars so the states stay apart; there is none
      // before the first bar.
      ContentDivider()
      NavigationBar(
        modifier = Modifier.background(AppTheme.colors.appbar).height(AppTheme.dimens.size.navigationBarHeight),
        content = `lambda$-826911655`,
      )
      ContentDivider()
      NavigationBar(
        modifier = Modifier.background(AppTheme.colors.appbar).height(AppTheme.dimens.size.navigationBarHeight),
        content = `lambda$-1867203494`,
      )
      ContentDivider()
      NavigationBar(
        modifier = Modifier.background(AppTheme.colors.appbar).height(AppTheme.dimens.size.navigationBarHeight),
        content = `lambda$1387471963`,
      )
      ContentDivider()
      // The last bar has no divider after it, so the stack ends right at this bar.
      NavigationBar(
        modifier = Modifier.background(AppTheme.colors.appbar).height(AppTheme.dimens.size.navigationBarHeight),
        content = `lambda$347180124`,
      )
    }
  }
}
