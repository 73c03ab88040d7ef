/*
 * Holds two composable lambdas that show the main-indicators detail screen with fixed sample
 * content. `screenLambda` draws the detail page frame with the localized title, the `MAIN_RTO_TS5`
 * widget type and a back action that does nothing. It passes `boxContentLambda` as the page body.
 * That body shows the content block with preview common info, an empty table carrying the default
 * headers, and retry, sort and refresh callbacks that do nothing.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.mainIndicators.detail.content

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.main_indicators_detail_title
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.state.TableUIState
import ru.x5.dalnetra.reporting.presentation.components.ts5.mainIndicators.detail.content.state.mainIndicatorsDetailTableHeaders
import ru.x5.dalnetra.reporting.presentation.components.ts5.mainIndicators.detail.content.ui.MainIndicatorsContentBlock
import ru.x5.dalnetra.reporting.presentation.components.ts5.utils.DetailReportPageUI

internal object ComposableSingletonsMainIndicatorsDetailsContent {
  val screenLambda: @Composable () -> Unit = {
    DetailReportPageUI(
      widgetName = stringResource(Res.string.main_indicators_detail_title),
      onBackClick = {},
      widgetType = WidgetType.MAIN_RTO_TS5,
      content = boxContentLambda,
    )
  }

  /**
   * `screenLambda` reads this property only when it is invoked during composition, after the
   * object is fully initialized, so declaring it second does not yield an uninitialized value.
   */
  val boxContentLambda: @Composable BoxScope.() -> Unit = {
    MainIndicatorsContentBlock(
      commonInfoState = previewMainIndicatorsCommonInfo(),
      tableState = TableUIState.Empty(mainIndicatorsDetailTableHeaders()),
      onRetryClick = {},
      onSortChanged = { _ -> },
      onRefresh = {},
    )
  }
}
