/*
 * Builds the filter screen that narrows the documents offered for linking to an incoming shipment,
 * as a stateless Compose layout fed by a filter component. The component extension reads the
 * component's current UI state and passes it down, with the component's intent sink, to an
 * internal content function. That function draws everything from the given state and turns every
 * user action into an Intent, so the screen keeps no filter values of its own. The only local UI
 * state is the scroll position and the focus handling. Small private helpers render the section
 * titles and the clickable checkbox row.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.linkincoming.filter

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.tooling.preview.Preview
import brilerel.features.goodsreturn.presentation.generated.resources.Res
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_link_incoming_filter_apply
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_link_incoming_filter_archived_section
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_link_incoming_filter_opened_section
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_link_incoming_filter_release_date
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_link_incoming_filter_show_opened
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_link_incoming_filter_supplier
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_link_incoming_filter_title
import kotlinx.datetime.LocalDate
import kotlinx.datetime.Month
import org.jetbrains.compose.resources.stringResource
import ru.x5.aura.mgk.common.presentation.widget.HaloClearableListButton
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.linkincoming.ShipmentLinkIncomingFilter
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.linkincoming.filter.ShipmentLinkIncomingFilterComponent.Intent.ApplyClick
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.linkincoming.filter.ShipmentLinkIncomingFilterComponent.Intent.BackClick
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.linkincoming.filter.ShipmentLinkIncomingFilterComponent.Intent.ClearSupplier
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.linkincoming.filter.ShipmentLinkIncomingFilterComponent.Intent.ReleaseDateChanged
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.linkincoming.filter.ShipmentLinkIncomingFilterComponent.Intent.ShowOpenedChanged
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.linkincoming.filter.ShipmentLinkIncomingFilterComponent.Intent.SupplierClick
import ru.x5.aura.mgk.features.movementsparticipants.domain.model.Supplier
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.control.HaloCheckbox
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloDateTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloDateTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Экран фильтра документов для привязки.
 *
 * Показывает поставщика, флаг открытых документов и дату выпуска.
 */
@Composable
public fun ShipmentLinkIncomingFilterComponent.Content(
    modifier: Modifier = Modifier,
) {
    // The block runs in a scope that supplies uiState and snackbar, so this extension only adapts
    // the component to the stateless content below.
    BaseScreenComponentContent(this@Content) {
        val state = uiState.value
        ShipmentLinkIncomingFilterContent(
            state = state,
            snackbarHost = snackbar,
            onIntent = remember(this@Content) { this@Content::postIntent },
            modifier = modifier,
        )
    }
}

/**
 * Stateless: the filter, the date field state and the apply flag all come from state, and every
 * click, toggle or edit is reported through onIntent. This is what lets the preview drive it with
 * a fixed State and a no-op callback.
 */
