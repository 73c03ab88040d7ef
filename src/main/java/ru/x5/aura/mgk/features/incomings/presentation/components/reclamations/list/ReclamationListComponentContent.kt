/*
 * Shows a pull-to-refresh list of reclamation cards, or an empty-state placeholder when the list
 * is null or empty. The public Content extension reads the component's uiState inside
 * BaseScreenComponentContent and turns every tap into an Intent posted to the component, so the
 * rows never navigate on their own. ReclamationListContent owns the lazy list state and jumps back
 * to the first row whenever a different list arrives. ReclamationItem builds one card, and its
 * click handlers read the newest reclamation through an updated-state holder. The previews pass
 * fixed mock reclamations, dated from the current day, into the same stateless content function.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.list

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.reclamation_item_creation_date_title
import brilerel.features.incomings.presentation.generated.resources.reclamation_item_reclamation_number_title
import brilerel.features.incomings.presentation.generated.resources.reclamation_item_reclamation_type
import brilerel.features.incomings.presentation.generated.resources.reclamation_item_supplier_name_title
import brilerel.features.incomings.presentation.generated.resources.reclamation_item_ttn_title
import brilerel.features.incomings.presentation.generated.resources.reclamation_item_correction_required_title
import brilerel.features.incomings.presentation.generated.resources.reclamation_list_no_data_caption
import brilerel.features.incomings.presentation.generated.resources.reclamation_list_no_data_description
import brilerel.features.incomings.presentation.generated.resources.reclamation_type_quality
import brilerel.features.incomings.presentation.generated.resources.reclamation_type_quantity
import brilerel.features.incomings.presentation.generated.resources.txt_empty_dash

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.aura.mgk.common.presentation.widget.PullToRefreshContainer
import ru.x5.aura.mgk.common.presentation.widget.ValueDescriptionText
import ru.x5.aura.mgk.common.presentation.widget.ValueDescriptionTextValuesDefaults
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.Reclamation
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationAffordances
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationInfoCompletenessStatus
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationItemsType
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationStatus
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationType
import ru.x5.aura.mgk.features.incomings.presentation.components.extensions.getName
import ru.x5.aura.mgk.features.incomings.presentation.components.extensions.getLabelColor
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.list.ReclamationListComponent.Intent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.list.ReclamationListComponent.State
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.label.HaloSmallLabel
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidget
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon as HaloIcon
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.info
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.menuKebab
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.searchCrossed
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.platform.core.formatting.time.now

import kotlinx.datetime.DatePeriod
import kotlinx.datetime.LocalDate
import kotlinx.datetime.format
import kotlinx.datetime.plus

/**
 * Side length of the rounded square behind the empty-state icon; the Box is sized to it and then
 * clipped to the theme's xLarge shape.
 */
private val ICON_CONTAINER_SIZE = 56.dp

/**
 * Screen entry point: it maps the four row callbacks to the matching Intent with the tapped
 * reclamation, and it passes refresh straight through from the component.
 */
@Composable
fun ReclamationListComponent.Content(modifier: Modifier = Modifier) {
    BaseScreenComponentContent {
        // Reading uiState.value during composition subscribes this scope, so each new State
        // recomposes the list with it.
        val state = uiState.value

        // onRefresh is qualified with this@Content so it comes from the component receiver, not
        // from the receiver of the BaseScreenComponentContent block.
        ReclamationListContent(
            modifier = modifier,
            state = state,
            onRefresh = this@Content.onRefresh,
            onClickItem = { reclamation: Reclamation -> postIntent(Intent.OpenDocument(reclamation)) },
            onClickInfo = { reclamation: Reclamation -> postIntent(Intent.OpenInfo(reclamation)) },
            onClickAdditionalMenu = { reclamation: Reclamation ->
                postIntent(Intent.OpenAdditionalMenu(reclamation))
            },
            onClickTtn = { reclamation: Reclamation -> postIntent(Intent.OpenTtn(reclamation)) },
        )
    }
}

/**
 * Stateless body kept apart from the component so previews can call it with a hand-built State;
 * only onClickItem has no default, so the other taps do nothing unless a caller wires them.
 */
