/*
 * Holds each composable lambda as one shared value that callers pass into CategoryGroup slots, so
 * the same instance is reused on every call rather than a new lambda each time. The
 * FlowColumnScope lambda at the end is the only one that calls CategoryGroup. It pairs a
 * trailing-element lambda with a label lambda three times, giving rows that differ in their
 * trailing element (chevron or checkbox) and in label length.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.create.category

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.state.ToggleableState

import ru.x5.dalnetra.aura.common.ui.ds.components.control.HaloCheckbox
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.chevron1Right

// Shared composable lambdas used by the CategoryGroup previews.
internal object `ComposableSingletons$CategoryGroupKt` {

  internal val `lambda$1298239645`: @Composable () -> Unit = {
    HaloIcons.X24.chevron1Right.Icon()
  }

  /**
   * Modifier.weight(1f) is only reachable because the lambda runs with a RowScope receiver. It
   * gives the label the row's remaining width, so the trailing element stays after it.
   */
  internal val `lambda$_1645014861`: @Composable RowScope.() -> Unit = {
    Text(text = "Балаклея", modifier = Modifier.weight(1f))
  }

  internal val `lambda$_132534572`: @Composable () -> Unit = {
    HaloIcons.X24.chevron1Right.Icon()
  }

  /**
   * The long label tests wrapping; weight(1f) limits it to the free space left in the row.
   */
  internal val `lambda$1783333226`: @Composable RowScope.() -> Unit = {
    Text(
      text = "Категория с длинным текстом для проверки вместимости текста и смещения элементов",
      modifier = Modifier.weight(1f),
    )
  }

  /**
   * The checkbox is fixed at ToggleableState.On and its onClick is empty, so it only shows a
   * checked box and never toggles.
   */
  internal val `lambda$_526938411`: @Composable () -> Unit = {
    HaloCheckbox(
      state = ToggleableState.On,
      onClick = { },
    )
  }

  internal val `lambda$1388929387`: @Composable RowScope.() -> Unit = {
    Text(text = "Балаклея", modifier = Modifier.weight(1f))
  }

  /**
   * The first two calls both use a chevron, but through separate lambda instances; the third swaps
   * the chevron for the checkbox. Every onCategoryClick is a no-op.
   */
  internal val `lambda$_1487601592`: @Composable FlowColumnScope.() -> Unit = {
    CategoryGroup(
      onCategoryClick = { },
      trailingIcon = `lambda$1298239645`,
      content = `lambda$_1645014861`,
    )
    CategoryGroup(
      onCategoryClick = { },
      trailingIcon = `lambda$_132534572`,
      content = `lambda$1783333226`,
    )
    CategoryGroup(
      onCategoryClick = { },
      trailingIcon = `lambda$_526938411`,
      content = `lambda$1388929387`,
    )
  }
}
