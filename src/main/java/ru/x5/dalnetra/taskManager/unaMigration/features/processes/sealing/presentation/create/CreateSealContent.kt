/*
 * Draws the seal-creation screen in Compose from a CreateSealComponent.State and turns taps into
 * CreateSealComponent.Intent values passed to onIntent, so the composables keep no screen data of
 * their own. The component extension reads the current state and the intent sink from its MVI
 * scope and hands them to CreateSealContent. That function lays out a top bar with the sheet
 * number, operation type and date, and a scrollable body with seal chips, an install-only
 * empty-body checkbox, the employee name and an optional photo strip. A fixed bottom button sits
 * below. Each redraw follows a new state value; changes go back only as intents.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.create

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import coil3.compose.AsyncImage
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import evmebex.unamigration.features.processes.sealing.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.sealing.presentation.generated.resources.features_processes_sealing__accompanying_sheet_number
import evmebex.unamigration.features.processes.sealing.presentation.generated.resources.features_processes_sealing__add_seal
import evmebex.unamigration.features.processes.sealing.presentation.generated.resources.features_processes_sealing__seal_control_employee
import evmebex.unamigration.features.processes.sealing.presentation.generated.resources.features_processes_sealing__seal_control_photo_count
import evmebex.unamigration.features.processes.sealing.presentation.generated.resources.features_processes_sealing__seal_control_type_install
import evmebex.unamigration.features.processes.sealing.presentation.generated.resources.features_processes_sealing__seal_control_type_issue
import evmebex.unamigration.features.processes.sealing.presentation.generated.resources.features_processes_sealing__seal_control_type_remove
import evmebex.unamigration.features.processes.sealing.presentation.generated.resources.features_processes_sealing__seal_count
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.checkbox.LegacyCheckboxButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.errorCrossFilled
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.filledLegacyBack
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.plusCircled
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.model.SealActionType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.details.SealActionTypeIcon

/**
 * Extension entry point on the component: inside the ScreenMviComponentContent scope it reads
 * uiState.value on each recomposition and binds postIntent as the intent sink, so the stateless
 * content below can be previewed or tested with any state.
 */
@Deprecated(message = "")
@Composable
internal fun CreateSealComponent.Content(
    modifier: Modifier = Modifier,
) = ScreenMviComponentContent {
    // The method reference this@Content::postIntent is needed because inside the scope lambda a
    // bare postIntent could resolve to a different receiver; the explicit label pins it to the
    // component.
    CreateSealContent(
        state = uiState.value,
        messageHostState = messageHostState,
        onIntent = this@Content::postIntent,
        modifier = modifier,
    )
}

/**
 * Stateless screen body: every visible value comes from state, and every handled tap is forwarded
 * through onIntent rather than changing anything locally, so the component decides what the next
 * state is.
 */
