/*
 * Renders the alcohol-set screen for one incoming pallet position. It has a top bar with back and
 * clear actions, a fixed scan button at the bottom, and a pull-to-refresh list made of the
 * position header, a section title and one card per alcohol set. Every user action becomes an
 * Intent posted to the component, and all displayed data comes from the component's uiState, so
 * the composables here keep no state of their own beyond the pull-to-refresh state. A loading
 * dialog is drawn on top of the scaffold while the state reports loading, and the previews build
 * fixed states so each piece renders without a live component.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.external.alcoholset

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.incomings_external_alcohol_set_confirmed_field
import brilerel.features.incomings.presentation.generated.resources.incomings_external_alcohol_set_confirmed_field_header
import brilerel.features.incomings.presentation.generated.resources.incomings_external_alcohol_set_no_data
import brilerel.features.incomings.presentation.generated.resources.incomings_external_alcohol_set_not_confirmed_header
import brilerel.features.incomings.presentation.generated.resources.incomings_external_alcohol_set_number_field
import brilerel.features.incomings.presentation.generated.resources.incomings_external_alcohol_set_plu_field
import brilerel.features.incomings.presentation.generated.resources.incomings_external_alcohol_set_scan_button
import brilerel.features.incomings.presentation.generated.resources.incomings_external_alcohol_set_scanned_field
import brilerel.features.incomings.presentation.generated.resources.incomings_external_alcohol_set_scanned_field_title
import brilerel.features.incomings.presentation.generated.resources.incomings_external_alcohol_set_status_field_title
import brilerel.features.incomings.presentation.generated.resources.incomings_external_alcohol_set_title_screen
import brilerel.features.incomings.presentation.generated.resources.incomings_list_no_data_caption

import kotlinx.datetime.LocalDateTime

import org.jetbrains.compose.resources.stringResource

import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode
import ru.x5.aura.mgk.common.presentation.extensions.formatValue
import ru.x5.aura.mgk.common.presentation.widget.HeaderItemRow
import ru.x5.aura.mgk.common.presentation.widget.PullToRefreshContainer
import ru.x5.aura.mgk.common.presentation.widget.ValueDescriptionText
import ru.x5.aura.mgk.features.incomings.domain.model.EgaisState
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPalletPosition
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPalletPositionAffordances
import ru.x5.aura.mgk.features.incomings.domain.model.entity.inspection.InspectionsPalletPositionAlcoholSet
import ru.x5.aura.mgk.features.incomings.presentation.components.extensions.getBackgroundColor
import ru.x5.aura.mgk.features.incomings.presentation.components.extensions.getColor
import ru.x5.aura.mgk.features.incomings.presentation.components.extensions.getName
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.dialog.HaloDialog
import ru.x5.dalnetra.aura.common.ui.ds.components.dialog.HaloDialogState
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBarDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidget
import ru.x5.aura.mgk.features.incomings.presentation.components.preview.previewPalletPosition
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowBack
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Camera
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Cross
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.SearchCrossed
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.time.now
import ru.x5.dalnetra.platform.core.formatting.time.plusDays
import ru.x5.dalnetra.platform.core.ui.utils.compose.shape.onlyBottom

/**
 * Entry point, written as an extension on the component so the callbacks can post intents and the
 * body can read uiState and snackbar. uiState.value is read twice: once to feed MainContent and
 * once for the loading check. Both reads therefore take from the same component state.
 */
