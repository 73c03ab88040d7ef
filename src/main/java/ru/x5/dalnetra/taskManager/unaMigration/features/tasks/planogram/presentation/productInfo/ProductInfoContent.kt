/*
 * Draws the product info screen of a planogram task in Compose: a top bar with back and movements
 * buttons, a product card, balance and price rows, and a table that sets the new planogram
 * position beside the old one. The Content extension binds a UnaMigrationProductInfoComponent by
 * passing its current uiState value, its messageHostState and its postIntent to
 * ProductInfoContent, which reads only its parameters. User actions go back up as Intent values
 * through onIntent. Each product field is read through safe calls, so a null productInfo still
 * renders the whole layout with empty values.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.productInfo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration

import evmebex.unamigration.features.tasks.planogram.presentation.generated.resources.Res
import evmebex.unamigration.features.tasks.planogram.presentation.generated.resources.features_task_planogram__balance
import evmebex.unamigration.features.tasks.planogram.presentation.generated.resources.features_task_planogram__price
import evmebex.unamigration.features.tasks.planogram.presentation.generated.resources.features_task_planogram__product_info

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.features.products.presentation.priceString
import ru.x5.dalnetra.aura.common.features.products.presentation.StockString
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.divider.LegacyContentDivider
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.product.LegacyBaseProductCardV2
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.text.LegacyHorizontalField
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.BoxArrows
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.string.names.getOrDummy
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.productInfo.components.PlanogramPositionInfoData
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.productInfo.components.PlanogramPositionInfoTable

/**
 * Wrapper tied to the component; all drawing happens in ProductInfoContent, which takes state and
 * the callback as plain parameters.
 */
@Composable
fun UnaMigrationProductInfoComponent.Content(
    modifier: Modifier = Modifier,
) {
    ScreenMviComponentContent {
        // postIntent is passed as a function reference, so every click below goes to the
        // component's own intent handling rather than being handled here.
        ProductInfoContent(
            state = uiState.value,
            messageHostState = messageHostState,
            onIntent = ::postIntent,
            modifier = modifier,
        )
    }
}

/**
 * Stateless renderer: the only state it keeps is the scroll position remembered in the Column.
 */
