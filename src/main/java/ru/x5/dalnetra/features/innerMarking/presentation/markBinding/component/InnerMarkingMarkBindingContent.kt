/*
 * Renders the mark-binding screen for one receipt position in Compose. The component's Content
 * extension reads the current UI state inside ScreenMviComponentContent and passes it to
 * ScreenComponent, which turns every user action into an Intent posted back through the component.
 * ScreenComponent wraps a Scaffold in a full-screen loader. The Scaffold holds a top bar with back
 * navigation, a scan button shown only while scanning is available, a snackbar host, and a footer
 * with the marked/required counter. The body shows the product card, the date fields and message
 * boxes, but only while state.position is non-null.
 */
package ru.x5.dalnetra.features.innerMarking.presentation.markBinding.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import aura.features.innermarking.presentation.generated.resources.Res
import aura.features.innermarking.presentation.generated.resources.features_inner_marking__mark_attachment_title
import aura.features.innermarking.presentation.generated.resources.features_inner_marking__marked
import aura.features.innermarking.presentation.generated.resources.features_inner_marking__stick_and_scan_mark

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.features.products.presentation.stringByUnit
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.appbar.LegacyFooterBar
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.divider.LegacyContentDivider
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.product.LegacyBaseProductCardV2
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.arrowAltLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.checkFilled
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.scan
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.features.innerMarking.presentation.markBinding.ui.InnerMarkingDatesRow
import ru.x5.dalnetra.features.innerMarking.presentation.positionList.model.UiInnerMarkingReceiptPosition
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent

/**
 * Opacity of the error-colored background behind StateArea: 0.12 gives a faint tint, so text drawn
 * in the full error color stays readable on it.
 */
private const val STATE_AREA_ALPHA = 0.12f

@Composable
public fun InnerMarkingMarkBindingComponent.Content() {
    ScreenMviComponentContent {
        // ScreenComponent gets a plain state snapshot plus a callback, so it does not depend on
        // the component object itself.
        val state = uiState.value
        ScreenComponent(
            state = state,
            messageHostState = messageHostState,
            onIntent = { postIntent(it) },
        )
    }
}

/**
 * Holds no state of its own: everything shown comes from state, and every user action leaves
 * through onIntent.
 */
@Composable
public fun ScreenComponent(
    state: InnerMarkingMarkBindingComponent.State,
    messageHostState: AuraMessageHostState,
    onIntent: (InnerMarkingMarkBindingComponent.Intent) -> Unit,
) {
    // Kept so the scan button can drop focus from any focused input, such as a date field, before
    // the scan starts.
    val focusManager = LocalFocusManager.current

    // Shown whenever state.isLoading is true; the whole Scaffold is passed in as its content.
    LegacyFullScreenLoader(visible = state.isLoading) {
        Scaffold(
            topBar = {
                HaloTopBar(
                    title = stringResource(Res.string.features_inner_marking__mark_attachment_title),
                    navigationIcon = {
                        IconButton(
                            onClick = remember(onIntent) {
                                { onIntent(InnerMarkingMarkBindingComponent.Intent.BackClick) }
                            },
                        ) {
                            Icon(HaloIcons.X16.arrowAltLeft, contentDescription = null)
                        }
                    }
                )
            },
            bottomBar = { BottomBar(state.position) },
            snackbarHost = { AuraMessageHost(messageHostState) },
            floatingActionButton = {
                if (state.isScanAvailable) {
                    // Exists only while isScanAvailable is true; the same flag controls the "stick
                    // and scan" hint in the body, so the button and the hint appear and disappear
                    // together.
                    FloatingActionButton(
                        onClick = remember(focusManager, onIntent) {
                            {
                                // Focus is cleared before ScanClick is posted, so no date field
                                // still holds focus when scanning begins.
                                focusManager.clearFocus()
                                onIntent(InnerMarkingMarkBindingComponent.Intent.ScanClick)
                            }
                        },
                        containerColor = HaloTheme.colors.fixed.onPrimaryFixedVariant,
                        content = {
                            Icon(
                                HaloIcons.X16.scan,
                                contentDescription = null,
                                tint = HaloTheme.colors.fixed.primaryFixed
                            )
                        },
                    )
                }
            },
        ) { paddings: PaddingValues ->
            state.position ?: return@Scaffold
            // The early return just above leaves the body empty while position is null; the
            // scaffold paddings keep the column between the top and bottom bars.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(HaloTheme.colors.onSecondary)
                    .padding(paddings),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The non-null assertion depends on that early return. Inside this block,
                // with(...) lets name, plu, photoThumbnail and the dates be read directly from the
                // position.
                with(state.position!!) {
                    // Shared by both message boxes below, so the error box and the scan hint line
                    // up with the same width and spacing.
                    val stateAreaModifier = Modifier
                        .fillMaxWidth()
                        .background(HaloTheme.colors.onSecondary)
                        .padding(top = HaloTheme.spacings.m8)
                        .padding(horizontal = HaloTheme.spacings.m8)

                    // A missing thumbnail is passed as an empty string rather than null.
                    LegacyBaseProductCardV2(
                        productPhoto = photoThumbnail.orEmpty(),
                        productName = name,
                        productCategory = null,
                        productPlu = plu,
                    )
                    // The dates come from the position, but the field errors and the recalculation
                    // flag come from the screen state. Changes are posted as ProductionDateChanged
                    // or ExpirationDateChanged. remember(onIntent) keeps the same callback across
                    // recompositions until onIntent changes.
                    InnerMarkingDatesRow(
                        productionDate = productionDate?.date,
                        onProductionDateChange = remember(onIntent) {
                            { onIntent(InnerMarkingMarkBindingComponent.Intent.ProductionDateChanged(it)) }
                        },
                        productionDateFieldError = state.productionDateFieldError,
                        expirationDate = expirationDate?.date,
                        onExpirationDateChange = remember(onIntent) {
                            { onIntent(InnerMarkingMarkBindingComponent.Intent.ExpirationDateChanged(it)) }
                        },
                        expirationDateFieldError = state.expirationDateFieldError,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = HaloTheme.spacings.m8),
                        isEnableRecalculation = state.isEnableDateRecalculation,
                    )

                    // Appears only when the state carries an error for the form as a whole, and is
                    // drawn in error style with a leading icon.
                    state.allFieldsError?.let {
                        StateArea(
                            text = it,
                            modifier = stateAreaModifier,
                            error = true
                        )
                    }
                    // Uses the same tinted box as the error but without the icon.
                    if (state.isScanAvailable) {
                        StateArea(
                            text = stringResource(Res.string.features_inner_marking__stick_and_scan_mark),
                            modifier = stateAreaModifier,
                        )
                    }

                    Spacer(Modifier.height(HaloTheme.spacings.m8))

                    LegacyContentDivider(color = HaloTheme.colors.surfaceContainer)
                }
            }
        }
    }
}