@Composable
private fun ReclamationListContent(
    modifier: Modifier = Modifier,
    state: State,
    onClickItem: (Reclamation) -> Unit,
    onClickInfo: (Reclamation) -> Unit = {},
    onClickAdditionalMenu: (Reclamation) -> Unit = {},
    onClickTtn: (Reclamation) -> Unit = {},
    onRefresh: () -> Unit = {},
) {
    // Both the placeholder and the list sit inside the refresh container, so the pull gesture
    // calls onRefresh whether or not there is data.
    PullToRefreshContainer(
        onRefresh = { onRefresh() },
        isRefreshing = false,
        modifier = modifier,
        state = rememberPullToRefreshState(),
    ) {
        val listItems = state.list
        // A null list and an empty list are treated alike; for example, the no-data preview passes
        // emptyList() and gets NoDataContent.
        if (listItems.isNullOrEmpty()) {
            NoDataContent()
        } else {
            // The list state exists only in the non-empty branch, so it is dropped when the list
            // empties and created again at the top when data returns.
            val listState = rememberLazyListState()

            // The effect is keyed on the list, and keys compare by equality: a refresh that
            // returns an equal list in the same order does not restart it, while any changed,
            // added or reordered item scrolls back to the first row.
            LaunchedEffect(listItems) {
                listState.scrollToItem(0)
            }

            // Horizontal padding sits on the modifier, while vertical padding is contentPadding,
            // so the space above the first card and below the last one scrolls with the items.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = HaloTheme.spacings.m8),
                state = listState,
                verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                contentPadding = PaddingValues(vertical = HaloTheme.spacings.m8),
            ) {
                // Rows are keyed by id, so ids must be unique within one list because LazyColumn
                // rejects a repeated key. The key also keeps each row's remembered holder and
                // click lambdas with the same reclamation when the order changes.
                items(items = listItems, key = { it.id }) { item ->
                    ReclamationItem(
                        isArchive = state.isArchive,
                        reclamation = item,
                        onClickItem = onClickItem,
                        onClickInfo = onClickInfo,
                        onClickAdditionalMenu = onClickAdditionalMenu,
                        onClickTtn = onClickTtn,
                    )
                }
            }
        }
    }
}

/**
 * Placeholder with an icon, a caption and a description; it is vertically scrollable so the
 * pull-to-refresh gesture still reaches the container when there are no items.
 */
