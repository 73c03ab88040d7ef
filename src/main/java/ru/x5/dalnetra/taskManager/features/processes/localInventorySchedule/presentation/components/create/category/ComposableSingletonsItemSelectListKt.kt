/*
 * Holds the title slot and one sample list for ItemListSelect. The FlowColumnScope lambda builds
 * three leaf UiCategoryGroups sharing parentId 3, an empty parentName and the On state. It hands
 * them to ItemListSelect with no-op callbacks, the RowScope title lambda, an On header state and
 * isShowedAddBtn = true.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.create.category

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.state.ToggleableState

import kotlin.collections.listOf

import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.model.UiCategoryGroups

// Shared composable lambdas used by the ItemListSelect preview.
internal object `ComposableSingletons$ItemSelectListKt` {

  internal val `lambda$_2071779538`: @Composable RowScope.() -> Unit = {
    Text(text = "Товары", modifier = Modifier.weight(1f))
  }

  /**
   * The list is created inside the composable body without remember, so it is rebuilt each time
   * this lambda recomposes.
   */
  internal val `lambda$590536900`: @Composable FlowColumnScope.() -> Unit = {
    val items = listOf(
      UiCategoryGroups(
        name = "Один",
        parentName = "",
        parentId = 3,
        state = ToggleableState.On,
        isDisabled = true,
        childes = null,
      ),
      UiCategoryGroups(
        name = "Два",
        parentName = "",
        parentId = 3,
        state = ToggleableState.On,
        isDisabled = true,
        childes = null,
      ),
      UiCategoryGroups(
        name = "три",
        parentName = "",
        parentId = 3,
        state = ToggleableState.On,
        isDisabled = true,
        childes = null,
      ),
    )
    ItemListSelect(
      items = items,
      onClick = { },
      onHeaderCLick = { },
      onAddClick = { },
      title = `lambda$_2071779538`,
      state = ToggleableState.On,
      isShowedAddBtn = true,
    )
  }
}