@Composable
internal fun ExternalIncomingsPositionInfoAlcoholSetComponent.Content(
    modifier: Modifier = Modifier,
) {
    BaseScreenComponentContent {
        // Each callback qualifies postIntent with this@Content so the intent goes to the
        // component, not to a receiver of an enclosing lambda. ClearPositionStamps is constructed
        // with a call on every click, while the other intents are referenced without one.
        Scaffold(
            modifier = modifier,
            topBar = {
                TopBar(
                    onBackClick = {
                        this@Content.postIntent(ExternalIncomingsPositionInfoAlcoholSetComponent.Intent.BackClick)
                    },
                    onClearClick = {
                        this@Content.postIntent(ExternalIncomingsPositionInfoAlcoholSetComponent.Intent.ClearPositionStamps())
                    },
                )
            },
            bottomBar = {
                BottomBar(
                    onScan = {
                        this@Content.postIntent(ExternalIncomingsPositionInfoAlcoholSetComponent.Intent.ScanClick)
                    },
                )
            },
            snackbarHost = snackbar,
            containerColor = HaloTheme.colors.surface,
        ) { innerPadding ->
            MainContent(
                state = uiState.value,
                modifier = Modifier.padding(innerPadding),
                onRefresh = {
                    this@Content.postIntent(ExternalIncomingsPositionInfoAlcoholSetComponent.Intent.RequestUpdatePosition)
                },
            )
        }

        // The dialog is emitted after the Scaffold in the same container, so it sits over the
        // content rather than replacing it. Because MainContent passes isRefreshing = false, this
        // dialog is the only progress indicator shown while an update runs.
        if (uiState.value.isLoading) {
            HaloDialog(state = HaloDialogState.loading())
        }
    }
}

/**
 * Purely presentational. It forwards the back and clear taps unchanged and uses its own top-bar
 * colours, which differ from the scaffold's surface colour.
 */
@Composable
private fun TopBar(
    onBackClick: () -> Unit,
    onClearClick: () -> Unit,
) {
    HaloTopBar(
        title = stringResource(Res.string.incomings_external_alcohol_set_title_screen),
        colors = HaloTopBarDefaults.colors(
            container = HaloTheme.colors.surfaceContainerLow,
            content = HaloTheme.colors.onSurface,
            additionalContent = HaloTheme.colors.outlineVariant,
        ),
        navigationIcon = {
            HaloIconButton(onClick = onBackClick) {
                Icon(imageVector = HaloIcons.X24.ArrowBack, contentDescription = null)
            }
        },
        actions = {
            HaloIconButton(onClick = onClearClick) {
                Icon(imageVector = HaloIcons.X24.Cross, contentDescription = null)
            }
        },
    )
}

/**
 * Single full-width primary button whose content is laid out as camera icon, an m2 spacer, then
 * the scan label. Tapping anywhere on it calls onScan.
 */
@Composable
private fun BottomBar(
    onScan: () -> Unit,
) {
    HaloFixedButtonBar(containerColor = HaloTheme.colors.onPrimary) {
        HaloPrimaryLargeButton(
            modifier = Modifier.fillMaxWidth(),
            onClick = onScan,
        ) {
            Icon(
                imageVector = HaloIcons.X24.Camera,
                contentDescription = null,
            )
            Spacer(Modifier.size(HaloTheme.spacings.m2))
            Text(
                text = stringResource(Res.string.incomings_external_alcohol_set_scan_button),
            )
        }
    }
}

/**
 * Builds the scrollable body from a State value. The defaults for modifier and onRefresh let the
 * previews call it with a state alone, in which case pulling to refresh does nothing.
 */
@Composable
private fun MainContent(
    state: ExternalIncomingsPositionInfoAlcoholSetComponent.State,
    modifier: Modifier = Modifier,
    onRefresh: () -> Unit = {},
) {
    // Remembered so the pull gesture's progress survives recomposition. It is owned by this
    // composable and passed into the container.
    val refreshState = rememberPullToRefreshState()

    // isRefreshing is fixed at false, so the container's indicator retracts as soon as the gesture
    // completes. Whether an update is running is shown only through state.isLoading.
    PullToRefreshContainer(
        onRefresh = { onRefresh() },
        isRefreshing = false,
        state = refreshState,
        modifier = modifier,
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2)
        ) {
            // Item order is fixed: position header, the section title, then either the no-data
            // block or the set cards. The section title is always shown, even when there are no
            // sets.
            item {
                Header(positionState = state)
            }

            item {
                Text(
                    modifier = Modifier.padding(HaloTheme.spacings.m8, 0.dp),
                    text = stringResource(Res.string.incomings_external_alcohol_set_not_confirmed_header),
                    style = HaloTheme.typography.titleMedium,
                )
            }

            // An empty alcoholSets list yields exactly one placeholder item instead of zero cards,
            // so the list never ends right after the section title.
            if (state.alcoholSets.isEmpty()) {
                item {
                    NoDataContent(modifier = Modifier)
                }
            } else {
                // Items are keyed by the set number, so numbers must be unique within alcoholSets.
                // LazyColumn rejects duplicate keys at runtime, and the keys let each card keep
                // its identity when the list is reordered or refreshed.
                items(
                    items = state.alcoholSets,
                    key = { it.number },
                ) { info ->
                    AlcosetPositionCard(
                        modifier = Modifier,
                        info = info,
                    )
                }
            }
        }
    }
}