@Composable
internal fun CreateSealContent(
    state: CreateSealComponent.State,
    messageHostState: AuraMessageHostState,
    onIntent: (CreateSealComponent.Intent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The whole Scaffold is wrapped by the loader, which is given state.isLoading, so the loading
    // indicator and the form share one modifier and position.
    LegacyFullScreenLoader(
        visible = state.isLoading,
        modifier = modifier,
    ) {
        // The top bar and bottom bar are supplied as Scaffold slots; the content lambda receives
        // their measured heights as paddingValues, which are applied below so the form is not
        // hidden under either bar.
        Scaffold(
            topBar = {
                TopBar(
                    state = state,
                    onBack = { onIntent(CreateSealComponent.Intent.BackClick) },
                )
            },
            bottomBar = {
                BottomBar(onAccept = { onIntent(CreateSealComponent.Intent.AcceptClick) })
            },
        ) { paddingValues ->
            Box(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .background(HaloTheme.colors.surface)
                    .padding(paddingValues),
                contentAlignment = Alignment.TopStart,
            ) {
                Column(
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = HaloTheme.spacings.m6)
                        .padding(top = HaloTheme.spacings.m4),
                ) {
                    // Header row with the seal count on the left and the add-seal link on the
                    // right; both texts use alignByBaseline so the titleMedium and bodyMedium
                    // styles line up on one text baseline despite their different heights.
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // weight(1f) lets the count take all free width and pushes the link to the
                        // end. The count is the list size passed as a format argument, for example
                        // three scanned numbers give the string filled with 3.
                        Text(
                            modifier = Modifier
                                .weight(1f)
                                .alignByBaseline(),
                            text = stringResource(
                                Res.string.features_processes_sealing__seal_count,
                                state.sealNumbers.size,
                            ),
                            color = HaloTheme.colors.onSurface,
                            style = HaloTheme.typography.titleMedium,
                        )
                        // Tapping the link sends SealScanClick; the number itself is added later
                        // only if the component puts it into state.sealNumbers.
                        Text(
                            modifier = Modifier
                                .alignByBaseline()
                                .padding(horizontal = HaloTheme.spacings.m3)
                                .clickable { onIntent(CreateSealComponent.Intent.SealScanClick) },
                            text = stringResource(
                                Res.string.features_processes_sealing__add_seal,
                            ),
                            color = HaloTheme.colors.primary,
                            style = HaloTheme.typography.bodyMedium,
                        )
                    }

                    // Seal chips wrap onto new lines when they do not fit, with the same m2 gap
                    // horizontally and vertically; an empty sealNumbers list leaves the row with
                    // no chips.
                    FlowRow(
                        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
                        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = HaloTheme.spacings.m0)
                            .padding(bottom = HaloTheme.spacings.m4),
                    ) {
                        // Each chip deletes by its own number string, so DeleteSealClick carries
                        // the value, not an index; for example tapping the chip for a given number
                        // sends DeleteSealClick with that same string.
                        state.sealNumbers.forEach { sealNumber ->
                            SealChip(
                                text = sealNumber,
                                onDelete = {
                                    onIntent(
                                        CreateSealComponent.Intent.DeleteSealClick(sealNumber),
                                    )
                                },
                            )
                        }
                    }

                    Column(modifier = Modifier.fillMaxWidth()) {
                        // The empty-body row is shown only for the install operation this
                        // screen was opened for.
                        val params = rememberCreateSealParams(actionType = state.actionType)
                        // Because params.actionType is built straight from state.actionType, this
                        // check is the same as testing state.actionType, so REMOVE and ISSUE
                        // screens never show the checkbox.
                        if (params.actionType == SealActionType.INSTALL) {
                            // The whole row is clickable as well as the checkbox, so a tap
                            // anywhere on the line toggles the flag; both paths send the same
                            // negated value.
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable {
                                        // The new value is computed from the current state, for
                                        // example isEmptyBody false sends
                                        // BodyIsEmptyCheckChange(true); the checkbox only changes
                                        // once the component publishes the new state.
                                        onIntent(
                                            CreateSealComponent.Intent.BodyIsEmptyCheckChange(
                                                state.isEmptyBody.not(),
                                            ),
                                        )
                                    }
                                    .padding(HaloTheme.spacings.m4),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // The intent is always derived from state.isEmptyBody.
                                LegacyCheckboxButton(
                                    checked = state.isEmptyBody,
                                    onClick = {
                                        onIntent(
                                            CreateSealComponent.Intent.BodyIsEmptyCheckChange(
                                                isChecked = state.isEmptyBody.not(),
                                            ),
                                        )
                                    },
                                    modifier = Modifier.fillMaxWidth(),
                                    buttonVerticalAlignment = Alignment.CenterVertically,
                                    paddings = PaddingValues(
                                        top = HaloTheme.spacings.m8,
                                        end = HaloTheme.spacings.m8,
                                        bottom = HaloTheme.spacings.m8,
                                    ),
                                ) {
                                    // The checkbox label is a literal string here, while the other
                                    // labels on the screen come from Res.string resources.
                                    Text("Пустой кузов")
                                }
                            }
                        }
                    }

                    // Section title for the employee shown on the form.
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(
                            Res.string.features_processes_sealing__seal_control_employee,
                        ),
                        color = HaloTheme.colors.onSurface,
                        style = HaloTheme.typography.titleMedium,
                    )

                    // A null employeeName becomes an empty string, so the line still takes its
                    // bottom padding and the layout does not shift when the name arrives.
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 0.dp)
                            .padding(bottom = HaloTheme.spacings.m4),
                        text = state.employeeName.orEmpty(),
                        color = HaloTheme.colors.onSurface,
                        style = HaloTheme.typography.bodyLarge,
                    )
                    // The photo heading, the add button and the thumbnails are all shown only when
                    // isPhotosAvailable is true; otherwise the form ends after the employee name.
                    if (state.isPhotosAvailable) {
                        // The count uses state.photos.size, so it includes every photo in state.
                        Text(
                            modifier = Modifier.fillMaxWidth(),
                            text = stringResource(
                                Res.string.features_processes_sealing__seal_control_photo_count,
                                state.photos.size,
                            ),
                            color = HaloTheme.colors.onSurface,
                            style = HaloTheme.typography.titleMedium,
                        )
                        // The list state is remembered inside this branch, so the strip's scroll
                        // position is kept across recompositions while photos stay available.
                        val photosLazyListState = rememberLazyListState()
                        val scrollToFirst by remember {
                            derivedStateOf {
                                photosLazyListState.firstVisibleItemIndex != 0 ||
                                    photosLazyListState.firstVisibleItemScrollOffset != 0
                            }
                        }
                        // Horizontal strip whose first item is always the add button, followed by
                        // the thumbnails, each ImageL wide with m4 gaps.
                        LazyRow(
                            modifier = Modifier.fillMaxWidth(),
                            state = photosLazyListState,
                            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                            contentPadding = PaddingValues(
                                start = HaloTheme.spacings.m0,
                                end = HaloTheme.spacings.m0,
                                bottom = HaloTheme.spacings.m4,
                            ),
                        ) {
                            // The add button has no key and stays at the start, so it is always
                            // the leftmost tile however many photos there are.
                            item {
                                AddPhotoButton {
                                    onIntent(CreateSealComponent.Intent.AddPhotoClick)
                                }
                            }
                            // Newest photos first, keyed by the photo itself
                            val photos = state.photos.reversed()
                            // Photo strings serve as lazy keys, so each path must occur only once
                            // in state.photos, because LazyRow rejects duplicate keys. For example
                            // photos [a, b, c] show as add button, c, b, a.
                            items(items = photos, key = { it }) { photo ->
                                Box(modifier = Modifier.size(ImageL)) {
                                    Box(modifier = Modifier.clickable { }) {
                                        // The photo string is passed to the image loader as its
                                        // model, so the value is used as a path or address to load
                                        // from; the thumbnail is clipped to the small theme shape.
                                        AsyncImage(
                                            model = photo,
                                            contentDescription = null,
                                            modifier = Modifier
                                                .size(ImageL)
                                                .clip(HaloTheme.shapes.small),
                                        )
                                    }
                                    // The delete badge box is drawn after the image, so it is
                                    // layered above it in the corner.
                                    Box(
                                        modifier = Modifier
                                            .padding(all = HaloTheme.spacings.m1)
                                            .align(Alignment.TopEnd)
                                            .size(HaloTheme.spacings.m16)
                                            .clip(CircleShape),
                                        contentAlignment = Alignment.Center,
                                    ) {
                                        // Only the small icon itself is clickable, since clickable
                                        // is applied before size(m2) on the icon, not on the m16
                                        // box around it.
                                        Icon(
                                            modifier = Modifier
                                                .clickable {
                                                    // Deletion is by path, matching the key used for the
                                                    // item.
                                                    onIntent(CreateSealComponent.Intent.DeletePhotoClick(photoPath = photo))
                                                }
                                                .size(HaloTheme.spacings.m2),
                                            imageVector = HaloIcons.X16.errorCrossFilled,
                                            contentDescription = null,
                                            tint = HaloTheme.colors.primary,
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Shared tile size for photo thumbnails and the add button, so all tiles in the strip are the same
 * 80 dp square.
 */
private val ImageL = 80.dp

/**
 * Two-part header: a standard app bar with back navigation and the sheet number, then a row with
 * the operation type icon and label and the date.
 */
@Composable
private fun TopBar(
    state: CreateSealComponent.State,
    modifier: Modifier = Modifier,
    onBack: () -> Unit,
) {
    // The Column stacks the app bar and the info row so both sit in the Scaffold topBar slot and
    // stay fixed while the body scrolls.
    Column {
        // A null accompanyingSheetNumber is shown as "N/A" in the title's format argument rather
        // than leaving the placeholder empty.
        TopAppBar(
            title = {
                Text(
                    text = stringResource(
                        Res.string.features_processes_sealing__accompanying_sheet_number,
                        state.accompanyingSheetNumber ?: "N/A",
                    ),
                )
            },
            navigationIcon = {
                IconButton(onClick = onBack) {
                    // Back taps go to onBack, which the caller maps to Intent.BackClick.
                    Icon(imageVector = HaloIcons.X16.filledLegacyBack, contentDescription = null)
                }
            },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = HaloTheme.colors.surface,
                titleContentColor = HaloTheme.colors.onSurface,
            ),
        )
        // The info row uses the surface background so it matches the app bar colors above it.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(HaloTheme.colors.surface)
                .padding(horizontal = HaloTheme.spacings.m6)
                .padding(bottom = HaloTheme.spacings.m4),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon and the label below both take the action type from
            // rememberCreateSealParams, which returns state.actionType unchanged.
            SealActionTypeIcon(type = rememberCreateSealParams(actionType = state.actionType).actionType)
            // Label text follows the same action type as the icon.
            Text(
                modifier = Modifier.padding(start = HaloTheme.spacings.m1),
                text = when (rememberCreateSealParams(actionType = state.actionType).actionType) {
                    // The when has a branch for INSTALL, REMOVE and ISSUE and no else, so a new
                    // SealActionType value would need a branch here before this compiles.
                    SealActionType.INSTALL -> stringResource(
                        Res.string.features_processes_sealing__seal_control_type_install,
                    )

                    SealActionType.REMOVE -> stringResource(
                        Res.string.features_processes_sealing__seal_control_type_remove,
                    )

                    SealActionType.ISSUE -> stringResource(
                        Res.string.features_processes_sealing__seal_control_type_issue,
                    )
                },
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.bodyMedium,
            )
            // The weighted spacer pushes the date to the far end of the row.
            Spacer(modifier = Modifier.weight(weight = 1f))
            // A null date gives an empty string; otherwise the date is formatted with the
            // dd_MM_yy_hh_mm pattern.
            Text(
                text = state.date?.let { LocalDateTimeFormat.dd_MM_yy_hh_mm.format(it) }.orEmpty(),
                color = HaloTheme.colors.onSurfaceVariant,
                style = HaloTheme.typography.bodySmall,
            )
        }
    }
}

/**
 * Fixed bottom area with one full-width button.
 */
@Composable
private fun BottomBar(
    onAccept: () -> Unit,
) {
    // The button's only action is onAccept, which the caller maps to Intent.AcceptClick.
    HaloFixedButtonBar {
        HaloPrimaryLargeButton(
            onClick = { onAccept() },
            modifier = Modifier.fillMaxWidth(),
        ) {
            // The button label uses the same add_seal resource as the header link.
            Text(text = stringResource(Res.string.features_processes_sealing__add_seal))
        }
    }
}

/**
 * Chip for one seal number. When onDelete is null the chip shows no cross and a tap does nothing.
 */
@Composable
private fun SealChip(
    text: String,
    onDelete: (() -> Unit)? = null,
) {
    // The whole chip surface is the tap target for deletion; the cross icon below is only a visual
    // mark and has no click handler of its own.
    Surface(
        modifier = Modifier.clickable { onDelete?.invoke() },
        shape = HaloTheme.shapes.small,
        color = HaloTheme.colors.surfaceVariant,
        border = BorderStroke(width = 1.dp, color = HaloTheme.colors.outline),
    ) {
        // Text and the optional cross share one row, centered vertically.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = text,
                modifier = Modifier.padding(
                    horizontal = HaloTheme.spacings.m3,
                    vertical = HaloTheme.spacings.m1,
                ),
                color = HaloTheme.colors.onSurfaceVariant,
                style = HaloTheme.typography.bodySmall,
            )
            // The cross is drawn only when a delete callback exists, so what the chip shows
            // matches what a tap does.
            if (onDelete != null) {
                Box(
                    modifier = Modifier
                        .size(HaloTheme.spacings.m16)
                        .clip(CircleShape),
                    contentAlignment = Alignment.Center,
                ) {
                    // The icon is centered inside an m16 circle, which gives the cross fixed
                    // spacing from the text.
                    HaloIcons.X16.errorCrossFilled.Icon()
                }
            }
        }
    }
}

/**
 * Add-photo tile sized and shaped like a thumbnail.
 */
@Composable
private fun AddPhotoButton(onClick: () -> Unit) {
    // clip comes before clickable so the press ripple is clipped to the rounded shape, and the
    // border is drawn with the same shape on top of the background.
    Box(
        modifier = Modifier
            .size(ImageL)
            .clip(HaloTheme.shapes.small)
            .clickable { onClick() }
            .background(HaloTheme.colors.surfaceVariant)
            .border(1.dp, HaloTheme.colors.outline, HaloTheme.shapes.small),
        contentAlignment = Alignment.Center,
    ) {
        // Plus icon in the primary color; there is no content description, matching the other
        // icons on this screen.
        Icon(
            imageVector = HaloIcons.X24.plusCircled,
            contentDescription = null,
            tint = HaloTheme.colors.primary,
        )
    }
}

/**
 * Builds a CreateSealParams from the given values and keeps the same instance across
 * recompositions until any of the three keys changes by equality. With the defaults it returns
 * INSTALL with no sheet number and no seals.
 */
@Composable
fun rememberCreateSealParams(
    actionType: SealActionType = SealActionType.INSTALL,
    accompanyingSheetNumber: String? = null,
    sealNumbers: List<String> = emptyList(),
): CreateSealParams =
    remember(actionType, accompanyingSheetNumber, sealNumbers) {
        // Each call site has its own remember slot, so the two calls in TopBar each hold a
        // separate instance even with the same actionType.
        CreateSealParams(
            actionType = actionType,
            accompanyingSheetNumber = accompanyingSheetNumber,
            sealNumbers = sealNumbers,
        )
    }
