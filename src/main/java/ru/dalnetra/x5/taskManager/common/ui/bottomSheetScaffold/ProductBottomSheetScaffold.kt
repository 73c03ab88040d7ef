/*
 * Renders a product screen on a Material 3 bottom-sheet scaffold whose sheet has a header (photo,
 * title, scanner button) and a footer (price rows and action buttons). The public composable owns
 * the sheet state and a peek-height state. The sheet's header column writes the peek height once,
 * from its first measured height, and the scaffold reads it back as sheetPeekHeight. The sheet's
 * target value is turned into two flags: the header gets isPartiallyExpanded and the footer gets
 * isExpanded, and each uses its flag to swap its layout. Caller callbacks pass straight through to
 * the buttons.
 */
package ru.dalnetra.x5.taskManager.common.ui.bottomSheetScaffold

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.SheetValue
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import evmebex.features.common.generated.resources.Res
import evmebex.features.common.generated.resources.scaffold_bottom_sheet__merchstyle
import evmebex.features.common.generated.resources.scaffold_bottom_sheet__movement_history_button
import evmebex.features.common.generated.resources.scaffold_bottom_sheet__price
import evmebex.features.common.generated.resources.scaffold_bottom_sheet__schemogram
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloCardIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloCardIconButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.clock
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

private const val PRODUCT_BOTTOM_SHEET = "ProductBottomSheet"
/**
 * Photo edge in dp while the sheet is expanded or heading there.
 */
private const val PRODUCT_ICON_MAX_SIZE = 64
/**
 * Photo edge in dp while the sheet targets PartiallyExpanded, which is also the state the peek
 * height is measured in.
 */
private const val PRODUCT_ICON_MIN_SIZE = 48

/**
 * Scaffold with a non-hideable product sheet that peeks at its header only. The caller's modifier
 * is not applied to the outer Box. It is applied to the main content, after padding from the
 * scaffold's PaddingValues. Header and footer data come from the two info objects, and every click
 * is forwarded unchanged.
 */
@Composable
fun ProductBottomSheetScaffold(
    modifier: Modifier = Modifier,
    bottomSheetHeaderInfo: BottomSheetHeaderInfo,
    bottomSheetFooterInfo: BottomSheetFooterInfo,
    onScannerClick: () -> Unit = {},
    onFooterButtonClick: () -> Unit = {},
    onPhotoClick: () -> Unit,
    onSchemogramClick: () -> Unit = {},
    withSchemogram: Boolean = false,
    snackbarHost: @Composable (SnackbarHostState) -> Unit = { SnackbarHost(hostState = it) },
    topBar: @Composable () -> Unit = {},
    content: @Composable BoxScope.(modifier: Modifier) -> Unit = {},
) {

    // Starts partially expanded. skipHiddenState = true means a downward swipe stops at the peek
    // height, so the only target values used are PartiallyExpanded and Expanded.
    val bottomSheetState = rememberStandardBottomSheetState(
        initialValue = SheetValue.PartiallyExpanded,
        skipHiddenState = true,
    )

    // Captured here because onSizeChanged runs outside composition and cannot read LocalDensity
    // itself.
    val density = LocalDensity.current

    // Peek height shared between the sheet content, which writes it, and the scaffold, which reads
    // it. It is 0.dp until the header column is first measured, so on the first frame the sheet
    // shows no peek; the state write then triggers recomposition with the real value.
    val contentPaddingDp = remember { mutableStateOf(0.dp) }

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // sheetDragHandle is null because the handle is drawn inside the measured column, so it
        // counts toward the peek height.
        BottomSheetScaffold(
            modifier = Modifier.fillMaxSize(),
            scaffoldState = rememberBottomSheetScaffoldState(bottomSheetState = bottomSheetState),
            sheetContent = {
                val height = remember { mutableStateOf(0.dp) }
                val baseSheetMeasured = remember { mutableStateOf(false) }
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .onSizeChanged { size ->
                            if (!baseSheetMeasured.value) {
                                // Сохраняем высоту первоначального состояния шторки
                                height.value = density.run {
                                    // Converts the pixel height to dp, e.g. 240 px at density 2.0
                                    // gives 120.dp.
                                    size.height.toDp()
                                }
                                // The flag keeps only the first measurement. Later the header
                                // grows when expanded: the photo goes from 48 to 64 dp and the PLU
                                // row appears. Without the flag each growth would raise the peek
                                // height, and the collapsed sheet would show the expanded header.
                                baseSheetMeasured.value = true
                                // Peek height is the drag handle plus the header, and the footer
                                // is not part of this column. So the footer sits below the peek
                                // line and is seen only when the sheet is expanded.
                                contentPaddingDp.value = height.value
                            }
                        },
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Aligned on its own because the column's horizontalAlignment is Start.
                    BottomSheetDefaults.DragHandle(modifier = Modifier.align(Alignment.CenterHorizontally))
                    // Uses targetValue rather than currentValue, so the header switches layout as
                    // soon as a drag or animation heads toward the new state, not after it
                    // settles.
                    ProductBottomSheetHeader(
                        modifier = Modifier.fillMaxWidth(),
                        onScannerClick = onScannerClick,
                        onPhotoClick = onPhotoClick,
                        isPartiallyExpanded = bottomSheetState.targetValue == SheetValue.PartiallyExpanded,
                        info = bottomSheetHeaderInfo,
                    )
                }
                ProductBottomSheetFooter(
                    onSchemogramClick = onSchemogramClick,
                    withSchemogram = withSchemogram,
                    onScannerClick = onScannerClick,
                    onHistoryButtonClick = onFooterButtonClick,
                    isExpanded = bottomSheetState.targetValue == SheetValue.Expanded,
                    modifier = Modifier.fillMaxWidth(),
                    info = bottomSheetFooterInfo,
                )
            },
            sheetPeekHeight = contentPaddingDp.value,
            sheetShape = HaloTheme.shapes.xLarge,
            containerColor = HaloTheme.colors.surfaceContainer,
            sheetContainerColor = HaloTheme.colors.onPrimary,
            sheetShadowElevation = 16.dp,
            sheetDragHandle = null,
            snackbarHost = snackbarHost,
            topBar = topBar,
            content = { paddingValues ->
                content(
                    modifier.padding(paddingValues),
                )
            },
        )
    }
}

