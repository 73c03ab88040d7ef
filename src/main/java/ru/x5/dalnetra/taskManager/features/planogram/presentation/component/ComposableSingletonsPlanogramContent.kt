/*
 * Keeps two ready-made composable lambdas. The first draws the 24-size left-arrow icon. The second
 * renders PlanogramContent with fixed sample data: one segment of three shelves, each with three
 * positions. In that data, product code 80103808 sits on shelves 1 and 2, flagged true both times,
 * and matches the code of the UiProduct passed in. SelectedItemInfo(1, 5) uses the same 5 as the
 * fourth field of that code's position on shelf 2. The second lambda passes an empty list, false,
 * a new AuraMessageHostState and a no-op callback, so events from the content change nothing.
 */
package ru.x5.dalnetra.taskManager.features.planogram.presentation.component

import androidx.compose.runtime.Composable
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState
import ru.x5.dalnetra.taskManager.features.planogram.presentation.model.UiPlanogram
import ru.x5.dalnetra.taskManager.features.planogram.presentation.model.UiPosition
import ru.x5.dalnetra.taskManager.features.planogram.presentation.model.UiProduct
import ru.x5.dalnetra.taskManager.features.planogram.presentation.model.UiSegment
import ru.x5.dalnetra.taskManager.features.planogram.presentation.model.UiShelf

/**
 * Each val in this object is built once and the same lambda instance is shared by every caller.
 */
internal object `ComposableSingletons$PlanogramContentKt` {
  /**
   * Takes no arguments and only draws HaloIcons.X24.arrowLeft, so it fits any slot that expects a
   * no-argument composable.
   */
  internal val `lambda$-181635976`: @Composable () -> Unit = {
    Icon(HaloIcons.X24.arrowLeft)
  }

  // Sample planogram with one segment of three shelves and a selected position
  internal val `lambda$1660584382`: @Composable () -> Unit = {
    PlanogramContent(
      PlanogramComponent.State.Content(
        false,
        true,
        "Лоток",
        UiPlanogram(
          "УА25_Газированная вода",
          listOf(
            UiSegment(
              1,
              listOf(
                UiShelf(
                  1,
                  false,
                  listOf(
                    UiPosition("80103807", 3, 1, 1, false, "Полка"),
                    UiPosition("80103808", 2, 1, 2, true, "Лоток"),
                    UiPosition("80103809", 7, 2, 3, false, "Полка"),
                  ),
                ),
                UiShelf(
                  2,
                  true,
                  listOf(
                    UiPosition("80103810", 1, 1, 4, false, "Полка"),
                    UiPosition("80103808", 4, 1, 5, true, "Лоток"),
                    UiPosition("80103811", 2, 1, 6, false, "Полка"),
                  ),
                ),
                UiShelf(
                  3,
                  false,
                  listOf(
                    UiPosition("80103812", 4, 2, 7, false, "Полка"),
                    UiPosition("80103813", 3, 1, 8, false, "Полка"),
                    UiPosition("80103814", 3, 2, 9, false, "Полка"),
                  ),
                ),
              ),
            ),
          ),
        ),
        0,
        listOf("УА25_Газированная вода", "УА25_Минеральная вода"),
        UiProduct(
          "80103808",
          "Молоко Простоквашино ультрасупер пуперпастеризованное 1,5л",
          "99 997 шт.",
          "98 ₽",
          "122 ₽",
          "",
          "",
        ),
        SelectedItemInfo(1, 5),
        0,
        listOf(1),
      ),
      emptyList(),
      false,
      AuraMessageHostState(),
      {},
    )
  }
}