/**
 * Empty-state block: an icon in a rounded m20 box, a general no-data caption, and a centred
 * explanation specific to alcohol sets. The caller's modifier is applied before the horizontal
 * padding.
 */
@Composable
private fun NoDataContent(
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.padding(horizontal = HaloTheme.spacings.m20),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            modifier = Modifier
                .size(HaloTheme.spacings.m20)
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

        Spacer(Modifier.height(HaloTheme.spacings.m8))

        Text(
            text = stringResource(Res.string.incomings_list_no_data_caption),
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.titleLarge,
        )

        Spacer(Modifier.height(HaloTheme.spacings.m3))

        Text(
            text = stringResource(Res.string.incomings_external_alcohol_set_no_data),
            color = HaloTheme.colors.outlineVariant,
            textAlign = TextAlign.Center,
            style = HaloTheme.typography.bodyLarge,
        )
    }
}

/**
 * One card per alcohol set. The status drives three separate lookups for the label, the label
 * colour and the card gradient, so a new status value needs all three extensions to handle it.
 */
@Composable
private fun AlcosetPositionCard(
    modifier: Modifier = Modifier,
    info: InspectionsPalletPositionAlcoholSet,
) {
    // The number is converted to text before being passed to the format resource, so the template
    // receives a string argument rather than an integer.
    val numberText = stringResource(Res.string.incomings_external_alcohol_set_number_field, info.number.toString())

    val statusName = info.status.getName()
    val statusColor = info.status.getColor()
    val gradientColor = info.status.getBackgroundColor()

    // Scanned and required counts are inserted as text into one template. For example, scanned = 1
    // and required = 2 pass "1" and "2" as its two arguments.
    val scannedString =
        stringResource(Res.string.incomings_external_alcohol_set_scanned_field, info.scanned.toString(), info.required.toString())

    HaloStatisticWidget(
        title = {
            Text(
                text = numberText,
                style = HaloTheme.typography.labelMedium,
            )
        },
        {},
        null,
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = HaloTheme.spacings.m8),
        gradientColor = gradientColor,
        content = {
            Column(
                content = {
                    Spacer(modifier = Modifier.height(HaloTheme.spacings.m8))

                    HeaderItemRow(
                        title = stringResource(Res.string.incomings_external_alcohol_set_status_field_title),
                        value = statusName,
                        colorValue = statusColor,
                    )
                    HeaderItemRow(
                        title = stringResource(Res.string.incomings_external_alcohol_set_scanned_field_title),
                        value = scannedString,
                    )
                }
            )
        },
    )
}

/**
 * Shows name, PLU and the confirmed-versus-incoming quantities for the position. It reads only
 * state.position and ignores the rest of the state.
 */
@Composable
private fun Header(
    positionState: ExternalIncomingsPositionInfoAlcoholSetComponent.State,
) {
    val namePosition = positionState.position.name
    val pluPosition = positionState.position.plu
    val position = positionState.position
    // correctedQuantity is nullable, and null is displayed as 0.0 formatted in the position's
    // unit. For example, corrected null and target 10.0 pass formatValue(0.0) and
    // formatValue(10.0) into the confirmed template. Both values go through the same uomCode, so
    // they are formatted consistently.
    val countedText = position.uomCode.formatValue(position.correctedQuantity ?: 0.0)
    val incomingText = position.uomCode.formatValue(position.targetQuantity)

    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = HaloTheme.shapes.xxLarge.onlyBottom(),
        color = HaloTheme.colors.surfaceContainerLow,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = HaloTheme.spacings.m8,
                    end = HaloTheme.spacings.m8,
                    bottom = HaloTheme.spacings.m8,
                ),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        ) {
            Text(
                text = namePosition,
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.titleLarge,
            )
            Text(
                text = stringResource(Res.string.incomings_external_alcohol_set_plu_field, pluPosition),
                color = HaloTheme.colors.outlineVariant,
                style = HaloTheme.typography.bodyMedium,
            )
            // The row holds a single weighted child, so weight(1f) makes the quantity block take
            // the full width. Further children would share the width through the same spacing.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
            ) {
                ValueDescriptionText(
                    modifier = Modifier.weight(1f),
                    title = stringResource(Res.string.incomings_external_alcohol_set_confirmed_field_header),
                    value = stringResource(
                        Res.string.incomings_external_alcohol_set_confirmed_field,
                        countedText,
                        incomingText
                    ),
                )
            }
        }
    }
}

