/*
 * Renders the goods-return positions screen from a component's State. It shows a scaffold with a
 * top bar, a bottom button bar derived from the state, an expandable document header and a
 * pull-to-refresh list of position cards, plus animated hardware scan hints on terminal devices.
 * Apart from the header's expand toggle and the additional-menu flag, user clicks only post
 * Intents to the component, and the screen redraws from the State it publishes. Bottom sheets come
 * from the component's bottom-sheet slot and the due-date dialog from State.dueDatePicker, so the
 * component decides when they open and close. A skeleton list stands in during the first load, and
 * preview helpers build sample claims and positions to render each part.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions

import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Sort
import ru.x5.aura.mgk.common.presentation.widget.FakeHardwareButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import brilerel.features.goodsreturn.presentation.generated.resources.Res
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_sort_apply
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_sort_order_asc
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_sort_order_desc
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_sort_title
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import org.koin.compose.koinInject
import ru.x5.aura.mgk.common.presentation.sort.Content as MgkSortContent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.cis.Content as GoodsReturnCisContent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.defect.Content as GoodsReturnSelectDefectContent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.deletecis.Content as GoodsReturnDeleteCisContent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.deletequantity.Content as GoodsReturnDeleteQuantityContent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.editname.Content as EditDocumentNameContent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.editposition.Content as GoodsReturnEditPositionContent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.print.Content as PrintCopyCountContent
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseComponentContentScope
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.device.isTerminalDevice
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDatePickerState
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_due_dialog_confirm
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_due_dialog_dismiss
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_title
import kotlinx.datetime.LocalDate
import org.jetbrains.compose.resources.stringResource
import ru.x5.aura.mgk.common.domain.toEpochDaysMs
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloTertiaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Alignment
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.ui.text.style.TextOverflow
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloCardIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloCardIconButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_action_apply
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_action_recreate
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_action_report
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_action_scan
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_dialog_choose_action
import ru.x5.aura.mgk.common.presentation.widget.MenuItem
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.MenuKebab
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ScannerBarcode
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import ru.x5.aura.mgk.common.presentation.widget.PullToRefreshContainer
import ru.x5.aura.mgk.features.goodsreturn.domain.model.GoodsReturnClaim
import ru.x5.aura.mgk.features.goodsreturn.domain.model.GoodsReturnPosition
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.ui.draw.clip
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_document_created_label
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_document_edit_date_label
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_document_financial_account_label
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_document_order_date_label
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_document_order_number_label
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_document_recipient_label
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_document_total_quantity_label
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_document_total_volume_label
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_document_total_weight_label
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_document_warehouse_label
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_position_type_label
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_position_type_return
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_position_warehouse
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_dash
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_document
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_empty
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_no_data_description
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.CaretDownFilled
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.CaretUpFilled
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.SearchCrossed
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_header_creation_date
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_header_document_number
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_header_due_date
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_header_name
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_header_quantity
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_header_recipient_number
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.chevron1Down
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.chevron1Up
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import androidx.compose.material3.IconButton
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.text.style.LineBreak
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_date_label
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_defect_label
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_price_label
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_quantity_label
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_status_confirmed
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_status_declined
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_tag_en_issued_mm
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_tag_en_issued_us
import ru.x5.dalnetra.aura.common.ui.ds.components.label.HaloMediumLabel
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_item_plu
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_item_quantity
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_item_sum
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_item_dates_warning
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_item_defect
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_item_defect_empty
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_vetrisk_high
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_vetrisk_low
import ru.x5.aura.mgk.common.presentation.extensions.toCurrencyWithComma
import ru.x5.dalnetra.aura.common.ui.ds.components.label.HaloSmallLabel
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.trashBin
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_item_expiration_date
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_item_production_date
import ru.x5.aura.mgk.common.presentation.extensions.getFormattedString
import ru.x5.aura.mgk.common.presentation.widget.ValueDescriptionText
import ru.x5.aura.mgk.common.presentation.widget.ValueDescriptionTextValuesDefaults
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_header_count_format
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_header_counted
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.placeholder
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.datetime.LocalDateTime
import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode
import ru.x5.aura.mgk.features.goodsreturn.domain.model.MarkingTag
import ru.x5.aura.mgk.features.goodsreturn.domain.model.Recipient

// ==================== Preview ====================

@Composable
fun GoodsReturnPositionsComponent.Content(modifier: Modifier = Modifier) {
    // BaseScreenComponentContent supplies the scope that contentBody reads uiState and snackbar
    // from. Inside its lambda `this` is that scope, so this@Content is needed to pass the
    // component itself.
    BaseScreenComponentContent(component = this) {
        contentBody(component = this@Content, modifier = modifier)
    }
}

/**
 * Size of the rounded, tinted box that frames the crossed-search icon in the empty-list state.
 */
private val NO_DATA_ICON_SIZE = 56.dp

/**
 * Width fraction requested for a position card's title before weight(1f) shares the row with the
 * delete icon.
 */
private const val ITEM_TITLE_WIDTH_FRACTION = 0.9f

/**
 * Number of placeholder cards SkeletonList stacks under the header placeholder while the first
 * load runs.
 */
private const val SKELETON_ITEMS_COUNT = 4

private const val SKELETON_TITLE_WIDTH_FRACTION = 0.6f

/**
 * Label placeholders fill 0.6 of a skeleton field's width, so they stay shorter than the 0.85
 * value bar below them.
 */
private const val SKELETON_LABEL_WIDTH_FRACTION = 0.6f

private const val SKELETON_VALUE_WIDTH_FRACTION = 0.85f

/*
 * Body of the positions screen: the scaffold with the top bar, the bottom bar,
 * the list of positions and the scan buttons, followed by the additional menu,
 * the bottom sheets and the due date picker.
 */
