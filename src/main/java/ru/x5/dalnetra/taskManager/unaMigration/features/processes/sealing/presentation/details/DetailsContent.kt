/*
 * Renders a read-only details screen for one sealing operation from DetailsComponent.State: a top
 * bar with the accompanying sheet number, action type and date, then seal number chips, a logbook
 * checkbox for installs, the employee name and a strip of photos. DetailsComponent.Content
 * connects the component's state and postIntent to the stateless DetailsContent. The content
 * reports user actions only through onIntent, and in this code it sends just BackClick and
 * PhotoClick. While state.isLoading is true, the whole scaffold sits inside the full-screen
 * loader.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.details

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import evmebex.unamigration.features.processes.sealing.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.sealing.presentation.generated.resources.features_processes_sealing__accompanying_sheet_number
import evmebex.unamigration.features.processes.sealing.presentation.generated.resources.features_processes_sealing__seal_control_employee
import evmebex.unamigration.features.processes.sealing.presentation.generated.resources.features_processes_sealing__seal_control_photo_count
import evmebex.unamigration.features.processes.sealing.presentation.generated.resources.features_processes_sealing__seal_control_type_install
import evmebex.unamigration.features.processes.sealing.presentation.generated.resources.features_processes_sealing__seal_control_type_issue
import evmebex.unamigration.features.processes.sealing.presentation.generated.resources.features_processes_sealing__seal_control_type_remove
import evmebex.unamigration.features.processes.sealing.presentation.generated.resources.features_processes_sealing__seal_count
import evmebex.unamigration.features.processes.sealing.presentation.generated.resources.features_processes_sealing__seal_logbook_filled

import coil3.compose.AsyncImage

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.checkbox.LegacyCheckboxButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.lockpad
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.lockpadOpened
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.backArrow
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.model.SealActionType

/**
 * Side length of each photo thumbnail. Width and height both use it, so every thumbnail is an 80
 * dp square, and FillHeight scales the image to that height.
 */
private val ImageL = 80.dp

/**
 * Prefix for the keys of the seal chip row, so seal number "123" gets the key "seal_123". Lazy
 * list keys must be unique within a row, so two equal entries in state.sealNumbers would produce
 * the same key.
 */
private const val SEAL_KEY_PREFIX = "seal_"

@Deprecated("")
@Composable
fun DetailsComponent.Content(modifier: Modifier = Modifier) {
    // The lambda reads the current uiState.value, so the content is rebuilt from whatever state
    // the component holds. this@Content is written out so the component's own postIntent is passed
    // as onIntent, whatever receiver the lambda runs in.
    ScreenMviComponentContent(this) {
        DetailsContent(
            state = uiState.value,
            messageHostState = messageHostState,
            this@Content::postIntent,
            modifier = modifier,
        )
    }
}

