/*
 * Draws the alcohol package acceptance screen from the component's state and sends every user
 * action back to the component as an intent. The Content extension connects the component's
 * uiState, message host and postIntent to the stateless AlcoholPackageAcceptanceContent. That
 * function wraps a scaffold in a loader. The scaffold has a back-arrow top bar, a scan button, a
 * snackbar host and, only when the state's wrapper holds a package, a bottom bar plus a list with
 * a banner, a header, counts and an optional expiry date field. BottomBar places the shortage and
 * confirm buttons side by side. Icons and labels are top-level composable lambdas passed in as
 * slot content.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholPackageAcceptance

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__alcohol_box_acceptance_require_count
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__alcohol_package_title
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__scanned
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__valid_until

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloBanner
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloBannerType
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimarySmallButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondarySmallButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.date.DateTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.components.AlcoholAcceptanceHeader
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.components.TitleDescriptionRow
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.components.UiTitleWithDescriptionData
import androidx.compose.material3.Text
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__alcohol_package_shortage
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__confirm
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.info
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.scannerBarcodeRay

@Composable
fun AlcoholPackageAcceptanceComponent.Content(
    modifier: Modifier = Modifier
) {
    // Inside this lambda, uiState, messageHostState and postIntent resolve against this component.
    // postIntent is passed as a function reference, so the drawing code gets a callback rather
    // than the component itself.
    ScreenMviComponentContent(component = this) {
        AlcoholPackageAcceptanceContent(
            state = uiState.value,
            messageHostState = messageHostState,
            onIntent = ::postIntent,
            modifier = modifier,
        )
    }
}

/**
 * Stateless screen body. It reads only the given state, and every tap leaves through onIntent, so
 * it can be composed with a hand-built State and a recording callback.
 */
@Composable
fun AlcoholPackageAcceptanceContent(
    state: AlcoholPackageAcceptanceComponent.State,
    messageHostState: AuraMessageHostState,
    onIntent: (AlcoholPackageAcceptanceComponent.Intent) -> Unit,
    modifier: Modifier = Modifier
) {

    // The wrapper is nullable. alcoholPackage is null when either the wrapper or its package is
    // null. In that case the bottom bar and the list body are both skipped, and only the top bar
    // and the scan button remain.
    val alcoholPackageWrapper = state.wrapper
    val alcoholPackage = alcoholPackageWrapper?.alcoholPackage

    // The scaffold is the loader's content and gets state.isLoading. The caller's modifier is
    // applied to the loader here, not to the Scaffold.
    LegacyFullScreenLoader(state.isLoading, modifier) {

        Scaffold(
            topBar = {
                HaloTopBar(
                    title = stringResource(Res.string.features_acceptance__alcohol_package_title),
                    navigationIcon = {
                        IconButton(onClick = {
                            onIntent.invoke(AlcoholPackageAcceptanceComponent.Intent.BackClick)
                        }) {
                            // arrowLeftIcon is a top-level composable lambda; it is invoked here
                            // to emit the icon inside the button.
                            arrowLeftIcon()
                        }
                    }
                )
            },
            bottomBar = {
                alcoholPackage?.let {
                    // The enabled flags come straight from the package: isSwitchToViolation
                    // controls the shortage button and isConfirm controls the confirm button.
                    BottomBar(
                        isShortageEnabled = alcoholPackage.isSwitchToViolation,
                        isConfirmEnabled = alcoholPackage.isConfirm,
                        onShortageClick = { onIntent(AlcoholPackageAcceptanceComponent.Intent.Shortage) },
                        onConfirmClick = { onIntent(AlcoholPackageAcceptanceComponent.Intent.Confirm) },
                    )
                }

            },
            snackbarHost = {
                AuraMessageHost(messageHostState)
            },
            floatingActionButton = {
                FloatingActionButton(
                    onClick = { onIntent.invoke(AlcoholPackageAcceptanceComponent.Intent.OpenScan) }
                ) {
                    // The scan button sits outside the null check on alcoholPackage, so OpenScan
                    // can be sent even while no package is loaded.
                    scannerIcon()
                }
            },
            containerColor = HaloTheme.colors.surfaceContainerLowest,
        ) { paddingValues ->

            alcoholPackage?.let {

                // The scaffold's paddingValues keep the list clear of the top bar and the bottom
                // bar; consecutive items are separated by the m8 spacing.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(paddingValues),
                    verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8)
                ) {
                    item {

                        Column {

                            // The non-null assertion holds here: this block runs only when
                            // alcoholPackage is non-null, and that value is derived from the
                            // wrapper. The wrapper's message becomes the banner text. infoIcon is
                            // passed as a lambda value, not invoked.
                            HaloBanner(
                                type = HaloBannerType.ATTENTION,
                                title = null,
                                description = alcoholPackageWrapper!!.message,
                                leadingContent = infoIcon
                            )

                            // Inside let, it is the package, so the name, PLU and package number
                            // shown here all come from the same object.
                            AlcoholAcceptanceHeader(
                                modifier = Modifier
                                    .fillMaxWidth(),
                                name = it.name,
                                plu = it.plu,
                                numberPackage = it.number
                            )

                        }
                    }

                    item {
                        // Second list item: a card on the surface colour that holds the count rows
                        // and, when allowed, the date field.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(HaloTheme.colors.surface)
                                .padding(HaloTheme.spacings.m8)
                        ) {

                            // The counts are shown through toString, so a requireCount of 12 is
                            // displayed as the text 12 beside the required-count title.
                            TitleDescriptionRow(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(bottom = HaloTheme.spacings.m8),
                                data = UiTitleWithDescriptionData(
                                    title = stringResource(Res.string.features_acceptance__alcohol_box_acceptance_require_count),
                                    description = it.requireCount.toString()
                                ),
                            )

                            // successCount is displayed the same way, so a maintainer can compare
                            // scanned against required, for example 7 against 12.
                            TitleDescriptionRow(
                                modifier = Modifier
                                    .fillMaxWidth(),
                                data = UiTitleWithDescriptionData(
                                    title = stringResource(Res.string.features_acceptance__scanned),
                                    description = it.successCount.toString()
                                )
                            )

                            // The date field exists only while isDateEdit is true. When it is
                            // false, the screen shows counts only and cannot emit
                            // OnDateEditedEvent.
                            if (it.isDateEdit) {
                                // it.date?.date lets a package without a date show an empty field
                                // instead of failing.
                                DateTextField(
                                    headline = "",
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(top = HaloTheme.spacings.m8),
                                    date = it.date?.date,
                                    labelText = stringResource(Res.string.features_acceptance__valid_until),
                                    onDateChange = { newDate ->
                                        newDate?.let {
                                            // Here it is the picked date, shadowing the package. A
                                            // null pick is dropped, so only non-null dates reach
                                            // the component as OnDateEditedEvent.
                                            onIntent(
                                                AlcoholPackageAcceptanceComponent.Intent.OnDateEditedEvent(
                                                    it
                                                )
                                            )
                                        }

                                    }
                                )
                            }

                        }
                    }

                }


            }


        }

    }

}

