/*
 * Renders the screen that lists the boxes of one reclamation position: a top bar with a back
 * action, a bottom bar with a scan button, a header with the position's name, article and
 * quantities, then one card per box or an empty-state text. The Content extension reads uiState
 * from the component and turns each user action into an Intent through postIntent, so the private
 * composables below hold no state and only receive data and callbacks. MainContent builds the
 * list, BoxItem builds each card, and StatusRow maps a box status to its text and label colours.
 * The previews build a State from sample data and render MainContent without a component.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.boxes

import brilerel.features.incomings.presentation.generated.resources.external_incomings_position_box_no_data
import androidx.compose.ui.text.style.TextAlign
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.addAlcoholStamp.createMockPallet
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.addAlcoholStamp.createMockPosition
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.addAlcoholStamp.createMockReclamation
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.external_incomings_position_box_corrected_position_title
import brilerel.features.incomings.presentation.generated.resources.external_incomings_position_box_header_confirm
import brilerel.features.incomings.presentation.generated.resources.external_incomings_position_box_header_confirm_counted_part_format
import brilerel.features.incomings.presentation.generated.resources.external_incomings_position_box_header_confirm_stamps_part_format
import brilerel.features.incomings.presentation.generated.resources.external_incomings_position_box_header_plu
import brilerel.features.incomings.presentation.generated.resources.external_incomings_position_box_number_title
import brilerel.features.incomings.presentation.generated.resources.external_incomings_position_box_status_not_checked
import brilerel.features.incomings.presentation.generated.resources.external_incomings_position_box_status_started
import brilerel.features.incomings.presentation.generated.resources.external_incomings_position_box_status_success
import brilerel.features.incomings.presentation.generated.resources.external_incomings_position_box_status_title
import brilerel.features.incomings.presentation.generated.resources.external_incomings_position_box_status_violation
import brilerel.features.incomings.presentation.generated.resources.reclamation_pallet_boxes_title
import brilerel.features.incomings.presentation.generated.resources.reclamation_pallet_position_virtual_box_number

import kotlinx.datetime.LocalDateTime

import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject

import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode
import ru.x5.aura.mgk.common.presentation.extensions.formatValue
import ru.x5.aura.mgk.common.presentation.widget.ValueDescriptionText
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.Reclamation
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationAffordances
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationInfoCompletenessStatus
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPallet
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletBox
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletPosition
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPositionStatus
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationStatus
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationType
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.boxes.ReclamationQuantityPositionAlcoholBoxesComponent.Intent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.boxes.ReclamationQuantityPositionAlcoholBoxesComponent.State
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.device.isTerminalDevice
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.label.HaloMediumLabel
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBarDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidget
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowBack
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ScannerBarcode
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.common.ui.ds.theme.color.getTransparent
import ru.x5.dalnetra.platform.core.ui.utils.compose.shape.onlyBottom

@Composable
internal fun ReclamationQuantityPositionAlcoholBoxesComponent.Content(
    modifier: Modifier = Modifier
) {
    // The whole Scaffold runs inside BaseScreenComponentContent, and snackbar is handed to the
    // Scaffold as its snackbar host, so messages appear above the bottom bar.
    BaseScreenComponentContent {
        Scaffold(
            modifier = modifier,
            topBar = {
                TopBar(onBackClick = { postIntent(Intent.BackClick) })
            },
            bottomBar = {
                BottomBar(onScan = { postIntent(Intent.ScanClick) })
            },
            snackbarHost = snackbar,
            containerColor = HaloTheme.colors.surface,
            content = { paddingValues ->
                val auraDevice = koinInject<AuraDevice>()
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(paddingValues)
                ) {
                    // MainContent fills the padded Box, and the Row declared after it is drawn on
                    // top of it, because a Box stacks its children in declaration order.
                    MainContent(
                        state = uiState.value,
                        modifier = Modifier.fillMaxSize(),
                        onBoxClick = { box -> postIntent(Intent.BoxClick(box)) }
                    )
                    // This overlay row sits at the top of the content area. The two scanner icons
                    // share one visibility condition, so they appear and disappear together, but
                    // only on a terminal device and never while uiState reports loading.
                    Row {
                        // Shown on terminal devices while the screen is not loading
                        AnimatedVisibility(
                            visible = auraDevice.isTerminalDevice() && !uiState.value.isLoading,
                            enter = expandHorizontally(expandFrom = Alignment.End),
                            exit = shrinkHorizontally(shrinkTowards = Alignment.End)
                        ) {
                            // The left icon is anchored to its end edge, so it grows out of and
                            // shrinks back into the side that faces the screen centre.
                            HaloIcons.X24.ScannerBarcode.Icon(tint = HaloTheme.colors.outlineVariant)
                        }
                        // Taking all the leftover width with weight(1f) pushes the first icon to
                        // the left edge and the second to the right edge.
                        Spacer(modifier = Modifier.weight(1f))
                        // This is the mirror of the left icon: it is anchored to its start edge,
                        // which for the right icon is also the side facing the centre.
                        AnimatedVisibility(
                            visible = auraDevice.isTerminalDevice() && !uiState.value.isLoading,
                            enter = expandHorizontally(expandFrom = Alignment.Start),
                            exit = shrinkHorizontally(shrinkTowards = Alignment.Start)
                        ) {
                            HaloIcons.X24.ScannerBarcode.Icon(tint = HaloTheme.colors.outlineVariant)
                        }
                    }
                }
            }
        )
    }
}

/**
 * The top bar shows the fixed boxes title and a back arrow that calls onBackClick. The container
 * colour matches the header's background, so the bar and header read as one block.
 */
