/*
 * Renders the product check screen from the component's state: a full-screen loader wraps a
 * scaffold holding a back-button top bar, a product header, an optional info banner, an optional
 * marks panel, a property list, and a footer with scan and complete buttons. Each user action
 * becomes an intent posted to the component, and the screen keeps no state of its own beyond
 * remembered callbacks. The info type drives the colours of both the banner and the property
 * values. The error dialog sits outside the loader's content and appears whenever the state
 * carries one.
 */
package ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.presentation.product

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ListItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import evmebex.unamigration.features.processes.markingcheckproduct.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.markingcheckproduct.presentation.generated.resources.marking_check_product__mark_list_in_box
import evmebex.unamigration.features.processes.markingcheckproduct.presentation.generated.resources.marking_check_product__plu
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.button.fab.LegacyFloatingActionButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloSearchTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.Chevron1Right
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowBack
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.AttentionFilled
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.CheckFilled
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.List
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ScannerBarcode
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.presentation.model.UiInfo
import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.presentation.model.UiInfoType
import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.presentation.model.UiMark

/**
 * Root screen composable. Every callback is wrapped in remember keyed on the component, so each
 * lambda keeps its identity across recompositions and is rebuilt only when a different component
 * is passed.
 */
@Deprecated("")
@Composable
fun ProductContent(
    component: ProductComponent,
    modifier: Modifier = Modifier,
): Unit {
    ScreenMviComponentContent(component) {
        // Each new state emission recomposes everything below, so every section is a pure function
        // of this snapshot.
        val state by component.state.collectAsState()

        LegacyFullScreenLoader(
            visible = state.isLoading,
            modifier = modifier,
        ) {
            // The horizontal m8 padding sits on the scaffold itself, so the top bar, footer and
            // body share the same side inset.
            Scaffold(
                modifier = modifier
                    .padding(horizontal = HaloTheme.spacings.m8),
                topBar = {
                    val onBackClick = remember(component) { { component.postIntent(ProductComponent.Intent.BackClick) } }
                    ProductTopBar(onBackClick)
                },
                bottomBar = {
                    val onScan = remember(component) { { component.postIntent(ProductComponent.Intent.ScanButtonClick) } }
                    val onComplete = remember(component) { { component.postIntent(ProductComponent.Intent.CompleteClick) } }
                    ProductFooter(state, onScan, onComplete)
                },
            ) { paddingValues ->
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(HaloTheme.colors.surface)
                        .padding(paddingValues)
                ) {
                    // The header is always shown; it falls back to dashes when no product source
                    // is present.
                    ProductInfo(state)

                    state.info?.let { info ->
                        InfoBanner(info)
                    }

                    // The marks panel appears only when at least one mark exists; its count comes
                    // straight from this list.
                    if (state.marks.isNotEmpty()) {
                        val onMarksClick = remember(component) { { component.postIntent(ProductComponent.Intent.MarksClick) } }
                        MarksPanel(state.marks, onMarksClick)
                    }

                    if (state.properties.isNotEmpty()) {
                        // weight(1f) gives the list all height the header, banner and panel leave
                        // free. The 80dp bottom content padding lets the last rows scroll above
                        // the bottom edge.
                        LazyColumn(
                            modifier = Modifier.weight(1f),
                            contentPadding = PaddingValues(bottom = 80.dp),
                        ) {
                            // The key combines name and index, so repeated property names still
                            // get distinct keys, e.g. two rows named "Weight" at positions 0 and 3
                            // become "Weight-0" and "Weight-3".
                            itemsIndexed(
                                items = state.properties,
                                key = { index, prop -> "${prop.name}-$index" },
                            ) { _, property ->
                                val infoType = state.info?.type
                                val labelColor = HaloTheme.colors.onSurface

                                // Branches are checked in order, so a name containing any of the
                                // three substrings (case-insensitive) keeps the neutral onSurface
                                // colour whatever the info type. Otherwise SUCCESS gives primary,
                                // WARNING and SCAN both give error, and no info gives
                                // onSurfaceVariant.
                                val valueColor = when {
                                    property.name.contains("маркетинг", ignoreCase = true) ||
                                    property.name.contains("описание", ignoreCase = true) ||
                                    property.name.contains("пример наклейки", ignoreCase = true) -> HaloTheme.colors.onSurface
                                    infoType == UiInfoType.SUCCESS -> HaloTheme.colors.primary
                                    infoType == UiInfoType.WARNING -> HaloTheme.colors.error
                                    infoType == UiInfoType.SCAN -> HaloTheme.colors.error
                                    else -> HaloTheme.colors.onSurfaceVariant
                                }

                                ListItem(
                                    modifier = Modifier,
                                    leadingContent = null,
                                    headlineContent = {
                                        Text(
                                            text = property.name,
                                            color = labelColor,
                                            style = HaloTheme.typography.bodyMedium,
                                        )
                                    },
                                    trailingContent = {
                                        Text(
                                            text = property.value.orEmpty(),
                                            color = valueColor,
                                            style = HaloTheme.typography.bodyMedium,
                                        )
                                    },
                                )
                            }
                        }
                    } else if (state.info == null && state.marks.isEmpty()) {
                        // This filler is added only when the screen has no properties, no banner
                        // and no marks. In the column it takes up the free height.
                        Spacer(modifier = Modifier.weight(1f))
                    }
                }
            }
        }

        // The dismiss request and the OK button post the same intent, so the dialog disappears
        // only once the component clears errorDialog from the state.
        state.errorDialog?.let { dialog ->
            AlertDialog(
                onDismissRequest = remember(component) { { component.postIntent(ProductComponent.Intent.ErrorDialogDismiss) } },
                confirmButton = {
                    TextButton(onClick = remember(component) { { component.postIntent(ProductComponent.Intent.ErrorDialogDismiss) } }) {
                        // The button label is a literal, not a string resource.
                        Text("OK")
                    }
                },
                // The title slot is left empty when the dialog has no title
                title = dialog.title?.let { title ->
                    {
                        Text(
                            text = title,
                            style = HaloTheme.typography.titleMedium,
                            color = HaloTheme.colors.onSurface,
                        )
                    }
                },
                text = {
                    Text(
                        text = dialog.message,
                        style = HaloTheme.typography.bodyMedium,
                        color = HaloTheme.colors.onSurfaceVariant,
                    )
                },
            )
        }
    }
}

