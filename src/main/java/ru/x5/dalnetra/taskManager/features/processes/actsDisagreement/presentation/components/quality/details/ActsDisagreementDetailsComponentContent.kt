/*
 * Renders the details screen of a disagreement act in Compose from the component's MVI state. The
 * Content extension hands the current state value to a stateless body, sends intents back through
 * postIntent, and supplies the component's message host as the Scaffold's snackbar host. The body
 * shows a loader driven by isLoading and a top bar whose back button emits BackClick. Once details
 * are present, it shows a lazy list of the act status, defect cards and label/value rows. Rows are
 * built from TitleValueRow, paired by TwoColumnInfo, and each defect is drawn by DefectCard, whose
 * status text and color both come from the same DefectStatus through the two resolvers at the end.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.details

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.Res
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement_details__act_creator
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement_details__acceptor
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement_details__car_condition
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement_details__car_number
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement_details__car_type
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement_details__commission_decision
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement_details__date_receiving
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement_details__director
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement_details__driver
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement_details__pallet_act
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement_details__pallet_doc
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement_details__security_employee
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement_details__status
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement_details__subtitle_frov
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement_details__supplier
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement_details__time_receiving
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement_details__ttn_number
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__number_format
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__status_appr
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__status_open
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__status_rejected
import coil3.compose.AsyncImage
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.divider.LegacyContentDivider
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ChevronLeft
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.DefectStatus
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.utils.getStatusName

/**
 * Adapts the component to the stateless body below. It passes the state's current value rather
 * than the holder and turns postIntent into a plain callback. The message host is wrapped in a
 * composable lambda so the Scaffold can place it in its snackbar slot.
 */
@Composable
internal fun ActsDisagreementDetailsComponent.Content(
    modifier: Modifier = Modifier,
) {
    ScreenMviComponentContent(this) {
        ActsDisagreementDetailsContent(
            uiState = uiState.value,
            onIntent = { this@Content.postIntent(it) },
            auraMessageHost = { AuraMessageHost(messageHostState) },
            modifier = modifier,
        )
    }
}

/**
 * Everything shown here comes from uiState, and every user action leaves through onIntent, so this
 * function holds no state of its own and can be driven without the component.
 */