@Composable
private fun TopBar(onBackClick: () -> Unit) {
    HaloTopBar(
        title = stringResource(Res.string.reclamation_pallet_boxes_title),
        navigationIcon = {
            HaloIconButton(onClick = onBackClick) {
                HaloIcons.X24.ArrowBack.Icon(tint = HaloTheme.colors.onSurface)
            }
        },
        colors = HaloTopBarDefaults.colors(
            container = HaloTheme.colors.surfaceContainerLow,
            content = HaloTheme.colors.onSurface,
            additionalContent = HaloTheme.colors.outlineVariant
        )
    )
}

/**
 * The bar holds a single icon-only scan button that takes the full bar width through weight(1f).
 * Each tap calls onScan, which Content maps to Intent.ScanClick.
 */
@Composable
private fun BottomBar(onScan: () -> Unit) {
    HaloFixedButtonBar(containerColor = HaloTheme.colors.onPrimary) {
        HaloPrimaryLargeButton(
            onClick = onScan,
            modifier = Modifier.weight(1f)
        ) {
            HaloIcons.X24.ScannerBarcode.Icon(tint = HaloTheme.colors.onPrimary)
        }
    }
}

/**
 * The list always starts with the header item. After it come either one placeholder item, when the
 * position has no boxes, or one card per box in list order. Each card's click passes that box to
 * onBoxClick.
 */
@Composable
private fun MainContent(
    state: State,
    modifier: Modifier = Modifier,
    onBoxClick: (ReclamationPalletBox) -> Unit
) {
    val boxes = state.position.boxes
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(
            bottom = HaloTheme.spacings.m4
        ),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4)
    ) {
        // The header and its m2 spacer form one lazy item, so the spacer adds to the m4 gap that
        // spacedBy puts between items.
        item {
            Header(position = state.position)
            Spacer(modifier = Modifier.height(HaloTheme.spacings.m2))
        }

        // The placeholder is shown only when the list is empty. It never appears together with box
        // cards.
        if (boxes.isEmpty()) {
            item {
                // Отображение заглушки для случая пустого списка
                EmptyBoxesView()
            }
        } else {
            // Box ids are used as item keys, so they must be unique within a position, because
            // LazyColumn rejects duplicate keys. Stable keys also keep a card's composition tied
            // to its box when the list changes.
            items(
                items = boxes,
                key = { it.id }
            ) { box ->
                BoxItem(
                    box = box,
                    onClick = { onBoxClick(box) }
                )
            }
        }
    }
}

/**
 * The header block has rounded bottom corners only, so it joins the top bar above it.
 */