@Composable
internal fun ShipmentLinkIncomingFilterContent(
    state: ShipmentLinkIncomingFilterComponent.State,
    snackbarHost: @Composable () -> Unit,
    onIntent: (ShipmentLinkIncomingFilterComponent.Intent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Supplier and the opened-receipts flag are read from the filter, while the date field is read
    // from state.releaseDateState below.
    val filter = state.filter
    val focusManager = LocalFocusManager.current
    val scrollState = rememberScrollState()
    // True only while the user is dragging the scroll content. A fling after release does not keep
    // it true.
    val isDragged by scrollState.interactionSource.collectIsDraggedAsState()
    // Снимаем фокус с полей при прокрутке и при тапе вне них.
    LaunchedEffect(isDragged) {
        // The effect restarts on every change of isDragged, so this guard clears focus when a drag
        // starts and does nothing when it ends.
        if (isDragged) {
            focusManager.clearFocus()
        }
    }

    // The pointerInput key is Unit, so the tap detector is never restarted by a key change, and
    // the handler itself is remembered per focus manager. In the content column, the Scaffold
    // padding is applied and then consumed, so imePadding adds only the keyboard inset not already
    // covered by the bars. The inner m8 padding sits inside verticalScroll, so it scrolls with the
    // content.
    Scaffold(
        modifier = modifier.pointerInput(
            Unit,
            remember(focusManager) {
                PointerInputEventHandler {
                    detectTapGestures(onTap = { focusManager.clearFocus() })
                }
            }
        ),
        topBar = {
            HaloTopBar(
                title = stringResource(Res.string.shipment_link_incoming_filter_title),
                navigationIcon = {
                    HaloIconButton(onClick = { onIntent(BackClick) }) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = null,
                        )
                    }
                },
            )
        },
        bottomBar = {
            HaloFixedButtonBar(
                modifier = Modifier.fillMaxWidth(),
                containerColor = HaloTheme.colors.surface,
            ) {
                // Weight 1f makes the single button fill the bar's width. Whether it can be
                // pressed is decided entirely by state.isApplyEnabled.
                HaloPrimaryLargeButton(
                    onClick = { onIntent(ApplyClick) },
                    modifier = Modifier.weight(1f),
                    enabled = state.isApplyEnabled,
                ) {
                    Text(text = stringResource(Res.string.shipment_link_incoming_filter_apply))
                }
            }
        },
        snackbarHost = snackbarHost,
        containerColor = HaloTheme.colors.surface,
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .consumeWindowInsets(innerPadding)
                .imePadding()
                .verticalScroll(scrollState)
                .padding(HaloTheme.spacings.m8),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
            horizontalAlignment = Alignment.Start,
        ) {
            // With no supplier selected, both title and subtitle are null and only the hint is
            // shown. Selecting and clearing are both delegated through intents; this widget never
            // changes the filter itself.
            HaloClearableListButton(
                hint = stringResource(Res.string.shipment_link_incoming_filter_supplier),
                title = filter.supplier?.name,
                subtitle = filter.supplier?.id,
                onClick = { onIntent(SupplierClick) },
                onClearClick = { onIntent(ClearSupplier) },
            )

            FilterSectionTitle(text = stringResource(Res.string.shipment_link_incoming_filter_opened_section))
            // The checkbox mirrors filter.showOpenedReceipts. Each toggle posts ShowOpenedChanged
            // with the new value, and the screen redraws only when the component's state changes.
            OpenedReceiptsCheckbox(
                checked = filter.showOpenedReceipts,
                onCheckedChange = { onIntent(ShowOpenedChanged(it)) },
            )

            FilterSectionTitle(text = stringResource(Res.string.shipment_link_incoming_filter_archived_section))
            Text(
                text = stringResource(Res.string.shipment_link_incoming_filter_release_date),
                color = HaloTheme.colors.onSurfaceVariant,
                style = HaloTheme.typography.bodySmall,
            )
            // The field is driven by its own HaloDateTextFieldState rather than by
            // filter.releaseDate. This lets it hold input that is not yet a complete date.
            // allowEmptyState lets the user leave the date blank, and every edit is posted as
            // ReleaseDateChanged.
            HaloDateTextField(
                state = state.releaseDateState,
                onStateChange = { onIntent(ReleaseDateChanged(it)) },
                modifier = Modifier.fillMaxWidth(),
                allowEmptyState = true,
            )
        }
    }
}

/**
 * The preview passes an empty snackbar host and a callback that ignores intents, so buttons and
 * fields in it react to nothing.
 */
@Preview
@Composable
private fun ShipmentLinkIncomingFilterPreview() {
    HaloTheme {
        // The filter date and the field date are given the same value so the preview shows a
        // consistent filter. Opened receipts are not shown.
        ShipmentLinkIncomingFilterContent(
            state = ShipmentLinkIncomingFilterComponent.State(
                filter = ShipmentLinkIncomingFilter(
                    supplier = previewSupplier(),
                    releaseDate = LocalDate(2026, Month.JULY, 18),
                    showOpenedReceipts = false,
                ),
                releaseDateState = HaloDateTextFieldState.Date(
                    date = LocalDate(2026, Month.JULY, 18),
                ),
            ),
            snackbarHost = {},
            onIntent = {},
        )
    }
}

/**
 * Returns a fixed supplier of type DC so the preview has a filled supplier row with both a name
 * and an id line.
 */
internal fun previewSupplier(): Supplier = Supplier(
    name = "РЦ «Подольск»",
    id = "100045",
    type = Supplier.Type.DC,
)

/**
 * Shared heading style for the opened and archived sections, so both titles stay visually
 * identical.
 */
@Composable
private fun FilterSectionTitle(text: String) {
    Text(
        text = text,
        color = HaloTheme.colors.onSurface,
        style = HaloTheme.typography.titleMedium,
    )
}

/**
 * A checkbox with its label where the whole row is the touch target. Tapping anywhere in the row
 * toggles the value, not just the box itself.
 */
@Composable
private fun OpenedReceiptsCheckbox(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    // The click lambda is remembered with checked and the callback as keys, so it is rebuilt
    // whenever either changes. For example, after checked becomes true, a row tap sends false
    // instead of repeating the old value.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = remember(checked, onCheckedChange) { { onCheckedChange(!checked) } }),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m6),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The box gets the callback directly, so tapping the box itself reports the value chosen
        // by HaloCheckbox rather than going through the row's negation.
        HaloCheckbox(
            checked = checked,
            onCheckedChange = onCheckedChange,
        )
        // Weight 1f gives the label all width left after the checkbox and spacing, so long text
        // wraps inside the row instead of pushing it wider.
        Text(
            text = stringResource(Res.string.shipment_link_incoming_filter_show_opened),
            modifier = Modifier.weight(1f),
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.bodyLarge,
        )
    }
}
