/*
 * Renders the parcel list of one bag in the return-to-distribution-center flow. Content reads the
 * component's uiState and shows a loader around a scaffold with a top bar, a scan floating button
 * and a body made of a status banner and a lazy parcel list. One-shot effects from the component
 * go into a remembered slot, and ParcelsEffect turns each into a snackbar or dialog inside a
 * LaunchedEffect, then clears the slot. Every user action, whether back, scan, delete or a dialog
 * answer, goes back to the component only through postIntent. The scan button's measured height is
 * fed back as bottom padding for the list.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.bagDetails.parcels

import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.bagDetails.parcels.composables.ReturnParcelItem
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.Res
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.returnToDistributionCenter__bag_details_parcels_header_bag_closed_text
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.returnToDistributionCenter__bag_details_parcels_title
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.returnToDistributionCenter__cd_scan
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.returnToDistributionCenter__dash_placeholder
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.returnToDistributionCenter__prepare_header_apvz_text
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.returnToDistributionCenter__prepare_opened_bag_placeholder_title

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.base.presentation.Icons
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.aura.common.ui.ds.components.dialog.HaloDialogState
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowBack
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.attentionFilled
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.features.fivePost.common.presentation.composables.fivePostBusinessErrorText
import ru.x5.dalnetra.features.fivePost.common.presentation.composables.ScanButton
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.model.ReturnToDistributionBagStatus
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.bagDetails.parcels.model.UnaMigrationUiBagDetailsParcel
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.bagDetails.parcels.model.UnaMigrationUiBagDetailsParcelsBag

/**
 * Screen entry point, written as an extension on the component so that uiState, postIntent and the
 * snackbar and dialog calls below are reached through it.
 */
@Composable
internal fun UnaMigrationReturnToDistributionCenterBagDetailsParcelsComponent.Content(
    modifier: Modifier = Modifier,
) {
    BaseScreenComponentContent(this) {
        // Delegated read of uiState, so every branch below recomposes when the component publishes
        // a new state.
        val state by uiState
        // Holds at most one effect waiting to be shown; null means nothing is pending, and a newly
        // emitted effect replaces whatever is stored.
        var pendingEffect by remember {
            mutableStateOf<UnaMigrationReturnToDistributionCenterBagDetailsParcelsComponent.Effect?>(null)
        }
        // The callback only stores the effect; showing it happens in composition through
        // ParcelsEffect, which needs composable string lookups.
        UiEffect { pendingEffect = it }

        // ParcelsEffect calls onConsumed after it hands the effect to a snackbar or dialog, which
        // resets the slot to null and removes that branch from composition.
        ParcelsEffect(
            effect = pendingEffect,
            onConsumed = { pendingEffect = null },
        )

        // True only when a bag is loaded and reports canAddParcel; a null bag hides the scan
        // button.
        val showScanFab = state.bag?.canAddParcel == true
        // Last measured size of the scan button in pixels, written by onSizeChanged below; starts
        // at zero before the first measurement.
        var bottomBarHeight by remember {
            mutableStateOf(IntSize.Zero)
        }
        // Converts the measured pixel height to Dp; for example, 168 px at density 3.0 gives 56.dp
        // of bottom padding for the list.
        val density = LocalDensity.current
        // Keeps the list above the scan button; falls back to default spacing while the button has no height.
        val scanButtonBottomPadding = with(density) { bottomBarHeight.height.toDp() }
            .takeIf { it > 0.dp }
            ?: HaloTheme.spacings.m20

        // The scaffold is passed as the loader's content, and the loader's visible flag is taken
        // straight from state.isLoading.
        LegacyFullScreenLoader(
            visible = state.isLoading,
        ) {
            Scaffold(
                modifier = modifier.testTag("ReturnToDistributionCenterBagDetailsParcels_Screen"),
                topBar = {
                    val onBackClick = remember(this@Content) {
                        {
                            // Remembered against the component, so the top bar receives the same
                            // callback instance across recompositions; what back does is decided
                            // by the component.
                            postIntent(
                                UnaMigrationReturnToDistributionCenterBagDetailsParcelsComponent.Intent.BackClicked,
                            )
                        }
                    }
                    ParcelsTopBar(
                        barcode = state.bag?.barcode,
                        onBackClick = onBackClick,
                    )
                },
                snackbarHost = snackbar,
                floatingActionButton = {
                    if (showScanFab) {
                        // onSizeChanged writes each new size into bottomBarHeight, which
                        // recomputes scanButtonBottomPadding and with it the list's bottom content
                        // padding; the click only posts Scan to the component.
                        ScanButton(
                            modifier = Modifier
                                .onSizeChanged { bottomBarHeight = it }
                                .testTag("ReturnToDistributionCenterBagDetailsParcels_ScanButton"),
                            contentDescription = stringResource(Res.string.returnToDistributionCenter__cd_scan),
                            onClick = {
                                postIntent(
                                    UnaMigrationReturnToDistributionCenterBagDetailsParcelsComponent.Intent.Scan,
                                )
                            },
                        )
                    }
                },
                containerColor = HaloTheme.colors.background,
            ) { scaffoldPaddingValues ->
                val onDeleteClick = remember(this@Content) {
                    { parcel: UnaMigrationUiBagDetailsParcel ->
                        postIntent(
                            UnaMigrationReturnToDistributionCenterBagDetailsParcelsComponent.Intent.DeleteParcelClicked(
                                parcel = parcel,
                            ),
                        )
                    }
                }
                // Scaffold padding goes to the body so it starts below the top bar. The delete
                // callback only posts DeleteParcelClicked; the ConfirmDeleteParcel intent is
                // posted only from the ConfirmDelete dialog in ParcelsEffect.
                ParcelsBody(
                    bag = state.bag,
                    listBottomPadding = scanButtonBottomPadding,
                    onDeleteClick = onDeleteClick,
                    modifier = Modifier.padding(scaffoldPaddingValues),
                )
            }
        }
    }
}