@Composable
private fun Header(position: ReclamationPalletPosition) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(HaloTheme.shapes.large.onlyBottom())
            .background(HaloTheme.colors.surfaceContainerLow)
            .padding(
                horizontal = HaloTheme.spacings.m8,
                vertical = HaloTheme.spacings.m4
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null or blank name falls back to the article. For example, a name of "  " shows the
        // article as the title, and a long name is cut to two lines.
        Text(
            text = position.name?.takeIf { it.isNotBlank() } ?: position.article,
            style = HaloTheme.typography.titleLarge,
            color = HaloTheme.colors.onSurface,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )

        Spacer(modifier = Modifier.height(HaloTheme.spacings.m6))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
            verticalAlignment = Alignment.Top
        ) {
            // Each of the two columns takes half of the row width through equal weights.
            ValueDescriptionText(
                modifier = Modifier.weight(1f),
                title = stringResource(Res.string.external_incomings_position_box_header_plu),
                value = position.article
            )

            // Both quantities go through the position's uomCode formatter, and a null quantity is
            // shown as zero. With the sample data, countedQuantity null and incomingQuantity 24.0
            // are formatted as 0.0 and 24.0 and inserted into the counted-part format string.
            ValueDescriptionText(
                modifier = Modifier.weight(1f),
                title = stringResource(Res.string.external_incomings_position_box_header_confirm),
                value = stringResource(
                    resource = Res.string.external_incomings_position_box_header_confirm_counted_part_format,
                    position.uomCode.formatValue(
                        value = position.countedQuantity?.toDouble() ?: 0.0
                    ),
                    position.uomCode.formatValue(
                        value = position.incomingQuantity?.toDouble() ?: 0.0
                    )
                )
            )
        }
    }
}

/**
 * A virtual box gets a fixed title with no number and no scanner icon. Any other box shows its
 * number in the title and a scanner icon. The whole card is clickable in both cases.
 */
@Composable
private fun BoxItem(
    box: ReclamationPalletBox,
    onClick: () -> Unit
) {
    HaloStatisticWidget(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = HaloTheme.spacings.m8),
        title = {
            Text(
                modifier = Modifier.padding(bottom = HaloTheme.spacings.m6),
                text = if (box.isVirtual) {
                    // A virtual box's number is not read for display, so an empty number, as in
                    // the sample virtual box, does not affect the title.
                    stringResource(Res.string.reclamation_pallet_position_virtual_box_number)
                } else {
                    stringResource(
                        resource = Res.string.external_incomings_position_box_number_title,
                        box.number
                    )
                },
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        },
        subtitle = {},
        actionIcon = {
            if (!box.isVirtual) {
                // Only a box that is not virtual shows this icon. A virtual box's action slot
                // stays empty.
                HaloIcons.X24.ScannerBarcode.Icon(
                    tint = HaloTheme.colors.outlineVariant
                )
            }
        },
        onClick = onClick
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
            horizontalAlignment = Alignment.Start
        ) {
            // The stamps row passes scannedStamps and then requiredStamps to the format string.
            // The sample started box passes 2 and 4.
            BoxInfoRow(
                title = stringResource(Res.string.external_incomings_position_box_corrected_position_title),
                value = stringResource(
                    resource = Res.string.external_incomings_position_box_header_confirm_stamps_part_format,
                    box.scannedStamps,
                    box.requiredStamps
                )
            )

            // The status row always follows the stamps row, with an m2 gap from the Column's
            // spacing.
            StatusRow(status = box.status)
        }
    }
}

/**
 * NOT_CHECKED is shown as plain text. STARTED, SUCCESS and VIOLATION are shown inside a coloured
 * label. The title on the left takes the remaining width, so the status keeps its natural width at
 * the right edge.
 */