@Composable
fun BaseComponentContentScope<GoodsReturnPositionsComponent.State, GoodsReturnPositionsComponent.Effect>.contentBody(
    component: GoodsReturnPositionsComponent,
    modifier: Modifier,
) {
    // One snapshot of the state per recomposition feeds both the button list and the list content,
    // so they always agree with each other.
    val state = uiState.value
    // Resolved through Koin on each composition. It decides whether the hardware scan hints are
    // drawn at all; on non-terminal devices they never appear.
    val isTerminal = koinInject<AuraDevice>().isTerminalDevice()
    // Local Compose state rather than component state: the component never learns the additional
    // menu is open, and the flag is lost when this composable leaves composition.
    var showAdditionalMenu by remember { mutableStateOf(false) }
    // Rebuilt on every recomposition, so the bar follows loading and affordance changes at once.
    // The five lambdas are positional and must stay in getButtons' parameter order (apply, scan,
    // report, recreate, show menu), or clicks reach the wrong Intent.
    val buttons = state.getButtons(
        { component.postIntent(GoodsReturnPositionsComponent.Intent.ApplyClick) },
        { component.postIntent(GoodsReturnPositionsComponent.Intent.ScanClick) },
        { component.postIntent(GoodsReturnPositionsComponent.Intent.ReportClick) },
        { component.postIntent(GoodsReturnPositionsComponent.Intent.RecreateClick) },
        { showAdditionalMenu = true },
    )
    // The bottom bar slot stays empty when getButtons returns nothing. For example, while document
    // is still null no bar is drawn and the list gets the full height.
    Scaffold(
        modifier = modifier,
        topBar = {
            TopBar(
                { component.postIntent(GoodsReturnPositionsComponent.Intent.BackClick) },
                { component.postIntent(GoodsReturnPositionsComponent.Intent.SortClick) },
            )
        },
        bottomBar = { if (buttons.isNotEmpty()) BottomBar(buttons) },
        snackbarHost = snackbar,
        containerColor = HaloTheme.colors.surface,
    ) { insets ->
        Box(modifier = Modifier.fillMaxSize().padding(insets)) {
            // The list shows state.sortedPositions, so it follows the chosen sort order, while the
            // header's counters read document.positions. Arguments are positional and must match
            // ListContent's parameter order, above all the four position callbacks that share one
            // type.
            ListContent(
                Modifier.fillMaxSize(),
                state.document,
                state.sortedPositions,
                state.isArchive,
                state.isLoading,
                { component.postIntent(GoodsReturnPositionsComponent.Intent.Refresh) },
                { component.postIntent(GoodsReturnPositionsComponent.Intent.EditDocumentNameClick) },
                { component.postIntent(GoodsReturnPositionsComponent.Intent.EditDueDateClick) },
                { position ->
                    component.postIntent(GoodsReturnPositionsComponent.Intent.DeletePositionClick(position))
                },
                { position ->
                    component.postIntent(GoodsReturnPositionsComponent.Intent.EditQuantityClick(position))
                },
                { position ->
                    component.postIntent(GoodsReturnPositionsComponent.Intent.EditDatesClick(position))
                },
                { position ->
                    component.postIntent(GoodsReturnPositionsComponent.Intent.EditDefectClick(position))
                },
            )
            // The hints appear only on terminals and outside the archive. They are passed visible
            // = false while loading, so they animate out rather than vanish.
            if (isTerminal && !state.isArchive) {
                ScanHardwareButtons(visible = !state.isLoading)
            }
        }
    }
    // Only AdditionalMenuButton entries reach the sheet. getButtons creates them together with the
    // kebab small button, whose click sets the flag that shows this sheet.
    if (showAdditionalMenu) {
        AdditionalMenuBottomSheet(
            buttons = buttons.filterIsInstance<ButtonItem.AdditionalMenuButton>(),
            onDismiss = { showAdditionalMenu = false },
        )
    }
    // subscribeAsState turns the Decompose slot value into Compose state, so opening or closing a
    // sheet in the component recomposes this block. A null child means no sheet is active.
    val bottomSheet by component.bottomSheetSlot.subscribeAsState()
    // Each slot child draws its own child component's Content. Sort additionally receives the
    // title, apply, ascending and descending string resources in that order.
    when (val child = bottomSheet.child?.instance) {
        is GoodsReturnPositionsComponent.BottomSheetChild.Sort -> child.component.MgkSortContent(
            Res.string.goods_return_sort_title,
            Res.string.goods_return_sort_apply,
            Res.string.goods_return_sort_order_asc,
            Res.string.goods_return_sort_order_desc,
        )
        is GoodsReturnPositionsComponent.BottomSheetChild.EditName -> child.component.EditDocumentNameContent()
        is GoodsReturnPositionsComponent.BottomSheetChild.PrintCopies -> child.component.PrintCopyCountContent()
        is GoodsReturnPositionsComponent.BottomSheetChild.EditPosition -> child.component.GoodsReturnEditPositionContent()
        is GoodsReturnPositionsComponent.BottomSheetChild.Cis -> child.component.GoodsReturnCisContent()
        is GoodsReturnPositionsComponent.BottomSheetChild.SelectDefect -> child.component.GoodsReturnSelectDefectContent()
        is GoodsReturnPositionsComponent.BottomSheetChild.DeleteCis -> child.component.GoodsReturnDeleteCisContent()
        is GoodsReturnPositionsComponent.BottomSheetChild.DeleteQuantity -> child.component.GoodsReturnDeleteQuantityContent()
        // No active child: nothing extra is drawn over the screen.
        null -> Unit
    }
    // The dialog stays on screen for as long as State.dueDatePicker is non-null. onPick and
    // onDismiss only post Intents and do not hide the dialog themselves.
    state.dueDatePicker?.let { picker ->
        DueDatePickerDialog(
            params = picker,
            onPick = { date ->
                component.postIntent(GoodsReturnPositionsComponent.Intent.DueDatePicked(date))
            },
            onDismiss = { component.postIntent(GoodsReturnPositionsComponent.Intent.DueDatePickerDismiss) },
        )
    }
}

/**
 * Shows a Material 3 calendar dialog limited to the range between params.minDate and
 * params.maxDate, inclusive, with initialDate preselected when present. Confirm turns the picker's
 * UTC milliseconds back into a LocalDate for onPick, and dismiss or an outside tap calls
 * onDismiss.
 */
