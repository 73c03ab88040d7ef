/*
 * Renders a reclamation's alcohol box screen from the component's State. It draws a top bar whose
 * title follows the box position mode, and a bottom area with an optional excise stamp picture and
 * action buttons that depend on the mode. The body has a box summary header and, for excise
 * positions, a list of stamp sets. User actions only post Intents to the component or call its
 * picture loader, and no composable here writes State. Content hands the component to contentBody
 * inside BaseScreenComponentContent, and contentBody reads uiState there and passes plain values
 * down. The previews build a State by hand and render TopBar, BottomBar and MainContent without a
 * component.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.box

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.ui.Alignment
import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.reclamation_pallet_box_position_title
import brilerel.features.incomings.presentation.generated.resources.reclamation_pallet_box_shortage_title
import org.jetbrains.compose.resources.stringResource
import brilerel.features.incomings.presentation.generated.resources.reclamation_pallet_box_btn_shortage
import brilerel.features.incomings.presentation.generated.resources.reclamation_pallet_box_btn_scan
import brilerel.features.incomings.presentation.generated.resources.reclamation_pallet_box_btn_finish_shortage
import brilerel.features.incomings.presentation.generated.resources.reclamation_pallet_box_btn_finish
import org.koin.compose.koinInject
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseComponentContentScope
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.device.isTerminalDevice
import ru.x5.dalnetra.aura.common.ui.ds.components.dialog.HaloDialog
import ru.x5.dalnetra.aura.common.ui.ds.components.dialog.HaloDialogState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.graphics.Color
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBarDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import brilerel.features.incomings.presentation.generated.resources.reclamation_pallet_box_number_title
import brilerel.features.incomings.presentation.generated.resources.reclamation_pallet_box_plu_title
import brilerel.features.incomings.presentation.generated.resources.reclamation_pallet_box_virtual_title
import ru.x5.dalnetra.platform.core.ui.utils.compose.shape.onlyBottom
import brilerel.features.incomings.presentation.generated.resources.reclamation_pallet_box_position_count_title
import brilerel.features.incomings.presentation.generated.resources.reclamation_pallet_box_scanned_count
import brilerel.features.incomings.presentation.generated.resources.reclamation_pallet_box_scanned_count_title
import androidx.compose.foundation.Image
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.produceState
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import brilerel.features.incomings.presentation.generated.resources.reclamation_pallet_box_picture_title
import coil3.compose.rememberAsyncImagePainter
import coil3.request.ImageRequest
import coil3.request.crossfade
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletBoxExciseStampSet
import androidx.compose.foundation.layout.width
import brilerel.features.incomings.presentation.generated.resources.reclamation_pallet_box_alcohol_set_status_not_checked
import brilerel.features.incomings.presentation.generated.resources.reclamation_pallet_box_alcohol_set_status_started
import brilerel.features.incomings.presentation.generated.resources.reclamation_pallet_box_alcohol_set_status_success
import brilerel.features.incomings.presentation.generated.resources.reclamation_pallet_box_alcohol_set_status_violation
import brilerel.features.incomings.presentation.generated.resources.reclamation_pallet_box_corrected_stamp_title
import brilerel.features.incomings.presentation.generated.resources.reclamation_pallet_box_alcohol_set_status_title
import brilerel.features.incomings.presentation.generated.resources.txt_range
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletBoxExciseStamp
import ru.x5.dalnetra.aura.common.ui.ds.components.label.HaloMediumLabel
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlinx.datetime.LocalDateTime
import org.jetbrains.compose.ui.tooling.preview.Preview
import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.Reclamation
import ru.x5.aura.mgk.common.presentation.widget.FakeHardwareButton
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationAffordances
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationInfoCompletenessStatus
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPallet
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletBox
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletBoxExciseStampSet.ExciseStampSetStatus
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletBoxExciseStampSet.ExciseStampSetStatus.NOT_CHECKED
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletBoxExciseStampSet.ExciseStampSetStatus.STARTED
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletBoxExciseStampSet.ExciseStampSetStatus.SUCCESS
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletBoxExciseStampSet.ExciseStampSetStatus.VIOLATION
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletPosition
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPositionStatus
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationStatus
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationType
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.box.ReclamationAlcoholBoxComponent.BoxPositionMode.CONFIRMATION
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.box.ReclamationAlcoholBoxComponent.BoxPositionMode.SHORTAGE
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.IntrinsicSize

// This file holds part of the reclamation alcohol box content: two rows that
// show a count of scanned stamps and a count of positions within the box.

private val MARK_IMAGE_HEIGHT = 100.dp

/**
 * Marker that PictureSection stores once a load has ended without usable bytes, so the finished
 * case differs from the initial null. It is checked with identity (===), not by content, so only
 * this exact instance is treated as the no-picture result.
 */