/**
 * Maps each effect type to a snackbar or dialog. Strings are resolved with stringResource during
 * composition, because the LaunchedEffect blocks run as coroutines where composable lookups cannot
 * be called. Each block ends with onConsumed, so the slot is cleared only after the show call
 * returns.
 */
@Composable
private fun UnaMigrationReturnToDistributionCenterBagDetailsParcelsComponent.ParcelsEffect(
    effect: UnaMigrationReturnToDistributionCenterBagDetailsParcelsComponent.Effect?,
    onConsumed: () -> Unit,
) {
    // Used as a statement over a nullable effect; the null branch renders nothing and starts no
    // coroutine.
    when (effect) {
        null -> Unit
        is UnaMigrationReturnToDistributionCenterBagDetailsParcelsComponent.Effect.RemoveMessage -> {
            // Resolved outside the coroutine, since stringResource is composable.
            val ok = stringResource(effect.ok)

            // Keyed on the effect, so the block starts when this effect enters composition and is
            // cancelled if the slot changes before it completes.
            LaunchedEffect(effect) {
                // Success snackbar whose OK button and dismissal both just hide it; no intent is
                // posted back.
                showSnackbar(
                    snackbarProperties = SnackbarProperties(
                        type = SnackbarProperties.Type.SUCCESS,
                        title = effect.message,
                        buttons = listOf(
                            SnackbarProperties.Button(
                                text = ok,
                                onClick = this@ParcelsEffect::hideSnackbar,
                            ),
                        ),
                        onDismiss = this@ParcelsEffect::hideSnackbar,
                    ),
                )
                // Clearing the slot after showing means a recomposition cannot start the same
                // snackbar a second time.
                onConsumed()
            }
        }
        is UnaMigrationReturnToDistributionCenterBagDetailsParcelsComponent.Effect.ServerMessage -> {
            // Same handling as RemoveMessage, including the SUCCESS type; only the effect class
            // differs.
            val ok = stringResource(effect.ok)

            LaunchedEffect(effect) {
                showSnackbar(
                    snackbarProperties = SnackbarProperties(
                        type = SnackbarProperties.Type.SUCCESS,
                        title = effect.message,
                        buttons = listOf(
                            SnackbarProperties.Button(
                                text = ok,
                                onClick = this@ParcelsEffect::hideSnackbar,
                            ),
                        ),
                        onDismiss = this@ParcelsEffect::hideSnackbar,
                    ),
                )
                // Clears the slot once the snackbar call returns, as in the other branches.
                onConsumed()
            }
        }
        is UnaMigrationReturnToDistributionCenterBagDetailsParcelsComponent.Effect.ConfirmDelete -> {
            // Title and both button labels are resolved here, outside the coroutine.
            val title = stringResource(effect.title)
            val delete = stringResource(effect.delete)
            val cancel = stringResource(effect.cancel)

            LaunchedEffect(effect) {
                // The delete button hides the dialog first and then posts ConfirmDeleteParcel with
                // the parcel carried inside the effect. Cancel and dismissal only hide the dialog,
                // so the parcel stays in the bag. Buttons are laid out vertically.
                showDialog(
                    dialogConfig = BaseScreenComponent.DialogConfig.Empty(
                        icon = Icons.EXCLAMATION,
                        title = title,
                        description = effect.message,
                        onDismissRequest = this@ParcelsEffect::hideDialog,
                        buttons = listOf(
                            BaseScreenComponent.DialogConfig.Button(
                                text = delete,
                                onClick = {
                                    hideDialog()
                                    postIntent(
                                        UnaMigrationReturnToDistributionCenterBagDetailsParcelsComponent.Intent.ConfirmDeleteParcel(
                                            parcel = effect.parcel,
                                        ),
                                    )
                                },
                                isPrimary = true,
                            ),
                            BaseScreenComponent.DialogConfig.Button(
                                text = cancel,
                                onClick = this@ParcelsEffect::hideDialog,
                                isPrimary = false,
                            ),
                        ),
                        buttonLayout = HaloDialogState.ButtonLayout.Vertical,
                    ),
                )
                // The slot is cleared right after the dialog is requested; the answer arrives
                // later through the button callbacks, not through this effect.
                onConsumed()
            }
        }
        is UnaMigrationReturnToDistributionCenterBagDetailsParcelsComponent.Effect.Error -> {
            val title = stringResource(effect.title)
            val confirm = stringResource(effect.confirm)
            // Builds the description from the effect's message together with its static resource;
            // it is computed in composition like the other strings.
            val messageText = fivePostBusinessErrorText(
                message = effect.message,
                staticMessageRes = effect.staticMessageRes,
            )

            LaunchedEffect(effect) {
                // Error dialog with a single confirm button that only hides it; no icon is passed
                // here, unlike the Warning branch.
                showDialog(
                    dialogConfig = BaseScreenComponent.DialogConfig.Error(
                        title = title,
                        description = messageText,
                        onDismissRequest = this@ParcelsEffect::hideDialog,
                        buttons = listOf(
                            BaseScreenComponent.DialogConfig.Button(
                                text = confirm,
                                onClick = this@ParcelsEffect::hideDialog,
                            ),
                        ),
                    ),
                )
                // Clears the slot after the error dialog is requested.
                onConsumed()
            }
        }
        is UnaMigrationReturnToDistributionCenterBagDetailsParcelsComponent.Effect.Warning -> {
            val title = stringResource(effect.title)
            val confirm = stringResource(effect.confirm)
            // Unlike the Error branch, only the message is passed here, without a static resource.
            val messageText = fivePostBusinessErrorText(
                message = effect.message,
            )

            LaunchedEffect(effect) {
                // Uses the Error dialog config but overrides the icon with the exclamation icon;
                // confirming only hides the dialog.
                showDialog(
                    dialogConfig = BaseScreenComponent.DialogConfig.Error(
                        icon = Icons.EXCLAMATION,
                        title = title,
                        description = messageText,
                        onDismissRequest = this@ParcelsEffect::hideDialog,
                        buttons = listOf(
                            BaseScreenComponent.DialogConfig.Button(
                                text = confirm,
                                onClick = this@ParcelsEffect::hideDialog,
                            ),
                        ),
                    ),
                )
                // Clears the slot after the warning dialog is requested.
                onConsumed()
            }
        }
        is UnaMigrationReturnToDistributionCenterBagDetailsParcelsComponent.Effect.ConfirmParcelInStore -> {
            // Labels for the yes and no answers, resolved before the coroutine starts.
            val yes = stringResource(effect.yes)
            val no = stringResource(effect.no)

            LaunchedEffect(effect) {
                // Both buttons post ParcelInStoreAnswered with the same barcode and
                // isEnteredManually taken from the effect, differing only in isInTheStore.
                // Dismissing outside the buttons only hides the dialog and posts no answer. The
                // dialog has no title.
                showDialog(
                    dialogConfig = BaseScreenComponent.DialogConfig.Empty(
                        title = null,
                        description = effect.message,
                        onDismissRequest = this@ParcelsEffect::hideDialog,
                        buttons = listOf(
                            BaseScreenComponent.DialogConfig.Button(
                                text = yes,
                                onClick = {
                                    hideDialog()
                                    postIntent(
                                        UnaMigrationReturnToDistributionCenterBagDetailsParcelsComponent.Intent.ParcelInStoreAnswered(
                                            barcode = effect.barcode,
                                            isEnteredManually = effect.isEnteredManually,
                                            isInTheStore = true,
                                        ),
                                    )
                                },
                                isPrimary = true,
                            ),
                            BaseScreenComponent.DialogConfig.Button(
                                text = no,
                                onClick = {
                                    hideDialog()
                                    postIntent(
                                        UnaMigrationReturnToDistributionCenterBagDetailsParcelsComponent.Intent.ParcelInStoreAnswered(
                                            barcode = effect.barcode,
                                            isEnteredManually = effect.isEnteredManually,
                                            isInTheStore = false,
                                        ),
                                    )
                                },
                                isPrimary = false,
                            ),
                        ),
                    ),
                )
                // Clears the slot after the question dialog is requested.
                onConsumed()
            }
        }
    }
}