@Composable
private fun DueDatePickerDialog(
  params: GoodsReturnPositionsComponent.State.DueDatePicker,
  onPick: (LocalDate) -> Unit,
  onDismiss: () -> Unit,
) {
  val minDate = params.minDate
  val maxDate = params.maxDate
  // Only dates and years between minDate and maxDate (inclusive) can be picked.
  val selectableDates =
    remember(minDate, maxDate) {
      object : SelectableDates {
        /**
         * Both bounds are converted once with toEpochDaysMs and then compared with the
         * utcTimeMillis values the picker passes for each day.
         */
        private val minMs = params.minDate.toEpochDaysMs()
        private val maxMs = params.maxDate.toEpochDaysMs()

        /**
         * The range is closed, so the first and last allowed days are both selectable and any day
         * outside it is greyed out.
         */
        override fun isSelectableDate(utcTimeMillis: Long): Boolean = utcTimeMillis in minMs..maxMs

        /**
         * Limits the year list to the bounds' years, inclusive. Within the edge years, single days
         * are still filtered by isSelectableDate.
         */
        override fun isSelectableYear(year: Int): Boolean = year in params.minDate.year..params.maxDate.year
      }
    }
  // A null initialDate leaves nothing selected, which keeps the confirm button disabled until the
  // user taps a day.
  val pickerState =
    rememberDatePickerState(
      initialSelectedDateMillis = params.initialDate?.toEpochDaysMs(),
      selectableDates = selectableDates,
    )
  // Confirm is enabled only while a date is selected. Dismiss, like a tap outside the dialog, goes
  // to onDismiss without picking anything.
  DatePickerDialog(
    onDismissRequest = onDismiss,
    confirmButton = {
      HaloPrimaryLargeButton(
        onClick =
          remember(pickerState, onPick) {
            {
              // Picker millis are UTC midnight; 86_400_000 ms per day.
              pickerState.selectedDateMillis?.let { onPick(LocalDate.fromEpochDays((it / 86_400_000).toInt())) }
              // The explicit Unit makes the remembered lambda return Unit rather than the nullable
              // result of let, so it fits onClick. Worked example: 1_641_600_000_000 ms /
              // 86_400_000 = 19_000, which becomes LocalDate.fromEpochDays(19_000); integer
              // division drops any time-of-day part.
              Unit
            }
          },
        enabled = pickerState.selectedDateMillis != null,
        content = { Text(text = stringResource(Res.string.goods_return_positions_due_dialog_confirm)) },
      )
    },
    dismissButton = {
      HaloTertiaryLargeButton(
        onClick = onDismiss,
        content = { Text(text = stringResource(Res.string.goods_return_positions_due_dialog_dismiss)) },
      )
    },
    colors =
      DatePickerDefaults.colors(
        containerColor = HaloTheme.colors.surface,
      ),
  ) {
    // showModeToggle = false keeps the picker in calendar mode only. Title and headline get theme
    // padding, and the date formatter is remembered once for the dialog's lifetime.
    DatePicker(
      state = pickerState,
      colors =
        DatePickerDefaults.colors(
          containerColor = HaloTheme.colors.surface,
          titleContentColor = HaloTheme.colors.onSurface,
          headlineContentColor = HaloTheme.colors.primary,
          subheadContentColor = HaloTheme.colors.primary,
          navigationContentColor = HaloTheme.colors.primary,
          dividerColor = HaloTheme.colors.outline,
        ),
      title = {
        DatePickerDefaults.DatePickerTitle(
          displayMode = pickerState.displayMode,
          modifier =
            Modifier.padding(
              start = HaloTheme.spacings.m6,
              top = HaloTheme.spacings.m4,
              end = HaloTheme.spacings.m6,
            ),
        )
      },
      headline = {
        DatePickerDefaults.DatePickerHeadline(
          selectedDateMillis = pickerState.selectedDateMillis,
          displayMode = pickerState.displayMode,
          dateFormatter = remember { DatePickerDefaults.dateFormatter() },
          modifier =
            Modifier.padding(
              start = HaloTheme.spacings.m6,
              end = HaloTheme.spacings.m6,
              bottom = HaloTheme.spacings.m6,
            ),
        )
      },
      showModeToggle = false,
    )
  }
}

/**
 * Fixed title with a back arrow and a sort action. Both icons only forward their callbacks, which
 * contentBody maps to BackClick and SortClick.
 */
@Composable
private fun TopBar(
    onBackClick: () -> Unit,
    onSortClick: () -> Unit,
  ) = HaloTopBar(
    title = stringResource(Res.string.goods_return_positions_title),
    navigationIcon = {
        HaloIconButton(onClick = onBackClick) {
            Icon(HaloIcons.X24.arrowLeft)
        }
    },
    actions = {
        HaloIconButton(onClick = onSortClick) {
            Icon(HaloIcons.X24.Sort)
        }
    },
  )

// Animated hints for the hardware buttons at both edges of the row.
@Composable
private fun BoxScope.ScanHardwareButtons(visible: Boolean) {
    // The row spans the Box width and is centered vertically in it. The weighted Spacer pushes the
    // two hints to the left and right edges, next to the physical buttons.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .align(Alignment.Center),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The left hint grows out from its end side and shrinks back toward it, so it appears to
        // slide from the screen edge.
        AnimatedVisibility(
            visible = visible,
            enter = expandHorizontally(expandFrom = Alignment.End),
            exit = shrinkHorizontally(shrinkTowards = Alignment.End),
        ) {
            FakeHardwareButton(isLeftButton = true)
        }

        // Takes all remaining width, so the hints stay at the edges at any screen width.
        Spacer(modifier = Modifier.weight(1f))

        // Mirror of the left hint: it grows from and shrinks toward its start side.
        AnimatedVisibility(
            visible = visible,
            enter = expandHorizontally(expandFrom = Alignment.Start),
            exit = shrinkHorizontally(shrinkTowards = Alignment.Start)
        ) {
            FakeHardwareButton(isLeftButton = false)
        }
    }
}

/**
 * Fixed bar in the onPrimary color that holds the row of bottom buttons. contentBody draws it only
 * when the button list is non-empty.
 */
@Composable
internal fun BottomBar(buttons: List<ButtonItem>) {
    HaloFixedButtonBar(
        containerColor = HaloTheme.colors.onPrimary,
    ) {
        BottomBarButtons(buttons = buttons)
    }
}

/**
 * IntrinsicSize.Min makes the row as tall as its tallest child. That lets the small buttons use
 * fillMaxHeight with aspectRatio(1f) and become squares as tall as the big buttons.
 */
@Composable
private fun RowScope.BottomBarButtons(buttons: List<ButtonItem>) = Row(
    Modifier
        .fillMaxWidth()
        .height(IntrinsicSize.Min),
    horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
    verticalAlignment = Alignment.Top,
) {
    // Buttons are drawn in list order. getButtons inserts small buttons at index 0, so they appear
    // at the start of the row, and every big button takes an equal weight(1f) share of the
    // remaining width.
    buttons.onEach { button ->
        when (button) {
            is ButtonItem.BigButton -> {
                // Shared label for both big button styles: one line, no wrapping, ellipsized when
                // the width share is too narrow.
                val text: @Composable () -> Unit = {
                    Text(
                        text = stringResource(button.name),
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 1,
                    )
                }

                when {
                    // isPrimary picks the primary style and anything else the secondary one. Both
                    // keep the same weight and enabled handling.
                    button.isPrimary -> HaloPrimaryLargeButton(
                        onClick = button.onClick,
                        modifier = Modifier.weight(1f),
                        enabled = button.isEnabled,
                    ) {
                        text()
                    }

                    else -> HaloSecondaryLargeButton(
                        onClick = button.onClick,
                        modifier = Modifier.weight(1f),
                        enabled = button.isEnabled,
                    ) {
                        text()
                    }
                }
            }

            is ButtonItem.SmallButton -> HaloCardIconButton(
                onClick = button.onClick,
                modifier = Modifier
                    .aspectRatio(1f)
                    .fillMaxHeight(),
                enabled = button.isEnabled,
                colors = HaloCardIconButtonDefaults.colors(
                    containerColor = HaloTheme.colors.surfaceContainerLow,
                    contentColor = HaloTheme.colors.onSurface,
                )
            ) {
                Icon(button.icon)
            }

            // Not rendered in the row
            is ButtonItem.AdditionalMenuButton -> {}
        }

    }
}

/**
 * Passing true as the first argument of rememberModalBottomSheetState skips the partially expanded
 * state, so the sheet opens fully.
 */
@Composable
private fun AdditionalMenuBottomSheet(
    buttons: List<ButtonItem.AdditionalMenuButton>,
    onDismiss: () -> Unit,
) = HaloModalBottomSheet(
    onDismissRequest = onDismiss,
    sheetState = rememberModalBottomSheetState(true),
) {
    AdditionalMenuBottomSheetContent(buttons = buttons, onDismiss = onDismiss)
}

