/*
 * Renders the detail screen for one incoming delivery in the acts-disagreement process. The screen
 * shows a header with the date, TTN and supplier, a row with the total position count, and a list
 * of pallets. The component extension connects the MVI component to the stateless ScreenContent by
 * turning each UI callback into a posted Intent, so the composables below only read state and
 * report clicks. The state's canBeReleased flag chooses which flag on the loaded details controls
 * the screen. When that flag is true, a fixed footer with scan and primary buttons is shown;
 * otherwise a floating scan button is shown. The previews at the end render each part against
 * fixed sample data.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.incomingDetails

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import evmebex.features.processes.actsdisagreement.presentation.generated.resources.Res
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__act_position_count
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__add_pallet
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__complete
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__number_format
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__pallet_count
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__positions_count
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__number_prefix
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__scan
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__ttn_number_short_format

import kotlinx.datetime.LocalDateTime

import org.jetbrains.compose.resources.pluralStringResource
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.button.fab.LegacyFloatingActionButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.divider.LegacyContentDivider
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.CheckAllFilled
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Chevron1Left
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Chevron1Right
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.List
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ScannerBarcodeRay
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.rememberAuraMessageHostState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.UnaMigrationActDisagreementStatus
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.UnaMigrationIncoming
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.UnaMigrationIncomingDetails
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.UnaMigrationPalletWithCountPosition

/**
 * Binds the component to the screen. Inside ScreenMviComponentContent it reads uiState.value on
 * each recomposition, hands the component's messageHostState to the Scaffold, and maps each
 * callback to exactly one posted Intent. The pallet and position-list callbacks pass their ids
 * through unchanged.
 */
@Composable
fun UnaMigrationIncomingDetailsComponent.Content(
    modifier: Modifier = Modifier,
) {
    ScreenMviComponentContent(this) {
        ScreenContent(
            uiState = uiState.value,
            onBackClick = { this@Content.postIntent(UnaMigrationIncomingDetailsComponent.Intent.BackClick) },
            onScanClick = { this@Content.postIntent(UnaMigrationIncomingDetailsComponent.Intent.Scan) },
            onAddPalletClick = { this@Content.postIntent(UnaMigrationIncomingDetailsComponent.Intent.AddPallet) },
            onPositionListClick = { incomingId ->
                this@Content.postIntent(
                    UnaMigrationIncomingDetailsComponent.Intent.OnPositionListClicked(
                        incomingId = incomingId
                    )
                )
            },
            onPalletClick = { palletId ->
                this@Content.postIntent(
                    UnaMigrationIncomingDetailsComponent.Intent.OnPalletClicked(
                        palletId = palletId
                    )
                )
            },
            onCompleteRelease = { incomingId ->
                // The current state decides between release and completion at click time
                if (uiState.value.canBeReleased) {
                    // The id comes from BottomBar, which passes the id of the incoming currently
                    // shown, so Release and Complete act on the same record.
                    this@Content.postIntent(UnaMigrationIncomingDetailsComponent.Intent.Release(incomingId = incomingId))
                } else {
                    this@Content.postIntent(UnaMigrationIncomingDetailsComponent.Intent.Complete(incomingId = incomingId))
                }
            },
            messageHostState = messageHostState,
            modifier = modifier
        )
    }
}

/**
 * This is stateless: it draws only what the given State holds. Every callback defaults to a no-op,
 * so previews can call it with just a State and a message host.
 */
