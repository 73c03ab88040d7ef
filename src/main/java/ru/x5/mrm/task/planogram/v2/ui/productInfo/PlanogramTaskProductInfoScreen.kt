/*
 * Shows a read-only product details screen for a planogram task, built entirely from the data
 * object passed to the constructor. Content reads the stack navigator once and uses it for three
 * exits: going back, opening the product's movement history, and opening the full-size photo in a
 * gallery. Below the product card come a stock row and a price row, then a divider and a table
 * comparing the new and old planogram positions. The screen keeps no state of its own beyond the
 * constructor data.
 */
package ru.x5.mrm.task.planogram.v2.ui.productInfo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.History
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.divider.ContentDivider
import ru.x5.mrm.composeUiComponents.product.BaseProductCardV2
import ru.x5.mrm.composeUiComponents.product.PriceString
import ru.x5.mrm.composeUiComponents.product.StockString
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.composeUiComponents.text.HorizontalField
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.gallery.ui.GalleryScreen
import ru.x5.mrm.navigation.core.node.ComposableNavigationNode
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.transition.NodeTransition
import ru.x5.mrm.navigation.withTransition
import ru.x5.mrm.product.movements.ui.list.MovementListScreen
import ru.x5.mrm.resources.R
import ru.x5.mrm.task.planogram.ui.components.PlanogramPositionInfoData
import ru.x5.mrm.task.planogram.ui.components.PlanogramPositionInfoTable

/**
 * Parcelize makes this node parcelable, so screenData must be parcelable too, because it is the
 * only constructor property and travels with the node.
 */