@Composable
private fun ParcelsTopBar(
    barcode: String?,
    onBackClick: () -> Unit,
) {
    // Shown as the subtitle while no bag is loaded and the barcode is null.
    val dash = stringResource(Res.string.returnToDistributionCenter__dash_placeholder)
    HaloTopBar(
        title = stringResource(Res.string.returnToDistributionCenter__bag_details_parcels_title),
        subtitle = barcode ?: dash,
        navigationIcon = {
            HaloIconButton(
                onClick = onBackClick,
                modifier = Modifier.testTag("ReturnToDistributionCenterBagDetailsParcels_BackButton"),
            ) {
                Icon(
                    imageVector = HaloIcons.X24.arrowBack,
                    contentDescription = null,
                )
            }
        },
    )
}

/**
 * Status banner and parcel list for a loaded bag; with a null bag the column stays empty, so only
 * the scaffold parts are visible.
 */
@Composable
private fun ParcelsBody(
    bag: UnaMigrationUiBagDetailsParcelsBag?,
    listBottomPadding: Dp,
    onDeleteClick: (UnaMigrationUiBagDetailsParcel) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        if (bag != null) {
            BagMessage(
                bag = bag,
            )

            // Same condition as isOpenEditable in BagMessage, which keeps the delete buttons in
            // step with the editable banner. For example, an OPEN bag with toAPVZ true shows no
            // delete buttons and gets the APVZ banner.
            val canDeleteItems = bag.status == ReturnToDistributionBagStatus.OPEN && !bag.toAPVZ
            // The bottom padding lets the last items scroll clear of the floating scan button.
            LazyColumn(
                contentPadding = PaddingValues(bottom = listBottomPadding),
            ) {
                // Items are keyed by barcode, so barcodes must be unique within bag.parcels;
                // LazyColumn rejects duplicate keys at runtime.
                items(
                    items = bag.parcels,
                    key = { it.barcode },
                ) { item ->
                    ReturnParcelItem(
                        parcel = item,
                        isDeleteButtonDisplayed = canDeleteItems,
                        onDeleteButtonClick = { onDeleteClick(item) },
                    )
                }
            }
        }
    }
}