@Composable
private fun ActsDisagreementDetailsContent(
    uiState: ActsDisagreementDetailsComponent.State,
    onIntent: (ActsDisagreementDetailsComponent.Intent) -> Unit,
    auraMessageHost: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The whole Scaffold is the loader's content, and the loader's visibility follows
    // uiState.isLoading alone. The details-null check further down is separate, so both conditions
    // shape what is seen.
    LegacyFullScreenLoader(visible = uiState.isLoading) {
        // The title fills the number format with uiState.title. A null title is replaced by an
        // empty string, so the format text still renders with an empty placeholder instead of
        // failing. The innerPaddings passed to the body account for the top bar, and both branches
        // below apply them so content is not drawn under the bar.
        Scaffold(
            modifier = modifier.fillMaxSize(),
            topBar = {
                HaloTopBar(
                    title = stringResource(
                        Res.string.features_processes_acts_disagreement__number_format,
                        uiState.title ?: ""
                    ),
                    subtitle = stringResource(Res.string.features_acts_disagreement_details__subtitle_frov),
                    navigationIcon = {
                        HaloIconButton(
                            onClick = { onIntent.invoke(ActsDisagreementDetailsComponent.Intent.BackClick) }
                        ) {
                            // The back button is the only control on this screen that emits an
                            // intent; it sends Intent.BackClick.
                            Icon(HaloIcons.X24.ChevronLeft)
                        }
                    }
                )
            },
            snackbarHost = auraMessageHost,
            containerColor = HaloTheme.colors.surface
        ) { innerPaddings ->
            val details = uiState.details
            // While details are null, the body is an empty box that still fills the screen inside
            // the scaffold paddings. Only the top bar and whatever the loader draws are visible
            // until details arrive.
            if (details == null) {
                Box(
                    modifier = Modifier.fillMaxSize().padding(innerPaddings)
                )
            } else {
                // Items appear in a fixed order: act status, defects, then receipt data (waybill
                // and supplier, date and time, pallet counts, creator), then the vehicle, then the
                // commission decision and the signatories, with dividers between groups.
                // Horizontal spacing is set through contentPadding rather than a modifier, so
                // items scroll inside the padded area while the list itself spans the full width.
                LazyColumn(
                    modifier = Modifier.fillMaxSize()
                        .padding(innerPaddings),
                    contentPadding = PaddingValues(horizontal = HaloTheme.spacings.m8),
                    verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m6)
                ) {
                    // The act-level status text comes from the shared getStatusName helper. Defect
                    // statuses below use the local resolveDefectStatus and
                    // resolveDefectStatusColor instead.
                    item {
                        TitleValueRow(
                            title = stringResource(Res.string.features_acts_disagreement_details__status),
                            value = getStatusName(details.status)
                        )
                    }

                    item { LegacyContentDivider() }
                    // Keying by id ties each card's composition to its defect even if the list
                    // order changes. Ids must be unique within defectList, because LazyColumn
                    // throws when the same key is used twice. A defect without an attachment
                    // passes a null photoUrl, and its count is shown through toString.
                    items(details.defectList, key = { it.id }) { defect ->
                        DefectCard(
                            name = defect.name,
                            count = defect.count.toString(),
                            type = defect.type,
                            photoUrl = defect.attachment?.url,
                            status = resolveDefectStatus(defect.status),
                            statusColor = resolveDefectStatusColor(defect.status),
                            comment = defect.comment,
                        )
                    }
                    item { LegacyContentDivider() }

                    item { LegacyContentDivider() }
                    item {
                        TwoColumnInfo(
                            leftTitle = stringResource(Res.string.features_acts_disagreement_details__ttn_number),
                            leftValue = details.ttnNumber,
                            rightTitle = stringResource(Res.string.features_acts_disagreement_details__supplier),
                            rightValue = details.supplier,
                        )
                    }
                    item {
                        // The instant is converted in the device's current system time zone, so
                        // the shown date and time depend on where the device is set. For example,
                        // 23:30 UTC shows as 02:30 on the next day under UTC+3. A null dateTime
                        // leaves both values null, which TitleValueRow renders as empty text under
                        // each title.
                        val date = details.dateTime?.toLocalDateTime(TimeZone.currentSystemDefault())
                        TwoColumnInfo(
                            leftTitle = stringResource(Res.string.features_acts_disagreement_details__date_receiving),
                            leftValue = date?.date?.let { LocalDateTimeFormat.dd_MM_yyyy.format(it) },
                            rightTitle = stringResource(Res.string.features_acts_disagreement_details__time_receiving),
                            rightValue = date?.time?.let { LocalDateTimeFormat.hh_mm.format(it) },
                        )
                    }
                    // Both pallet counts are shown through toString with no extra formatting, with
                    // the document-side count on the left and the act-side count on the right.
                    item {
                        TwoColumnInfo(
                            leftTitle = stringResource(Res.string.features_acts_disagreement_details__pallet_doc),
                            leftValue = details.palletsPlan.toString(),
                            rightTitle = stringResource(Res.string.features_acts_disagreement_details__pallet_act),
                            rightValue = details.palletsFact.toString(),
                        )
                    }
                    // The act creator gets a full-width row instead of sharing a TwoColumnInfo, so
                    // a long value can use the whole width.
                    item {
                        TitleValueRow(
                            title = stringResource(Res.string.features_acts_disagreement_details__act_creator),
                            value = details.creator
                        )
                    }
                    item { LegacyContentDivider() }

                    // The vehicle group pairs the number and the type, then gives the vehicle
                    // condition its own full-width row.
                    item {
                        TwoColumnInfo(
                            leftTitle = stringResource(Res.string.features_acts_disagreement_details__car_number),
                            leftValue = details.vehicleNumber,
                            rightTitle = stringResource(Res.string.features_acts_disagreement_details__car_type),
                            rightValue = details.vehicleType,
                        )
                    }
                    item {
                        TitleValueRow(
                            title = stringResource(Res.string.features_acts_disagreement_details__car_condition),
                            value = details.vehicleStatus
                        )
                    }
                    item { LegacyContentDivider() }

                    // The commission decision and each signatory get their own full-width row. A
                    // missing value leaves the title above an empty line rather than hiding the
                    // row.
                    item {
                        TitleValueRow(
                            title = stringResource(Res.string.features_acts_disagreement_details__commission_decision),
                            value = details.commissionDecision
                        )
                    }
                    item {
                        TitleValueRow(
                            title = stringResource(Res.string.features_acts_disagreement_details__director),
                            value = details.director
                        )
                    }
                    item {
                        TitleValueRow(
                            title = stringResource(Res.string.features_acts_disagreement_details__acceptor),
                            value = details.acceptor
                        )
                    }
                    item {
                        TitleValueRow(
                            title = stringResource(Res.string.features_acts_disagreement_details__security_employee),
                            value = details.security
                        )
                    }
                    item {
                        TitleValueRow(
                            title = stringResource(Res.string.features_acts_disagreement_details__driver),
                            value = details.driver
                        )
                    }
                    item { LegacyContentDivider() }


                }
            }
        }
    }
}

/**
 * Shows an upper-cased small label in the surface-variant text color, with a divider beside it in
 * the same row, spaced by m4 and tinted surfaceContainerHigh.
 */
@Composable
private fun SectionTitle(text: String) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = text.uppercase(),
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
        LegacyContentDivider(color = MaterialTheme.colorScheme.surfaceContainerHigh)
    }
}