@Composable
fun DetailsContent(
    state: DetailsComponent.State,
    messageHostState: AuraMessageHostState,
    onIntent: (DetailsComponent.Intent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // When state.isLoading is true the loader is shown; the scaffold below is still built as its
    // content.
    LegacyFullScreenLoader(
        visible = state.isLoading,
        modifier = modifier,
    ) {
        // The scaffold's paddingValues are applied to the Box after verticalScroll and background.
        // The background therefore covers the padded area too, and the first item starts below the
        // top bar instead of under it.
        Scaffold(
            topBar = {
                TopBar(
                    state = state,
                    onBack = {
                        onIntent(DetailsComponent.Intent.BackClick)
                    },
                )
            },
        ) { paddingValues: PaddingValues ->
            Box(
                modifier =
                    Modifier
                        .verticalScroll(rememberScrollState())
                        .background(HaloTheme.colors.surface)
                        .padding(paddingValues),
            ) {
                // Sections are stacked top to bottom: seals, the logbook checkbox for installs,
                // employee, and photos when there are any.
                Column(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = HaloTheme.spacings.m6)
                            .padding(top = HaloTheme.spacings.m4),
                ) {
                    // Пломбы
                    Text(
                        text = stringResource(Res.string.features_processes_sealing__seal_count, state.sealNumbers.size),
                        modifier = Modifier.fillMaxWidth(),
                        color = HaloTheme.colors.onSurface,
                        style = HaloTheme.typography.titleMedium,
                    )
                    // A horizontal lazy row can sit inside the vertically scrolling Box because
                    // the two scroll in different directions. The header above it shows the seal
                    // count, and the count is 0 when the list is empty.
                    LazyRow(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .padding(bottom = HaloTheme.spacings.m4),
                        contentPadding = PaddingValues(horizontal = 0.dp),
                        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
                    ) {
                        // Chips appear in the same order as state.sealNumbers, and each is keyed
                        // by SEAL_KEY_PREFIX plus its number.
                        items(
                            state.sealNumbers,
                            key = { number ->
                                "$SEAL_KEY_PREFIX$number"
                            },
                        ) { sealNumber ->
                            SealChip(sealNumber)
                        }
                    }
                    // Журнал опломбирования
                    if (state.operationType == SealActionType.INSTALL) {
                        // This row is built only for SealActionType.INSTALL. REMOVE and ISSUE skip
                        // it, and the employee header follows the seal row directly.
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // The checkbox is always disabled, and it is shown checked while
                            // state.isEmptyBody is true.
                            LegacyCheckboxButton(
                                modifier = Modifier.fillMaxWidth(),
                                enabled = false,
                                checked = state.isEmptyBody,
                                buttonVerticalAlignment = Alignment.CenterVertically,
                                paddings =
                                    PaddingValues(
                                        top = HaloTheme.spacings.m8,
                                        end = HaloTheme.spacings.m8,
                                        bottom = HaloTheme.spacings.m8,
                                    ),
                            ) {
                                // The checkbox's label content; the text comes from the generated
                                // string resources.
                                Text(
                                    text = stringResource(Res.string.features_processes_sealing__seal_logbook_filled),
                                )
                            }
                        }
                    }
                    // Сотрудник
                    Text(
                        text = stringResource(Res.string.features_processes_sealing__seal_control_employee),
                        modifier = Modifier.fillMaxWidth(),
                        color = HaloTheme.colors.onSurface,
                        style = HaloTheme.typography.titleMedium,
                    )
                    // A null employeeName shows an em dash, so the section keeps its height and
                    // layout instead of collapsing.
                    Text(
                        text = state.employeeName ?: "—",
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .padding(horizontal = HaloTheme.spacings.m8)
                                .padding(bottom = HaloTheme.spacings.m4),
                        color = HaloTheme.colors.onSurface,
                        style = HaloTheme.typography.bodyLarge,
                    )
                    // Фотографии пломб
                    if (state.photos.isNotEmpty()) {
                        // The whole photo section, header and row, is left out when state.photos
                        // is empty. Otherwise the header shows the count, for example 3 for three
                        // paths.
                        Text(
                            text = stringResource(Res.string.features_processes_sealing__seal_control_photo_count, state.photos.size),
                            modifier = Modifier.fillMaxWidth(),
                            color = HaloTheme.colors.onSurface,
                            style = HaloTheme.typography.titleMedium,
                        )
                        // The row's scroll position is kept in this state, which the row receives
                        // below.
                        val photosLazyListState = rememberLazyListState()
                        // Becomes true once the photo row has moved away from its very start. At
                        // index 0 with offset 0 it is false, and after scrolling 10 px into the
                        // first item it is true.
                        val scrollToFirst by
                            remember {
                                // Because derivedStateOf is wrapped in remember, readers are only
                                // notified when the boolean flips, not on every scroll pixel.
                                derivedStateOf {
                                    photosLazyListState.firstVisibleItemIndex != 0 ||
                                        photosLazyListState.firstVisibleItemScrollOffset != 0
                                }
                            }

                        // Photos are spaced m4 apart, with bottom padding m4 and no horizontal
                        // content padding, so the first thumbnail lines up with the column's edge.
                        LazyRow(
                            modifier =
                                Modifier
                                    .fillMaxWidth(),
                            state = photosLazyListState,
                            contentPadding =
                                PaddingValues(
                                    start = 0.dp,
                                    end = 0.dp,
                                    bottom = HaloTheme.spacings.m4,
                                ),
                            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                        ) {
                            // Последние фотографии показываются первыми
                            val photos = state.photos.reversed()
                            // Each photo's key is its own path in the reversed list, so [a, b, c]
                            // is shown as c, b, a. Two equal paths would produce the same key.
                            items(
                                photos,
                                key = { it },
                            ) { item ->
                                AsyncImage(
                                    model = item,
                                    contentDescription = null,
                                    alignment = Alignment.Center,
                                    contentScale = ContentScale.FillHeight,
                                    modifier =
                                        Modifier
                                            .width(ImageL)
                                            .height(ImageL)
                                            .clickable {
                                                // The tapped photo's path is sent; the component
                                                // finds its position in the state's photos.
                                                onIntent(DetailsComponent.Intent.PhotoClick(item))
                                            },
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws the app bar with the sheet number and back button, and under it a row with the action type
 * icon, its label, and the date aligned to the end. onBack is invoked from the navigation icon.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun TopBar(
    state: DetailsComponent.State,
    modifier: Modifier = Modifier,
    onBack: () -> Unit,
) {
    Column {
        // A null accompanyingSheetNumber is formatted into the title as an em dash.
        TopAppBar(
            title = {
                Text(
                    text = stringResource(Res.string.features_processes_sealing__accompanying_sheet_number, state.accompanyingSheetNumber ?: "—"),
                )
            },
            navigationIcon = {
                IconButton(onBack) {
                    Icon(
                        imageVector = HaloIcons.X24.backArrow,
                        contentDescription = null,
                        tint = HaloTheme.colors.onSurface,
                    )
                }
            },
        )
        // The icon, label and date are aligned to the top of the row, not centred.
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = HaloTheme.spacings.m6)
                    .padding(bottom = HaloTheme.spacings.m4),
            verticalAlignment = Alignment.Top,
        ) {
            SealActionTypeIcon(state.operationType)
            // The when covers all three SealActionType values, and a new value would need its own
            // label here and in SealActionTypeIcon.
            Text(
                text =
                    when (state.operationType) {
                        SealActionType.INSTALL -> stringResource(Res.string.features_processes_sealing__seal_control_type_install)
                        SealActionType.REMOVE -> stringResource(Res.string.features_processes_sealing__seal_control_type_remove)
                        SealActionType.ISSUE -> stringResource(Res.string.features_processes_sealing__seal_control_type_issue)
                    },
                modifier = Modifier.padding(start = HaloTheme.spacings.m1),
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.bodyMedium,
            )
            // The weighted spacer takes up all space left over, which pushes the date to the row's
            // end.
            Spacer(Modifier.weight(1f))
            // A null date shows an empty string, so the row stays in place without a date.
            Text(
                text = state.date?.let { LocalDateTimeFormat.dd_MM_yy_hh_mm.format(it) } ?: "",
                color = HaloTheme.colors.onSurfaceVariant,
                style = HaloTheme.typography.bodySmall,
            )
        }
    }
}

/**
 * Shows one seal number as bordered text on a small-shaped surface, with a 1 dp border in the
 * outline colour.
 */
@Composable
private fun SealChip(text: String) {
    Surface(
        shape = HaloTheme.shapes.small,
        color = HaloTheme.colors.surfaceVariant,
        border = BorderStroke(1.dp, HaloTheme.colors.outline),
    ) {
        Text(
            text = text,
            modifier =
                Modifier.padding(
                    horizontal = HaloTheme.spacings.m3,
                    vertical = HaloTheme.spacings.m1,
                ),
            color = HaloTheme.colors.onSurfaceVariant,
            style = HaloTheme.typography.bodySmall,
        )
    }
}

/**
 * Chooses the icon for an action type: a closed lockpad for INSTALL and an opened one for REMOVE,
 * each in its own tint. It draws nothing for ISSUE, so in TopBar the label then starts at the
 * row's start with only its m1 padding.
 */
@Composable
fun SealActionTypeIcon(type: SealActionType) {
    // The when is exhaustive over SealActionType, so the compiler demands a branch for every
    // value, including the empty ISSUE one.
    when (type) {
        SealActionType.INSTALL -> {
            Icon(
                imageVector = HaloIcons.X16.lockpad,
                contentDescription = null,
                tint = HaloTheme.colors.ext.color2,
            )
        }
        SealActionType.REMOVE -> {
            Icon(
                imageVector = HaloIcons.X16.lockpadOpened,
                contentDescription = null,
                tint = HaloTheme.colors.secondary,
            )
        }
        SealActionType.ISSUE -> {
            // Для ISSUE иконка не показывается
        }
    }
}
