/*
 * Draws the screen where parcels are prepared for return to the distribution center, as Compose UI
 * driven by UnaMigrationReturnToDistributionCenterPrepareComponent. Content reads the component's
 * state and shows a loader around a Scaffold with a top bar, a scan button and a lazy list. Every
 * user action becomes an Intent posted to the component. One-off effects from UiEffect are held in
 * a local state slot and passed to PrepareEffect, which turns them into snackbars or dialogs and
 * then clears the slot. The list shows a banner, then the opened bag or a placeholder, then a
 * sticky parcel count, type tabs and the parcels of the chosen type.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.prepare

import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.prepare.composable.ReturnToDistributionParcelItem
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.PreviewLightDark

import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.Res
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.returnToDistributionCenter__cd_scan
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.returnToDistributionCenter__prepare_header_apvz_text
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.returnToDistributionCenter__prepare_opened_bag_placeholder_title
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.returnToDistributionCenter__prepare_opened_bag_section_title
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.returnToDistributionCenter__prepare_parcels_section_title
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.returnToDistributionCenter__prepare_title

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.base.presentation.Icons
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent.DialogConfig
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.AttentionFilled
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ChevronLeft
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.features.fivePost.common.presentation.composables.ScanButton
import ru.x5.dalnetra.features.fivePost.common.presentation.composables.fivePostBusinessErrorText
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.prepare.composable.ReturnToDistributionBagOverview
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.prepare.composable.ReturnToDistributionBagPlaceholder
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.prepare.composable.ReturnToDistributionTypesOfParcels
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.prepare.mapper.toTypeOfParcels
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.prepare.models.UnaMigrationUiOpenedBag
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.prepare.models.UnaMigrationUiParcel

/**
 * Screen entry point, written as an extension on the component so that postIntent, showSnackbar
 * and the other component calls can be reached through this@Content from nested lambdas.
 */
@Composable
fun UnaMigrationReturnToDistributionCenterPrepareComponent.Content(
    modifier: Modifier = Modifier,
) {
    BaseScreenComponentContent(this) {
        // Delegating to uiState means any new state value recomposes everything below that reads
        // state.
        val state by uiState
        // Keeps the last received effect until PrepareEffect has handled it
        var pendingEffect by remember {
            mutableStateOf<UnaMigrationReturnToDistributionCenterPrepareComponent.Effect?>(null)
        }
        // A newer effect overwrites the slot. If two effects arrive before the first one's
        // LaunchedEffect has run, only the second is shown.
        UiEffect { effect -> pendingEffect = effect }
        // Called with the component as explicit receiver, so the show, hide and postIntent calls
        // inside PrepareEffect go to this component.
        this@Content.PrepareEffect(
            effect = pendingEffect,
            onConsumed = { pendingEffect = null },
        )

        // The loader's visibility follows state.isLoading, and the whole Scaffold is passed in as
        // its content.
        LegacyFullScreenLoader(visible = state.isLoading) {
            // The test tags here and below name the screen, the scan button, the back button, the
            // list and the banner for UI tests. The snackbar host comes from the enclosing base
            // content.
            Scaffold(
                modifier = modifier.testTag("ReturnToDistributionCenterPrepare_Screen"),
                topBar = {
                    PrepareTopBar(
                        onBackClick = {
                            this@Content.postIntent(UnaMigrationReturnToDistributionCenterPrepareComponent.Intent.BackClicked)
                        },
                    )
                },
                snackbarHost = snackbar,
                floatingActionButton = {
                    ScanButton(
                        modifier = Modifier.testTag("ReturnToDistributionCenterPrepare_ScanButton"),
                        contentDescription = stringResource(Res.string.returnToDistributionCenter__cd_scan),
                        onClick = {
                            this@Content.postIntent(UnaMigrationReturnToDistributionCenterPrepareComponent.Intent.Scan)
                        },
                    )
                },
                containerColor = HaloTheme.colors.background,
            ) { scaffoldPadding ->
                PrepareListContent(
                    state = state,
                    onBagClick = { bagId ->
                        this@Content.postIntent(
                            UnaMigrationReturnToDistributionCenterPrepareComponent.Intent.BagPressed(bagId)
                        )
                    },
                    onBagHighlighted = {
                        this@Content.postIntent(UnaMigrationReturnToDistributionCenterPrepareComponent.Intent.BagHighlighted)
                    },
                    onNotFoundClick = { parcel ->
                        this@Content.postIntent(UnaMigrationReturnToDistributionCenterPrepareComponent.Intent.ParcelNotFoundClicked(parcel))
                    },
                    modifier = Modifier.padding(scaffoldPadding),
                )
            }
        }
    }
}