// Content of the additional menu bottom sheet: a title and one menu item per button.
@Suppress("LongMethod")
@Composable
private fun ColumnScope.AdditionalMenuBottomSheetContent(
    buttons: List<ButtonItem.AdditionalMenuButton>,
    onDismiss: () -> Unit,
) {
    // Title first, then one MenuItem per button in list order, all inside theme padding.
    Column(
        Modifier.fillMaxWidth().padding(HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(Res.string.goods_return_positions_dialog_choose_action),
            Modifier.fillMaxWidth().padding(bottom = HaloTheme.spacings.m10),
            style = HaloTheme.typography.titleLarge,
            color = HaloTheme.colors.onSurface,
        )
        // Each item runs the button's own action and then onDismiss. Choosing an entry therefore
        // posts its Intent and also clears showAdditionalMenu, which closes the sheet.
        buttons.forEach { button ->
            MenuItem(
                text = stringResource(button.name),
            ) {
                button.onClick()
                onDismiss()
            }
        }
    }
}

/**
 * Derives the bottom bar from the claim and flags. Traced cases: not archived and releasable with
 * 3 positions gives [Scan small, Apply]; add canBeRecreated and it becomes [Kebab, Scan small,
 * Apply, menu Recreate]; archived with canBePrinted and canBeRecreated gives [Kebab, Report, menu
 * Recreate]; archived with only canBeRecreated gives [Recreate big]; archived with none of these
 * gives an empty list and no bar.
 */
private fun GoodsReturnPositionsComponent.State.getButtons(
    onApply: () -> Unit,
    onScan: () -> Unit,
    onReport: () -> Unit,
    onRecreate: () -> Unit,
    onShowAdditionalMenu: () -> Unit,
): List<ButtonItem> {
    // With no document there are no buttons at all, so the bottom bar is hidden during the first
    // load.
    val claim = document ?: return emptyList()
    // While loading, every button except the kebab is disabled; the kebab below is always created
    // enabled.
    val enabled = isLoading.not()
    val buttons = mutableListOf<ButtonItem>()
    // Apply needs release or split permission and a positionsCount above zero. That count is the
    // claim's total, not the size of the loaded list, so a claim whose count is 0 gets no Apply.
    if ((claim.canBeReleased || claim.canBeSplit) && claim.positionsCount > 0) {
        buttons += ButtonItem.BigButton(
            Res.string.goods_return_positions_action_apply,
            true,
            isEnabled = enabled,
            onClick = onApply,
        )
    }
    // Report exists only for archived, printable claims. Apply is not limited to non-archive, so
    // an archived claim may get both.
    if (isArchive && claim.canBePrinted) {
        buttons += ButtonItem.BigButton(
            Res.string.goods_return_positions_action_report,
            true,
            isEnabled = enabled,
            onClick = onReport,
        )
    }
    // Outside the archive, Scan is a big button only when nothing came before it; otherwise it
    // shrinks to an icon placed first.
    if (isArchive.not()) {
        if (buttons.isEmpty()) {
            buttons += ButtonItem.BigButton(
                Res.string.goods_return_positions_action_scan,
                true,
                isEnabled = enabled,
                onClick = onScan,
            )
        } else {
            buttons.add(
                0,
                ButtonItem.SmallButton(
                    icon = HaloIcons.X24.ScannerBarcode,
                    isEnabled = enabled,
                    onClick = onScan,
                )
            )
        }
    }
    // Recreate becomes a big button only when it would be the sole button. This can only happen
    // for archived claims, since a non-archive claim always has Scan by now.
    val isRecreateButtonBig = claim.canBeRecreated && buttons.isEmpty()
    if (isRecreateButtonBig) {
        buttons += ButtonItem.BigButton(
            Res.string.goods_return_positions_action_recreate,
            true,
            isEnabled = enabled,
            onClick = onRecreate,
        )
    }

    // Otherwise Recreate moves into the additional menu: the kebab goes to index 0, ahead of any
    // small Scan button inserted earlier. For example, [Scan small, Apply] becomes [Kebab, Scan
    // small, Apply].
    if (claim.canBeRecreated && isRecreateButtonBig.not()) {
        buttons.add(
            0,
            ButtonItem.SmallButton(
                icon = HaloIcons.X24.MenuKebab,
                isEnabled = true,
                onClick = onShowAdditionalMenu,
            )
        )

        // Appended last. BottomBarButtons draws nothing for this type, and contentBody filters it
        // out for the menu sheet.
        buttons += ButtonItem.AdditionalMenuButton(
            name = Res.string.goods_return_positions_action_recreate,
            onClick = onRecreate,
        )
    }

    return buttons
}

/**
 * Picks one of three layouts. The skeleton shows while the first load has no document yet.
 * Otherwise a header is shown whenever a document exists, and beneath it a pull-to-refresh area
 * holds either the position cards or the empty state.
 */
@Composable
private fun ListContent(
    modifier: Modifier = Modifier,
    document: GoodsReturnClaim?,
    positions: List<GoodsReturnPosition>,
    isArchive: Boolean,
    isLoading: Boolean,
    onRefresh: () -> Unit,
    onDocumentNameClick: () -> Unit,
    onDueDateClick: () -> Unit,
    onDeletePositionClick: (GoodsReturnPosition) -> Unit,
    onQuantityClick: (GoodsReturnPosition) -> Unit,
    onDatesClick: (GoodsReturnPosition) -> Unit,
    onDefectClick: (GoodsReturnPosition) -> Unit,
) {
    // Skeleton only on the first load, when there is no document yet
    if (isLoading && document == null) {
        SkeletonList(modifier)
    } else {
        // The header keeps its natural height, and the refresh container below gets the rest of
        // the column through weight(1f).
        Column(
            modifier = modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // If loading ends with no document, the header is omitted and only the empty state or
            // list is shown.
            if (document != null) {
                DocumentHeader(
                    claim = document,
                    onDocumentNameClick = onDocumentNameClick,
                    onDueDateClick = onDueDateClick,
                    isArchive = isArchive,
                )
            }
            // The spinner shows only for reloads of an existing document; the first load is
            // already covered by the skeleton. A pull calls onRefresh, which contentBody maps to
            // the Refresh Intent.
            PullToRefreshContainer(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                onRefresh = onRefresh,
                isRefreshing = isLoading && document != null,
                state = rememberPullToRefreshState()
            ) {
                // An empty list still sits inside the refresh container, so the user can pull to
                // reload from the empty state.
                if (positions.isNotEmpty()) {
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = PaddingValues(
                            start = HaloTheme.spacings.m8,
                            end = HaloTheme.spacings.m8,
                            bottom = HaloTheme.spacings.m8
                        ),
                        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2)
                    ) {
                        // Keys fall back to article when id is null; LazyColumn requires them to
                        // be unique within the list. Stable keys keep each card's item state
                        // attached to its position when sorting reorders the list.
                        items(
                            items = positions,
                            key = { it.id ?: it.article }
                        ) { item ->
                            PositionItem(
                                position = item,
                                isArchive = isArchive,
                                onDeleteClick = onDeletePositionClick,
                                onQuantityClick = onQuantityClick,
                                onDatesClick = onDatesClick,
                                onDefectClick = onDefectClick
                            )
                        }
                    }
                } else {
                    NoDataContent()
                }
            }
        }
    }
}