@Composable
private fun StatusRow(status: ReclamationPalletBox.BoxStatus) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            modifier = Modifier.weight(1f),
            text = stringResource(Res.string.external_incomings_position_box_status_title),
            style = HaloTheme.typography.bodyLarge,
            color = HaloTheme.colors.outlineVariant,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )

        // This check on NOT_CHECKED is what keeps unchecked boxes free of any label background.
        if (status == ReclamationPalletBox.BoxStatus.NOT_CHECKED) {
            Text(
                text = status.getDisplayName(),
                style = HaloTheme.typography.bodyLarge,
                color = HaloTheme.colors.onSurface,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        } else {
            // The colours are looked up only on the label branch, so the two colour functions are
            // called here only for STARTED, SUCCESS and VIOLATION.
            val backgroundColor = status.getLabelBackgroundColor()
            val contentColor = status.getLabelContentColor()

            HaloMediumLabel(
                backgroundColor = backgroundColor,
                contentColor = contentColor,
            ) {
                Text(
                    text = status.getDisplayName(),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
    }
}

/**
 * The title takes the remaining width through weight(1f), so a long value is never pushed off the
 * row. Both texts are limited to one line with an ellipsis.
 */
@Composable
private fun BoxInfoRow(title: String, value: String) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            modifier = Modifier.weight(1f),
            text = title,
            style = HaloTheme.typography.bodyLarge,
            color = HaloTheme.colors.outlineVariant,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )

        Text(
            text = value,
            style = HaloTheme.typography.bodyLarge,
            color = HaloTheme.colors.onSurface,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}

/**
 * Each BoxStatus maps to its own string resource. The when has no else branch, so adding a status
 * value stops compilation until it is mapped here.
 */
@Composable
private fun ReclamationPalletBox.BoxStatus.getDisplayName(): String {
    return stringResource(
        when (this) {
            ReclamationPalletBox.BoxStatus.NOT_CHECKED -> Res.string.external_incomings_position_box_status_not_checked
            ReclamationPalletBox.BoxStatus.STARTED -> Res.string.external_incomings_position_box_status_started
            ReclamationPalletBox.BoxStatus.SUCCESS -> Res.string.external_incomings_position_box_status_success
            ReclamationPalletBox.BoxStatus.VIOLATION -> Res.string.external_incomings_position_box_status_violation
        }
    )
}

/**
 * Each labelled status gets its own extended theme colour. NOT_CHECKED is given a transparent
 * colour, which keeps the when exhaustive.
 */
@Composable
private fun ReclamationPalletBox.BoxStatus.getLabelBackgroundColor(): Color {
    return when (this) {
        ReclamationPalletBox.BoxStatus.STARTED -> HaloTheme.colors.ext.color4High
        ReclamationPalletBox.BoxStatus.SUCCESS -> HaloTheme.colors.ext.color2High
        ReclamationPalletBox.BoxStatus.VIOLATION -> HaloTheme.colors.ext.color3High
        ReclamationPalletBox.BoxStatus.NOT_CHECKED -> HaloTheme.colors.getTransparent()
    }
}

/**
 * All three labelled statuses share onPrimary for their text, so it must contrast with each of the
 * three background colours above. NOT_CHECKED uses onSurface, the same colour as ordinary body
 * text.
 */
@Composable
private fun ReclamationPalletBox.BoxStatus.getLabelContentColor(): Color {
    return when (this) {
        ReclamationPalletBox.BoxStatus.STARTED,
        ReclamationPalletBox.BoxStatus.SUCCESS,
        ReclamationPalletBox.BoxStatus.VIOLATION -> HaloTheme.colors.onPrimary

        ReclamationPalletBox.BoxStatus.NOT_CHECKED -> HaloTheme.colors.onSurface
    }
}

/**
 * This preview shows the default sample position: an uncounted quantity and four boxes covering
 * every status, plus one virtual box.
 */
@Composable
private fun ReclamationQuantityPositionAlcoholBoxesPreview() {
    HaloTheme {
        PreviewContent(state = mockState)
    }
}

/**
 * The same sample position, with countedQuantity set to 42.0 while incomingQuantity stays at 24.0,
 * so the header shows a non-zero counted part.
 */
@Composable
private fun ReclamationQuantityPositionAlcoholBoxesScannedPreview() {
    HaloTheme {
        PreviewContent(state = mockState.copy(position = mockPosition.copy(countedQuantity = 42.0)))
    }
}

/**
 * With an empty boxes list, the list shows only the header and the placeholder text.
 */
@Composable
private fun EmptyReclamationQuantityPositionAlcoholBoxesPreview() {
    HaloTheme {
        PreviewContent(state = mockState.copy(position = mockPosition.copy(boxes = emptyList())))
    }
}

/**
 * The state is kept in a mutableStateOf that is remembered with state as its key, so passing a
 * different state replaces it. Unlike Content, this layout has no component, no device check and
 * no overlay icons, and every callback does nothing.
 */
@Composable
private fun PreviewContent(
    state: State
) {
    // Because state is the remember key, the holder is rebuilt whenever a new state value arrives,
    // instead of keeping the first value.
    val composeState = remember(state) { mutableStateOf(state) }
    Scaffold(
        topBar = {
            TopBar(onBackClick = {})
        },
        bottomBar = {
            BottomBar(onScan = {})
        },
        containerColor = HaloTheme.colors.surface,
        content = { paddingValues ->
            MainContent(
                state = composeState.value,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues),
                onBoxClick = {}
            )
        }
    )
}