/**
 * Turns one pending effect into a snackbar or dialog. Each branch first resolves its string
 * resources during composition, because stringResource is composable and can't be called from the
 * coroutine. It then starts a LaunchedEffect keyed on the effect, shows the UI and calls
 * onConsumed. Clearing the slot to null matters: the next effect, even one equal to the last,
 * changes the state again and gets a fresh LaunchedEffect.
 */
@Composable
private fun UnaMigrationReturnToDistributionCenterPrepareComponent.PrepareEffect(
    effect: UnaMigrationReturnToDistributionCenterPrepareComponent.Effect?,
    onConsumed: () -> Unit,
) {
    when (effect) {
        // Nothing is pending, so nothing is shown and no coroutine is started.
        null -> Unit
        is UnaMigrationReturnToDistributionCenterPrepareComponent.Effect.SealedBag -> {
            val message = stringResource(effect.message)
            val action = stringResource(effect.action)
            LaunchedEffect(effect) {
                val snackbarProperties = SnackbarProperties(
                    type = SnackbarProperties.Type.SUCCESS,
                    title = message,
                    buttons = listOf(
                        SnackbarProperties.Button(text = action) {
                            // The snackbar is hidden before the intent is posted, so the action
                            // both closes it and triggers SealedBagActionClicked with the bag id
                            // captured in this effect.
                            hideSnackbar()
                            postIntent(
                                UnaMigrationReturnToDistributionCenterPrepareComponent.Intent.SealedBagActionClicked(effect.bagId)
                            )
                        },
                    ),
                )
                showSnackbar(snackbarProperties)
                // Runs after showSnackbar returns, which resets pendingEffect in Content.
                onConsumed()
            }
        }
        is UnaMigrationReturnToDistributionCenterPrepareComponent.Effect.ServerMessage -> {
            val ok = stringResource(effect.ok)
            LaunchedEffect(effect) {
                val snackbarProperties = SnackbarProperties(
                    type = SnackbarProperties.Type.SUCCESS,
                    title = effect.message,
                    buttons = listOf(
                        SnackbarProperties.Button(
                            text = ok,
                            onClick = this@PrepareEffect::hideSnackbar,
                        ),
                    ),
                )
                showSnackbar(snackbarProperties)
                onConsumed()
            }
        }
        is UnaMigrationReturnToDistributionCenterPrepareComponent.Effect.Error -> {
            val title = stringResource(effect.title)
            val confirm = stringResource(effect.confirm)
            // The description is built from the business message and the static fallback resource
            // that the effect carries.
            val description = fivePostBusinessErrorText(effect.message, effect.staticMessageRes)
            LaunchedEffect(effect) {
                val dialogConfig = DialogConfig.Error(
                    title = title,
                    description = description,
                    onDismissRequest = this@PrepareEffect::hideDialog,
                    buttons = listOf(
                        DialogConfig.Button(
                            text = confirm,
                            onClick = this@PrepareEffect::hideDialog,
                        ),
                    ),
                )
                showDialog(dialogConfig)
                onConsumed()
            }
        }
        is UnaMigrationReturnToDistributionCenterPrepareComponent.Effect.Warning -> {
            val title = stringResource(effect.title)
            val confirm = stringResource(effect.confirm)
            val description = fivePostBusinessErrorText(effect.message)
            LaunchedEffect(effect) {
                val dialogConfig = DialogConfig.Error(
                    icon = Icons.EXCLAMATION,
                    title = title,
                    description = description,
                    onDismissRequest = this@PrepareEffect::hideDialog,
                    buttons = listOf(
                        DialogConfig.Button(
                            text = confirm,
                            onClick = this@PrepareEffect::hideDialog,
                        ),
                    ),
                )
                showDialog(dialogConfig)
                onConsumed()
            }
        }
        is UnaMigrationReturnToDistributionCenterPrepareComponent.Effect.ConfirmCreateIncident -> {
            val title = stringResource(effect.title)
            val yes = stringResource(effect.yes)
            val no = stringResource(effect.no)
            LaunchedEffect(effect) {
                val dialogConfig = DialogConfig.Empty(
                    title = title,
                    description = effect.message,
                    onDismissRequest = this@PrepareEffect::hideDialog,
                    buttons = listOf(
                        DialogConfig.Button(
                            text = yes,
                            onClick = {
                                hideDialog()
                                postIntent(
                                    UnaMigrationReturnToDistributionCenterPrepareComponent.Intent.ParcelNotFoundConfirmed(effect.parcel)
                                )
                            },
                            isPrimary = true,
                        ),
                        DialogConfig.Button(
                            text = no,
                            onClick = this@PrepareEffect::hideDialog,
                            isPrimary = false,
                        ),
                    ),
                )
                showDialog(dialogConfig)
                onConsumed()
            }
        }
        is UnaMigrationReturnToDistributionCenterPrepareComponent.Effect.ConfirmParcelInStore -> {
            val yes = stringResource(effect.yes)
            val no = stringResource(effect.no)
            LaunchedEffect(effect) {
                val dialogConfig = DialogConfig.Empty(
                    title = null,
                    description = effect.message,
                    onDismissRequest = this@PrepareEffect::hideDialog,
                    buttons = listOf(
                        DialogConfig.Button(
                            text = yes,
                            onClick = {
                                hideDialog()
                                postIntent(
                                    UnaMigrationReturnToDistributionCenterPrepareComponent.Intent.ParcelInStoreAnswered(
                                        barcode = effect.barcode,
                                        isEnteredManually = effect.isEnteredManually,
                                        isInTheStore = true,
                                    )
                                )
                            },
                            isPrimary = true,
                        ),
                        DialogConfig.Button(
                            text = no,
                            onClick = {
                                hideDialog()
                                postIntent(
                                    UnaMigrationReturnToDistributionCenterPrepareComponent.Intent.ParcelInStoreAnswered(
                                        barcode = effect.barcode,
                                        isEnteredManually = effect.isEnteredManually,
                                        isInTheStore = false,
                                    )
                                )
                            },
                            isPrimary = false,
                        ),
                    ),
                )
                showDialog(dialogConfig)
                onConsumed()
            }
        }
    }
}