/**
 * Centered empty-state block: the icon in its tinted rounded box, a title and a description.
 * verticalScroll gives the pull-to-refresh container a scrollable child to react to, so pulling
 * works even with no items.
 */
@Composable
private fun NoDataContent() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(
                horizontal = HaloTheme.spacings.m20,
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            modifier = Modifier
                .size(NO_DATA_ICON_SIZE)
                .clip(HaloTheme.shapes.xLarge)
                .background(HaloTheme.colors.surfaceContainer),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                imageVector = HaloIcons.X24.SearchCrossed,
                contentDescription = null,
                tint = HaloTheme.colors.outlineVariant,
            )
        }
        Spacer(modifier = Modifier.height(HaloTheme.spacings.m8))
        Text(
            text = stringResource(Res.string.goods_return_positions_empty),
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.titleLarge,
        )
        Spacer(modifier = Modifier.height(HaloTheme.spacings.m3))
        Text(
            text = stringResource(Res.string.goods_return_positions_no_data_description),
            color = HaloTheme.colors.outlineVariant,
            style = HaloTheme.typography.bodyLarge,
        )
    }
}

// Expandable document header: recipient name always visible, document name, number,
// recipient number and dates shown when expanded, quantity and labels below.
@Composable
private fun DocumentHeader(
    claim: GoodsReturnClaim,
    onDocumentNameClick: () -> Unit,
    onDueDateClick: () -> Unit,
    isArchive: Boolean
) {
    // Plain remember, so the header starts collapsed and collapses again whenever it re-enters
    // composition.
    val expanded = remember { mutableStateOf(false) }
    // Stands in for any blank or missing header value.
    val dash = "-"

    Column(
        modifier = Modifier.padding(HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Always visible. A blank recipient name shows the dash, and long names are cut to two
            // lines with an ellipsis.
            Text(
                modifier = Modifier.weight(1f),
                text = claim.recipient.name.ifBlank { dash },
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.titleMedium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
            // Toggles the expanded section. The chevron points up while expanded and down while
            // collapsed.
            HaloCardIconButton(
                onClick = {
                    expanded.value = !expanded.value
                }) {
                val icon =
                    if (expanded.value) HaloIcons.X24.chevron1Up else HaloIcons.X24.chevron1Down
                Icon(imageVector = icon, contentDescription = null)
            }
        }
        if (expanded.value) {
            Spacer(Modifier.height(HaloTheme.spacings.m6))
            FieldRow {
                // A null or blank name shows the dash. Outside the archive the value is clickable
                // and posts EditDocumentNameClick.
                ClickableField(
                    title = stringResource(Res.string.goods_return_positions_header_name),
                    value = claim.documentName.takeIf { !it.isNullOrBlank() } ?: dash,
                    isClickable = !isArchive,
                    onClick = onDocumentNameClick
                )
            }
            Spacer(Modifier.height(HaloTheme.spacings.m4))
            FieldRow {
                // A null document number or a blank recipient id shows the dash, so both columns
                // keep their layout.
                Field(
                    title = stringResource(Res.string.goods_return_positions_header_document_number),
                    value = claim.documentNumber ?: dash
                )
                Field(
                    title = stringResource(Res.string.goods_return_positions_header_recipient_number),
                    value = claim.recipient.id.ifBlank { dash }
                )
            }
            Spacer(Modifier.height(HaloTheme.spacings.m4))
            FieldRow {
                // Creation shows date and time; due shows only the date part of dueDateTime.
                // Outside the archive the due date is clickable and opens the due-date flow
                // through EditDueDateClick.
                Field(
                    title = stringResource(Res.string.goods_return_positions_header_creation_date),
                    value = claim.creationDateTime?.let { LocalDateTimeFormat.dd_MM_yyyy_hh_mm.format(it) } ?: dash
                )
                ClickableField(
                    title = stringResource(Res.string.goods_return_positions_header_due_date),
                    value = claim.dueDateTime?.let { LocalDateTimeFormat.dd_MM_yyyy.format(it.date) } ?: dash,
                    isClickable = !isArchive,
                    onClick = onDueDateClick
                )
            }
            Spacer(Modifier.height(HaloTheme.spacings.m4))
        }
        // Always visible whether or not the header is expanded. Quantity is the number of loaded
        // positions, shown beside the counted-against-total field.
        FieldRow {
            Field(
                title = stringResource(Res.string.goods_return_positions_header_quantity),
                value = claim.positions.size.toString()
            )
            CountedPositionsField(claim)
        }
        HeaderLabels(claim)
    }
}

/**
 * Shows up to four labels: confirmed, declined, alcohol tag and markable tag. Confirmed and
 * declined come from the same status comparison, so at most one of them appears.
 */
@Composable
private fun HeaderLabels(
    claim: GoodsReturnClaim,
) {
    val confirmed = claim.documentStatus == GoodsReturnClaim.Status.CONFIRMED
    val declined = claim.documentStatus == GoodsReturnClaim.Status.DECLINED
    // Nothing to show: skip the row entirely
    if (!confirmed && !declined && !claim.hasAlcoholTag && !claim.hasMarkableTag) return

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = HaloTheme.spacings.m6),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        verticalAlignment = Alignment.Top
    ) {
        // Colors: confirmed uses the ext.color2 background, declined uses error, and both tags use
        // ext.color9High, all with onPrimary text.
        if (confirmed) {
            HaloMediumLabel(
                contentColor = HaloTheme.colors.onPrimary,
                backgroundColor = HaloTheme.colors.ext.color2,
            ) {
                Text(stringResource(Res.string.goods_return_positions_status_confirmed))
            }
        }
        if (declined) {
            HaloMediumLabel(
                contentColor = HaloTheme.colors.onPrimary,
                backgroundColor = HaloTheme.colors.error
            ) {
                Text(stringResource(Res.string.goods_return_positions_status_declined))
            }
        }
        if (claim.hasAlcoholTag) {
            HaloMediumLabel(
                contentColor = HaloTheme.colors.onPrimary,
                backgroundColor = HaloTheme.colors.ext.color9High
            ) {
                Text(stringResource(Res.string.goods_return_positions_tag_en_issued_us))
            }
        }
        if (claim.hasMarkableTag) {
            HaloMediumLabel(
                contentColor = HaloTheme.colors.onPrimary,
                backgroundColor = HaloTheme.colors.ext.color9High
            ) {
                Text(stringResource(Res.string.goods_return_positions_tag_en_issued_mm))
            }
        }
    }
}

/**
 * One card per position: the title and delete action on top, then the content fields. The card
 * turns red while scans are still required.
 */