/**
 * The search field has empty text, a no-op change handler and the DISABLED state, so it only fills
 * the bar visually and never produces input.
 */
@Composable
private fun ProductTopBar(
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
): Unit {
    HaloTopBar(
        modifier = modifier,
        navigationIcon = {
            HaloIconButton(onClick = onBackClick) {
                // A null content description leaves the back icon without its own spoken label.
                Icon(HaloIcons.X24.ArrowBack, contentDescription = null)
            }
        },
        content = {
            HaloSearchTextField(
                text = "",
                onTextChange = {},
                placeholder = {},
                state = HaloTextFieldState.DISABLED,
            )
        },
    )
}

/**
 * Name and PLU are each taken from the first non-null source in the order markingProduct,
 * alcoholProduct, product, with a dash when all are null. If markingProduct is null and
 * alcoholProduct has the name "X", the header shows "X".
 */
@Composable
private fun ProductInfo(
    state: ProductComponent.State,
    modifier: Modifier = Modifier,
): Unit {
    val productName = state.markingProduct?.name
        ?: state.alcoholProduct?.name
        ?: state.product?.name
        ?: "—"
    // The PLU chain is separate from the name chain, so the two values can come from different
    // sources when one field is null in an earlier source.
    val plu = state.markingProduct?.plu
        ?: state.alcoholProduct?.plu
        ?: state.product?.plu
        ?: "—"

    Column(
        modifier = modifier.padding(top = HaloTheme.spacings.m10),
    ) {
        // The dash fallback is never empty, so this check hides the name only when a source
        // supplies an empty string.
        if (productName.isNotEmpty()) {
            Text(
                text = productName,
                modifier = Modifier,
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.bodyMedium,
            )
        }
        if (plu.isNotEmpty()) {
            // The PLU is inserted as an argument into the localized template. The bottom m10
            // padding separates the header from what follows.
            Text(
                modifier = Modifier.padding(top = HaloTheme.spacings.m2, bottom = HaloTheme.spacings.m10),
                text = stringResource(Res.string.marking_check_product__plu, plu),
                color = HaloTheme.colors.onSurfaceVariant,
                style = HaloTheme.typography.bodyMedium,
            )
        }
    }
}