@Composable
private fun ScreenContent(
    uiState: UnaMigrationIncomingDetailsComponent.State,
    onBackClick: () -> Unit = {},
    onScanClick: () -> Unit = {},
    onAddPalletClick: () -> Unit = {},
    onPositionListClick: (Long) -> Unit = {},
    onPalletClick: (Long) -> Unit = {},
    onCompleteRelease: (Long) -> Unit = {},
    messageHostState: AuraMessageHostState,
    modifier: Modifier = Modifier,
) {
    // While isLoading is true, the loader is shown around the Scaffold, which is still composed as
    // its content. This means the bars and body stay in composition during loading.
    LegacyFullScreenLoader(
        visible = uiState.isLoading,
        modifier = modifier,
    ) {

        // The top bar, bottom bar and floating button all read the same State. The inner padding
        // passed to the body keeps the list clear of the bars.
        Scaffold(
            topBar = {
                TopBar(
                    incomingDetails = uiState.incomingDetails,
                    onBackClick = onBackClick,
                )
            },
            bottomBar = {
                BottomBar(
                    incomingDetails = uiState.incomingDetails,
                    canBeReleased = uiState.canBeReleased,
                    onScanClick = onScanClick,
                    onCompleteRelease = onCompleteRelease,
                )
            },
            snackbarHost = {
                AuraMessageHost(hostState = messageHostState)
            },
            floatingActionButton = {
                val shouldShowScanButton = if (uiState.canBeReleased) {
                    // The condition mirrors BottomBar's showFooter rule, so exactly one scan
                    // control appears. For example, with state.canBeReleased true and
                    // details.canBeReleased true, the FAB is hidden and the footer is shown. With
                    // null details, "!= true" evaluates to true, so the FAB appears even before
                    // details arrive.
                    uiState.incomingDetails?.canBeReleased != true
                } else {
                    uiState.incomingDetails?.canBeCompleted != true
                }

                if (shouldShowScanButton) {
                    LegacyFloatingActionButton(
                        icon = HaloIcons.X24.ScannerBarcodeRay,
                        onClick = onScanClick
                    )
                }
            },
            containerColor = HaloTheme.colors.surfaceContainerLowest
        ) { paddingValues ->
            uiState.incomingDetails?.let { details ->
                val incomingDetails = details
                // The body is drawn only when details are present. With null details, the Scaffold
                // shows just its bars and possibly the FAB.
                SuccessContent(
                    incomingDetails = incomingDetails,
                    onAddPalletClick = onAddPalletClick,
                    onPositionListClick = { onPositionListClick(incomingDetails.incoming.id) },
                    onPalletClick = onPalletClick,
                    modifier = Modifier.padding(paddingValues)
                )
            }
        }
    }
}

/**
 * The title is the incoming number passed through the number_format resource. While details are
 * null, orEmpty() turns the missing value into an empty title instead of null.
 */
@Composable
private fun TopBar(
    incomingDetails: UnaMigrationIncomingDetails?,
    onBackClick: () -> Unit = {},
) {
    HaloTopBar(
        title = incomingDetails?.let {
            stringResource(
                Res.string.features_processes_acts_disagreement__number_format,
                it.incoming.number
            )
        }.orEmpty(),
        navigationIcon = {
            HaloIconButton(
                onClick = onBackClick,
            ) {
                Icon(
                    imageVector = HaloIcons.X24.Chevron1Left,
                    contentDescription = null,
                )
            }
        }
    )
}

/**
 * Emits nothing at all when the selected flag on the details is not true, including when the
 * details are null. The Scaffold then leaves the bottom slot empty and the FAB takes over
 * scanning.
 */