private val NULL_SENTINEL = ByteArray(0)

/**
 * Public entry point for the screen, declared on the component. It wraps the body in
 * BaseScreenComponentContent, which supplies the BaseComponentContentScope receiver that
 * contentBody needs for uiState and snackbar.
 */
@Composable
fun ReclamationAlcoholBoxComponent.Content(modifier: Modifier = Modifier) {
    BaseScreenComponentContent(this) {
        // Inside this lambda `this` is the scope, so the component is passed explicitly through
        // the Content label.
        contentBody(this@Content, modifier)
    }
}

// Screen body: scaffold with top and bottom bars, the main content and a loading dialog.
@Composable
private fun BaseComponentContentScope<ReclamationAlcoholBoxComponent.State, ReclamationAlcoholBoxComponent.Effect>.contentBody(
    component: ReclamationAlcoholBoxComponent,
    modifier: Modifier,
) {
    // The top bar, bottom bar and body all read uiState.value directly. Each callback is built
    // with remember(component), so the lambda keeps its identity across recompositions and is only
    // rebuilt when a different component arrives.
    Scaffold(
        modifier = modifier,
        topBar = {
            with(uiState.value) {
                TopBar(
                    title = when (mode) {
                        // The when has a branch for each of the two modes, so adding a mode makes
                        // this title selection fail to compile until it is handled.
                        ReclamationAlcoholBoxComponent.BoxPositionMode.CONFIRMATION -> stringResource(Res.string.reclamation_pallet_box_position_title)
                        ReclamationAlcoholBoxComponent.BoxPositionMode.SHORTAGE -> stringResource(Res.string.reclamation_pallet_box_shortage_title)
                    },
                    onBackClick = remember(component) {
                        { component.postIntent(ReclamationAlcoholBoxComponent.Intent.BackClick) }
                    },
                )
            }
        },
        bottomBar = {
            Column {
                // The picture is shown only while the box check is still open and the reclamation
                // is not archived. When this turns false, PictureSection leaves composition and
                // its load is cancelled. When it turns true again, a fresh load starts.
                if (uiState.value.box.isCheckFinished.not()
                    && uiState.value.reclamation.isArchive.not()
                )
                    PictureSection(
                        load = remember(component) {
                            { component.loadExciseStampPicture() }
                        }
                    )

                with(uiState.value) {
                    // BottomBar gets the whole State but takes isArchive as a separate argument
                    // read from the same State. StartShortage() and FinishShortage() are
                    // constructed anew on each click, while StartScan and BackClick are passed as
                    // they are.
                    BottomBar(
                        state = this,
                        onScan = remember(component) { { component.postIntent(ReclamationAlcoholBoxComponent.Intent.StartScan) } },
                        onStartShortage = remember(component) { { component.postIntent(ReclamationAlcoholBoxComponent.Intent.StartShortage()) } },
                        onFinishShortage = remember(component) { { component.postIntent(ReclamationAlcoholBoxComponent.Intent.FinishShortage()) } },
                        isArchive = uiState.value.reclamation.isArchive,
                    )
                }
            }
        },
        snackbarHost = snackbar,
        containerColor = HaloTheme.colors.surface,
    ) { paddings ->
        val auraDevice: AuraDevice = koinInject()

        // The Box stacks two layers: MainContent underneath, and the Row of fake hardware buttons
        // drawn after it, on top, aligned to the top edge.
        Box(Modifier.fillMaxSize().padding(paddings)) {
            MainContent(
                state = uiState.value,
                loadPicture = remember(component) {
                    { component.loadExciseStampPicture() }
                },
                modifier = Modifier.fillMaxSize()
            )
            // The weighted Spacer takes all free width, which pushes the left and right fake
            // buttons to opposite edges of the screen.
            Row(verticalAlignment = Alignment.Top) {
                // The buttons appear only on a terminal device and only while nothing is loading,
                // so they slide out whenever the loading dialog is up. Each one expands from, and
                // shrinks towards, the side facing the screen centre.
                AnimatedVisibility(
                    visible = auraDevice.isTerminalDevice() && uiState.value.isLoading.not(),
                    enter = expandHorizontally(expandFrom = Alignment.End),
                    exit = shrinkHorizontally(shrinkTowards = Alignment.End),
                    content = { FakeHardwareButton(isLeftButton = true) })
                Spacer(Modifier.weight(1f))
                AnimatedVisibility(
                    visible = auraDevice.isTerminalDevice() && uiState.value.isLoading.not(),
                    enter = expandHorizontally(expandFrom = Alignment.Start),
                    exit = shrinkHorizontally(shrinkTowards = Alignment.Start),
                    content = { FakeHardwareButton(isLeftButton = false) })
            }
        }
    }

    // The dialog sits outside the Scaffold and is emitted only while isLoading is true. The same
    // flag hides the fake buttons.
    if (uiState.value.isLoading) {
        HaloDialog(state = HaloDialogState.loading())
    }

}