/**
 * The top bar has the screen title and a back chevron. The chevron's contentDescription is null,
 * and the click is handed to the caller.
 */
@Composable
private fun PrepareTopBar(onBackClick: () -> Unit) {
    HaloTopBar(
        title = stringResource(Res.string.returnToDistributionCenter__prepare_title),
        navigationIcon = {
            HaloIconButton(
                onClick = onBackClick,
                modifier = Modifier.testTag("ReturnToDistributionCenterPrepare_BackButton"),
            ) {
                Icon(
                    imageVector = HaloIcons.X24.ChevronLeft,
                    contentDescription = null,
                    tint = HaloTheme.colors.onSurface,
                )
            }
        },
    )
}

/**
 * Builds the scrolling list. It keeps its own tab selection, and the rows it shows depend on that
 * selection and on state.parcelsToReturn.
 */
@Composable
private fun PrepareListContent(
    state: UnaMigrationReturnToDistributionCenterPrepareComponent.State,
    onBagClick: (String) -> Unit,
    onBagHighlighted: () -> Unit,
    onNotFoundClick: (UnaMigrationUiParcel) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Keyed on parcelsToReturn, so the grouping into types is recomputed only when a different
    // parcel list arrives, not on every other state change.
    val typesOfParcels = remember(state.parcelsToReturn) {
        state.parcelsToReturn.toTypeOfParcels()
    }
    // Assumes toTypeOfParcels returns at least one type, because first() throws on an empty list.
    // This remember has no key, so the chosen id survives later changes to the parcel list.
    var selectedTypeId by remember { mutableStateOf(typesOfParcels.first().id) }
    // If the chosen id is missing from a new grouping, the first type is shown instead, while
    // selectedTypeId keeps its old value. For example, with B chosen and new types A and C, tab A
    // is shown. If B appears again later, B is shown once more.
    val selectedType by remember(selectedTypeId, typesOfParcels) {
        derivedStateOf {
            typesOfParcels.firstOrNull { it.id == selectedTypeId } ?: typesOfParcels.first()
        }
    }

    // The bottom content padding leaves room below the last parcel.
    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .testTag("ReturnToDistributionCenterPrepare_ParcelsList"),
        contentPadding = PaddingValues(bottom = HaloTheme.spacings.m20),
    ) {
        // The banner is the first item and is always present. It decides its own look from the
        // possibly null opened bag.
        item(contentType = "BagMessage") {
            BagBanner(bag = state.openedBag)
        }
        item(contentType = "SectionText") {
            SectionText(
                text = stringResource(Res.string.returnToDistributionCenter__prepare_opened_bag_section_title),
            )
        }
        // Shows the opened bag card when there is one, otherwise the placeholder. A click on the
        // card passes the bag's id up for BagPressed.
        item(contentType = "OpenedBag") {
            state.openedBag?.let { bag ->
                ReturnToDistributionBagOverview(
                    bag = bag,
                    isHighlighted = state.isOpenedBagHighlighted,
                    onClick = { onBagClick(bag.id) },
                    onHighlighted = onBagHighlighted,
                )
            } ?: ReturnToDistributionBagPlaceholder()
        }
        // The header stays pinned while the parcel rows scroll under it, so it gets an opaque
        // background. Its count is the size of the whole parcelsToReturn list, not of the chosen
        // type: with 12 parcels, 5 of them in the open tab, it still shows 12.
        stickyHeader(contentType = "ParcelsHeader") {
            SectionText(
                text = stringResource(
                    Res.string.returnToDistributionCenter__prepare_parcels_section_title,
                    state.parcelsToReturn.size,
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.background),
            )
        }
        // Tapping a tab stores only its id. derivedStateOf then produces the new selectedType,
        // which swaps the parcel rows below.
        item(contentType = "TypesOfParcels") {
            ReturnToDistributionTypesOfParcels(
                typesOfParcels = typesOfParcels,
                selected = selectedType,
                onClick = { selectedTypeId = it.id },
                modifier = Modifier.padding(
                    horizontal = HaloTheme.spacings.m8,
                    vertical = HaloTheme.spacings.m8,
                ),
            )
        }
        // Rows are keyed by barcode. LazyColumn does not accept duplicate keys, so barcodes must
        // be unique within one type.
        items(
            items = selectedType.parcels,
            key = { it.barcode },
            contentType = { "Parcel" },
        ) { parcel ->
            ReturnToDistributionParcelItem(
                parcel = parcel,
                canCreateIncident = state.canCreateIncident,
                onNotFoundButtonClick = {
                    onNotFoundClick(parcel)
                },
                modifier = Modifier.padding(
                    start = HaloTheme.spacings.m12,
                    top = HaloTheme.spacings.m12,
                    end = HaloTheme.spacings.m12,
                ),
            )
        }
    }
}