@Composable
internal fun PositionItem(
    position: GoodsReturnPosition,
    isArchive: Boolean,
    onDeleteClick: (GoodsReturnPosition) -> Unit,
    onQuantityClick: (GoodsReturnPosition) -> Unit,
    onDatesClick: (GoodsReturnPosition) -> Unit,
    onDefectClick: (GoodsReturnPosition) -> Unit
) {
    // Dash from a string resource, used for a blank name, missing quantity and missing dates.
    val dash = stringResource(Res.string.goods_return_positions_dash)
    val requireScanCount = position.requireScanCount
    // A null count is treated as 0. For example, requireScanCount 2 gives an error-colored card,
    // while 0 or null gives surfaceContainerLow.
    val requiresScan = (requireScanCount ?: 0) > 0
    // Archived documents make every field read-only; the delete icon depends only on the
    // position's own flags.
    val editable = !isArchive

    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = HaloTheme.shapes.xxLarge,
        // Highlight positions that still need scanning
        colors = CardDefaults.cardColors(
            containerColor = if (requiresScan) HaloTheme.colors.error else HaloTheme.colors.surfaceContainerLow,
        ),
    ) {
        Column(modifier = Modifier.padding(HaloTheme.spacings.m8)) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
                verticalAlignment = Alignment.Top,
            ) {
                // weight(1f) lets the title take all width left over by the delete icon. A blank
                // goods name shows the dash.
                Text(
                    modifier = Modifier.fillMaxWidth(ITEM_TITLE_WIDTH_FRACTION).weight(1f),
                    text = position.goodsName.ifBlank { dash },
                    style = HaloTheme.typography.titleMedium,
                )
                PositionItemDeleteAction(position, onDeleteClick)
            }
            Spacer(Modifier.height(HaloTheme.spacings.m4))
            PositionItemContent(
                position = position,
                editable = editable,
                dash = dash,
                onQuantityClick = onQuantityClick,
                onDatesClick = onDatesClick,
                onDefectClick = onDefectClick,
            )
        }
    }
}

// Delete icon, shown when the position or its marking codes may be removed
@Composable
private fun PositionItemDeleteAction(position: GoodsReturnPosition, onDeleteClick: (GoodsReturnPosition) -> Unit) {
    // Shows the icon when the position itself can be removed, or when its marking codes can be
    // removed and it was not added with AddPositionWay.EMPTY. For example, canRemoveCis with EMPTY
    // and no canRemovePosition shows no icon.
    if (position.canRemovePosition ||
        (position.canRemoveCis && position.addPositionWay != GoodsReturnPosition.AddPositionWay.EMPTY)
    ) {
        // The click lambda is remembered per callback and position and passes the position on to
        // onDeleteClick.
        Icon(
            HaloIcons.X24.trashBin,
            modifier = Modifier.clickable(onClick = remember(onDeleteClick, position) { { onDeleteClick.invoke(position) } }),
            tint = HaloTheme.colors.primary
        )
    }
}

/**
 * Fields in order: PLU, quantity with sum, the optional dates with their warning, the optional
 * defect, and the optional vet-risk label.
 */
@Composable
private fun ColumnScope.PositionItemContent(
    position: GoodsReturnPosition,
    editable: Boolean,
    dash: String,
    onQuantityClick: (GoodsReturnPosition) -> Unit,
    onDatesClick: (GoodsReturnPosition) -> Unit,
    onDefectClick: (GoodsReturnPosition) -> Unit
) {
    // The Spacer takes the second half, so the PLU field lines up with the first column of the
    // two-field rows below it.
    FieldRow {
        Field(
            stringResource(Res.string.goods_return_positions_item_plu),
            position.article
        )
        Spacer(Modifier.weight(1f))
    }

    Spacer(Modifier.height(HaloTheme.spacings.m4))

    FieldRow {
        // Quantity is clickable only outside the archive. The remembered lambda passes this
        // position to onQuantityClick.
        ClickableField(
            title = stringResource(Res.string.goods_return_positions_item_quantity),
            value = position.quantityText(dash),
            isClickable = editable,
            onClick = remember(onQuantityClick, position) { { onQuantityClick.invoke(position) } }
        )
        // The sum is read-only and formatted with toCurrencyWithComma.
        Field(
            stringResource(Res.string.goods_return_positions_item_sum),
            position.totalSum.toCurrencyWithComma()
        )
    }

    // The date row and its warning appear only when areDatesEditable is true; otherwise both are
    // skipped.
    if (position.areDatesEditable) {
        Spacer(Modifier.height(HaloTheme.spacings.m4))

        FieldRow {
            PositionDateFields(position, dash, editable, onDatesClick)
        }

        // The warning needs both dates missing and an editable document. For example, a position
        // with only an expiration date shows no warning.
        if (editable && position.productionDateTime == null && position.expirationDateTime == null) {
            Spacer(Modifier.height(HaloTheme.spacings.m2))
            Text(
                text = stringResource(Res.string.goods_return_positions_item_dates_warning),
                style = HaloTheme.typography.bodySmall,
                color = HaloTheme.colors.error
            )
        }
    }

    // The row shows whenever a defect is set or can be chosen. Without a defect it shows the
    // empty-defect text, and it is clickable only when canChangeDefect holds and the document is
    // editable.
    if (position.canChangeDefect || position.defect != null) {
        Spacer(Modifier.height(HaloTheme.spacings.m4))

        FieldRow {
            ClickableField(
                title = stringResource(Res.string.goods_return_positions_item_defect),
                value = position.defect?.description
                    ?: stringResource(Res.string.goods_return_positions_item_defect_empty),
                isClickable = position.canChangeDefect && editable,
                onClick = remember(onDefectClick, position) { { onDefectClick.invoke(position) } }
            )
        }
    }

    // Without a vet-risk category the function ends here, skipping both the spacer and the label.
    if (!position.vetRisk.hasCategory) {
        return
    }

    Spacer(Modifier.height(HaloTheme.spacings.m6))

    // High risk uses the error background and the high-risk text; any other category uses
    // ext.color9Highest with the low-risk text.
    HaloSmallLabel(
        backgroundColor = if (position.vetRisk.isHighRisk) {
            HaloTheme.colors.error
        } else {
            HaloTheme.colors.ext.color9Highest
        },
        contentColor = HaloTheme.colors.onPrimary
    ) {
        Text(
            text = stringResource(
                if (position.vetRisk.isHighRisk) {
                    Res.string.goods_return_positions_vetrisk_high
                } else {
                    Res.string.goods_return_positions_vetrisk_low
                }
            ),
            style = HaloTheme.typography.labelMedium
        )
    }
}