/**
 * Top app bar with a back arrow that only calls onBackClick. Its container, content and
 * additional-content colours are fixed theme values, whatever the mode.
 */
@Composable
private fun TopBar(
    title: String,
    onBackClick: () -> Unit,
) {
    HaloTopBar(
        title = title,
        navigationIcon = {
            HaloIconButton(
                onClick = onBackClick,
            ) {
                Icon(
                    imageVector = HaloIcons.X24.arrowLeft,
                    contentDescription = null,
                )
            }
        },
        colors =
            HaloTopBarDefaults.colors(
                container = HaloTheme.colors.surfaceContainerLow,
                content = HaloTheme.colors.onSurface,
                additionalContent = HaloTheme.colors.outlineVariant,
            ),
    )
}

// The button set depends on the box position mode; scanning is hidden once the check is finished.
@Composable
private fun BottomBar(
    state: ReclamationAlcoholBoxComponent.State,
    onScan: () -> Unit,
    onStartShortage: () -> Unit,
    onFinishShortage: () -> Unit,
    isArchive: Boolean,
) {
    // Both values come from the state parameter. Because remember is keyed on state, every new
    // State object yields freshly read values.
    val mode by remember(state) { derivedStateOf { state.mode } }
    val isCheckFinished by remember(state) { derivedStateOf { state.box.isCheckFinished } }

    HaloFixedButtonBar(
        containerColor = Color.Transparent,
    ) {
        // In CONFIRMATION the shortage button appears unless the reclamation is archived, and scan
        // appears unless the check is finished. For example, an archived box with a finished check
        // leaves the bar with no buttons.
        when (mode) {
            ReclamationAlcoholBoxComponent.BoxPositionMode.CONFIRMATION -> {
                if (isArchive.not()) {
                    // weight(1f) on each button splits the row equally when both are shown. A lone
                    // weighted button takes the whole width.
                    HaloSecondaryLargeButton(
                        onClick = onStartShortage,
                        modifier = Modifier.weight(1f),
                    ) {
                        Text(text = stringResource(Res.string.reclamation_pallet_box_btn_shortage))
                    }
                }
                if (isCheckFinished.not()) {
                    HaloPrimaryLargeButton(
                        onClick = onScan,
                        modifier = Modifier.weight(1f),
                    ) {
                        Text(text = stringResource(Res.string.reclamation_pallet_box_btn_scan))
                    }
                }
            }

            // In SHORTAGE the finish-shortage button is shown regardless of isArchive. The primary
            // button carries the finish label and invokes onScan, and it too is dropped once the
            // check is finished.
            ReclamationAlcoholBoxComponent.BoxPositionMode.SHORTAGE -> {
                HaloSecondaryLargeButton(
                    onClick = onFinishShortage,
                    modifier = Modifier.weight(1f),
                ) {
                    Text(text = stringResource(Res.string.reclamation_pallet_box_btn_finish_shortage))
                }
                if (isCheckFinished.not()) {
                    HaloPrimaryLargeButton(
                        onClick = onScan,
                        modifier = Modifier.weight(1f),
                    ) {
                        Text(text = stringResource(Res.string.reclamation_pallet_box_btn_finish))
                    }
                }
            }
        }
    }
}

