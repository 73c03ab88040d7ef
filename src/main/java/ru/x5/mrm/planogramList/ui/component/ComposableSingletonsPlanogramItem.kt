/*
 * Holds two fixed composable lambdas that each draw PlanogramItem with a hard-coded UiPlanogram
 * and a do-nothing onClick. The two lambdas differ only in the planogram name: one is short and
 * one is long.
 */
package ru.x5.mrm.planogramList.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import ru.x5.mrm.planogramList.ui.model.UiPlanogram

internal object ComposableSingletonsPlanogramItem {
  val `lambda-69293629`: @Composable () -> Unit = @Composable {
    // The empty onClick sits inside remember, so the same lambda instance is kept across
    // recompositions.
    PlanogramItem(
        planogram = UiPlanogram(
          id = "",
          number = 123456,
          name = "Планограмма",
          itemCount = 999,
          statusTitle = "Не выполнено",
          updatedAt = "Обновлено 30.05.21",
          completedAt = null),
        onClick = remember { {} })
  }
  /**
   * Uses the same data as the first lambda, but with a much longer name.
   */
  val `lambda-1396175669`: @Composable () -> Unit = @Composable {
    PlanogramItem(
        planogram = UiPlanogram(
          id = "",
          number = 123456,
          name = "СМ ЧЕБ Обогащенные кисломолочные пр_153_1234_1245",
          itemCount = 999,
          statusTitle = "Не выполнено",
          updatedAt = "Обновлено 30.05.21",
          completedAt = null),
        onClick = remember { {} })
  }
}