/**
 * Picks one of three banner variants: editable open bag, APVZ bag, or any other bag.
 */
@Composable
private fun BagMessage(bag: UnaMigrationUiBagDetailsParcelsBag) {
    val isApvz = bag.toAPVZ
    val isOpenEditable = bag.status == ReturnToDistributionBagStatus.OPEN && !isApvz
    // isOpenEditable already excludes APVZ, so the first two cases never overlap; an APVZ bag in
    // any status gets the error colours, and any other non-OPEN bag falls to the secondary
    // colours.
    val bannerBackgroundColor = when {
        isOpenEditable -> HaloTheme.colors.tertiary
        isApvz -> HaloTheme.colors.error
        else -> HaloTheme.colors.secondary
    }
    // Content colours follow the same three cases, so the text and icon always match their
    // background.
    val bannerContentColor = when {
        isOpenEditable -> HaloTheme.colors.onTertiary
        isApvz -> HaloTheme.colors.onError
        else -> HaloTheme.colors.onSecondary
    }
    // The text choice uses the same priority as the colours: editable, then APVZ, then the
    // closed-bag text.
    val bannerText = stringResource(
        if (isOpenEditable) {
            Res.string.returnToDistributionCenter__prepare_opened_bag_placeholder_title
        } else if (isApvz) {
            Res.string.returnToDistributionCenter__prepare_header_apvz_text
        } else {
            Res.string.returnToDistributionCenter__bag_details_parcels_header_bag_closed_text
        },
    )

    // The background is applied before the padding, so the padded area is filled with the banner
    // colour as well.
    val bannerModifier = Modifier
        .fillMaxWidth()
        .background(bannerBackgroundColor)
        .padding(HaloTheme.spacings.m8)
        .testTag("ReturnToDistributionCenterBagDetailsParcels_Banner")
    Row(
        modifier = bannerModifier,
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m12),
        verticalAlignment = Alignment.Top,
    ) {
        // The attention icon appears only for APVZ bags and is tinted with the banner content
        // colour.
        if (isApvz) {
            Icon(
                imageVector = HaloIcons.X24.attentionFilled,
                contentDescription = null,
                tint = bannerContentColor,
            )
        }
        // Uses bodyLarge in the content colour chosen above.
        Text(
            text = bannerText,
            color = bannerContentColor,
            style = HaloTheme.typography.bodyLarge,
        )
    }
}