// Main content of the alcohol box screen: the header with the box summary
// and, for excise positions, the list of excise stamp sets.
@Composable
private fun MainContent(
    state: ReclamationAlcoholBoxComponent.State,
    loadPicture: suspend () -> ByteArray?,
    modifier: Modifier = Modifier,
) {
    // All four values are derived from the state parameter and keyed on it, so a new State object
    // replaces them together.
    val position by remember(state) {
        derivedStateOf { state.position }
    }
    val box by remember(state) {
        derivedStateOf { state.box }
    }
    val exciseStampSets by remember(state) {
        derivedStateOf { state.exciseStampSets }
    }
    val isExciseSet by remember(state) {
        derivedStateOf { state.isExciseSet }
    }
    // Local copies are needed because delegated (by) properties cannot be smart-cast after a null
    // check.
    val currentPosition = position
    val currentBox = box
    // Nothing is drawn until both the position and the box are present. The screen body stays
    // empty in that case, while the bars and dialog still render.
    if (currentPosition == null || currentBox == null) return
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A null name becomes an empty string. A virtual box passes an empty number, which
        // HeaderSection does not show because isVirtual picks the virtual title. positionsInBox is
        // the number of stamp sets; the preview's single set shows 1.
        HeaderSection(
            plu = currentPosition.article,
            name = currentPosition.name ?: "",
            boxNumber = if (currentBox.isVirtual) "" else currentBox.number,
            positionsInBox = exciseStampSets.size,
            scannedStamps = currentBox.scannedStamps,
            requiredStamps = currentBox.requiredStamps,
            isVirtual = currentBox.isVirtual
        )
        Spacer(modifier = Modifier.height(HaloTheme.spacings.m8))
        // When isExciseSet is false, only the header is shown, even if exciseStampSets is not
        // empty.
        if (isExciseSet) {
            ExciseStampSetsList(exciseStampSets = exciseStampSets)
        }
    }
}

/**
 * Summary card clipped with rounded corners only at the bottom, so it joins the top bar above it.
 * From top to bottom it shows the box line, the product name, the PLU, the position count and the
 * scanned stamp count.
 */
@Composable
private fun HeaderSection(
    plu: String,
    name: String,
    boxNumber: String,
    positionsInBox: Int,
    scannedStamps: Int,
    requiredStamps: Int,
    isVirtual: Boolean
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape = HaloTheme.shapes.large.onlyBottom())
            .background(HaloTheme.colors.surfaceContainerLow)
            .padding(HaloTheme.spacings.m8)
    ) {
        // Верхняя строка
        if (!isVirtual)
            // A real box shows its number inserted into the title resource. A virtual box shows a
            // fixed title with no number.
            Text(
                stringResource(Res.string.reclamation_pallet_box_number_title, boxNumber),
                style = HaloTheme.typography.bodyMedium,
                color = HaloTheme.colors.onSurface
            )
        else
            Text(
                text = stringResource(Res.string.reclamation_pallet_box_virtual_title),
                style = HaloTheme.typography.bodyMedium,
                color = HaloTheme.colors.onSurface
            )
        // Each gap between the header rows uses the same m4 spacing.
        Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))
        // Название продукта
        Text(
            text = name,
            style = HaloTheme.typography.titleLarge,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            color = HaloTheme.colors.onSurface
        )
        Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))
        // PLU строка
        PluRow(plu = plu)
        Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))
        // Количество позиций
        PositionCountRow(positionsInBox = positionsInBox)
        Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))
        // Количество проверенных марок
        ScannedStampsCountRow(scannedStamps, requiredStamps)
    }
}

/**
 * One line with the PLU label at its natural width and the value filling the rest. Both are cut to
 * one line with an ellipsis.
 */
