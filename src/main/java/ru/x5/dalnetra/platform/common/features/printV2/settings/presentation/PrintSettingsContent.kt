/*
 * Draws the print settings screen for a PrintSettingsComponent: a scaffold with a back button, a
 * lazy list with one row per printer setting, and whichever bottom sheet the component's slot
 * currently holds. User actions leave the UI only as PrintSettingsComponent.Intent values sent
 * through postIntent: back click, printer toggle and paper click. Paper clicks do not come from
 * per-row callbacks. A single MutableInteractionSource is handed to every row's read-only paper
 * field and is collected once by a LaunchedEffect. Each row's title, description and action
 * control depend on the printer's type and isThermo flag.
 */
package ru.x5.dalnetra.platform.common.features.printV2.settings.presentation

import androidx.compose.foundation.interaction.MutableInteractionSource
import ru.x5.dalnetra.aura.common.ui.ds.theme.color.transparent
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBarDefaults
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.chevron1Down
import ru.x5.dalnetra.platform.common.features.printV2.settings.presentation.components.SettingItem
import ru.x5.dalnetra.platform.common.features.printV2.settings.presentation.locators.PrintSettingsLocators
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.features.printv2.settings.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.common.features.printv2.settings.presentation.generated.resources.features_print_settings__mobile_printer
import ru.x5.dalnetra.aura.common.features.printv2.settings.presentation.generated.resources.features_print_settings__mobile_printer_description
import ru.x5.dalnetra.aura.common.features.printv2.settings.presentation.generated.resources.features_print_settings__no_paper_selected
import ru.x5.dalnetra.aura.common.features.printv2.settings.presentation.generated.resources.features_print_settings__printer_settings
import ru.x5.dalnetra.aura.common.features.printv2.settings.presentation.generated.resources.features_print_settings__stationary_printer
import ru.x5.dalnetra.aura.common.features.printv2.settings.presentation.generated.resources.features_print_settings__stationary_printer_description
import ru.x5.dalnetra.aura.common.features.printv2.settings.presentation.generated.resources.features_print_settings__thermo_printer
import ru.x5.dalnetra.aura.common.features.printv2.settings.presentation.generated.resources.features_print_settings__thermo_printer_description
import ru.x5.dalnetra.aura.common.features.printv2.settings.presentation.generated.resources.features_print_settings__white_paper
import ru.x5.dalnetra.aura.common.features.printv2.settings.presentation.generated.resources.features_print_settings__yellow_paper
import ru.x5.dalnetra.aura.common.features.printv2.settings.presentation.generated.resources.ic_features_print_settings__printer
import ru.x5.dalnetra.aura.common.features.printv2.settings.presentation.generated.resources.ic_features_print_settings__thin_system_back_arrow
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.toggle.LegacyToggle
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.PrinterPaper
import ru.x5.dalnetra.platform.common.features.printV2.settings.presentation.model.UiPrinter
import ru.x5.dalnetra.platform.common.features.printV2.settings.presentation.model.UiPrinterSettings
import ru.x5.dalnetra.platform.common.features.printV2.settings.presentation.model.UiPrinterType
import ru.x5.dalnetra.platform.common.features.printV2.settings.presentation.paperSelection.Content as PaperSelectionContent
import ru.x5.dalnetra.platform.common.features.printV2.settings.presentation.printerSelection.Content as PrinterSelectionContent

/**
 * Screen entry point. It draws the main content inside BaseScreenComponentContent and then, as a
 * sibling, the bottom sheet picked from bottomSheetSlot.
 */
@Composable
internal fun PrintSettingsComponent.Content(
    modifier: Modifier = Modifier,
) {

    // uiState.value is read inside the composable lambda, so a new state from the component
    // recomposes PrintSettingsContent.
    BaseScreenComponentContent(this) {
        PrintSettingsContent(
            uiState = uiState.value,
            snackbarHost = snackbar,
            postIntent = this@Content::postIntent,
            modifier = modifier,
        )
    }

    // subscribeAsState recomposes this when the slot changes. A slot with no active child yields
    // null, so no sheet is drawn.
    when (val bottomSheet = bottomSheetSlot.subscribeAsState().value.child?.instance) {
        is PrintSettingsComponent.Child.PrintSelectionChild -> {
            // Called through the import alias, since this file's own Content has the same name.
            bottomSheet.component.PrinterSelectionContent(Modifier)
        }

        is PrintSettingsComponent.Child.PaperSelectionsChild -> {
            // Called through the import alias, since this file's own Content has the same name.
            bottomSheet.component.PaperSelectionContent(Modifier)
        }

        // No child in the slot means nothing is shown on top of the screen.
        null -> {}
    }
}

/**
 * Depends only on its parameters, with no access to the component. It can therefore be driven by
 * any State and intent sink.
 */