// Production and expiration date fields of a position; both open the dates editor on click.
@Composable
private fun RowScope.PositionDateFields(
    position: GoodsReturnPosition,
    dash: String,
    editable: Boolean,
    onDatesClick: (GoodsReturnPosition) -> Unit
) {
    // Both dates show only the date part, or the dash when null, and both open the same dates
    // editor through onDatesClick.
    ClickableField(
        title = stringResource(Res.string.goods_return_positions_item_production_date),
        value = position.productionDateTime?.let { LocalDateTimeFormat.dd_MM_yyyy.format(it.date) } ?: dash,
        isClickable = editable,
        onClick = remember(onDatesClick, position) { { onDatesClick(position) } },
    )
    ClickableField(
        title = stringResource(Res.string.goods_return_positions_item_expiration_date),
        value = position.expirationDateTime?.let { LocalDateTimeFormat.dd_MM_yyyy.format(it.date) } ?: dash,
        isClickable = editable,
        onClick = remember(onDatesClick, position) { { onDatesClick(position) } },
    )
}

/**
 * A null quantity gives the dash; otherwise the unit code formats the number for display.
 */
@Composable
private fun GoodsReturnPosition.quantityText(dash: String): String {
    return quantity?.let { uomCode.getFormattedString(it) } ?: dash
}

/**
 * Full-width row with m4 spacing. Fields inside it each take weight(1f), so two fields split the
 * width equally.
 */
@Composable
private fun FieldRow(
    content: @Composable RowScope.() -> Unit,
) {
    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        verticalAlignment = Alignment.Top,
        content = content,
    )
}

/**
 * Read-only title and value pair that takes an equal share of its row.
 */
@Composable
private fun RowScope.Field(
    title: String,
    value: String,
) {
    ValueDescriptionText(
        modifier = Modifier.weight(1f),
        title = title,
        value = value,
    )
}

/**
 * Used wherever a value opens an editor: document name, due date, quantity, dates and defect.
 */
@Composable
private fun RowScope.ClickableField(
    title: String,
    value: String,
    isClickable: Boolean,
    onClick: () -> Unit
) {
    // Only the value's color is overridden. The other default colors are kept, and the value shows
    // in primary only when the field is clickable.
    val colors = ValueDescriptionTextValuesDefaults.valueDescriptionTextColorsDefault
    // With isClickable false the field still renders but ignores clicks. The caption is drawn as
    // the text's title above its value.
    ValueDescriptionText(
        modifier = Modifier
            .weight(1f)
            .clickable(enabled = isClickable, onClick = onClick),
        description = value,
        title = title,
        colors = colors.copy(
            descriptionColor = if (isClickable) {
                HaloTheme.colors.primary
            } else {
                HaloTheme.colors.onSurface
            }
        )
    )
}

/**
 * The format resource gets totalCount first and loadedCount second, and its placeholders depend on
 * that order. For example, positionsCount 4 with 3 loaded positions passes (4, 3) and turns the
 * value red.
 */
@Composable
private fun RowScope.CountedPositionsField(
    claim: GoodsReturnClaim,
) {
    // loadedCount is the size of the list the claim holds, while totalCount is the count the claim
    // reports.
    val loadedCount = claim.positions.size
    val totalCount = claim.positionsCount

    val textStyles = ValueDescriptionTextValuesDefaults.valueDescriptionTextColorsDefault
    ValueDescriptionText(
        title = stringResource(Res.string.goods_return_positions_header_counted),
        description = stringResource(
            Res.string.goods_return_positions_header_count_format,
            totalCount,
            loadedCount,
        ),
        modifier = Modifier.weight(1f),
        colors = if (totalCount != loadedCount) {
            // Any mismatch between totalCount and loadedCount colors only the value text with the
            // error color; the caption keeps the default colors.
            textStyles.copy(
                descriptionColor = HaloTheme.colors.error,
            )
        } else {
            textStyles
        },
    )
}

/**
 * Header placeholder, then SKELETON_ITEMS_COUNT card placeholders spaced like the real list.
 */
@Composable
private fun SkeletonList(
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(all = HaloTheme.spacings.m8),
    ) {
        SkeletonHeader()

        Spacer(modifier = Modifier.height(HaloTheme.spacings.m8))

        Column(
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        ) {
            repeat(SKELETON_ITEMS_COUNT) { SkeletonItem() }
        }
    }
}

/**
 * Mimics the collapsed header: one field, then a two-field row.
 */
@Composable
private fun SkeletonHeader(
    modifier: Modifier = Modifier,
) {

    // The surface paints a rounded placeholder block sized by the placeholder fields inside it.
    Surface(
        modifier = modifier
            .fillMaxWidth(),
        color = HaloTheme.colors.surfaceContainerLow,
        shape = HaloTheme.shapes.xxLarge,
    ) {
        Column(
            modifier = Modifier.padding(HaloTheme.spacings.m8),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        ) {
            SkeletonField()
            SkeletonFieldRow()
        }
    }
}

// Loading placeholder shaped like a position card.
@Composable
private fun SkeletonItem() {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = HaloTheme.shapes.xxLarge,
        colors = CardDefaults.cardColors(containerColor = HaloTheme.colors.surfaceContainerLow),
    ) {
        // Mimics a position card: a title field, a full two-field row, then a half row.
        Column(
            modifier = Modifier.padding(HaloTheme.spacings.m8),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        ) {
            SkeletonField()
            SkeletonFieldRow()
            SkeletonFieldRow(showSecondField = false)
        }
    }
}

/**
 * With showSecondField false a Spacer holds the second slot, so the first field keeps half the
 * width instead of stretching.
 */
@Composable
private fun SkeletonFieldRow(showSecondField: Boolean = true) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        verticalAlignment = Alignment.Top,
    ) {
        SkeletonField(modifier = Modifier.weight(1f))
        if (showSecondField) {
            SkeletonField(modifier = Modifier.weight(1f))
        } else {
            Spacer(modifier = Modifier.weight(1f))
        }
    }
}

// Label and value placeholders of a single field.
@Composable
private fun SkeletonField(modifier: Modifier = Modifier) {
    // A thinner label bar (m6 tall, 60% width) above a taller value bar (m8 tall, 85% width), with
    // the placeholder effect always on.
    Column(modifier = modifier) {
        Box(
            modifier = Modifier
                .fillMaxWidth(SKELETON_LABEL_WIDTH_FRACTION)
                .height(HaloTheme.spacings.m6)
                .placeholder(true),
        )
        Spacer(modifier = Modifier.height(HaloTheme.spacings.m1))
        Box(
            modifier = Modifier
                .fillMaxWidth(SKELETON_VALUE_WIDTH_FRACTION)
                .height(HaloTheme.spacings.m8)
                .placeholder(true),
        )
    }
}

/**
 * Renders the top bar alone with no-op callbacks.
 */
@Preview
@Composable
private fun TopBarPreview() {
    HaloTheme {
        TopBar(onBackClick = {}, onSortClick = {})
    }
}

private fun previewButtons(isArchive: Boolean): List<ButtonItem> {
    // Every affordance is granted, so only isArchive differs between the two button lists.
    val claim = previewClaim(previewPositions()).copy(
        affordances = GoodsReturnClaim.Affordance.entries,
    )
    // Goes through the real getButtons, so the previews show the button rules themselves. The
    // other State fields keep their defaults.
    return GoodsReturnPositionsComponent.State(
        documentId = claim.documentId,
        isArchive = isArchive,
        document = claim,
    ).getButtons(
        onApply = {},
        onScan = {},
        onReport = {},
        onRecreate = {},
        onShowAdditionalMenu = {},
    )
}