@Parcelize
class PlanogramTaskProductInfoScreen(
    private val screenData: PlanogramTaskProductInfoScreenData
) : ComposableNavigationNode {

    @Composable
    override fun Content() {
        // Every click handler below captures this single navigator instance, so back, history and
        // gallery actions all act on the same stack that hosts this screen.
        val stackNavigator = LocalStackNavigator.currentOrThrow
        AppTheme {
            SystemUi {
                AppScaffold(
                    appScaffoldState = rememberAppScaffoldState(),
                    topBar = {
                        val close = remember(stackNavigator) {
                            { stackNavigator.pop(); Unit }
                        }
                        AppTopBar(
                            navigationIcon = {
                                IconButton(onClick = close) {
                                    Icon(
                                        Icons.AutoMirrored.Filled.ArrowBack,
                                        contentDescription = null
                                    )
                                }
                            },
                            title = stringResource(R.string.product_info),
                            actions = {
                                val showMovements = remember(stackNavigator, this@PlanogramTaskProductInfoScreen) {
                                    {
                                        // The history button pushes the movement list for this
                                        // product's PLU with a slide-up transition. The remember
                                        // keys are the navigator and this screen, so the lambda
                                        // keeps its identity across recompositions and is rebuilt
                                        // only when either of them changes.
                                        stackNavigator.push(
                                            MovementListScreen(screenData.productPlu).withTransition(
                                                NodeTransition.SlideFromDownToUp
                                            )
                                        )
                                    }
                                }
                                IconButton(onClick = showMovements) {
                                    Icon(
                                        Icons.Filled.History,
                                        contentDescription = null
                                    )
                                }
                            },
                            elevation = AppTheme.elevations.none
                        )
                    },
                    bottomBar = {},
                    content = { paddingValues ->
                        Column(
                            modifier = Modifier
                                .padding(paddingValues)
                                .fillMaxSize()
                                .verticalScroll(rememberScrollState())
                        ) {
                            // One full-width modifier is created for the card and passed to
                            // BaseProductCardV2.
                            val cardModifier = Modifier.fillMaxWidth()
                            // A null full-size photo is replaced with an empty string, so the
                            // gallery always receives a list with exactly one element. Like the
                            // history action, this lambda is remembered against the navigator and
                            // this screen.
                            val openGallery = remember(stackNavigator, this@PlanogramTaskProductInfoScreen) {
                                { stackNavigator.push(GalleryScreen(listOf(screenData.productPhotoFullSize ?: ""))) }
                            }
                            // The card shows the thumbnail, while tapping the photo opens the
                            // full-size image through openGallery. Its horizontal padding uses the
                            // theme side offset, the same value the stock and price rows use
                            // below.
                            BaseProductCardV2(
                                productPhoto = screenData.productPhotoThumbnail,
                                productName = screenData.productName.getOrDummy(),
                                productPlu = screenData.productPlu,
                                modifier = cardModifier,
                                paddingValues = PaddingValues(
                                    start = AppTheme.dimens.offset.side,
                                    top = AppTheme.dimens.offset.dp8,
                                    end = AppTheme.dimens.offset.side,
                                    bottom = AppTheme.dimens.offset.dp16
                                ),
                                backgroundColor = AppTheme.colors.surface,
                                onPhotoClick = openGallery
                            )
                            // The background is applied before the padding, so the surface colour
                            // also fills the horizontal padding. Each row appends its own bottom
                            // padding to this shared value. Modifier chains are immutable, so
                            // appending padding for one row does not change the modifier used by
                            // the other.
                            val stockTableCellModifier = Modifier
                                .background(AppTheme.colors.surface)
                                .padding(horizontal = AppTheme.dimens.offset.side)
                            // The stock row passes the stock and unit through StockString as plain
                            // text. The price row below passes the same 0.2f title weight.
                            HorizontalField(
                                modifier = stockTableCellModifier.padding(bottom = AppTheme.dimens.offset.dp12),
                                title = stringResource(R.string.balance),
                                text = StockString(screenData.stock, screenData.unit),
                                titleWeight = 0.2f
                            )
                            // The price row uses the trailing content slot instead of a text
                            // argument because it may hold two Text elements. alignByBaseline is a
                            // RowScope modifier, so this slot lays its children out in a row with
                            // their baselines aligned.
                            HorizontalField(
                                modifier = stockTableCellModifier.padding(bottom = AppTheme.dimens.offset.dp16),
                                title = stringResource(R.string.price),
                                titleWeight = 0.2f
                            ) {
                                // The selling price is compared to 0f exactly. Only a value of
                                // exactly zero is drawn in the attention colour; every other
                                // value, including tiny non-zero ones, uses the primary text
                                // colour.
                                Text(
                                    modifier = Modifier
                                        .alignByBaseline(),
                                    text = PriceString(screenData.sellingPrice),
                                    color = if (screenData.sellingPrice == 0f) {
                                        AppTheme.colors.attention
                                    } else {
                                        AppTheme.colors.textPrimary
                                    },
                                    style = AppTheme.typography.body1
                                )
                                // The regular price is shown struck through only when a different non-zero selling price applies
                                if (screenData.sellingPrice != 0f && screenData.sellingPrice != screenData.regularPrice) {
                                    // For example, a selling price of 79.9 with a regular price of
                                    // 99.9 shows 79.9 followed by a struck-through 99.9 in the
                                    // additional text colour. A selling price of 0 or one equal to
                                    // the regular price shows only the first Text.
                                    Text(
                                        modifier = Modifier
                                            .padding(start = AppTheme.dimens.offset.dp4)
                                            .alignByBaseline(),
                                        text = PriceString(screenData.regularPrice, false),
                                        color = AppTheme.colors.textAdditional,
                                        textDecoration = TextDecoration.LineThrough,
                                        style = AppTheme.typography.body1
                                    )
                                }
                            }
                            // The divider separates the stock and price block from the planogram
                            // comparison table.
                            ContentDivider()
                            // newPlanogramInfo may be null. With ?. access, every field then
                            // becomes null, so the table still receives a non-null
                            // PlanogramPositionInfoData whose fields are all empty.
                            val newPlanogramInfoData = PlanogramPositionInfoData(
                                merchGroupCode = screenData.newPlanogramInfo?.merchGroupCode,
                                segmentNumber = screenData.newPlanogramInfo?.segmentNumber,
                                shelfNumber = screenData.newPlanogramInfo?.shelfNumber,
                                positionNumber = screenData.newPlanogramInfo?.positionNumber,
                                faceWidth = screenData.newPlanogramInfo?.faceWidth,
                                faceHeight = screenData.newPlanogramInfo?.faceHeight,
                                itemsNumber = screenData.newPlanogramInfo?.itemsNumber,
                                displayStyle = screenData.newPlanogramInfo?.displayStyle
                            )
                            // The old position is mapped field by field in the same way as the new
                            // one. A field added to PlanogramPositionInfoData has to be filled in
                            // both blocks, or it stays at its default for that side.
                            val oldPlanogramInfoData = PlanogramPositionInfoData(
                                merchGroupCode = screenData.oldPlanogramInfo?.merchGroupCode,
                                segmentNumber = screenData.oldPlanogramInfo?.segmentNumber,
                                shelfNumber = screenData.oldPlanogramInfo?.shelfNumber,
                                positionNumber = screenData.oldPlanogramInfo?.positionNumber,
                                faceWidth = screenData.oldPlanogramInfo?.faceWidth,
                                faceHeight = screenData.oldPlanogramInfo?.faceHeight,
                                itemsNumber = screenData.oldPlanogramInfo?.itemsNumber,
                                displayStyle = screenData.oldPlanogramInfo?.displayStyle
                            )
                            // The new position goes in the first parameter and the old one in the
                            // second, matching the parameter names.
                            PlanogramPositionInfoTable(
                                newPlanogramPositionInfo = newPlanogramInfoData,
                                oldPlanogramPositionInfo = oldPlanogramInfoData
                            )
                        }
                    },
                )
            }
        }
    }
}