/**
 * Header row with three parts: the photo, a weighted text column, and a trailing scanner button.
 * All three react to isPartiallyExpanded. Collapsed, it shows a small photo, the title only, and
 * the scanner button. Expanded, it shows a larger photo, the title plus the PLU and count row, and
 * no scanner button.
 */
@Composable
private fun ProductBottomSheetHeader(
    isPartiallyExpanded: Boolean,
    modifier: Modifier = Modifier,
    onScannerClick: () -> Unit = {},
    onPhotoClick: () -> Unit,
    info: BottomSheetHeaderInfo,
) {
    // 48 when collapsed, 64 otherwise; the value is turned into dp at the call below.
    val photoSize = when {
        isPartiallyExpanded -> PRODUCT_ICON_MIN_SIZE
        else -> PRODUCT_ICON_MAX_SIZE
    }
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = HaloTheme.spacings.m8,
                top = 0.dp,
                end = HaloTheme.spacings.m8,
                bottom = 0.dp
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Receives the chosen size in dp and the click callback for the photo.
        ProductPhoto(
            size = photoSize.dp,
            photoUrl = info.productIconUrl,
            onClick = onPhotoClick,
        )
        Spacer(Modifier.width(HaloTheme.spacings.m6))
        // weight(1f) takes the width left between the photo and the optional scanner button.
        // animateContentSize smooths the height change when the PLU row appears or leaves.
        Column(
            modifier = Modifier.weight(1f)
                .padding(
                    start = 0.dp,
                    top = 0.dp,
                    end = HaloTheme.spacings.m8,
                    bottom = 0.dp
                )
                .animateContentSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The content lambda ignores targetState and draws the same title in both states, so
            // each state switch only replays the transition. The new title fades in from the left
            // by its full width, while the old one fades out shifting 30 px down. clip = false
            // lets both draw outside the bounds while the size changes.
            AnimatedContent(
                targetState = isPartiallyExpanded,
                transitionSpec = {
                    (fadeIn() + slideInHorizontally { -it }).togetherWith(
                        fadeOut() + slideOutVertically { 30 })
                        .using(SizeTransform(clip = false))
                },
                modifier = Modifier.testTag("ProductBottomSheet_ProductName"),
            ) { targetState ->
                Text(
                    modifier = Modifier.padding(
                        start = 0.dp,
                        top = 0.dp,
                        end = HaloTheme.spacings.m8,
                        bottom = 0.dp
                    ),
                    text = info.title,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    style = HaloTheme.typography.bodyMedium,
                )
            }
            // The PLU and count row shows only when not collapsed, so it never counts toward the
            // peek height measured in the collapsed state.
            AnimatedVisibility(
                visible = !isPartiallyExpanded
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // The end padding separates the PLU from the count, which follows it on the
                    // same line.
                    Text(
                        modifier = Modifier.padding(
                            start = 0.dp,
                            top = 0.dp,
                            end = HaloTheme.spacings.m6,
                            bottom = 0.dp
                        )
                            .testTag("ProductBottomSheet_ProductPlu"),
                        text = info.plu,
                        color = HaloTheme.colors.outlineVariant,
                        style = HaloTheme.typography.bodyMedium,
                    )
                    Text(
                        modifier = Modifier.testTag("ProductBottomSheet_ProductCount"),
                        text = info.productCount,
                        color = HaloTheme.colors.onSurface,
                        style = HaloTheme.typography.labelLarge,
                    )
                }
            }
        }
        // Header scanner button, shown only while the target is PartiallyExpanded. The footer
        // shows its own scanner button only for Expanded. With Hidden skipped, exactly one of the
        // two is targeted, apart from overlap during the enter and exit animations.
        AnimatedVisibility(
            visible = isPartiallyExpanded,
            modifier = Modifier.align(Alignment.CenterVertically),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The spacer sits inside AnimatedVisibility, so the gap before the button leaves
                // together with it.
                Spacer(Modifier.width(HaloTheme.spacings.m6))
                // Fixed at 48 dp, which matches the collapsed photo size.
                HaloCardIconButton(
                    onClick = onScannerClick,
                    enabled = true,
                    colors = HaloCardIconButtonDefaults.colors().copy(containerColor = HaloTheme.colors.primary),
                    modifier = Modifier.align(Alignment.CenterVertically)
                        .testTag("ProductBottomSheet_ScannerButton")
                        .size(48.dp),
                    content = {
                        HaloTheme.Icon.BarcodeScanner(
                            tintColor = HaloTheme.colors.onPrimary,
                        )
                    },
                )
            }
        }
    }
}