/**
 * Draws nothing when position is null, which matches the body staying empty in that case.
 */
@Composable
private fun BottomBar(position: UiInnerMarkingReceiptPosition?) {
    if (position == null) return

    LegacyFooterBar(
        modifier = Modifier.background(HaloTheme.colors.surfaceContainer),
        collapsedContent = {
        Row(
            modifier = Modifier
                .fillMaxSize()
                .background(HaloTheme.colors.surfaceContainer)
                .padding(horizontal = HaloTheme.spacings.m8, vertical = HaloTheme.spacings.m6),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(Res.string.features_inner_marking__marked),
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.bodyLargeCompact,
            )
            with(position) {
                // Both quantities are formatted with the position's unit and joined as
                // "marked/required" below.
                val markedQuantity = stringByUnit(position.markedQuantity, unit)
                val requiredQuantity = stringByUnit(position.requiredQuantity, unit)
                // Fully marked once the marked amount reaches the required amount
                val isMarked = remember(position.markedQuantity, position.requiredQuantity) {
                    // The check is a plain >= comparison. With required 5, marked 4 gives false
                    // and marked 5 gives true; marked 6 also counts as fully marked. remember is
                    // keyed on both quantities, so the result is recomputed when either one
                    // changes.
                    position.markedQuantity >= position.requiredQuantity
                }
                // weight(1f) makes the counter fill the space left after the label, and
                // TextAlign.End pins it to the right edge.
                Text(
                    modifier = Modifier.weight(1f),
                    text = "$markedQuantity/$requiredQuantity",
                    color = if (isMarked) {
                        // This highlight color is used only when the position is fully marked;
                        // otherwise the counter uses onSurface, like the label.
                        HaloTheme.colors.ext.color2
                    } else {
                        HaloTheme.colors.onSurface
                    },
                    textAlign = TextAlign.End,
                    style = HaloTheme.typography.bodyLargeCompact,
                )
            }
        }
    },
    )
}

/**
 * A rounded, tinted message box shared by the form error and the scan hint; passing error = true
 * adds a leading icon.
 */
@Composable
private fun StateArea(
    text: String,
    modifier: Modifier = Modifier,
    error: Boolean = false,
) {
    Row(
        modifier = modifier
            .clip(HaloTheme.shapes.small)
            .background(HaloTheme.colors.error.copy(alpha = STATE_AREA_ALPHA))
            .padding(HaloTheme.spacings.m6),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        if (error) {
            // The icon is tinted in the error color, and the m4 spacer separates it from the text.
            Icon(HaloIcons.X16.checkFilled, null, tint = HaloTheme.colors.error)
            Spacer(Modifier.width(HaloTheme.spacings.m4))
        }
        // The text always uses the error color, even for the scan hint, and is cut off with an
        // ellipsis after four lines.
        Text(
            text = text,
            color = HaloTheme.colors.error,
            overflow = TextOverflow.Ellipsis,
            maxLines = 4,
            style = HaloTheme.typography.bodyMedium,
        )
    }
}