/**
 * A null bag is treated the same as a bag with toAPVZ false. It gets the tertiary colors and the
 * placeholder text.
 */
@Composable
private fun BagBanner(bag: UnaMigrationUiOpenedBag?) {
    // The comparison with true is what turns a null bag into false.
    val isApvz = bag?.toAPVZ == true
    val containerColor = if (isApvz) HaloTheme.colors.error else HaloTheme.colors.tertiary
    val contentColor = if (isApvz) HaloTheme.colors.onError else HaloTheme.colors.onTertiary
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(containerColor)
            .padding(HaloTheme.spacings.m8)
            .testTag("ReturnToDistributionCenterPrepare_Banner"),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m12),
    ) {
        // The attention icon appears only in the APVZ case, in the error content color.
        if (isApvz) {
            Icon(
                imageVector = HaloIcons.X24.AttentionFilled,
                contentDescription = null,
                tint = contentColor,
            )
        }
        // Any non-APVZ case shows the placeholder title resource, whether or not a bag is open.
        Text(
            text = stringResource(
                if (isApvz) Res.string.returnToDistributionCenter__prepare_header_apvz_text
                else Res.string.returnToDistributionCenter__prepare_opened_bag_placeholder_title
            ),
            color = contentColor,
            style = HaloTheme.typography.bodyLarge,
        )
    }
}

/**
 * The label used for section headings. The caller's modifier is applied before the padding, so a
 * background passed in, like the sticky header's, also covers the padded area.
 */
@Composable
private fun SectionText(
    text: String,
    modifier: Modifier = Modifier
) {
    Text(
        modifier = modifier.padding(
            start = HaloTheme.spacings.m8,
            top = HaloTheme.spacings.m12,
            end = HaloTheme.spacings.m8,
            bottom = HaloTheme.spacings.m8,
        ),
        text = text,
        color = HaloTheme.colors.onSurfaceVariant,
        style = HaloTheme.typography.labelMedium,
    )
}

/**
 * Preview in light and dark themes showing both banner looks side by side.
 */
@Composable
@PreviewLightDark
private fun BagBannerPreview() {
    // Stacks the two banners in a themed column.
    HaloThemeFlowColumnPreview {
        // The first sample bag has toAPVZ true, so the error colors, the icon and the APVZ text
        // are shown.
        BagBanner(
            bag = UnaMigrationUiOpenedBag(
                id = "1",
                barcode = "55123456",
                creationDate = "01.12.2026",
                localizedStatus = "Открыта",
                parcelsCount = 10,
                redIndication = false,
                dueDate = null,
                destinationName = null,
                toAPVZ = true,
            )
        )
        // The second sample bag has toAPVZ false, so the tertiary colors and the placeholder text
        // are shown, with no icon.
        BagBanner(
            bag = UnaMigrationUiOpenedBag(
                id = "2",
                barcode = "6549877858",
                creationDate = "01.12.2026",
                localizedStatus = "Открыта",
                parcelsCount = 20,
                redIndication = false,
                dueDate = null,
                destinationName = null,
                toAPVZ = false,
            )
        )
    }
}