/**
 * Footer column with a price row, an optional merch-style row, and an action row. Its first row's
 * top padding is m8, separating it from the header above. It only ever shows below the peek line.
 */
@Composable
private fun ProductBottomSheetFooter(
    onSchemogramClick: () -> Unit = {},
    withSchemogram: Boolean,
    onScannerClick: () -> Unit = {},
    onHistoryButtonClick: () -> Unit = {},
    isExpanded: Boolean,
    modifier: Modifier = Modifier,
    info: BottomSheetFooterInfo,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = HaloTheme.spacings.m8,
                top = HaloTheme.spacings.m8,
                end = HaloTheme.spacings.m8,
                bottom = 0.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth()
                .padding(
                    start = 0.dp,
                    top = HaloTheme.spacings.m2,
                    end = 0.dp,
                    bottom = 0.dp
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The weighted label pushes the old and current prices to the end of the row.
            Text(
                modifier = Modifier.weight(1f),
                text = stringResource(Res.string.scaffold_bottom_sheet__price),
                color = HaloTheme.colors.outlineVariant,
                style = HaloTheme.typography.bodyMedium,
            )
            // The struck-through old price is drawn only when oldPrice is non-null; otherwise only
            // the current price shows.
            info.oldPrice?.let { oldPrice ->
                Text(
                    modifier = Modifier.padding(
                        start = 0.dp,
                        top = 0.dp,
                        end = HaloTheme.spacings.m6,
                        bottom = 0.dp
                    ),
                    text = oldPrice,
                    color = HaloTheme.colors.outlineVariant,
                    style = HaloTheme.typography.bodyMedium,
                    textDecoration = TextDecoration.LineThrough,
                )
            }
            Text(
                text = info.price,
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.bodyMedium,
            )
        }
        // The divider and the merch-style row are both skipped when merchstyle is an empty string.
        if (info.merchstyle.isNotEmpty()) {
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth()
                    .padding(
                        start = 0.dp,
                        top = HaloTheme.spacings.m2,
                        end = 0.dp,
                        bottom = 0.dp
                    ),
                color = HaloTheme.colors.surfaceContainer,
            )
            Row(
                modifier = Modifier.fillMaxWidth()
                    .padding(
                        start = 0.dp,
                        top = HaloTheme.spacings.m2,
                        end = 0.dp,
                        bottom = 0.dp
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    modifier = Modifier.weight(1f),
                    text = stringResource(Res.string.scaffold_bottom_sheet__merchstyle),
                    color = HaloTheme.colors.outlineVariant,
                    style = HaloTheme.typography.bodyMedium,
                )

                Text(
                    text = info.merchstyle,
                    color = HaloTheme.colors.onSurface,
                    style = HaloTheme.typography.bodyMedium,
                )
            }
        }
        // IntrinsicSize.Min gives the row the height of its tallest child, which is the large
        // button. The square icon buttons use fillMaxHeight with aspectRatio(1f), so they take
        // that height and an equal width.
        Row(
            modifier = Modifier.fillMaxWidth()
                .height(IntrinsicSize.Min)
                .padding(
                    start = 0.dp,
                    top = HaloTheme.spacings.m8,
                    end = 0.dp,
                    bottom = 0.dp
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // withSchemogram chooses between two layouts. In one, a square history icon is
            // followed by a wide schemogram button. In the other, a single wide history button
            // uses info.buttonIcon. Both history buttons call onHistoryButtonClick and share the
            // same test tag.
            if (withSchemogram) {

                HaloCardIconButton(
                    onClick = onHistoryButtonClick,
                    colors = HaloCardIconButtonDefaults.colors().copy(containerColor = HaloTheme.colors.surfaceContainerLow),
                    modifier = Modifier.fillMaxHeight()
                        .aspectRatio(1f)
                        .testTag("ProductBottomSheet_HistoryButton"),
                    content = {
                        HaloTheme.Icon.History(
                            tintColor = HaloTheme.colors.onSurface,
                        )
                    },
                )

                // Padding on both sides separates it from the history square on its left and the
                // scanner square on its right.
                HaloPrimaryLargeButton(
                    modifier = Modifier.weight(1f)
                        .padding(
                            start = HaloTheme.spacings.m2,
                            top = 0.dp,
                            end = HaloTheme.spacings.m2,
                            bottom = 0.dp
                        ),
                    colors = HaloPrimaryLargeButtonDefaults.colors(
                        containerColor = HaloTheme.colors.surfaceContainerLow,
                    ),
                    onClick = onSchemogramClick,
                    leadingContent = { HaloTheme.Icon.Gantt(tintColor = HaloTheme.colors.onSurface) },
                ) {
                    Text(
                        text = stringResource(Res.string.scaffold_bottom_sheet__schemogram),
                        color = HaloTheme.colors.onSurface,
                    )
                }

            } else {
                // Only end padding here, because nothing precedes this button in the row.
                HaloPrimaryLargeButton(
                    modifier = Modifier.weight(1f)
                        .padding(
                            start = 0.dp,
                            top = 0.dp,
                            end = HaloTheme.spacings.m2,
                            bottom = 0.dp
                        )
                        .testTag("ProductBottomSheet_HistoryButton"),
                    colors = HaloPrimaryLargeButtonDefaults.colors(
                        containerColor = HaloTheme.colors.surfaceContainerLow,
                    ),
                    onClick = onHistoryButtonClick,
                    leadingContent = { info.buttonIcon.Icon(tint = HaloTheme.colors.onSurface) },
                ) {
                    Text(
                        text = stringResource(Res.string.scaffold_bottom_sheet__movement_history_button),
                        color = HaloTheme.colors.onSurface,
                    )
                }
            }
            // Footer scanner button, visible only while the sheet targets Expanded; it mirrors the
            // header button above.
            AnimatedVisibility(
                visible = isExpanded,
            ) {
                HaloCardIconButton(
                    onClick = onScannerClick,
                    colors = HaloCardIconButtonDefaults.colors().copy(containerColor = HaloTheme.colors.primary),
                    modifier = Modifier.fillMaxHeight()
                        .aspectRatio(1f)
                        .testTag("ProductBottomSheet_ScannerButton"),
                    content = {
                        HaloTheme.Icon.BarcodeScanner(
                            tintColor = HaloTheme.colors.onPrimary,
                        )
                    },
                )
            }
        }
    }
}

/**
 * Preview with placeholder data. oldPrice is null, so no struck-through price is drawn.
 * withSchemogram keeps its default false, so the single-history-button layout shows.
 */
@Composable
@Preview
private fun BottomSheetScaffoldPreview() {
    HaloTheme {
        ProductBottomSheetScaffold(
            modifier = Modifier,
            onScannerClick = {},
            onPhotoClick = {},
            topBar = {},
            snackbarHost = {},
            bottomSheetHeaderInfo = BottomSheetHeaderInfo(
                title = "",
                plu = "",
                productCount = "",
                productIconUrl = "",
            ),
            bottomSheetFooterInfo = BottomSheetFooterInfo(
                buttonIcon = HaloIcons.X24.clock,
                price = "",
                oldPrice = null,
                merchstyle = "",
            ),
        ) {
            // The content lambda ignores the padded modifier it is given. Its BoxScope receiver,
            // which align needs, comes from the outer Box around the scaffold.
            Text(
                modifier = Modifier.fillMaxSize()
                    .align(Alignment.Center),
                text = "Hello!",
                style = HaloTheme.typography.bodyMedium,
            )
        }
    }
}