/**
 * Button set for an editable document.
 */
@Preview
@Composable
private fun BottomBarPreview() {
    HaloTheme {
        BottomBar(buttons = previewButtons(isArchive = false))
    }
}

/**
 * The same claim in the archive, where Scan is dropped and Report can appear.
 */
@Preview
@Composable
private fun BottomBarArchivePreview() {
    HaloTheme {
        BottomBar(buttons = previewButtons(isArchive = true))
    }
}

/**
 * Passes the claim's own unsorted positions and isLoading = false, so neither the skeleton nor the
 * refresh spinner appears.
 */
@Composable
private fun PositionsPreview(document: GoodsReturnClaim, isArchive: Boolean) {
    HaloTheme {
        ListContent(
            document = document,
            positions = document.positions,
            isArchive = isArchive,
            isLoading = false,
            onRefresh = {},
            onDocumentNameClick = {},
            onDueDateClick = {},
            onDeletePositionClick = {},
            onQuantityClick = {},
            onDatesClick = {},
            onDefectClick = {},
        )
    }
}

@Preview
@Composable
private fun PositionsEditablePreview() {
    // The claim counts one position more than the list holds, so the counted field shows the
    // mismatch.
    val positions = previewPositions()
    PositionsPreview(previewClaim(positions, positionsCount = positions.size + 1), isArchive = false)
}

/**
 * Same data as the editable preview, so the only difference between the two renders comes from
 * isArchive.
 */
@Preview
@Composable
private fun PositionsNonEditablePreview() {
    val positions = previewPositions()
    PositionsPreview(previewClaim(positions, positionsCount = positions.size + 1), isArchive = true)
}

/**
 * An empty list covers the state with no positions.
 */
@Preview
@Composable
private fun PositionsEmptyPreview() {
    // Empty positions render the header above NoDataContent. positionsCount defaults to 0 here, so
    // the counted field shows no mismatch.
    PositionsPreview(previewClaim(emptyList()), isArchive = false)
}

/**
 * Renders the skeleton directly, without the list's loading condition.
 */
@Composable
private fun PositionsLoadingPreview() {
    HaloTheme {
        SkeletonList()
    }
}

/**
 * positionsCount defaults to positions.size, so the claim previews as fully counted; pass another
 * value to preview a mismatch.
 */
private fun previewClaim(
    positions: List<GoodsReturnPosition>,
    positionsCount: Int = positions.size,
): GoodsReturnClaim = GoodsReturnClaim(
    documentId = 5001,
    documentName = "Возврат поставщику №128",
    documentNumber = "RTV-000128",
    documentStatus = GoodsReturnClaim.Status.CONFIRMED,
    recipient = Recipient(id = "0001234", name = "ООО «Молочные реки»", type = Recipient.Type.OR),
    typeOfIncoming = GoodsReturnClaim.Type.RTE,
    kindOfShipment = GoodsReturnClaim.KindOfShipment.REAL,
    creationDateTime = previewDateTime("2024-01-15T10:30:00"),
    dueDateTime = previewDateTime("2024-01-25T00:00:00"),
    releaseDateTime = null,
    positionsCount = positionsCount,
    positions = positions,
    affordances = emptyList(),
    alcoholType = null,
    summaryMarkusStatus = null,
    documentTags = listOf(MarkingTag.ALCOHOL, MarkingTag.MARKABLE),
)

/**
 * Parses an ISO date-time string with the shared ISO format into a LocalDateTime for the sample
 * data.
 */
private fun previewDateTime(value: String): LocalDateTime {
    return LocalDateTime.parse(value, LocalDateTimeFormat.dateTimeISO)
}

/**
 * Three positions cover distinct shapes: a piece item with both dates, a KG item with a fractional
 * amount, vet risk, defect and affordances, and an item with no amount, zero sum, no dates and
 * shelf life not required.
 */
private fun previewPositions(): List<GoodsReturnPosition> {
    // All ids are distinct, so the list keys never collide. The second position needs 2 scans, so
    // its card is drawn in the error color. The third has no quantity, so its quantity shows the
    // dash.
    return listOf(
        GoodsReturnPosition(
            id = 1001,
            article = "3612345",
            goodsName = "Молоко «Домик в деревне» 3.2% 950мл",
            uomCode = UomCode.ST,
            quantity = 12.0,
            totalSum = 1428.0,
            productionDateTime = previewDateTime("2024-01-10T08:00:00"),
            expirationDateTime = previewDateTime("2024-02-10T08:00:00"),
            creationDateTime = previewDateTime("2024-01-15T10:30:00"),
            vetRisk = GoodsReturnPosition.VetRisk.NO_RISK,
            shelfLifeNecessity = GoodsReturnPosition.ShelfLifeNecessity.REQUIRED,
            requireScanCount = null,
            addPositionWay = GoodsReturnPosition.AddPositionWay.EMPTY,
            affordances = emptyList(),
            defect = null,
        ),
        GoodsReturnPosition(
            id = 1002,
            article = "3698765",
            goodsName = "Колбаса варёная «Докторская»",
            uomCode = UomCode.KG,
            quantity = 3.5,
            totalSum = 1050.0,
            productionDateTime = null,
            expirationDateTime = previewDateTime("2024-01-25T00:00:00"),
            creationDateTime = previewDateTime("2024-01-15T11:00:00"),
            vetRisk = GoodsReturnPosition.VetRisk(
                categoryNumber = 3,
                category = GoodsReturnPosition.VetRisk.Category.HIGH_RISK,
            ),
            shelfLifeNecessity = GoodsReturnPosition.ShelfLifeNecessity.REQUIRED,
            requireScanCount = 2,
            addPositionWay = GoodsReturnPosition.AddPositionWay.DM,
            affordances = listOf(
                GoodsReturnPosition.Affordance.DELETE,
                GoodsReturnPosition.Affordance.AVAILABLE_DEFECT,
            ),
            defect = GoodsReturnPosition.Defect(
                code = "PACKAGING",
                description = "Повреждена упаковка",
            ),
        ),
        GoodsReturnPosition(
            id = 1003,
            article = "3611111",
            goodsName = "Пакет-майка 30×60",
            uomCode = UomCode.ST,
            quantity = null,
            totalSum = 0.0,
            productionDateTime = null,
            expirationDateTime = null,
            creationDateTime = previewDateTime("2024-01-15T11:30:00"),
            vetRisk = GoodsReturnPosition.VetRisk.NO_RISK,
            shelfLifeNecessity = GoodsReturnPosition.ShelfLifeNecessity.NOT_REQUIRED,
            requireScanCount = null,
            addPositionWay = GoodsReturnPosition.AddPositionWay.EMPTY,
            affordances = emptyList(),
            defect = null,
        ),
    )
}
