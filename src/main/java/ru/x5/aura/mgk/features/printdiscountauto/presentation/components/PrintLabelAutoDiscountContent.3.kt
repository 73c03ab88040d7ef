package ru.x5.aura.mgk.features.printdiscountauto.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import brilerel.features.processes.printdiscountauto.presentation.generated.resources.Res
import brilerel.features.processes.printdiscountauto.presentation.generated.resources.print__precent
import brilerel.features.processes.printdiscountauto.presentation.generated.resources.print__print_label_auto_discount_title_category
import brilerel.features.processes.printdiscountauto.presentation.generated.resources.print__print_label_auto_discount_title_discount
import brilerel.features.processes.printdiscountauto.presentation.generated.resources.print__print_label_auto_discount_title_printer
import brilerel.features.processes.printdiscountauto.presentation.generated.resources.print__print_label_auto_discount_title_selected
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.Chevron1Right
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.Close
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.common.ui.ds.theme.color.transparent

// Screen content: the category, discount and printer selectors and the
// print count field, laid out in a column.
@Composable
private fun PrintLabelAutoDiscountScreenContent(
    state: PrintLabelAutoDiscountComponent.State,
    paddingValues: PaddingValues,
    onCategoryClick: () -> Unit,
    onCategoryClearClick: () -> Unit,
    onDiscountClick: () -> Unit,
    onDiscountClearClick: () -> Unit,
    onPrintCountChange: (Int?) -> Unit,
    onPrinterClick: () -> Unit,
    onPrinterClearClick: () -> Unit,
) {
    // The scaffold paddings are applied first, then the m8 inner spacing, so the content is inset
    // by both.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(paddingValues)
            .padding(HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        horizontalAlignment = Alignment.Start,
    ) {
        // Null and empty names both count as "nothing selected", so the field shows empty text
        // with the chevron.
        val isCategorySelected = !state.selectedCategoryName.isNullOrEmpty()
        HaloTextField(
            value = state.selectedCategoryName.orEmpty(),
            onValueChange = {},
            modifier = Modifier
                .fillMaxWidth()
                .height(60.dp)
                .clickable(
                    enabled = state.isCategoryEnabled,
                    onClick = onCategoryClick
                ),
            state = if (state.isCategoryEnabled) {
                // The field is display-only (onValueChange ignores input); the value changes only
                // through onCategoryClick and onCategoryClearClick.
                HaloTextFieldState.NON_MODIFIABLE
            } else {
                HaloTextFieldState.DISABLED
            },
            label = {
                Text(
                    text = stringResource(Res.string.print__print_label_auto_discount_title_category),
                    style = HaloTheme.typography.bodyLarge
                )
            },
            trailingIcon = {
                val backgroundColor = if (isCategorySelected) {
                    HaloTheme.colors.primaryContainer
                } else {
                    HaloTheme.colors.surfaceContainerHigh
                }
                Box(
                    modifier = Modifier
                        .requiredSize(40.dp)
                        .background(backgroundColor, RoundedCornerShape(HaloTheme.spacings.m8))
                        .clickable(
                            enabled = state.isCategoryEnabled,
                            onClick = {
                                if (isCategorySelected) {
                                    onCategoryClearClick()
                                } else {
                                    onCategoryClick()
                                }
                            }
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    // The trailing button has two roles. When a category is set it shows a close
                    // icon and clears it; otherwise it shows a chevron and opens the picker, like
                    // tapping the field.
                    if (isCategorySelected) {
                        Icon(
                            imageVector = HaloIcons.X16.Close,
                            contentDescription = null,
                            tint = HaloTheme.colors.onPrimaryContainer
                        )
                    } else {
                        Icon(
                            imageVector = HaloIcons.X16.Chevron1Right,
                            contentDescription = null,
                            tint = if (state.isCategoryEnabled) {
                                HaloTheme.colors.outlineVariant
                            } else {
                                // With the category disabled, the chevron is drawn at 40% alpha of
                                // outlineVariant.
                                HaloTheme.colors.outlineVariant.copy(alpha = 0.4f)
                            }
                        )
                    }
                }
            },
            colors = HaloTextFieldDefaults.colors(
                containerColor = if (isCategorySelected) {
                    // The container, focused and disabled colours all follow the same rule, so a
                    // selected category keeps its look when focused or disabled.
                    HaloTheme.colors.surfaceVariant
                } else {
                    HaloTheme.colors.surfaceContainerLow
                },
                containerColorFocused = if (isCategorySelected) {
                    HaloTheme.colors.surfaceVariant
                } else {
                    HaloTheme.colors.surfaceContainerLow
                },
                containerColorDisabled = if (isCategorySelected) {
                    HaloTheme.colors.surfaceVariant
                } else {
                    HaloTheme.colors.surfaceContainerLow
                },
                contentColorDisabled = HaloTheme.colors.transparent,
                borderColor = HaloTheme.colors.transparent
            ),
        )
        // The wrapping Box exists so the tap overlay below can match the field's size. The field
        // fills this Box, and the Box keeps at least 60.dp of height.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 60.dp),
            contentAlignment = Alignment.TopStart
        ) {
            val isOptionSelected = state.selectedDiscount != null

            // The filled background needs both a selection and the enabled flag. A disabled field
            // falls back to surfaceContainerLow even with a discount chosen.
            val isSelectedEnabled = state.selectedDiscount != null && state.isDiscountEnabled
            val backgroundColor = if (isSelectedEnabled) {
                HaloTheme.colors.surfaceVariant
            } else {
                HaloTheme.colors.surfaceContainerLow
            }

            // The discount is passed as a format argument to the string resource. A null discount
            // gives an empty value, which lets the placeholder show.
            HaloTextField(
                value = state.selectedDiscount?.let {stringResource(Res.string.print__print_label_auto_discount_title_selected, it) }.orEmpty(),
                onValueChange = {},
                modifier = Modifier.fillMaxSize(),
                state = if (state.isDiscountEnabled) {
                    HaloTextFieldState.NON_MODIFIABLE
                } else {
                    HaloTextFieldState.DISABLED
                },
                label = {
                    Text(
                        text = stringResource(Res.string.print__print_label_auto_discount_title_discount),
                        style = HaloTheme.typography.bodyLarge
                    )
                },
                placeholder = {
                    if (state.selectedDiscount == null) {
                        // The percent placeholder appears only while no discount is chosen.
                        Text(text = stringResource(Res.string.print__precent))
                    }
                },
                trailingIcon = {
                    if (isOptionSelected && state.isDiscountEnabled) {
                        // The clear button is shown only for a selected, enabled discount. In
                        // every other case the field has no trailing icon, and opening the picker
                        // relies on the overlay.
                        Box(
                            modifier = Modifier
                                .requiredSize(40.dp)
                                .background(HaloTheme.colors.primaryContainer, RoundedCornerShape(HaloTheme.spacings.m8))
                                .clickable(onClick = onDiscountClearClick),
                            contentAlignment = Alignment.Center
                        ) {
                            Icon(
                                imageVector = HaloIcons.X16.Close,
                                contentDescription = null,
                                tint = HaloTheme.colors.onPrimaryContainer
                            )
                        }
                    }
                },
                colors = HaloTextFieldDefaults.colors(
                    containerColor = backgroundColor,
                    containerColorFocused = backgroundColor,
                    containerColorDisabled = HaloTheme.colors.surfaceContainerLow,
                    contentColorDisabled = HaloTheme.colors.transparent,
                    borderColor = HaloTheme.colors.transparent
                )
            )

            // Drawn after the text field, so it lies over the whole field and takes taps anywhere
            // on it while the discount is enabled. matchParentSize makes it follow the wrapping
            // Box's size without adding to it.
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .clickable(
                        enabled = state.isDiscountEnabled,
                        onClick = onDiscountClick
                    )
            )
        }
        // The print count field receives its upper bound from state and is told whether a discount
        // is chosen. Changes come back as a nullable Int.
        PrintLabelAutoDiscountTextField(
            modifier = Modifier.fillMaxWidth(),
            value = state.printCount,
            onValueChange = onPrintCountChange,
            maxValue = state.printCountMax,
            enabled = state.isPrintCountEnabled,
            isDiscountSelected = state.selectedDiscount != null
        )
        // This section header reuses the printer title string that also labels the field below.
        Text(
            text = stringResource(Res.string.print__print_label_auto_discount_title_printer),
            modifier = Modifier.padding(top = HaloTheme.spacings.m6),
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.titleMedium
        )
        // Unlike the category and discount fields, the printer field has no enabled flag. It and
        // its trailing button always respond to taps.
        HaloTextField(
            value = state.selectedPrinter.orEmpty(),
            onValueChange = { },
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 60.dp)
                .clickable(onClick = onPrinterClick),
            state = HaloTextFieldState.NON_MODIFIABLE,
            label = {
                Text(
                    text = stringResource(Res.string.print__print_label_auto_discount_title_printer),
                    style = HaloTheme.typography.bodyLarge,
                )
            },
            trailingIcon = {
                val isSelected = !state.selectedPrinter.isNullOrEmpty()
                val backgroundColor = if (isSelected) {
                    HaloTheme.colors.primaryContainer
                } else {
                    HaloTheme.colors.surfaceContainerHigh
                }

                Box(
                    modifier = Modifier
                        .requiredSize(40.dp)
                        .background(backgroundColor, RoundedCornerShape(HaloTheme.spacings.m8))
                        .clickable(
                            enabled = true,
                            onClick = if (isSelected) onPrinterClearClick else onPrinterClick
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    // Same pattern as the category button: a close icon clears the printer, and a
                    // chevron opens the picker.
                    if (isSelected) {
                        Icon(
                            imageVector = HaloIcons.X16.Close,
                            contentDescription = null,
                            tint = HaloTheme.colors.onPrimaryContainer
                        )
                    } else {
                        Icon(
                            imageVector = HaloIcons.X16.Chevron1Right,
                            contentDescription = null,
                            tint = HaloTheme.colors.outlineVariant
                        )
                    }
                }
            },
            colors = HaloTextFieldDefaults.colors(
                containerColorFocused = HaloTheme.colors.surfaceContainerLow,
                borderColor = HaloTheme.colors.transparent
            )
        )
    }
}
