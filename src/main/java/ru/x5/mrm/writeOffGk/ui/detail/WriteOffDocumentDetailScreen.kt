package ru.x5.mrm.writeOffGk.ui.detail

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.x5.mrm.composeResources.color.transparent
import ru.x5.mrm.composeUiComponents.button.AppContentButton
import ru.x5.mrm.composeUiComponents.emptyState.ListEmptyState
import ru.x5.mrm.composeUiComponents.ktx.borderBottom
import ru.x5.mrm.navigation.core.node.NavigationNode
import ru.x5.mrm.resources.R
import ru.x5.mrm.writeOffGk.ui.card.WriteOffDocumentDetailCard
import ru.x5.mrm.writeOffGk.ui.model.UiWriteOffDocument
import ru.x5.mrm.writeOffGk.ui.model.UiWriteOffDocumentTypedPosition
import ru.x5.mrm.writeOffGk.ui.sorting.UiDocumentPositionsSorting

/**
 * Top-level vals, so every recomposition gets the same lambda instance instead of a new one.
 */
private val arrowBackIcon: @Composable () -> Unit = {
    Icon(
        icon = AppTheme.icons.x24.arrowBack,
        tint = AppTheme.colors.iconPrimary,
    )
}

private val trashIcon: @Composable () -> Unit = {
    Icon(
        icon = AppTheme.icons.x24.trash,
        tint = AppTheme.colors.iconPrimary,
    )
}

private val scanBarcodeIconWhite: @Composable () -> Unit = {
    Icon(
        icon = AppTheme.icons.x24.scanBarcodeRay,
        tint = AppTheme.colors.iconWhite,
    )
}

/**
 * The BoxScope receiver lets this slot content be placed inside a Box-based button.
 */
private val appTextButtonIconFirst: @Composable BoxScope.() -> Unit = {
    Icon(
        icon = AppTheme.icons.x24.scanBarcodeRay,
        tint = AppTheme.colors.accent,
    )
}

/**
 * Same icon and tint as appTextButtonIconFirst; kept as a separate instance.
 */
private val appTextButtonIconSecond: @Composable BoxScope.() -> Unit = {
    Icon(
        icon = AppTheme.icons.x24.scanBarcodeRay,
        tint = AppTheme.colors.accent,
    )
}

/**
 * This is the navigation entry for the detail screen of the document with the given id.
 */
fun writeOffGkDocumentDetailScreen(id: Long): NavigationNode =
    DocumentDetailScreen(id)

@Composable
private fun EmptyOrErrorStates(
    loadingDocumentError: Boolean,
    loadingPositionsError: Boolean,
    document: UiWriteOffDocument?,
    positions: SnapshotStateList<UiWriteOffDocumentTypedPosition>?,
    onNameEditClick: () -> Unit,
    onDocumentLoadRetry: () -> Unit,
    onPositionsLoadRetry: () -> Unit,
    isVisibleTotalSum: Boolean,
    modifier: Modifier = Modifier
) {
    // Shown only on an error or on a loaded empty list. A null list still counts as loading, so
    // nothing shows then. Exit has no animation, so the state vanishes at once when positions
    // arrive instead of fading over them.
    AnimatedVisibility(
        visible = loadingDocumentError || loadingPositionsError ||
            (positions != null && positions.isEmpty()),
        enter = fadeIn(),
        exit = ExitTransition.None
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The branches are ranked. A document error hides any positions error, and a positions
            // error hides the empty-list message, so only one state shows at a time.
            when {
                loadingDocumentError -> {
                    // Weight inside the Column makes the state fill the height left below any
                    // card.
                    ListEmptyState(
                        modifier = Modifier.weight(1f),
                        text = stringResource(R.string.write_off_document_loading_error),
                        textColor = AppTheme.colors.negative,
                        icon = AppTheme.icons.x24.crossOutlined,
                        iconColor = AppTheme.colors.negative,
                        buttonText = stringResource(R.string.try_again),
                        onButtonClick = onDocumentLoadRetry,
                        backgroundColor = AppTheme.colors.transparent
                    )
                }
                loadingPositionsError -> {
                    // A positions error can come after the document has loaded, so the card is
                    // kept above the error when it is there.
                    if (document != null) {
                        WriteOffDocumentDetailCard(
                            document = document,
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(AppTheme.colors.surface)
                                .borderBottom(AppTheme.colors.divider, 1.dp),
                            isVisibleTotalSum = isVisibleTotalSum,
                            onNameEditClick = onNameEditClick
                        )
                    }
                    ListEmptyState(
                        modifier = Modifier.weight(1f),
                        text = stringResource(R.string.write_off_document_positions_loading_error),
                        textColor = AppTheme.colors.negative,
                        icon = AppTheme.icons.x24.crossOutlined,
                        iconColor = AppTheme.colors.negative,
                        buttonText = stringResource(R.string.try_again),
                        onButtonClick = onPositionsLoadRetry,
                        backgroundColor = AppTheme.colors.transparent
                    )
                }
                // The null check keeps the empty message off while positions are still loading.
                positions != null && positions.isEmpty() -> {
                    if (document != null) {
                        WriteOffDocumentDetailCard(
                            document = document,
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(AppTheme.colors.surface)
                                .borderBottom(AppTheme.colors.divider, 1.dp),
                            isVisibleTotalSum = isVisibleTotalSum,
                            onNameEditClick = onNameEditClick
                        )
                    }
                    // This state has no button because positions are added by scanning, as the
                    // second line of text says.
                    ListEmptyState(
                        modifier = Modifier.weight(1f),
                        text = buildString {
                            append(stringResource(R.string.write_off_document_positions_empty))
                            append("\n")
                            append(stringResource(R.string.scan_products_for_adding))
                        },
                        textColor = AppTheme.colors.textSecondary,
                        icon = AppTheme.icons.x24.box,
                        iconColor = AppTheme.colors.iconAdditional,
                        backgroundColor = AppTheme.colors.transparent
                    )
                }
            }
        }
    }
}