/**
 * Wrapped in HaloTheme because TopBar reads colours and typography from it.
 */
@Preview
@Composable
private fun TopBarPreview() {
    HaloTheme {
        TopBar(
            onBackClick = {},
            onClearClick = {},
        )
    }
}

/**
 * Сценарий 1. Нет данных по алкосетам
 */
@Preview
@Composable
private fun MainContentPreview_NoData() {
    // Uses an empty alcoholSets list so only the placeholder branch of MainContent renders.
    // receiptId is not read by anything in this screen's composables.
    val testPosition = createMockIncomingsPalletPosition()

    val stateTest = ExternalIncomingsPositionInfoAlcoholSetComponent.State(
        receiptId = 134445L,
        position = testPosition,
        alcoholSets = listOf(),
        isLoading = false,
    )
    HaloTheme {
        MainContent(
            state = stateTest,
        )
    }
}

/**
 * Сценарий 2. Есть данные по алкосетам
 */
@Preview
@Composable
private fun MainContentPreview() {
    val testPosition = createMockIncomingsPalletPosition()

    // Two sets with distinct numbers, 1 and 2, which satisfies the list key rule. They show an
    // in-progress card at 1 of 2 and a not-scanned card at 0 of 2, so two status colourings appear
    // side by side.
    val stateTest = ExternalIncomingsPositionInfoAlcoholSetComponent.State(
        receiptId = 134445L,
        position = testPosition,
        alcoholSets = listOf(
            InspectionsPalletPositionAlcoholSet(
                number = 1,
                status = InspectionsPalletPositionAlcoholSet.AlcoholSetStatus.PROGRESS,
                scanned = 1,
                required = 2,
            ),
            InspectionsPalletPositionAlcoholSet(
                number = 2,
                status = InspectionsPalletPositionAlcoholSet.AlcoholSetStatus.NOT_SCANNED,
                scanned = 0,
                required = 2,
            )
        ),
        isLoading = false,
    )
    HaloTheme {
        MainContent(
            state = stateTest,
        )
    }
}

/**
 * Preview-only alcohol set position. lastChangeDateTime is set one day after the current time, so
 * the value shown changes with the day the preview is rendered.
 */
private fun createMockIncomingsPalletPosition(): IncomingsPalletPosition {
    // Starts from previewPalletPosition() and overrides the fields via copy. correctedQuantity
    // equals targetQuantity at 10.0, so the header shows the same formatted value twice in the ST
    // unit. The item is typed as alcohol with SET packing, matching this screen.
    return previewPalletPosition().copy(
        id = "1",
        plu = "123456",
        targetQuantity = 10.0,
        correctedQuantity = 10.0,
        name = "Виси ВИЛЬЯМ ЛОУСОНС 40% п/у 2х0.5л",
        uomCode = UomCode.ST,
        lastChangeDateTime = LocalDateTime.now().plusDays(1),
        affordances = listOf(
            IncomingsPalletPositionAffordances.DELETE,
        ),
        itemType = IncomingsPalletPosition.IncomingsPalletPositionType.ALCOHOL,
        packingType = IncomingsPalletPosition.IncomingsPalletPositionPackingType.SET,
        egaisState = EgaisState.Unblock,
    )
}

/**
 * Wrapped in HaloTheme so the button bar and spacing tokens resolve. The scan callback is a no-op,
 * so tapping the button does nothing here.
 */
@Preview
@Composable
private fun BottomBarPreview() {
    HaloTheme {
        BottomBar(
            onScan = {},
        )
    }
}
