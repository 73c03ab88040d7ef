/*
 * Renders the printer selection screen from the component's state and sends user actions back to
 * it as intents. The top bar shows a fixed title, a subtitle picked from the current layout group
 * type, and a back button that posts BackClick. The body lists the printers from the state, and
 * tapping a row posts PrinterClick with that printer and the layout group type. A check mark
 * appears next to the printer whose id matches the selected id. Messages are shown through the
 * snackbar host.
 */
package ru.x5.dalnetra.aura.common.features.print.settings.presentation.printerSelection.components

import androidx.compose.foundation.layout.Arrangement
import ru.x5.dalnetra.aura.common.ui.ds.theme.color.transparent
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBarDefaults
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.features.print.settings.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.generated.resources.features_print_settings__mobile_printer
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.generated.resources.features_print_settings__select_printer
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.generated.resources.features_print_settings__stationary_printer
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.generated.resources.features_print_settings__thermo_printer
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.model.UiLayoutGroupType
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.list.LegacyListItem
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import androidx.compose.material3.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.back
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.check
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent

private val appBarSubtitlePadding: Dp = 2.dp

/**
 * The uiState and messageHostState used below are not qualified, so they come from the scope of
 * the ScreenMviComponentContent block, which wraps the whole screen.
 */
@Deprecated("")
@Composable
internal fun PrinterSelectionContent(
    component: PrinterSelectionComponent,
    modifier: Modifier = Modifier,
) = ScreenMviComponentContent(component = component) {
    // The Scaffold passes the space taken by its top bar and snackbar host to the content as
    // paddingValues. The list adds the m8 spacing to each side of that, so its items never sit
    // under the bar. Start and end are resolved with the current layout direction, so they swap
    // sides in right-to-left locales.
    Scaffold(
        modifier = modifier,
        topBar = {
            HaloTopBar(
                title = stringResource(Res.string.features_print_settings__select_printer),
                subtitle =
                    when (uiState.value.layoutGroupType) {
                        // Because this when is used as a value, it must cover every
                        // UiLayoutGroupType case. A new case will not compile until it gets a
                        // subtitle here. ALL_LAYOUT maps to the stationary printer label.
                        UiLayoutGroupType.ALL_LAYOUT ->
                            stringResource(Res.string.features_print_settings__stationary_printer)

                        // SMALL_LAYOUT maps to the thermo printer label.
                        UiLayoutGroupType.SMALL_LAYOUT ->
                            stringResource(Res.string.features_print_settings__thermo_printer)

                        // MOBILE_SMALL_LAYOUT maps to the mobile printer label.
                        UiLayoutGroupType.MOBILE_SMALL_LAYOUT ->
                            stringResource(Res.string.features_print_settings__mobile_printer)
                    },
                navigationIcon = {
                    HaloIconButton(
                        onClick = { component.postIntent(PrinterSelectionComponent.Intent.BackClick) },
                    ) {
                        // The icon has no contentDescription, so screen readers get no label from
                        // the icon itself.
                        Icon(
                            imageVector = HaloIcons.X24.back,
                            contentDescription = null,
                        )
                    }
                },
                colors = HaloTopBarDefaults.colors(container = HaloTheme.colors.transparent),
            )
        },
        snackbarHost = { AuraMessageHost(messageHostState) },
        content = { paddingValues ->
            val layoutDirection = LocalLayoutDirection.current
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding =
                    PaddingValues(
                        start = paddingValues.calculateStartPadding(layoutDirection) + HaloTheme.spacings.m8,
                        top = paddingValues.calculateTopPadding() + HaloTheme.spacings.m8,
                        end = paddingValues.calculateEndPadding(layoutDirection) + HaloTheme.spacings.m8,
                        bottom = paddingValues.calculateBottomPadding() + HaloTheme.spacings.m8,
                    ),
                verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
            ){
                // No key is given, so rows are identified by their position in the list. A printer
                // with a null name shows an empty title. The click lambda reads uiState.value when
                // it runs, so the intent carries the layout group type current at tap time, not at
                // composition time.
                items(uiState.value.printers) { printer ->
                    LegacyListItem(
                        title = AnnotatedString(printer.name.orEmpty()),
                        onClick = {
                            component.postIntent(
                                PrinterSelectionComponent.Intent.PrinterClick(printer, uiState.value.layoutGroupType),
                            )
                        },
                        trailingIcon = {
                            // Check mark only for the currently selected printer
                            if (uiState.value.selectedPrinterId == printer.id) {
                                // For example, with selectedPrinterId 7 and printers with ids 5
                                // and 7, only the second row shows the check, tinted in the
                                // primary color. If no id matches, no row shows a check.
                                Icon(
                                    imageVector = HaloIcons.X24.check,
                                    contentDescription = null,
                                    tint = HaloTheme.colors.primary,
                                )
                            }
                        },
                    )
                }
            }
        },
    )
}