@Composable
private fun PluRow(plu: String) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        modifier = Modifier.fillMaxWidth()
    ) {
        Text(
            text = stringResource(Res.string.reclamation_pallet_box_plu_title),
            style = HaloTheme.typography.bodyMedium,
            color = HaloTheme.colors.onSurfaceVariant,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        Text(
            text = plu,
            style = HaloTheme.typography.bodyMedium,
            color = HaloTheme.colors.onSurface,
            modifier = Modifier.weight(1f),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}

/**
 * The weighted title takes the free width, which pushes the count to the right edge at its natural
 * width.
 */
@Composable
private fun ScannedStampsCountRow(
    scannedStamps: Int,
    requiredStamps: Int
) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(Res.string.reclamation_pallet_box_scanned_count_title),
            modifier = Modifier.weight(1f),
            color = HaloTheme.colors.onSurfaceVariant,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = HaloTheme.typography.bodyMedium
        )
        // Both numbers go into one resource, scanned first, then required. The preview box passes
        // 2 and 4.
        Text(
            text = stringResource(
                Res.string.reclamation_pallet_box_scanned_count,
                scannedStamps,
                requiredStamps
            ),
            color = HaloTheme.colors.onSurface,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = HaloTheme.typography.bodyMedium
        )
    }
}

/**
 * Same layout as the scanned row, but the value is the bare integer with no resource formatting.
 */
@Composable
private fun PositionCountRow(positionsInBox: Int) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(Res.string.reclamation_pallet_box_position_count_title),
            modifier = Modifier.weight(1f),
            color = HaloTheme.colors.onSurfaceVariant,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = HaloTheme.typography.bodyMedium
        )
        Text(
            text = positionsInBox.toString(),
            color = HaloTheme.colors.onSurface,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = HaloTheme.typography.bodyMedium
        )
    }
}

/**
 * Loads the stamp picture once and shows it under a title. The section takes no space while
 * loading or when no bytes arrived.
 */
@Composable
private fun PictureSection(load: suspend () -> ByteArray?) {
    // null means "still loading"; NULL_SENTINEL means the load finished without bytes
    val bytes by produceState<ByteArray?>(null, Unit) {
        // runCatching turns a thrown exception into null, and the elvis turns any null into the
        // sentinel, so both failure and no data end as "finished without bytes". The Unit key
        // means the load runs once for as long as this composable stays in composition.
        value = runCatching { load() }.getOrNull() ?: NULL_SENTINEL
    }
    val currentBytes = bytes
    // Returning before the Column means the bottom bar sits directly under the content while the
    // picture is absent.
    if (currentBytes == null || currentBytes === NULL_SENTINEL) return
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = HaloTheme.spacings.m8),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(Res.string.reclamation_pallet_box_picture_title),
            style = HaloTheme.typography.titleSmall,
            color = HaloTheme.colors.onSurfaceVariant
        )
        Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))
        // Coil receives the raw bytes as the request data and crossfades them in. The fixed 100 dp
        // height with ContentScale.Fit scales the picture to fit inside that box while keeping its
        // aspect ratio.
        Image(
            painter = rememberAsyncImagePainter(
                ImageRequest.Builder(LocalContext.current)
                    .data(currentBytes)
                    .crossfade(true)
                    .build()
            ),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(MARK_IMAGE_HEIGHT),
            contentScale = ContentScale.Fit
        )
    }
}

/**
 * Scrollable list of stamp sets, one card per set with m4 spacing between cards. It fills the
 * space left under the header.
 */
@Composable
private fun ExciseStampSetsList(exciseStampSets: List<ReclamationPalletBoxExciseStampSet>) {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
    ) {
        items(exciseStampSets) { exciseStampSet ->
            ExciseStampSetItem(stampSet = exciseStampSet)
        }
    }
}

/**
 * Card for one stamp set: a coloured strip at the left edge, the corrected stamp count, and the
 * set status.
 */