@Composable
fun ProductInfoContent(
    state: UnaMigrationProductInfoComponent.State,
    messageHostState: AuraMessageHostState,
    onIntent: (UnaMigrationProductInfoComponent.Intent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The Scaffold's inner padding is applied to the scrolling Column, which keeps content clear
    // of the top bar. The bottom bar is left empty. The snackbar slot shows messages from the
    // passed messageHostState.
    Scaffold(
        modifier = modifier,
        topBar = {
            HaloTopBar(
                title = stringResource(Res.string.features_task_planogram__product_info),
                navigationIcon = {
                    HaloIconButton(
                        onClick = {
                            onIntent(UnaMigrationProductInfoComponent.Intent.BackClick)
                        },
                    ) {
                        // Back arrow; its click sends BackClick and leaves navigation to the
                        // component.
                        Icon(HaloIcons.X24.ArrowLeft, contentDescription = null)
                    }
                },
                actions = {
                    HaloIconButton(
                        onClick = {
                            onIntent(UnaMigrationProductInfoComponent.Intent.MovementsClick)
                        },
                    ) {
                        // The single action in the top bar; its click sends MovementsClick.
                        Icon(HaloIcons.X24.BoxArrows, contentDescription = null)
                    }
                }
            )
        },
        bottomBar = {},
        snackbarHost = {
            AuraMessageHost(hostState = messageHostState)
        },
        content = { paddingValues: PaddingValues ->
            Column(
                modifier =
                    Modifier
                        .padding(paddingValues)
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState()),
            ) {
                // With no productInfo, the photo becomes an empty string, the name goes through
                // getOrDummy and the PLU stays null. The category is never shown here because it
                // is passed as null. Tapping the card sends PhotoClick.
                LegacyBaseProductCardV2(
                    modifier = Modifier.fillMaxWidth(),
                    productPhoto = state.productInfo?.productPhotoThumbnail.orEmpty(),
                    productName = state.productInfo?.productName.getOrDummy(),
                    productCategory = null,
                    paddingValues =
                        PaddingValues(
                            top = HaloTheme.spacings.m4,
                            start = HaloTheme.spacings.m8,
                            end = HaloTheme.spacings.m8,
                            bottom = HaloTheme.spacings.m8,
                        ),
                    backgroundColor = HaloTheme.colors.surface,
                    productPlu = state.productInfo?.productPlu,
                    onClick = {
                        onIntent(UnaMigrationProductInfoComponent.Intent.PhotoClick)
                    },
                )
                // Balance row: stock and unit are handed to StockString as they are, including
                // both as null when productInfo is missing. Its bottom padding is m6, while the
                // price row below uses m8 before the divider.
                LegacyHorizontalField(
                    modifier =
                        Modifier
                            .background(HaloTheme.colors.surface)
                            .padding(horizontal = HaloTheme.spacings.m8)
                            .padding(bottom = HaloTheme.spacings.m6),
                    title = stringResource(Res.string.features_task_planogram__balance),
                    text =
                        StockString(
                            value = state.productInfo?.stock,
                            unit = state.productInfo?.unit,
                        ),
                    titleWeight = .2f,
                )
                // Unlike the balance row, this row takes a content lambda. alignByBaseline is a
                // RowScope modifier, so the two price texts sit in a row and share one text
                // baseline even though only the second has start padding.
                LegacyHorizontalField(
                    modifier =
                        Modifier
                            .background(HaloTheme.colors.surface)
                            .padding(horizontal = HaloTheme.spacings.m8)
                            .padding(bottom = HaloTheme.spacings.m8),
                    title = stringResource(Res.string.features_task_planogram__price),
                    titleWeight = .2f,
                ) {
                    // Selling price with its currency symbol. A selling price of exactly 0f
                    // switches the colour. A null productInfo gives null here, and null == 0f is
                    // false, so the normal colour is used.
                    Text(
                        modifier = Modifier.alignByBaseline(),
                        text = priceString(state.productInfo?.sellingPrice),
                        style = HaloTheme.typography.bodyLarge,
                        color =
                            if (state.productInfo?.sellingPrice == 0f) {
                                // Used only when sellingPrice is exactly 0f.
                                HaloTheme.colors.ext.color3
                            } else {
                                // Covers every other value, null included.
                                HaloTheme.colors.onSurface
                            },
                    )
                    // Crossed-out regular price, shown only when the selling price differs from it
                    if (state.productInfo?.sellingPrice != 0f &&
                        state.productInfo?.sellingPrice != state.productInfo?.regularPrice
                    ) {
                        // Traced cases: selling 89.99 and regular 119.99 shows "119.99" struck
                        // through after the selling price. Selling 0f, or selling equal to
                        // regular, hides it. With no productInfo both sides are null, so they
                        // compare equal and it is hidden too. The amount is drawn without the
                        // currency symbol.
                        Text(
                            modifier =
                                Modifier
                                    .padding(start = HaloTheme.spacings.m2)
                                    .alignByBaseline(),
                            text = priceString(state.productInfo?.regularPrice, withCurrencySymbol = false),
                            style = HaloTheme.typography.bodyLarge,
                            color = HaloTheme.colors.onSurfaceVariant,
                            textDecoration = TextDecoration.LineThrough,
                        )
                    }
                }
                // Separates the product and price block from the planogram positions table.
                LegacyContentDivider()
                // Both PlanogramPositionInfoData objects are always built, even when productInfo
                // or one of its planogram infos is null. In that case every one of their eight
                // fields is null and the table receives empty positions instead of no argument.
                // New and old take the same fields in the same order, from newPlanogramInfo and
                // oldPlanogramInfo.
                PlanogramPositionInfoTable(
                    newPlanogramPositionInfo =
                        PlanogramPositionInfoData(
                            merchGroupCode = state.productInfo?.newPlanogramInfo?.merchGroupCode,
                            segmentNumber = state.productInfo?.newPlanogramInfo?.segmentNumber,
                            shelfNumber = state.productInfo?.newPlanogramInfo?.shelfNumber,
                            positionNumber = state.productInfo?.newPlanogramInfo?.positionNumber,
                            faceWidth = state.productInfo?.newPlanogramInfo?.faceWidth,
                            faceHeight = state.productInfo?.newPlanogramInfo?.faceHeight,
                            itemsNumber = state.productInfo?.newPlanogramInfo?.itemsNumber,
                            displayStyle = state.productInfo?.newPlanogramInfo?.displayStyle,
                        ),
                    oldPlanogramPositionInfo =
                        PlanogramPositionInfoData(
                            merchGroupCode = state.productInfo?.oldPlanogramInfo?.merchGroupCode,
                            segmentNumber = state.productInfo?.oldPlanogramInfo?.segmentNumber,
                            shelfNumber = state.productInfo?.oldPlanogramInfo?.shelfNumber,
                            positionNumber = state.productInfo?.oldPlanogramInfo?.positionNumber,
                            faceWidth = state.productInfo?.oldPlanogramInfo?.faceWidth,
                            faceHeight = state.productInfo?.oldPlanogramInfo?.faceHeight,
                            itemsNumber = state.productInfo?.oldPlanogramInfo?.itemsNumber,
                            displayStyle = state.productInfo?.oldPlanogramInfo?.displayStyle,
                        ),
                )
            }
        },
    )
}
