/*
 * Renders one printer-settings entry for a layout group and picks its layout from the group type.
 * ALL_LAYOUT shows a clickable row with the chosen printer name. MOBILE_SMALL_LAYOUT and
 * SMALL_LAYOUT show a raised card with an on/off toggle, plus a nested printer row when both flags
 * allow it. Titles and descriptions come from two private lookups keyed on the same type, and each
 * branch ends with a description text under its content. User actions are passed straight to the
 * caller's callbacks, so what is shown depends only on the setting passed in.
 */
package ru.x5.dalnetra.aura.common.features.print.settings.presentation.components

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.generated.resources.features_print_settings__all_layout_description
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.generated.resources.features_print_settings__mobile_printer
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.generated.resources.features_print_settings__mobile_small_layout_description
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.generated.resources.features_print_settings__not_selected
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.generated.resources.features_print_settings__printer
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.generated.resources.features_print_settings__small_layout_description
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.generated.resources.features_print_settings__stationary_printer
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.generated.resources.features_print_settings__thermo_printer
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.model.UiLayoutGroupType
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.model.UiPrinterSettings
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.controls.ControlsPosition
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.controls.LegacyControls
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.list.LegacyListItem
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.toggle.LegacyToggle
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * onChoiceClick is shared by the printer rows of both branches, and onCheckedChange is used only
 * by the toggle in the small-layout branch. The caller's modifier is applied only to the outer
 * column; inner elements start from a fresh Modifier, so caller padding or sizing does not stack
 * on them.
 */
@Composable
fun PrinterSetting(
    setting: UiPrinterSettings,
    onChoiceClick: () -> Unit,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Resolved once before the branching so both branches use the same fallback subtitle when
    // printerName is null.
    val notSelected = stringResource(Res.string.features_print_settings__not_selected)

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Each type gets exactly one of two layouts, and the two small-layout types share a single
        // layout.
        when (setting.type) {
            // There is no toggle here, so the printer choice row is always visible. For example,
            // with printerName = null the subtitle shows the not-selected text and a tap still
            // calls onChoiceClick.
            UiLayoutGroupType.ALL_LAYOUT -> {
                LegacyListItem(
                    title = AnnotatedString(getSwitchTitle(setting.type)),
                    modifier = Modifier.fillMaxWidth(),
                    subtitle = AnnotatedString(setting.printerName ?: notSelected),
                    trailingIcon = {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                            contentDescription = null,
                        )
                    },
                    onClick = onChoiceClick,
                )

                // Looked up by the same type as the title, so the text always matches the branch's
                // printer kind.
                val descriptionText = getDescription(setting.type)

                Text(
                    text = descriptionText,
                    style = HaloTheme.typography.bodySmall,
                    color = HaloTheme.colors.onSurfaceVariant,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = HaloTheme.spacings.m6)
                        .padding(top = HaloTheme.spacings.m4, bottom = HaloTheme.spacings.m12),
                )
            }

            // Both small types use identical UI; only the strings from getSwitchTitle and
            // getDescription differ.
            UiLayoutGroupType.MOBILE_SMALL_LAYOUT, UiLayoutGroupType.SMALL_LAYOUT -> {
                // Only this card is raised (ELEVATION_RAISED). The rows inside use
                // ELEVATION_NO_SHADOW, so the card casts a single shadow instead of each row
                // adding its own.
                Surface(
                    modifier = Modifier.fillMaxWidth(),
                    shape = HaloTheme.shapes.large,
                    color = HaloTheme.colors.surface,
                    shadowElevation = ELEVATION_RAISED,
                ) {
                    // animateContentSize lets the card's height animate when the printer row below
                    // the toggle appears or disappears.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .animateContentSize(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // The toggle shows setting.isChecked, and a flip sends the new value to
                        // onCheckedChange. The toggle state and the printer row below follow
                        // whatever setting the caller passes back in.
                        LegacyControls(
                            title = AnnotatedString(getSwitchTitle(setting.type)),
                            modifier = Modifier.fillMaxWidth(),
                            controlsContent = {
                                LegacyToggle(
                                    checked = setting.isChecked,
                                    onCheckedChange = onCheckedChange,
                                )
                            },
                            elevation = ELEVATION_NO_SHADOW,
                            controlsPosition = ControlsPosition.END,
                        )

                        // The printer choice is offered only while the printer type is enabled
                        if (setting.isChecked && setting.shouldShowChoice) {
                            // Requires both flags: with isChecked = true and shouldShowChoice =
                            // false, only the toggle is drawn. Unlike the ALL_LAYOUT row, the
                            // title is the generic printer label because the card title already
                            // names the printer kind.
                            LegacyListItem(
                                title = AnnotatedString(stringResource(Res.string.features_print_settings__printer)),
                                modifier = Modifier.fillMaxWidth(),
                                subtitle = AnnotatedString(setting.printerName ?: notSelected),
                                trailingIcon = {
                                    Icon(
                                        imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                                        contentDescription = null,
                                    )
                                },
                                elevation = ELEVATION_NO_SHADOW,
                                onClick = onChoiceClick,
                            )
                        }
                    }
                }

                // Placed outside the Surface, so the description sits below the card rather than
                // inside it.
                val descriptionText = getDescription(setting.type)

                Text(
                    text = descriptionText,
                    style = HaloTheme.typography.bodySmall,
                    color = HaloTheme.colors.onSurfaceVariant,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = HaloTheme.spacings.m6)
                        .padding(top = HaloTheme.spacings.m4, bottom = HaloTheme.spacings.m12),
                )
            }
        }
    }
}

/**
 * Must be called during composition because stringResource is composable. It maps ALL_LAYOUT to
 * the stationary-printer title, SMALL_LAYOUT to the thermo-printer title and MOBILE_SMALL_LAYOUT
 * to the mobile-printer title.
 */
@Composable
private fun getSwitchTitle(type: UiLayoutGroupType): String {
    return when (type) {
        UiLayoutGroupType.ALL_LAYOUT -> stringResource(Res.string.features_print_settings__stationary_printer)
        UiLayoutGroupType.SMALL_LAYOUT -> stringResource(Res.string.features_print_settings__thermo_printer)
        UiLayoutGroupType.MOBILE_SMALL_LAYOUT -> stringResource(Res.string.features_print_settings__mobile_printer)
    }
}

/**
 * Same type-to-string mapping as getSwitchTitle, but for the description texts shown under each
 * entry.
 */
@Composable
private fun getDescription(type: UiLayoutGroupType): String {
    return when (type) {
        UiLayoutGroupType.ALL_LAYOUT -> stringResource(Res.string.features_print_settings__all_layout_description)
        UiLayoutGroupType.SMALL_LAYOUT -> stringResource(Res.string.features_print_settings__small_layout_description)
        UiLayoutGroupType.MOBILE_SMALL_LAYOUT -> stringResource(Res.string.features_print_settings__mobile_small_layout_description)
    }
}

/**
 * Used for the rows inside the card so that only the card itself casts a shadow.
 */
private val ELEVATION_NO_SHADOW = 0.dp
/**
 * Elevation of the small-layout card; the ALL_LAYOUT row sets no elevation here.
 */
private val ELEVATION_RAISED = 3.dp

@Preview
@Composable
private fun PrinterSettingsPreview() {
    HaloTheme {
    }
}