@Composable
private fun BottomBar(
    incomingDetails: UnaMigrationIncomingDetails?,
    canBeReleased: Boolean,
    onScanClick: () -> Unit = {},
    onCompleteRelease: (Long) -> Unit = {},
) {
    val shouldShowCompleteButton = incomingDetails?.canBeCompleted == true
    val shouldShowReleaseButton = incomingDetails?.canBeReleased == true
    // Example with the sample data, where canBeCompleted is true and canBeReleased is false. With
    // state canBeReleased false, the completion flag is checked and the footer shows. With state
    // canBeReleased true, the release flag is checked and the footer is hidden.
    val showFooter = if (!canBeReleased) shouldShowCompleteButton else shouldShowReleaseButton
    if (!showFooter) return

    HaloFixedButtonBar {
        HaloSecondaryLargeButton(
            onClick = onScanClick,
            leadingContent = {
                Icon(
                    imageVector = HaloIcons.X24.ScannerBarcodeRay,
                    contentDescription = null,
                )
            },
        ) {
            Text(text = stringResource(Res.string.features_processes_acts_disagreement__scan))
        }
        // This fixed m8 gap sits between the two buttons. The primary button then takes the
        // remaining width through its weight.
        Spacer(modifier = Modifier.width(HaloTheme.spacings.m8))
        // The press does nothing if the details are null. Otherwise it hands the incoming id up,
        // and the parent's onCompleteRelease chooses between the Release and Complete intents.
        HaloPrimaryLargeButton(
            onClick = { incomingDetails?.let { onCompleteRelease(it.incoming.id) } },
            modifier = Modifier.weight(1f),
        ) {
            Text(text = stringResource(Res.string.features_processes_acts_disagreement__complete))
        }
    }
}

/**
 * Three fixed items (header, position row and pallet section header) come first, followed by one
 * item per pallet. Each pallet card reports only its own pallet id on click.
 */
@Composable
private fun SuccessContent(
    incomingDetails: UnaMigrationIncomingDetails,
    onAddPalletClick: () -> Unit,
    onPositionListClick: () -> Unit,
    onPalletClick: (Long) -> Unit,
    modifier: Modifier = Modifier
) {
    LazyColumn(
        modifier = modifier.fillMaxSize(),
    ) {
        item {
            IncomingHeader(
                creationDate = incomingDetails.incoming.creationDate,
                supplier = incomingDetails.incoming.supplier.orEmpty(),
                ttnNumber = incomingDetails.incoming.ttnNumber,
            )
            LegacyContentDivider()
        }

        item {
            PositionListRow(
                totalCount = incomingDetails.pallets.sumOf { it.count },
                onClick = onPositionListClick,
            )
            LegacyContentDivider()
        }

        item {
            PalletsSectionHeader(
                palletCount = incomingDetails.pallets.size,
                onAddPalletClick = onAddPalletClick
            )
        }

        // Items are built straight from the pallets list in its given order. Passing isChecked =
        // false means the check icon is not drawn in this list.
        items(incomingDetails.pallets) { pallet ->
            PalletWithCounterCard(
                number = pallet.number,
                count = pallet.count,
                isChecked = false,
                onClick = { onPalletClick(pallet.id) }
            )
        }
    }
}

/**
 * The whole row is one click target. The left group has weight 1f, which pushes the count and
 * chevron to the trailing edge.
 */
@Composable
private fun PositionListRow(
    totalCount: Int,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .background(HaloTheme.colors.surface)
            .padding(horizontal = HaloTheme.spacings.m8, vertical = HaloTheme.spacings.m6),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = HaloIcons.X24.List,
                contentDescription = null,
                tint = HaloTheme.colors.onSurfaceVariant,
            )
            Spacer(modifier = Modifier.width(56.dp))
            Text(
                text = stringResource(Res.string.features_processes_acts_disagreement__act_position_count),
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.bodyLarge,
            )
        }
        // The trailing group shows the total as plain digits followed by a chevron, with a fixed
        // 12.dp gap between them.
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = totalCount.toString(),
                color = HaloTheme.colors.onSurfaceVariant,
                style = HaloTheme.typography.bodyMedium,
            )
            Spacer(modifier = Modifier.width(12.dp))
            Icon(
                imageVector = HaloIcons.X24.Chevron1Right,
                contentDescription = null,
                tint = HaloTheme.colors.onSurfaceVariant,
            )
        }
    }
}

/**
 * The pallet count is passed as the format argument of pallet_count. The result is uppercased
 * after formatting, so the whole label, including its text around the number, is capitalised.
 */