@Composable
internal fun DocumentPositionsHeader(
    positionsCount: Int,
    sorting: UiDocumentPositionsSorting?,
    onSortClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The count is passed twice: once to pick the plural form and once as the format argument. The
    // text is upper-cased to suit the overline style.
    val pluralPositions = pluralStringResource(
        id = R.plurals.positions_count,
        count = positionsCount,
        positionsCount
    )
        .uppercase()
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(AppTheme.colors.background5)
            .padding(top = AppTheme.dimens.offset.dp8)
            .height(AppTheme.dimens.size.listItemMinHeight)
    ) {
        // The end padding is reduced by buttonHorizontalSmall. The button carries its own
        // horizontal padding, so this trims the row's end inset by that amount.
        Row(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .padding(
                    start = AppTheme.dimens.offset.side,
                    end = AppTheme.dimens.offset.side -
                        AppTheme.dimens.offset.buttonHorizontalSmall,
                    bottom = AppTheme.dimens.offset.dp8
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Weight pushes the sort button to the end of the row. Baseline alignment keeps the
            // label and the button text on one line despite their different styles.
            Text(
                modifier = Modifier
                    .weight(1f)
                    .alignByBaseline(),
                text = pluralPositions,
                style = AppTheme.typography.overline,
                color = AppTheme.colors.textSecondary
            )
            // A null sorting, or a type not listed, shows the unknown label instead of failing.
            AppContentButton(
                modifier = Modifier
                    .alignByBaseline()
                    .padding(horizontal = AppTheme.dimens.offset.buttonHorizontalSmallest),
                onClick = onSortClick,
                text = stringResource(
                    when (sorting?.type) {
                        UiDocumentPositionsSorting.Type.ADDITION -> R.string.addition_sort_type
                        UiDocumentPositionsSorting.Type.WRITE_OFF_QUANTITY ->
                            R.string.write_off_quantity_sort_type
                        UiDocumentPositionsSorting.Type.NAME -> R.string.name_sort_type
                        UiDocumentPositionsSorting.Type.PLU -> R.string.plu_sort_type
                        else -> R.string.unknown
                    }
                ),
                iconStart = {
                    Icon(
                        AppTheme.icons.x16.sorting,
                        modifier = Modifier.rotate(
                            if (sorting?.isDescending() == true)
                                SORT_BUTTON_ICON_DESCENDING_ANGLE
                            else
                                SORT_BUTTON_ICON_ASCENDING_ANGLE
                        ),
                        tint = AppTheme.colors.iconSecondary
                    )
                },
                contentColor = AppTheme.colors.textSecondary,
                textStyle = AppTheme.typography.captionMedium
            )
        }
    }
}

private const val POSITIONS_HEADER_INDEX = 1
private const val POSITION_PREFIX = "POSITION_"
private const val POSITIONS_HEADER_KEY = "POSITIONS_HEADER"
private const val DOCUMENT_INFO_KEY = "DOCUMENT_INFO"
private const val POSITION_DIVIDER_START_PADDING = 96
/**
 * The sorting icon is drawn turned 180 degrees for ascending order and left as is for descending.
 */
private const val SORT_BUTTON_ICON_ASCENDING_ANGLE = 180f
private const val SORT_BUTTON_ICON_DESCENDING_ANGLE = 0f
private const val DELAY_HIGHLIGHT = 300L