/**
 * The two equally weighted columns always split the row width in half, whatever the length of the
 * text. A long value therefore wraps inside its own half and does not push the other column. Top
 * alignment keeps both titles level when one value wraps onto more lines.
 */
@Composable
private fun TwoColumnInfo(
    leftTitle: String,
    leftValue: String?,
    rightTitle: String,
    rightValue: String?,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m6),
        verticalAlignment = Alignment.Top
    ) {
        Column(modifier = Modifier.weight(1f)) {
            TitleValueRow(leftTitle, leftValue)
        }
        Column(modifier = Modifier.weight(1f)) {
            TitleValueRow(rightTitle, rightValue)
        }
    }
}

/**
 * The title is limited to one line and ends with an ellipsis, while the value may wrap freely. A
 * null value is drawn as an empty string, so the row keeps its title and spacing instead of
 * collapsing.
 */
@Composable
private fun TitleValueRow(
    title: String,
    value: String?,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2)
    ) {
        Text(
            text = title,
            color = HaloTheme.colors.outlineVariant,
            style = HaloTheme.typography.labelMedium,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        Text(
            text = value.orEmpty(),
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.bodyLarge,
        )
    }
}

/**
 * Receives text and a color that are already resolved, so the card has no knowledge of
 * DefectStatus. From top to bottom it stacks an optional photo, the name, count and status block,
 * and an optional comment, spaced by m4.
 */
@Composable
private fun DefectCard(
    name: String,
    count: String,
    type: String?,
    photoUrl: String?,
    status: String,
    statusColor: Color,
    comment: String?,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4)
    ) {
        // isNullOrEmpty covers both a missing attachment and an empty URL. In those cases no image
        // is requested and no 72dp slot is reserved. Only the height is fixed, so the width
        // follows the loaded image, and the null contentDescription leaves the photo out of
        // accessibility descriptions.
        if (!photoUrl.isNullOrEmpty()) {
            AsyncImage(
                model = photoUrl,
                contentDescription = null,
                modifier = Modifier.height(72.dp)
            )
        }

        Column(
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2)
        ) {
            Text(text = name, color = HaloTheme.colors.onSurface, style = HaloTheme.typography.bodyLarge)
            // Joins the count and the type with a bullet. For example, count "3" with type "box"
            // gives "3 • box", while a null or empty type gives just "3".
            Text(
                text = buildString {
                    append(count)
                    if (!type.isNullOrEmpty()) append(" • $type")
                },
                color = HaloTheme.colors.outlineVariant,
                style = HaloTheme.typography.bodySmall
            )
            // A status chip: the status text is drawn in the surface color on a statusColor
            // background. The background is applied before the padding, so the colored shape also
            // covers the padded area around the text.
            Text(
                text = status,
                color = HaloTheme.colors.surface,
                style = HaloTheme.typography.bodySmall,
                modifier = Modifier
                    .background(statusColor, HaloTheme.shapes.medium)
                    .padding(horizontal = HaloTheme.spacings.m4, vertical = HaloTheme.spacings.m2)
            )
        }

        // A comment is shown only when it is non-empty. RoundedCornerShape takes topStart, topEnd,
        // bottomEnd and bottomStart in that order, so the top-start corner stays square and the
        // other three are rounded by m4. As in the chip, the background comes before the padding
        // so the text sits inside the tinted area.
        if (!comment.isNullOrEmpty()) {
            Box(
            ) {
                Text(
                    text = comment,
                    color = HaloTheme.colors.onSurface,
                    style = HaloTheme.typography.bodySmall,
                    modifier = Modifier
                        .background(
                            color = HaloTheme.colors.surfaceContainerLow,
                            shape = RoundedCornerShape(
                                HaloTheme.spacings.m0,
                                HaloTheme.spacings.m4,
                                HaloTheme.spacings.m4,
                                HaloTheme.spacings.m4
                            )
                        )
                        .padding(HaloTheme.spacings.m4)
                )
            }
        }
    }
}

/**
 * APPR maps to the approved text and DEL to the rejected text. Every other DefectStatus value
 * falls through to the open text.
 */
@Composable
private fun resolveDefectStatus(status: DefectStatus): String {
    return when (status) {
        DefectStatus.APPR -> stringResource(Res.string.features_processes_acts_disagreement__status_appr)
        DefectStatus.DEL -> stringResource(Res.string.features_processes_acts_disagreement__status_rejected)
        else -> stringResource(Res.string.features_processes_acts_disagreement__status_open)
    }
}

/**
 * Mirrors resolveDefectStatus case for case: APPR is primary, DEL is error, and any other value is
 * outlineVariant. The two functions must be changed together so the chip's text and color stay
 * consistent.
 */
@Composable
private fun resolveDefectStatusColor(status: DefectStatus): Color {
    return when (status) {
        DefectStatus.APPR -> HaloTheme.colors.primary
        DefectStatus.DEL -> HaloTheme.colors.error
        else -> HaloTheme.colors.outlineVariant
    }
}