@Composable
private fun PalletsSectionHeader(
    palletCount: Int,
    onAddPalletClick: () -> Unit = {},
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = HaloTheme.spacings.m8, vertical = HaloTheme.spacings.m4),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(Res.string.features_processes_acts_disagreement__pallet_count, palletCount)
                .uppercase(),
            color = HaloTheme.colors.onSurfaceVariant,
            style = HaloTheme.typography.labelMedium,
        )
        HaloSecondaryLargeButton(
            onClick = onAddPalletClick,
        ) {
            Text(text = stringResource(Res.string.features_processes_acts_disagreement__add_pallet))
        }
    }
}

/**
 * The supplier arrives already non-null, because SuccessContent applies orEmpty(); a missing
 * supplier therefore shows as an empty line. The ttnNumber is inserted through
 * ttn_number_short_format.
 */
@Composable
private fun IncomingHeader(
    creationDate: LocalDateTime,
    supplier: String,
    ttnNumber: String,
    modifier: Modifier = Modifier,
) {
    // The formatted string is cached and rebuilt only when creationDate changes. Only the date
    // part is formatted, so the time of day never appears.
    val formattedDate = remember(creationDate) {
        LocalDateTimeFormat.dd_MM_yyyy.format(creationDate.date)
    }

    // The 56.dp start inset is the same value used before the text column in PalletWithCounterCard
    // and for the spacer in PositionListRow.
    Column(
        modifier = modifier
            .background(HaloTheme.colors.surface)
            .padding(start = 56.dp, top = HaloTheme.spacings.m8, end = HaloTheme.spacings.m8, bottom = HaloTheme.spacings.m8)
    ) {
        Text(
            text = formattedDate,
            color = HaloTheme.colors.onSurfaceVariant,
            style = HaloTheme.typography.bodyMedium,
        )
        Text(
            text = stringResource(Res.string.features_processes_acts_disagreement__ttn_number_short_format, ttnNumber),
            color = HaloTheme.colors.onSurfaceVariant,
            style = HaloTheme.typography.bodyMedium,
            modifier = Modifier.padding(top = 4.dp),
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = supplier,
                color = HaloTheme.colors.onSurfaceVariant,
                style = HaloTheme.typography.bodyMedium,
            )
        }
    }
}

/**
 * Shows a pallet's number and its position count, with a trailing chevron. The whole column is
 * clickable and draws the surface background behind its content.
 */
@Composable
private fun PalletWithCounterCard(
    number: String,
    count: Int,
    isChecked: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .background(HaloTheme.colors.surface)
            .clickable(onClick = onClick)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = HaloTheme.spacings.m8),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                modifier = Modifier.weight(1f),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // When checked, the icon is placed before the text column, which keeps its own
                // 56.dp start padding. As a result, a checked card's text sits further right by
                // the icon's width than an unchecked card's text.
                if (isChecked) {
                    Icon(
                        imageVector = HaloIcons.X24.CheckAllFilled,
                        contentDescription = null,
                        tint = HaloTheme.colors.primary,
                    )
                }

                Column(
                    modifier = Modifier.padding(start = 56.dp, top = HaloTheme.spacings.m6, bottom = HaloTheme.spacings.m6)
                ) {
                    Text(
                        text = stringResource(Res.string.features_processes_acts_disagreement__number_prefix, number),
                        color = HaloTheme.colors.onSurface,
                        style = HaloTheme.typography.bodyLarge,
                    )
                    // The count is used twice: first as the quantity that selects the plural form,
                    // then as the format argument. For example, 5 picks the plural form for five
                    // and inserts "5".
                    Text(
                        text = pluralStringResource(
                            Res.plurals.features_processes_acts_disagreement__positions_count,
                            count,
                            count
                        ),
                        color = HaloTheme.colors.onSurfaceVariant,
                        style = HaloTheme.typography.bodyMedium,
                        modifier = Modifier.padding(top = 4.dp),
                    )
                }
            }

            Icon(
                imageVector = HaloIcons.X24.Chevron1Right,
                contentDescription = null,
                tint = HaloTheme.colors.onSurfaceVariant,
            )
        }
    }
}