@Composable
private fun InfoBanner(
    info: UiInfo,
    modifier: Modifier = Modifier,
): Unit {
    // The when is exhaustive over UiInfoType without an else branch, so a new type will not
    // compile until it gets a colour and icon here.
    val (color, icon) = when (info.type) {
        UiInfoType.SUCCESS -> HaloTheme.colors.primary to HaloIcons.X24.CheckFilled
        UiInfoType.WARNING -> HaloTheme.colors.error to HaloIcons.X24.AttentionFilled
        UiInfoType.SCAN -> HaloTheme.colors.error to HaloIcons.X24.AttentionFilled
    }

    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(color = color.copy(alpha = 0.1f))
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Icon(icon, contentDescription = null, tint = color)
        Spacer(modifier = Modifier.width(8.dp))
        // A null message is shown as a dash, so the banner never renders empty.
        Text(
            text = info.message ?: "—",
            color = color,
            style = HaloTheme.typography.bodyMedium,
        )
    }
}

@Composable
private fun MarksPanel(
    marks: List<UiMark>,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
): Unit {
    // clickable comes before padding in the chain, so the padded area is part of the touch target.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(HaloTheme.colors.surface)
            .clickable { onClick() }
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Icon(
            HaloIcons.X24.List,
            contentDescription = null,
            tint = HaloTheme.colors.onSurfaceVariant,
        )
        Spacer(modifier = Modifier.width(16.dp))
        Text(
            text = stringResource(Res.string.marking_check_product__mark_list_in_box),
            modifier = Modifier.weight(1f),
            style = HaloTheme.typography.bodyMedium,
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = marks.size.toString(),
            style = HaloTheme.typography.bodySmall,
            color = HaloTheme.colors.onSurfaceVariant,
        )
        Spacer(modifier = Modifier.width(4.dp))
        Icon(
            HaloIcons.X16.Chevron1Right,
            contentDescription = null,
            tint = HaloTheme.colors.onSurfaceVariant,
        )
    }
}

@Composable
private fun ProductFooter(
    state: ProductComponent.State,
    onScanClick: () -> Unit,
    onCompleteClick: () -> Unit,
    modifier: Modifier = Modifier,
): Unit {
    // Scanning needs a non-null PLU from the same source order as the header, plus isScanEnabled.
    // Unlike the header, an empty PLU string still counts as present here.
    val canScan = (state.markingProduct?.plu ?: state.alcoholProduct?.plu ?: state.product?.plu) != null && state.isScanEnabled

    HaloFixedButtonBar(
        modifier = modifier,
        content = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                if (canScan) {
                    // When scanning is not allowed the button is left out of the layout, and the
                    // complete button widens into the freed space.
                    LegacyFloatingActionButton(
                        icon = HaloIcons.X24.ScannerBarcode,
                        onClick = onScanClick,
                    )
                }

                // The complete button is always shown and always clickable. Whether completing is
                // valid is decided by the component when it handles the intent.
                HaloPrimaryLargeButton(
                    modifier = Modifier.weight(1f),
                    onClick = onCompleteClick,
                ) {
                    // The button label is a literal, not a string resource.
                    Text("Завершить")
                }
            }
        },
    )
}