/**
 * Fixed bar with two equal buttons. It takes only flags and callbacks, so it holds no state of its
 * own.
 */
@Composable
private fun BottomBar(
    isShortageEnabled: Boolean,
    isConfirmEnabled: Boolean,
    onShortageClick: () -> Unit,
    onConfirmClick: () -> Unit
) {

    HaloFixedButtonBar(containerColor = HaloTheme.colors.surface) {

        // The Row's horizontal m8 padding insets both buttons from the bar edges.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = HaloTheme.spacings.m8),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {

            // Both buttons use weight 1f, so they split the row width equally. The end padding
            // here and the start padding on the confirm button together leave a gap of twice m4
            // between them. The click callback is passed positionally as the first argument.
            HaloSecondarySmallButton(
                onShortageClick,
                modifier = Modifier
                    .weight(1f)
                    .padding(end = HaloTheme.spacings.m4),
                enabled = isShortageEnabled
            ) {
                shortageText()
            }

            HaloPrimarySmallButton(
                onConfirmClick,
                modifier = Modifier
                    .weight(1f)
                    .padding(start = HaloTheme.spacings.m4),
                enabled = isConfirmEnabled
            ) {
                confirmText()
            }

        }

    }

}

/**
 * Back-arrow icon for the top bar, tinted with the theme's onSurface colour.
 */
val arrowLeftIcon = @Composable {
    Icon(
        imageVector = HaloIcons.X24.arrowLeft,
        tint = HaloTheme.colors.onSurface
    )
}

/**
 * Barcode-scanner icon for the scan button, tinted with the theme's onPrimary colour.
 */
val scannerIcon = @Composable {
    Icon(
        imageVector = HaloIcons.X24.scannerBarcodeRay,
        tint = HaloTheme.colors.onPrimary
    )
}

/**
 * Banner icon. No tint is passed, so whatever default Icon uses applies.
 */
val infoIcon = @Composable {
    Icon(imageVector = HaloIcons.X24.info)
}

/**
 * Label of the shortage button; stringResource resolves the text during composition, so it follows
 * the current resource locale.
 */
val shortageText = @Composable {
    Text(stringResource(Res.string.features_acceptance__alcohol_package_shortage))
}

/**
 * Label of the confirm button, resolved the same way as the shortage label.
 */
val confirmText = @Composable {
    Text(stringResource(Res.string.features_acceptance__confirm))
}