@Composable
private fun NoDataContent() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(state = rememberScrollState())
            .padding(horizontal = HaloTheme.spacings.m20),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            modifier = Modifier
                .size(ICON_CONTAINER_SIZE)
                .clip(HaloTheme.shapes.xLarge)
                .background(HaloTheme.colors.surfaceContainer),
            contentAlignment = Alignment.Center,
        ) {
            // A null contentDescription marks the icon as decorative; the caption and description
            // below carry the meaning.
            Icon(
                imageVector = HaloIcons.X24.searchCrossed,
                contentDescription = null,
                tint = HaloTheme.colors.outlineVariant,
            )
        }

        Spacer(modifier = Modifier.height(HaloTheme.spacings.m8))

        Text(
            text = stringResource(Res.string.reclamation_list_no_data_caption),
            style = HaloTheme.typography.titleLarge,
            color = HaloTheme.colors.onSurface,
        )

        Spacer(modifier = Modifier.height(HaloTheme.spacings.m3))

        // Only the description is centred as text, because it is the part that may wrap onto
        // several lines.
        Text(
            text = stringResource(Res.string.reclamation_list_no_data_description),
            style = HaloTheme.typography.bodyLarge,
            color = HaloTheme.colors.outlineVariant,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * One card. The item content, the kebab or info icon, and the correction label all forward the
 * same reclamation to their callbacks.
 */
@Composable
private fun ReclamationItem(
    isArchive: Boolean,
    reclamation: Reclamation,
    onClickItem: (Reclamation) -> Unit,
    onClickInfo: (Reclamation) -> Unit,
    onClickAdditionalMenu: (Reclamation) -> Unit,
    onClickTtn: (Reclamation) -> Unit,
) {
    // The holder is kept for the row and updated with the latest reclamation. The click lambdas
    // below read itemState.value when tapped, not when composed.
    val itemState = rememberUpdatedState(reclamation)
    // The title and every subtitle field read itemState.value. The card's onClick is remembered
    // per onClickItem, so it is rebuilt only when the callback changes, not on every new
    // reclamation.
    HaloStatisticWidget(
        title = {
            Text(
                text = stringResource(
                    Res.string.reclamation_item_reclamation_number_title,
                    itemState.value.reclamationNumber ?: ""
                )
            )
        },
        content = { },
        onClick = remember(onClickItem) { { onClickItem(itemState.value) } },
        actionIcon = {
            val isEditableDocument =
                reclamation.isEditable || reclamation.isFinishable || reclamation.isReleasable
            if (isEditableDocument) {
                // The kebab menu appears when any of isEditable, isFinishable or isReleasable is
                // true. For example, the second mock has only the finishable and releasable
                // affordances and still gets the kebab.
                HaloIcon(
                    imageVector = HaloIcons.X24.menuKebab,
                    modifier = Modifier.clickable(onClick = remember(onClickAdditionalMenu) {
                        { onClickAdditionalMenu(itemState.value) }
                    }),
                    tint = HaloTheme.colors.primary,
                )
            } else {
                // With none of the three flags set, an info icon is shown instead, and tapping it
                // sends the reclamation to onClickInfo.
                HaloIcon(
                    imageVector = HaloIcons.X24.info,
                    modifier = Modifier.clickable(onClick = remember(onClickInfo) { { onClickInfo(itemState.value) } }),
                    tint = HaloTheme.colors.primary,
                )
            }
        },
        modifier = Modifier.fillMaxWidth(),
        subtitle = {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
                horizontalAlignment = Alignment.Start,
            ) {
                // The dash text is resolved once here and used as the fallback for the nullable
                // date and supplier fields below.
                val emptyValue = stringResource(Res.string.txt_empty_dash)
                // Both cells in this row have weight 1, so after the m4 gap each takes half of the
                // remaining width, whatever their text length.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                    verticalAlignment = Alignment.Top,
                ) {
                    // The TTN number is passed as is with no dash fallback. The whole weighted
                    // cell is clickable and opens the TTN.
                    // The caption is the title line, above the shown text (the TTN).
                    ValueDescriptionText(
                        description = itemState.value.ttnNumber,
                        title = stringResource(Res.string.reclamation_item_ttn_title),
                        colors = ValueDescriptionTextValuesDefaults.valueDescriptionTextColorsDefault.copy(
                            descriptionColor = HaloTheme.colors.primary
                        ),
                        modifier = Modifier
                            .weight(1f)
                            .clickable(onClick = remember(onClickTtn) { { onClickTtn(itemState.value) } }),
                    )
                    // The when has no else branch, so it covers every ReclamationType constant;
                    // adding a new type stops this from compiling until it is mapped to a string.
                    ValueDescriptionText(
                        title = stringResource(Res.string.reclamation_item_reclamation_type),
                        value = stringResource(
                            when (itemState.value.type) {
                                ReclamationType.QUALITY -> Res.string.reclamation_type_quality
                                ReclamationType.QUANTITY -> Res.string.reclamation_type_quantity
                            }
                        ),
                        modifier = Modifier.weight((1f)),
                    )
                }

                // A non-null creationDate is formatted as day, month, year through the platform
                // format; a null date shows the dash.
                ValueDescriptionText(
                    title = stringResource(Res.string.reclamation_item_creation_date_title),
                    value = itemState.value.creationDate?.format(LocalDateTimeFormat.dd_MM_yyyy)
                        ?: emptyValue,
                )

                // A null supplier name shows the dash instead of an empty line.
                ValueDescriptionText(
                    title = stringResource(Res.string.reclamation_item_supplier_name_title),
                    value = itemState.value.supplierName ?: emptyValue,
                )

                // FlowRow moves the labels onto the next line when the status and correction
                // labels do not fit side by side, with the same m4 gap in both directions.
                FlowRow(
                    horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                    verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                ) {
                    // With no status, no status label is drawn; when there is one, its background
                    // colour and text come from the status extension functions.
                    itemState.value.status?.let { status ->
                        HaloSmallLabel(
                            backgroundColor = status.getLabelColor(),
                            contentColor = HaloTheme.colors.onPrimary,
                        ) {
                            Text(
                                text = status.getName(),
                                modifier = Modifier.padding(horizontal = HaloTheme.spacings.m2),
                                style = HaloTheme.typography.labelMedium,
                            )
                        }
                    }

                    // The correction-required label is shown only when the flag is set. Tapping it
                    // calls onClickInfo, the same callback as the info icon.
                    if (itemState.value.isInfoCorrectionRequired) {
                        // The Box carries the click handler, so the whole label area reacts, not
                        // just its text.
                        Box(
                            modifier = Modifier.clickable(onClick = remember(onClickInfo) { { onClickInfo(itemState.value) } }),
                            contentAlignment = Alignment.TopStart,
                        ) {
                            HaloSmallLabel(
                                backgroundColor = HaloTheme.colors.ext.color9Highest,
                                contentColor = HaloTheme.colors.onPrimary,
                            ) {
                                // Uses the same padding and label style as the status label, so
                                // the two labels look alike in the flow row.
                                Text(text = stringResource(Res.string.reclamation_item_correction_required_title), modifier = Modifier.padding(horizontal = HaloTheme.spacings.m2), style = HaloTheme.typography.labelMedium)
                            }
                        }
                    }
                }
            }
        }
    )
}

