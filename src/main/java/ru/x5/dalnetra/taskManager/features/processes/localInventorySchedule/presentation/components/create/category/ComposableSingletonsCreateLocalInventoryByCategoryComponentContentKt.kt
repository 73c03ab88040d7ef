/*
 * Holds slot lambdas and three sample screen states for creating a local inventory by category.
 * Two icon lambdas draw a chevron and a back arrow tinted from theme colors, and one empty lambda
 * fills a slot that should draw nothing. The two CreateLocalInventoryByCategoryComponentContent
 * samples differ in the Boolean passed to State.Content and in their last slot. With false the
 * slot gets the empty lambda; with true it gets the lambda that renders
 * SelectedCategoryComponentContent with a nested category tree.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.create.category

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.state.ToggleableState

import kotlin.collections.listOf

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.chevron1Right
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.model.UiCategoryGroups

// Shared composable lambdas used by the CreateLocalInventoryByCategoryComponentContent screen and its previews.
internal object `ComposableSingletons$CreateLocalInventoryByCategoryComponentContentKt` {

  /**
   * Tinted with the theme's outline color, while the arrow below uses onSurface.
   */
  internal val `lambda$_1782226930`: @Composable () -> Unit = {
    HaloIcons.X24.chevron1Right.Icon(
      tint = HaloTheme.colors.outline,
    )
  }

  internal val `lambda$425895150`: @Composable () -> Unit = {
    HaloIcons.X24.arrowLeft.Icon(
      tint = HaloTheme.colors.onSurface,
    )
  }

  /**
   * Draws nothing; it is passed as the last argument of the five-group sample so that slot stays
   * blank.
   */
  internal val `lambda$_174559840`: @Composable () -> Unit = { }

  /**
   * Five top-level groups, all On, all with isDisabled = true and childes = null, so none has
   * nested items. The fourth has a long name to check how long labels fit. The false flag and the
   * last two arguments are passed by position, so their order has to match the callee's parameter
   * list.
   */
  internal val `lambda$_19698286`: @Composable () -> Unit = {
    CreateLocalInventoryByCategoryComponentContent(
      state = CreateLocalInventoryByCategoryComponent.State.Content(
        listOf(
          UiCategoryGroups(
            name = "Алкоголь",
            state = ToggleableState.On,
            parentName = "FR3000000",
            parentId = 2,
            isDisabled = true,
            childes = null,
          ),
          UiCategoryGroups(
            name = "Бакалея",
            state = ToggleableState.On,
            parentName = "FR3000000",
            parentId = 2,
            isDisabled = true,
            childes = null,
          ),
          UiCategoryGroups(
            name = "Диабетическое питание",
            state = ToggleableState.On,
            parentName = "FR3000000",
            parentId = 2,
            isDisabled = true,
            childes = null,
          ),
          UiCategoryGroups(
            name = "Хлеб, хлебобулочные изделия (Food) и длинное название категории",
            state = ToggleableState.On,
            parentName = "FR3000000",
            parentId = 2,
            isDisabled = true,
            childes = null,
          ),
          UiCategoryGroups(
            name = "Инвентаризация по списку",
            state = ToggleableState.On,
            parentName = "FR3000000",
            parentId = 2,
            isDisabled = true,
            childes = null,
          ),
        ),
        false,
      ),
      modifier = Modifier,
      { },
      `lambda$_174559840`,
    )
  }

  /**
   * Builds a three-level tree in which the root is set to Indeterminate over children that are On
   * (Пиво) and Off (Вино). Вино is Off even though one of its leaves is On, which shows that these
   * states are fixed literals and are not derived from the children. Every leaf ends the tree with
   * childes = null.
   */
  internal val `lambda$_1624345191`: @Composable () -> Unit = {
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

  /**
   * Passes one group with true to State.Content and supplies the selected-category lambda above as
   * the final slot, where the five-group sample passes the empty lambda.
   */
  internal val `lambda$_1487115673`: @Composable () -> Unit = {
    CreateLocalInventoryByCategoryComponentContent(
      state = CreateLocalInventoryByCategoryComponent.State.Content(
        listOf(
          UiCategoryGroups(
            name = "Алкоголь",
            state = ToggleableState.On,
            parentName = "FR3000000",
            parentId = 2,
            isDisabled = true,
            childes = null,
          ),
        ),
        true,
      ),
      modifier = Modifier,
      { },
      `lambda$_1624345191`,
    )
  }
}