/**
 * These are positional constructor arguments of UnaMigrationIncoming, used only to feed the
 * previews.
 */
private val mockIncoming = UnaMigrationIncoming(
    1L,
    "12345",
    "TTN-001",
    100L,
    LocalDateTime(2026, 3, 11, 10, 0, 0),
    "Test Supplier",
    false,
    true,
    false,
    false,
    UnaMigrationActDisagreementStatus.OPEN
)

private val mockPallet = UnaMigrationPalletWithCountPosition(
    id = 1L,
    number = "PAL-001",
    isEntrusted = false,
    count = 10
)

/**
 * The sample details can be completed but not released. This makes the footer appear only when the
 * state's canBeReleased flag is false.
 */
private val mockIncomingDetails = UnaMigrationIncomingDetails(
    incoming = mockIncoming,
    pallets = listOf(mockPallet),
    canBeCompleted = true,
    canBeReleased = false
)

@Preview
@Composable
private fun TopBarPreview() {
    HaloTheme {
        TopBar(
            incomingDetails = mockIncomingDetails,
        )
    }
}

/**
 * TopBar reads only incoming.number from the details. Changing canBeReleased therefore leaves this
 * title the same as in TopBarPreview.
 */
@Preview
@Composable
private fun TopBarCanBeReleasedPreview() {
    HaloTheme {
        TopBar(
            incomingDetails = mockIncomingDetails.copy(canBeReleased = true)
        )
    }
}

@Preview
@Composable
private fun BottomBarPreview() {
    HaloTheme {
        BottomBar(
            incomingDetails = mockIncomingDetails,
            canBeReleased = false,
        )
    }
}

/**
 * The sample has canBeReleased false on its details. With the state flag true, BottomBar returns
 * early, so this preview renders an empty area.
 */
@Preview
@Composable
private fun BottomBarCanBeReleasedPreview() {
    HaloTheme {
        BottomBar(
            incomingDetails = mockIncomingDetails,
            canBeReleased = true
        )
    }
}

/**
 * Only isLoading is set here; every other State field keeps its default value.
 */
@Preview
@Composable
private fun ScreenContentLoadingPreview() {
    HaloTheme {
        ScreenContent(
            uiState = UnaMigrationIncomingDetailsComponent.State(isLoading = true),
            messageHostState = rememberAuraMessageHostState(),
        )
    }
}

/**
 * The details are set and isLoading is false, so the loader is off and SuccessContent draws the
 * sample pallet list.
 */
@Preview
@Composable
private fun ScreenContentSuccessPreview() {
    HaloTheme {
        ScreenContent(
            uiState = UnaMigrationIncomingDetailsComponent.State(
                incomingDetails = mockIncomingDetails,
                isLoading = false
            ),
            messageHostState = rememberAuraMessageHostState(),
        )
    }
}

@Preview
@Composable
private fun PalletWithCounterCardPreview() {
    HaloTheme {
        Box(
            modifier = Modifier
                .padding(HaloTheme.spacings.m8)
        ) {
            PalletWithCounterCard(
                number = "123456",
                count = 5,
                isChecked = false,
                onClick = {}
            )
        }
    }
}

/**
 * This is the only preview with isChecked true, so it is the only one that shows the check icon
 * and the shifted text.
 */
@Preview
@Composable
private fun PalletWithCounterCardCheckedPreview() {
    HaloTheme {
        Box(
            modifier = Modifier
                .padding(HaloTheme.spacings.m8)
        ) {
            PalletWithCounterCard(
                number = "123456",
                count = 3,
                isChecked = true,
                onClick = {}
            )
        }
    }
}