@Composable
private fun ExciseStampSetItem(stampSet: ReclamationPalletBoxExciseStampSet) {

    // The count is computed from the stamps themselves, not from the box counters. The preview set
    // with one FOUND and one NOT_SCANNED stamp shows 1 of 2, while the header shows the box's 2 of
    // 4.
    val scannedStamps = stampSet.stamps.count { it.checkStatus == ReclamationPalletBoxExciseStamp.ExciseStampStatus.FOUND }
    val requiredStamps = stampSet.stamps.size

    // One when picks both the status text and the strip colour. Its four branches cover every
    // ExciseStampSetStatus, so a new status has to be added here.
    val (statusName, statusColor) = when (stampSet.status) {
        ReclamationPalletBoxExciseStampSet.ExciseStampSetStatus.NOT_CHECKED -> stringResource(
            Res.string.reclamation_pallet_box_alcohol_set_status_not_checked
        ) to HaloTheme.colors.outlineVariant

        ReclamationPalletBoxExciseStampSet.ExciseStampSetStatus.STARTED -> stringResource(Res.string.reclamation_pallet_box_alcohol_set_status_started) to HaloTheme.colors.tertiary
        ReclamationPalletBoxExciseStampSet.ExciseStampSetStatus.VIOLATION -> stringResource(Res.string.reclamation_pallet_box_alcohol_set_status_violation) to HaloTheme.colors.error
        ReclamationPalletBoxExciseStampSet.ExciseStampSetStatus.SUCCESS -> stringResource(Res.string.reclamation_pallet_box_alcohol_set_status_success) to HaloTheme.colors.primary
    }

    // IntrinsicSize.Min fixes the row height to its content, which lets the strip's fillMaxHeight
    // match the text column instead of growing unbounded.
    Row(
        modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min).background(HaloTheme.colors.surfaceContainerLow, HaloTheme.shapes.medium),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The strip is m2 wide, and its colour is the only per-status colour shown for NOT_CHECKED
        // sets.
        Box(
            modifier = Modifier.width(HaloTheme.spacings.m2)
                .fillMaxHeight()
                .background(statusColor)
        )
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(HaloTheme.spacings.m8),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = stringResource(Res.string.reclamation_pallet_box_corrected_stamp_title),
                    style = HaloTheme.typography.bodyMedium,
                    color = HaloTheme.colors.onSurfaceVariant
                )
                // txt_range gets the found count and then the total stamp count.
                Text(
                    text = stringResource(Res.string.txt_range, scannedStamps, requiredStamps),
                    style = HaloTheme.typography.bodyMedium,
                    color = HaloTheme.colors.onSurface,
                )
            }
            Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = stringResource(Res.string.reclamation_pallet_box_alcohol_set_status_title),
                    style = HaloTheme.typography.bodyMedium,
                    color = HaloTheme.colors.onSurfaceVariant
                )
                // A NOT_CHECKED set shows its status as plain text. Every other status is wrapped
                // in a label coloured by the two extension functions below. All status texts stay
                // on one unwrapped line and end in an ellipsis.
                if(stampSet.status== ReclamationPalletBoxExciseStampSet.ExciseStampSetStatus.NOT_CHECKED){
                    Text(
                        text = statusName,
                        style = HaloTheme.typography.bodyMedium,
                        color = HaloTheme.colors.onSurface,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false
                    )
                }else {
                    HaloMediumLabel(
                        backgroundColor = stampSet.status.getLabelBackgroundColor(),
                        contentColor = stampSet.status.getLabelContentColor()
                    ) {
                        Text(
                            text = statusName,
                            style = HaloTheme.typography.bodyMedium,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                            softWrap = false
                        )
                    }
                }
            }
        }
    }
}

// Label colours for an excise stamp set, chosen by its check status.
@Composable
private fun ExciseStampSetStatus.getLabelBackgroundColor(): Color =
    when (this) {
        NOT_CHECKED -> Color.Transparent
        STARTED -> HaloTheme.colors.ext.color4High
        SUCCESS -> HaloTheme.colors.ext.color2High
        VIOLATION -> HaloTheme.colors.ext.color3High
    }

/**
 * Text colour for the status label: onSurface for NOT_CHECKED, and onPrimary for the three
 * coloured backgrounds.
 */
@Composable
private fun ExciseStampSetStatus.getLabelContentColor(): Color =
    when (this) {
        NOT_CHECKED -> HaloTheme.colors.onSurface
        STARTED, SUCCESS, VIOLATION -> HaloTheme.colors.onPrimary
    }

/**
 * Mid-scan preview: one set of two stamps is STARTED with one FOUND and one NOT_SCANNED stamp, and
 * mode CONFIRMATION selects the position title.
 */
@Preview
@Composable
private fun PreviewScanningTask() {
    // Renders the screen from previewState with the NOT_CHECKED box check status.
    HaloTheme {
        PreviewScreenContent(previewState(ReclamationPalletBox.BoxCheckStatus.NOT_CHECKED))
    }
}

/**
 * A box whose check found a violation: mode SHORTAGE selects the shortage title and buttons.
 */
@Preview
@Composable
private fun PreviewBoxInfo() {
    // Renders the same preview data with the box check status set to VIOLATION.
    HaloTheme {
        PreviewScreenContent(previewState(ReclamationPalletBox.BoxCheckStatus.VIOLATION))
    }
}

