/*
 * Holds reusable composable lambdas for the report list. These are a skeleton filter row of two
 * disabled chips, the empty-list message item, a loading card placeholder item and a not-found
 * action label. It also holds preview setups that render ContentState in the Loading, Error,
 * Empty, NotFound and Content states. Each preview setup is a pair: one lambda calls ContentState
 * with a no-op intent handler and a filter bar, and a second lambda wraps it in a Surface. The
 * lambdas refer to each other through this object, so the chip placeholder feeds the chip row and
 * the empty-state column feeds the empty-state item.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.allReports.components.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import evnetra.features.policereports.presentation.generated.resources.Res
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__all_reports_not_found_action
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__appeal_empty_title
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__creating_incident

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.chip.HaloChip
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloEmptyState
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.errorX
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.card.OrderCardPlaceholder
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.placeholder.TextPlaceholder
import ru.x5.dalnetra.aura.sap.features.policeReports.domain.model.ReportStatus
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.allReports.components.filter.ReportFilterComponent
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.allReports.components.filter.FilterContentState
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.allReports.components.filter.model.UiReportFilterChip
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.common.report.UiReport

// Shared composable lambdas of the report list content and its state previews.
@Suppress("UnusedReceiverParameter", "ktlint:standard:function-naming")
internal object `ComposableSingletons$ReportListComponentContentKt` {
  /**
   * Content of each skeleton chip: a text placeholder fixed at 39 dp wide, styled like a medium
   * label, so the chip takes its usual label height without real text.
   */
  internal val `lambda$687070253`: @Composable RowScope.() -> Unit = @Composable { ->
    TextPlaceholder(
      modifier = Modifier.width(39.dp),
      textStyle = HaloTheme.typography.labelMedium
    )
  }
  /**
   * Skeleton filter row spaced by the theme's m2 spacing; top alignment keeps chips of unequal
   * height level on their upper edge.
   */
  internal val `lambda$1048066589`: @Composable () -> Unit = @Composable { ->
    Row(
      horizontalArrangement = Arrangement.spacedBy(space = HaloTheme.spacings.m2),
      verticalAlignment = Alignment.Top
    ) {
      // Two chips are drawn, both disabled and given a remembered empty click handler, so taps do
      // nothing and the handler instance survives recomposition.
      repeat(times = 2) { index ->
        HaloChip(
          selected = false,
          onClick = remember {
            {
            }
          },
          enabled = false,
          content = `ComposableSingletons$ReportListComponentContentKt`.`lambda$687070253`
        )
      }
    }

  }
  /**
   * Body of the empty-list state: a centered title, then the incident-creation hint below it after
   * a gap of m3 spacing.
   */
  internal val `lambda$809436131`: @Composable ColumnScope.() -> Unit = @Composable { ->
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
      Text(
        text = stringResource(resource = Res.string.features_sap_police_reports__appeal_empty_title),
        color = HaloTheme.colors.onSurface,
        textAlign = TextAlign.Center,
        style = HaloTheme.typography.titleLarge
      )
      Spacer(modifier = Modifier.height(height = HaloTheme.spacings.m3))
      Text(text = stringResource(resource = Res.string.features_sap_police_reports__creating_incident), textAlign = TextAlign.Center)
    }

  }
  /**
   * Empty-list item. The test tag lets UI tests locate it, and animateItem animates it as it
   * enters or leaves the lazy list. fillParentMaxHeight stretches it to the list's viewport
   * height, so the message fills the visible area instead of sitting as a short row.
   */
  internal val `lambda$909154530`: @Composable LazyItemScope.() -> Unit = @Composable { ->
    HaloEmptyState(
      modifier = Modifier.testTag(tag = "Reports_ReportsListEmpty").animateItem().fillMaxWidth().fillParentMaxHeight(),
      icon = HaloIcons.X24.errorX,
      content = `ComposableSingletons$ReportListComponentContentKt`.`lambda$809436131`
    )
  }
  /**
   * Loading row for a given index. The index is ignored, so every loading row is the same tagged
   * card placeholder, with 3 passed as its second argument.
   */
  internal val `lambda$-1639906988`: @Composable LazyItemScope.(index: Int) -> Unit = @Composable { index: Int ->
    OrderCardPlaceholder(modifier = Modifier.testTag(tag = "Reports_ReportsListItemPlaceholder").animateItem(), 3)
  }
  /**
   * Label shown on the action of the not-found state.
   */
  internal val `lambda$1666009617`: @Composable () -> Unit = @Composable { ->
    Text(text = stringResource(resource = Res.string.features_sap_police_reports__all_reports_not_found_action))
  }
  /**
   * Empty filter bar for the Loading preview, so only the state body renders.
   */
  internal val `lambda$-656164145`: @Composable () -> Unit = @Composable {

  }
  /**
   * Loading preview; the remembered intent handler discards every intent it receives.
   */
  internal val `lambda$1337694057`: @Composable () -> Unit = @Composable { ->
    ContentState(component = ReportListComponent.State.Loading, onIntent = remember { { _: ReportListComponent.Intent ->
    }
  }, filterBar = `ComposableSingletons$ReportListComponentContentKt`.`lambda$-656164145`)
  }
  /**
   * Surface supplies the material background and content color the preview draws on.
   */
  internal val `lambda$-220086044`: @Composable () -> Unit = @Composable { ->
    Surface(content = `ComposableSingletons$ReportListComponentContentKt`.`lambda$1337694057`)
  }
  /**
   * Empty filter bar for the Error preview.
   */
  internal val `lambda$656702491`: @Composable () -> Unit = @Composable {

  }
  /**
   * Error preview with the same discarding intent handler.
   */
  internal val `lambda$-744573131`: @Composable () -> Unit = @Composable { ->
    ContentState(component = ReportListComponent.State.Error, onIntent = remember { { _: ReportListComponent.Intent ->
    }
  }, filterBar = `ComposableSingletons$ReportListComponentContentKt`.`lambda$656702491`)
  }
  internal val `lambda$1470563184`: @Composable () -> Unit = @Composable { ->
    Surface(content = `ComposableSingletons$ReportListComponentContentKt`.`lambda$-744573131`)
  }
  /**
   * Empty filter bar for the Empty preview.
   */
  internal val `lambda$1227705632`: @Composable () -> Unit = @Composable {

  }
  /**
   * Empty preview; its body comes from the empty-state lambdas above in this object.
   */
  internal val `lambda$-173569990`: @Composable () -> Unit = @Composable { ->
    ContentState(component = ReportListComponent.State.Empty, onIntent = remember { { _: ReportListComponent.Intent ->
    }
  }, filterBar = `ComposableSingletons$ReportListComponentContentKt`.`lambda$1227705632`)
  }
  internal val `lambda$2041566325`: @Composable () -> Unit = @Composable { ->
    Surface(content = `ComposableSingletons$ReportListComponentContentKt`.`lambda$-173569990`)
  }
  /**
   * Empty filter bar for the NotFound preview.
   */
  internal val `lambda$-1873771450`: @Composable () -> Unit = @Composable {

  }
  /**
   * NotFound preview with the same discarding intent handler.
   */
  internal val `lambda$-193709332`: @Composable () -> Unit = @Composable { ->
    ContentState(component = ReportListComponent.State.NotFound, onIntent = remember { { _: ReportListComponent.Intent ->
    }
  }, filterBar = `ComposableSingletons$ReportListComponentContentKt`.`lambda$-1873771450`)
  }
  internal val `lambda$-1240252207`: @Composable () -> Unit = @Composable { ->
    Surface(content = `ComposableSingletons$ReportListComponentContentKt`.`lambda$-193709332`)
  }
  /**
   * Filter bar for the Content preview. Its status chip is built from a one-element list holding
   * REJECTED, and the remembered handler ignores filter intents.
   */
  internal val `lambda$1569723852`: @Composable () -> Unit = @Composable { ->
    FilterContentState(
      uiState = ReportFilterComponent.State(status = UiReportFilterChip.Status(states = listOf(element = ReportStatus.REJECTED))),
      onIntent = remember { { _: ReportFilterComponent.Intent ->
      }
    }
    )
  }
  /**
   * Content preview with five reports built by mapping 0 until 5. For it = 2 the id is "index 2"
   * and the number is "number 2". Every report is APPROVED with an empty description. Named
   * arguments let filterBar come before onIntent.
   */
  internal val `lambda$-731385242`: @Composable () -> Unit = @Composable { ->
    ContentState(component = ReportListComponent.State.Content(items = (0 until 5).map { UiReport(id = "index " + it, number = "number " + it, status = ReportStatus.APPROVED, progress = -0F, createdAt = "23.04.2025", description = "") }), filterBar = `ComposableSingletons$ReportListComponentContentKt`.`lambda$1569723852`, onIntent = remember { { _: ReportListComponent.Intent ->
    }
  })
  }
  /**
   * Surface wrapper for the Content preview.
   */
  internal val `lambda$2005801953`: @Composable () -> Unit = @Composable { ->
    Surface(content = `ComposableSingletons$ReportListComponentContentKt`.`lambda$-731385242`)
  }
}