@Composable
fun PrintSettingsContent(
    uiState: PrintSettingsComponent.State,
    snackbarHost: @Composable () -> Unit,
    postIntent: (PrintSettingsComponent.Intent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The top bar is transparent, so the surfaceContainerLowest container colour shows behind it.
    Scaffold(
        modifier = modifier,
        topBar = {
            HaloTopBar(
                title = stringResource(Res.string.features_print_settings__printer_settings),
                navigationIcon = {
                    HaloIconButton(
                        onClick = remember(postIntent) {
                            {
                                // The remember keyed on postIntent keeps the same onClick instance
                                // across recompositions until a different postIntent is passed.
                                postIntent(PrintSettingsComponent.Intent.BackClick)
                            }
                        },
                        modifier = Modifier.testTag(PrintSettingsLocators.BACK_BUTTON),
                    ) {
                        Icon(
                            painter = painterResource(Res.drawable.ic_features_print_settings__thin_system_back_arrow),
                            contentDescription = null,
                        )
                    }
                },
                colors = HaloTopBarDefaults.colors(container = HaloTheme.colors.transparent)
            )
        },
        snackbarHost = snackbarHost,
        containerColor = HaloTheme.colors.surfaceContainerLowest
    ) { paddingValues ->
        val layoutDirection = LocalLayoutDirection.current
        // Adds one m8 spacing on every side to the scaffold insets. For example, a 56.dp top inset
        // and an 8.dp m8 give 64.dp top padding. Start and end are resolved with the current
        // layout direction so they land on the correct sides in right-to-left layouts.
        val contentPadding = PaddingValues(
            start = paddingValues.calculateStartPadding(layoutDirection) + HaloTheme.spacings.m8,
            top = paddingValues.calculateTopPadding() + HaloTheme.spacings.m8,
            end = paddingValues.calculateEndPadding(layoutDirection) + HaloTheme.spacings.m8,
            bottom = paddingValues.calculateBottomPadding() + HaloTheme.spacings.m8,
        )

        // Created once and kept across recompositions. Every row receives this same instance, so a
        // press on any paper field reaches the single collector below.
        val interactionSource = remember { MutableInteractionSource() }

        // The key never changes, so collection starts once. It is cancelled when this content
        // leaves composition.
        LaunchedEffect(interactionSource) {
            interactionSource.observeInteractions(postIntent)
        }

        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = contentPadding,
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8)
        ) {
            // Rows are keyed by position only. Reordering uiState.settings reuses row composition
            // state by index.
            items(uiState.settings) { setting ->
                printerSettingItem(
                    setting = setting,
                    postIntent = postIntent,
                    uiState = uiState,
                    interactionSource = interactionSource
                )
            }
        }
    }
}

/**
 * Example: a SYSTEM printer with isThermo = true gets the thermo title, and with isThermo = false
 * the stationary title. Any non-SYSTEM type gets the mobile title regardless of isThermo.
 */
@Composable
private fun getTitle(printer: UiPrinter): String {
    // Only SYSTEM printers look at isThermo. Every other type falls through to the mobile
    // printer title.
    return when (printer.type) {
        UiPrinterType.SYSTEM -> when {
            printer.isThermo -> stringResource(Res.string.features_print_settings__thermo_printer)
            else -> stringResource(Res.string.features_print_settings__stationary_printer)
        }

        else -> stringResource(Res.string.features_print_settings__mobile_printer)
    }
}

/**
 * Uses the same branching as getTitle, so a row's title and description always describe the same
 * printer kind.
 */
@Composable
private fun getDescription(printer: UiPrinter): String {
    return when (printer.type) {
        UiPrinterType.SYSTEM -> when {
            printer.isThermo -> stringResource(Res.string.features_print_settings__thermo_printer_description)
            else -> stringResource(Res.string.features_print_settings__stationary_printer_description)
        }

        else -> stringResource(Res.string.features_print_settings__mobile_printer_description)
    }
}

/**
 * The when has no else branch, so it must cover every PrinterPaper value. A new enum value will
 * not compile until it gets a string here.
 */
@Composable
private fun getPaperTitle(paper: PrinterPaper): String {
    return when (paper) {
        PrinterPaper.DEFAULT -> stringResource(Res.string.features_print_settings__no_paper_selected)
        PrinterPaper.WHITE -> stringResource(Res.string.features_print_settings__white_paper)
        PrinterPaper.YELLOW -> stringResource(Res.string.features_print_settings__yellow_paper)
    }
}