/**
 * The box is built with positional arguments in constructor order. The check status is always
 * NOT_CHECKED, and the boolean argument after it is true only when status is SUCCESS.
 */
private fun mockBox(
    id: Long,
    number: String,
    status: ReclamationPalletBox.BoxStatus,
    scannedStamps: Int,
    requiredStamps: Int,
    isVirtual: Boolean = false
): ReclamationPalletBox = ReclamationPalletBox(
    id,
    isVirtual,
    number,
    ReclamationPalletBox.BoxCheckStatus.NOT_CHECKED,
    status == ReclamationPalletBox.BoxStatus.SUCCESS,
    requiredStamps,
    scannedStamps,
    status
)

/**
 * A sample alcohol position with four boxes: started, finished, virtual and in violation.
 */
internal val mockPosition = createMockPosition(sizeOfAlcoholSet = null).copy(
    id = "1",
    article = "3290167",
    name = "Вино CRIANZA CONDADO DEORIZA к.сух. 0.75 л",
    uomCode = UomCode.ST,
    countedQuantity = null,
    status = ReclamationPositionStatus.APPR,
    incomingQuantity = 24.0,
    boxes = listOf(
        mockBox(
            id = 1L,
            number = "01006069334311819002374703",
            status = ReclamationPalletBox.BoxStatus.STARTED,
            scannedStamps = 2,
            requiredStamps = 4
        ),
        mockBox(
            id = 2L,
            number = "01006069334311819002374704",
            status = ReclamationPalletBox.BoxStatus.SUCCESS,
            scannedStamps = 4,
            requiredStamps = 4
        ),
        mockBox(
            id = 3L,
            number = "", // Виртуальный бокс
            status = ReclamationPalletBox.BoxStatus.NOT_CHECKED,
            scannedStamps = 0,
            requiredStamps = 4,
            isVirtual = true
        ),
        mockBox(
            id = 4L,
            number = "01006069334311819002374705",
            status = ReclamationPalletBox.BoxStatus.VIOLATION,
            scannedStamps = 3,
            requiredStamps = 4
        )
    ),
    positionInfoChangeDateTime = LocalDateTime(2026, 7, 2, 12, 0),
)

/**
 * The sample state marks the reclamation as editable through its affordances list. Its pallet
 * reports one position, which matches the single sample position.
 */
internal val mockState = State(
    reclamation = createMockReclamation().copy(affordances = listOf(ReclamationAffordances.RECLAMATION_EDITABLE)),
    pallet = createMockPallet().copy(positionsCount = 1),
    position = mockPosition
)

/** Shown in place of the box list when the position has no boxes. */
@Composable
private fun EmptyBoxesView() {
    // The message spans the full width with m8 padding and is centred, in the same muted
    // outlineVariant colour that the row titles use.
    Text(
        text = stringResource(Res.string.external_incomings_position_box_no_data),
        modifier = Modifier
            .fillMaxWidth()
            .padding(HaloTheme.spacings.m8),
        style = HaloTheme.typography.bodyLarge,
        color = HaloTheme.colors.outlineVariant,
        textAlign = TextAlign.Center
    )
}
