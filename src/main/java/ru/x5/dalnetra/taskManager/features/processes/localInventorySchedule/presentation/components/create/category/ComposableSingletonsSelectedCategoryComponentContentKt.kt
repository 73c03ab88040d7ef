/*
 * Holds the slot lambdas for SelectedCategoryComponentContent and one sample state. Each text
 * lambda reads its label through stringResource from the generated Res strings, and the theme
 * supplies colors and typography. The slots cover a trailing chevron, an all-categories header in
 * a RowScope, an empty-search title in a ColumnScope, a reset-search label and a create-button
 * label. The FlowColumnScope lambda builds the same three-level category tree as the nested sample
 * among the creation screen's lambdas.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.create.category

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.state.ToggleableState

import evmebex.features.processes.localinventoryschedule.presentation.generated.resources.Res
import evmebex.features.processes.localinventoryschedule.presentation.generated.resources.features_local_inventory_schedule__all_category
import evmebex.features.processes.localinventoryschedule.presentation.generated.resources.features_local_inventory_schedule__create_button
import evmebex.features.processes.localinventoryschedule.presentation.generated.resources.features_local_inventory_schedule__empty_search_button
import evmebex.features.processes.localinventoryschedule.presentation.generated.resources.features_local_inventory_schedule__empty_search_title

import kotlin.collections.listOf

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.chevron1Right
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.model.UiCategoryGroups

// Shared composable lambdas used by the SelectedCategoryComponentContent screen and its preview.
internal object `ComposableSingletons$SelectedCategoryComponentContentKt` {

  /**
   * Passes no tint, unlike the outline-tinted chevron in the creation screen, so it takes whatever
   * tint Icon applies by default.
   */
  internal val `lambda$364980471`: @Composable () -> Unit = {
    HaloIcons.X24.chevron1Right.Icon()
  }

  /**
   * weight(1f) needs the RowScope receiver and lets this titleMedium header fill the row's free
   * width ahead of any trailing element.
   */
  internal val `lambda$1622945421`: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(Res.string.features_local_inventory_schedule__all_category),
      modifier = Modifier.weight(1f),
      style = HaloTheme.typography.titleMedium,
    )
  }

  /**
   * The test tag gives UI tests a fixed handle on the reset-search label, so renaming it breaks
   * any test that looks it up by this string.
   */
  internal val `lambda$897710601`: @Composable () -> Unit = {
    Text(
      text = stringResource(Res.string.features_local_inventory_schedule__empty_search_button),
      modifier = Modifier.testTag("SelectedCategoryComponentContent_ResetEmptySearchButton"),
    )
  }

  /**
   * Takes a ColumnScope receiver, so it can only be passed to a column-shaped slot.
   */
  internal val `lambda$_137774690`: @Composable ColumnScope.() -> Unit = {
    Text(
      text = stringResource(Res.string.features_local_inventory_schedule__empty_search_title),
      color = HaloTheme.colors.onSurface,
      style = HaloTheme.typography.titleLarge,
    )
  }

  /**
   * Uses onPrimary, the theme color paired with primary-colored backgrounds, for the create-button
   * text.
   */
  internal val `lambda$904951241`: @Composable () -> Unit = {
    Text(
      text = stringResource(Res.string.features_local_inventory_schedule__create_button),
      color = HaloTheme.colors.onPrimary,
      style = HaloTheme.typography.bodyLargeCompact,
    )
  }

  /**
   * Repeats the tree from the creation screen's lambdas: an Indeterminate root with Пиво (On) and
   * Вино (Off), each holding two leaves, every node with parentId 2 and isDisabled = true. The two
   * copies are independent, so editing one leaves the other unchanged.
   */
  internal val `lambda$_1981471804`: @Composable FlowColumnScope.() -> Unit = {
    SelectedCategoryComponentContent(
      state = SelectedCategoryComponent.State(
        UiCategoryGroups(
          name = "Алкоголь",
          state = ToggleableState.Indeterminate,
          parentName = "FR3000000",
          parentId = 2,
          isDisabled = true,
          childes = listOf(
            UiCategoryGroups(
              name = "Пиво",
              state = ToggleableState.On,
              parentName = "FR3000000",
              parentId = 2,
              isDisabled = true,
              childes = listOf(
                UiCategoryGroups(
                  name = "Балтика",
                  state = ToggleableState.On,
                  parentName = "FR3000000",
                  parentId = 2,
                  isDisabled = true,
                  childes = null,
                ),
                UiCategoryGroups(
                  name = "Лидское",
                  state = ToggleableState.Off,
                  parentName = "FR3000000",
                  parentId = 2,
                  isDisabled = true,
                  childes = null,
                ),
              ),
            ),
            UiCategoryGroups(
              name = "Вино",
              state = ToggleableState.Off,
              parentName = "FR3000000",
              parentId = 2,
              isDisabled = true,
              childes = listOf(
                UiCategoryGroups(
                  name = "Один",
                  state = ToggleableState.On,
                  parentName = "FR3000000",
                  parentId = 2,
                  isDisabled = true,
                  childes = null,
                ),
                UiCategoryGroups(
                  name = "Два",
                  state = ToggleableState.Off,
                  parentName = "FR3000000",
                  parentId = 2,
                  isDisabled = true,
                  childes = null,
                ),
              ),
            ),
          ),
        ),
        "",
        true,
      ),
      modifier = Modifier,
      { },
    )
  }
}