// Thermo stationary printers and mobile printers are switched by a toggle, other printers get a button that enables them.
@Composable
private fun getActionForPrinter(
    setting: UiPrinterSettings,
    postIntent: (PrintSettingsComponent.Intent) -> Unit,
    printerRowId: String,
): @Composable () -> Unit = {
    val toggleTestTag = "${PrintSettingsLocators.PRINTER_TOGGLE}_$printerRowId"
    when {
        // Both toggle branches send the negation of the isActive value held in state and ignore
        // the toggle's own callback argument. With isActive = false, the intent carries checked =
        // true. Each action's test tag is PRINTER_TOGGLE followed by an underscore and the row id.
        setting.printer.type == UiPrinterType.SYSTEM && setting.printer.isThermo -> {
            // Remembered with setting as a key. When new state changes isActive, a fresh lambda is
            // built and the next tap sends the updated opposite value.
            LegacyToggle(
                checked = setting.printer.isActive,
                onCheckedChange = remember(postIntent, setting) {
                    { _ ->
                        postIntent(
                            PrintSettingsComponent.Intent.PrinterToggle(
                                printer = setting.printer,
                                checked = setting.printer.isActive.not()
                            )
                        )
                    }
                },
                modifier = Modifier.testTag(toggleTestTag),
            )
        }

        // MOBILE printers get the same toggle behaviour as thermo system printers.
        setting.printer.type == UiPrinterType.MOBILE -> {
            // This branch catches any MOBILE printer whether or not isThermo is set. The first
            // branch only matches SYSTEM printers.
            LegacyToggle(
                checked = setting.printer.isActive,
                onCheckedChange = remember(postIntent, setting) {
                    { _ ->
                        postIntent(
                            PrintSettingsComponent.Intent.PrinterToggle(
                                printer = setting.printer,
                                checked = setting.printer.isActive.not()
                            )
                        )
                    }
                },
                modifier = Modifier.testTag(toggleTestTag),
            )
        }

        else -> {
            // Every other printer gets a button that only ever sends checked = true, so such a
            // printer cannot be switched off from this row.
            HaloIconButton(
                onClick = remember(postIntent, setting) {
                    {
                        // Reached by printers that are neither thermo SYSTEM nor MOBILE, for
                        // example a SYSTEM printer with isThermo = false.
                        postIntent(
                            PrintSettingsComponent.Intent.PrinterToggle(
                                printer = setting.printer,
                                checked = true
                            )
                        )
                    }
                },
                modifier = Modifier.testTag(toggleTestTag),
            ) {
                // A null contentDescription means accessibility services get no label for this
                // button.
                Icon(
                    painter = painterResource(Res.drawable.ic_features_print_settings__printer),
                    contentDescription = null,
                )
            }
        }
    }
}

/**
 * Every press released on a row's read-only paper field (they share this source) asks for the
 * paper choice.
 */
private suspend fun MutableInteractionSource.observeInteractions(
    postIntent: (PrintSettingsComponent.Intent) -> Unit,
) {
    // collect suspends until the enclosing LaunchedEffect is cancelled. Only Release sends
    // PaperClick, so a press that ends as PressInteraction.Cancel, such as one interrupted by a
    // scroll, sends nothing.
    interactions.collect { interaction ->
        if (interaction is PressInteraction.Release) postIntent(PrintSettingsComponent.Intent.PaperClick)
    }
}

/**
 * One printer row: title and description by printer kind, the toggle or choose button at its end,
 * the chosen printer's name under them and, for an active mobile printer, its paper field.
 */
@Composable
private fun printerSettingItem(
    setting: UiPrinterSettings,
    postIntent: (PrintSettingsComponent.Intent) -> Unit,
    uiState: PrintSettingsComponent.State,
    interactionSource: MutableInteractionSource,
) {
    // Falls back to the setting's type name when the printer has no id. For example, a null id on
    // a setting of a given type yields that type's name. The row tag and the action tag are both
    // built from this value.
    val printerRowId = setting.printer.id ?: setting.type.name
    // The paper field appears only for an active MOBILE printer. Switching the mobile toggle off
    // removes the field from the row.
    val showPaper = setting.printer.type == UiPrinterType.MOBILE && setting.printer.isActive
    // The row tag is PRINTER_ITEM, an underscore and the row id, which keeps rows distinguishable
    // in UI tests.
    Box(modifier = Modifier.testTag("${PrintSettingsLocators.PRINTER_ITEM}_$printerRowId")) {
        // isLoading comes from the whole screen state, so every row shows the same loading flag at
        // the same time.
        SettingItem(
            title = getTitle(setting.printer),
            description = getDescription(setting.printer),
            isLoading = uiState.isLoading,
            addSpacing = false,
            actionContent = getActionForPrinter(setting, postIntent, printerRowId),
            content = if (setting.printer.name != null || showPaper) {
                {
                    // Each child appears only if it has something to show: the name when not null
                    // and the paper field when showPaper holds. At least one of them is present
                    // whenever this lambda is passed.
                    Column(verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m6)) {
                        setting.printer.name?.let { name ->
                            Text(text = name, style = HaloTheme.typography.bodyMedium)
                        }
                        if (showPaper) {
                            // onTextChange does nothing and the field is NON_MODIFIABLE. Taps are
                            // noticed only through the shared interactionSource, which turns a
                            // released press into PaperClick.
                            HaloTextField(
                                text = getPaperTitle(setting.printer.paper),
                                onTextChange = {},
                                modifier = Modifier.fillMaxWidth().testTag(PrintSettingsLocators.PAPER_FIELD),
                                state = HaloTextFieldState.NON_MODIFIABLE,
                                trailingIcon = { HaloIcons.X24.chevron1Down.Icon() },
                                interactionSource = interactionSource,
                            )
                        }
                    }
                }
            } else {
                // With no printer name and no paper field, SettingItem receives null content and
                // shows nothing beneath the title and description.
                null
            },
        )
    }
}