/**
 * Default state with the mock list; isArchive keeps its State default.
 */
@Preview
@Composable
private fun ReclamationListContentPreview() {
    HaloTheme {
        ReclamationListContent(
            state = State(list = createMockReclamations()),
            onClickItem = {},
        )
    }
}

/**
 * Same mock list with isArchive set to true.
 */
@Preview
@Composable
private fun ReclamationListContentArchivePreview() {
    HaloTheme {
        ReclamationListContent(
            state = State(list = createMockReclamations(), isArchive = true),
            onClickItem = {},
        )
    }
}

/**
 * An empty list, which drives the NoDataContent branch.
 */
@Preview
@Composable
private fun ReclamationListContentNoDataPreview() {
    HaloTheme {
        ReclamationListContent(
            state = State(list = emptyList()),
            onClickItem = {},
        )
    }
}

/**
 * Three mocks with distinct ids 1 to 3, which meets the unique-key rule of the list. They cover
 * both reclamation types and three statuses, and the third has null optional fields.
 */
private fun createMockReclamations(): List<Reclamation> {
    // Every mock date is derived from today, so the preview text follows the current day; release
    // dates are today plus 5, 3 and 10 days.
    val today = LocalDate.now()
    return listOf(
        Reclamation(
            id = 1L,
            reclamationNumber = "RC-001",
            type = ReclamationType.QUALITY,
            ttnNumber = "ТТН-123456",
            supplierName = "ООО Торговый Дом",
            creationDate = today,
            releaseDate = today.plus(DatePeriod(days = 5)),
            status = ReclamationStatus.CREATED,
            reclamationInfoCompletenessStatus = ReclamationInfoCompletenessStatus.NOT_COMPLETE,
            incomingId = 100L,
            contactless = true,
            driverInvolved = false,
            itemsType = ReclamationItemsType.FROV,
            affordances = listOf(
                ReclamationAffordances.RECLAMATION_EDITABLE,
                ReclamationAffordances.RECLAMATION_INFO_EDITABLE,
                ReclamationAffordances.CAN_ADD_AND_FIND_POSITION,
            ),
        ),
        Reclamation(
            id = 2L,
            reclamationNumber = "RC-002",
            type = ReclamationType.QUANTITY,
            ttnNumber = "ТТН-789012",
            supplierName = "ЗАО Поставщик",
            creationDate = today,
            releaseDate = today.plus(DatePeriod(days = 3)),
            status = ReclamationStatus.PROCESS,
            reclamationInfoCompletenessStatus = ReclamationInfoCompletenessStatus.COMPLETE,
            incomingId = 101L,
            contactless = false,
            driverInvolved = true,
            itemsType = ReclamationItemsType.NONFROV,
            affordances = listOf(
                ReclamationAffordances.RECLAMATION_FINISHABLE,
                ReclamationAffordances.RECLAMATION_RELEASABLE,
            ),
        ),
        Reclamation(
            id = 3L,
            reclamationNumber = "RC-003",
            type = ReclamationType.QUALITY,
            ttnNumber = "ТТН-345678",
            supplierName = "ИП Петров",
            creationDate = today,
            releaseDate = today.plus(DatePeriod(days = 10)),
            status = ReclamationStatus.APPR,
            reclamationInfoCompletenessStatus = ReclamationInfoCompletenessStatus.COMPLETE,
            incomingId = 102L,
            contactless = null,
            driverInvolved = null,
            itemsType = null,
            affordances = listOf(
                ReclamationAffordances.RECLAMATION_EDITABLE,
            ),
        ),
    )
}
