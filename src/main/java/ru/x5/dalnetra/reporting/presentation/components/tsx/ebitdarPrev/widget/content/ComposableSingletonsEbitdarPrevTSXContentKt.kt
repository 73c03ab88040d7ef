/*
 * Holds one composable lambda, run inside a FlowColumnScope, that draws EbitdarPrevTSXContent
 * twice in order: first in the Loading state, then in the Content state built from fixed numbers.
 * Those numbers pass through toUi and then toMoneyWithSign or toPercentageWithSign, the month name
 * is lowercased, and the last two fields get an empty string and true. Both calls take a bare
 * Modifier and two empty callbacks, so interaction does nothing.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.ebitdarPrev.widget.content

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.x5.dalnetra.analytics.common.toMonthName
import ru.x5.dalnetra.analytics.common.noData.toMoneyWithSign
import ru.x5.dalnetra.analytics.common.noData.toPercentageWithSign
import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.ebitdarPrev.widget.component.EbitdarPrevTSXComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.ebitdarPrev.widget.model.EbitdarPrevTSXUI

/**
 * Because the lambda is a val on an object, it is created once on first access and the same
 * instance is reused afterwards.
 */
internal object `ComposableSingletons$EbitdarPrevTSXContentKt` {
  // Preview content: the widget in its loading state, then filled with sample data
  internal val `lambda$540748618`: @Composable FlowColumnScope.() -> Unit = {
    EbitdarPrevTSXContent(
      EbitdarPrevTSXComponent.State.Loading,
      Modifier,
      {},
      {},
    )
    val monthName: String = toMonthName("2025-11-01".toUi()).lowercase()
    val previousMonthValue: String = (-5661974).toUi()
    val previousMonthArgument: String = 19884564.toUi()
    val lastMonthMoney: String = 19558999.toUi().toMoneyWithSign()
    val prevMonthMoney: String = 14971177.toUi().toMoneyWithSign()
    val plannedPercentage: String = 60.toUi().toPercentageWithSign()
    val prevMonthPercentage: String = 55.toUi().toPercentageWithSign()
    EbitdarPrevTSXContent(
      EbitdarPrevTSXComponent.State.Content(
        EbitdarPrevTSXUI(
          monthName,
          previousMonthValue,
          previousMonthArgument,
          lastMonthMoney,
          prevMonthMoney,
          plannedPercentage,
          prevMonthPercentage,
          "",
          true,
        )
      ),
      Modifier,
      {},
      {},
    )
  }
}