// Preview state in the models' own form: an editable quantity reclamation, one pallet, one
// alcohol position and its box with one stamp set.
private fun previewState(checkStatus: ReclamationPalletBox.BoxCheckStatus): ReclamationAlcoholBoxComponent.State {
    // The box counters (4 required, 2 scanned) feed the header, and the same box instance is also
    // placed in the position's box list. isCheckFinished is false, so the scan-type buttons
    // appear.
    val box = ReclamationPalletBox(
        id = 1, isVirtual = false, number = "0000001", checkStatus = checkStatus, isCheckFinished = false,
        requiredStamps = 4, scannedStamps = 2, status = ReclamationPalletBox.BoxStatus.STARTED,
    )
    // The mode is derived from the box through BoxPositionMode.from instead of being set by hand,
    // so the preview title and buttons follow whatever mode that function returns for the given
    // check status.
    return ReclamationAlcoholBoxComponent.State(
        reclamation = Reclamation(
            1L, "5149001004", ReclamationType.QUANTITY, "597846", "РЦ 5 Новая Рига", null, null,
            ReclamationStatus.CREATED, ReclamationInfoCompletenessStatus.COMPLETE, 1L, null, null, null,
            listOf(ReclamationAffordances.RECLAMATION_EDITABLE),
        ),
        pallet = ReclamationPallet(id = 1, palletNumber = "000460700000000001", positionsCount = 1, editedPositionsCount = 0),
        position = ReclamationPalletPosition(
            "1", "10003", "Вино красное сухое 0,75л", UomCode.ST, 4.0, null, ReclamationPositionStatus.CREATED, 2.0,
            null, listOf(box), LocalDateTime(2024, 6, 20, 14, 0), emptyList(), null, null, null, 4.0, null, null, null, null, null,
        ),
        box = box,
        exciseStampSets = listOf(
            ReclamationPalletBoxExciseStampSet(
                id = 1,
                stamps = listOf(
                    ReclamationPalletBoxExciseStamp("22N0000001", ReclamationPalletBoxExciseStamp.ExciseStampStatus.FOUND),
                    ReclamationPalletBoxExciseStamp("22N0000002", ReclamationPalletBoxExciseStamp.ExciseStampStatus.NOT_SCANNED),
                ),
                status = STARTED,
            ),
        ),
        isExciseSet = true,
        mode = ReclamationAlcoholBoxComponent.BoxPositionMode.from(box),
    )
}

/**
 * Mirrors contentBody with the same title selection and a no-op back action. It leaves out the
 * picture section, the fake hardware buttons and the loading dialog.
 */
@Composable
private fun PreviewScreenContent(mockState: ReclamationAlcoholBoxComponent.State) {
    Scaffold(
        containerColor = HaloTheme.colors.surface,
        topBar = {
            TopBar(
                title =
                    when (mockState.mode) {
                        CONFIRMATION -> stringResource(Res.string.reclamation_pallet_box_position_title)
                        SHORTAGE -> stringResource(Res.string.reclamation_pallet_box_shortage_title)
                    },
                {},
            )
        },
        bottomBar = { previewBottomBar(mockState) },
        content = { previewScreenBody(mockState, it) },
    )
}

// Bottom bar of the preview screen, with no-op actions.
@Composable
private fun previewBottomBar(
    mockState: ReclamationAlcoholBoxComponent.State,
) {
    // isArchive is false here, so in CONFIRMATION mode the shortage button is shown next to scan.
    BottomBar(
        mockState,
        {},
        {},
        {},
        false,
    )
}

// Body of the preview screen: the main content inside the scaffold padding.
@Composable
private fun previewScreenBody(
    mockState: ReclamationAlcoholBoxComponent.State,
    paddingValues: PaddingValues,
) {
    // The scaffold padding is applied to the Box, so the content starts below the top bar and ends
    // above the bottom bar, as in contentBody.
    Box(
        modifier = Modifier.fillMaxSize().padding(paddingValues),
        contentAlignment = Alignment.TopStart,
    ) {
        MainContent(
            state = mockState,
            loadPicture = remember { suspend { ByteArray(0) } },
            modifier = Modifier.fillMaxSize(),
        )
    }
}
