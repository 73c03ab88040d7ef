/*
 * Draws the reclamation pallets screen for a ReclamationPalletsComponent and turns every user
 * action into an Intent posted back to that component. Content hands the component to contentBody,
 * which reads the current State from the base scope, builds remembered callbacks and passes both
 * to the stateless ReclamationPalletsScreen, which lays out the header, the pallet list or empty
 * block, and the bottom bar. The additional menu sheet is driven by a local flag, while the
 * pallet-addition sheet and the loading dialog follow fields of State. The reclamation's
 * isEditable flag controls the menu button, the delete buttons and the menu actions. Previews
 * build sample states with the private helpers at the end.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.pallets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import org.koin.compose.koinInject
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPallet
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.pallets.ReclamationPalletsComponent.Intent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.pallets.ReclamationPalletsComponent.State
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.pallets.addition.ReclamationPalletAdditionBottomSheetContent
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseComponentContentScope
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.device.isTerminalDevice
import ru.x5.dalnetra.aura.common.ui.ds.components.dialog.HaloDialog
import ru.x5.dalnetra.aura.common.ui.ds.components.dialog.HaloDialogState
import androidx.compose.material3.Scaffold
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationStatus
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Image
import androidx.compose.material.icons.filled.QrCode2
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.ui.graphics.Color
import org.jetbrains.compose.resources.stringResource
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.Reclamation
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.style.TextAlign
import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.reclamation_additional_menu_attachments_action
import brilerel.features.incomings.presentation.generated.resources.reclamation_additional_menu_finish_action
import brilerel.features.incomings.presentation.generated.resources.reclamation_additional_menu_info_action
import brilerel.features.incomings.presentation.generated.resources.reclamation_additional_menu_title
import brilerel.features.incomings.presentation.generated.resources.reclamation_pallets_apply_to_all
import brilerel.features.incomings.presentation.generated.resources.reclamation_pallets_title
import brilerel.features.incomings.presentation.generated.resources.reclamation_pallets_add
import ru.x5.dalnetra.aura.common.ui.ds.components.list.HaloLinkListButton
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBarDefaults
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import brilerel.features.incomings.presentation.generated.resources.reclamation_pallets_document_number
import brilerel.features.incomings.presentation.generated.resources.reclamation_pallets_ttn
import brilerel.features.incomings.presentation.generated.resources.reclamation_pallets_type
import brilerel.features.incomings.presentation.generated.resources.reclamation_type_quality
import brilerel.features.incomings.presentation.generated.resources.reclamation_type_quantity
import brilerel.features.incomings.presentation.generated.resources.txt_empty_dash
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationType
import ru.x5.aura.mgk.features.incomings.presentation.components.extensions.getLabelColor
import ru.x5.aura.mgk.features.incomings.presentation.components.extensions.getName
import ru.x5.dalnetra.aura.common.ui.ds.components.label.HaloMediumLabel
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Chevron1Down
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Chevron1Up
import brilerel.features.incomings.presentation.generated.resources.reclamation_pallets_empty_description
import brilerel.features.incomings.presentation.generated.resources.reclamation_pallets_empty_title
import androidx.compose.material.icons.outlined.Delete
import brilerel.features.incomings.presentation.generated.resources.reclamation_pallets_edited_positions
import brilerel.features.incomings.presentation.generated.resources.reclamation_pallets_positions
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloCardIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloCardIconButtonDefaults
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.outlined.Description
import androidx.compose.material.icons.outlined.QrCodeScanner
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.Surface
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewLightDark
import kotlin.collections.emptyList
import kotlin.collections.listOf
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationAffordances
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationInfoCompletenessStatus
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationItemsType

// Wraps the reclamation pallets screen body in the shared base screen scaffold.
@Composable
fun ReclamationPalletsComponent.Content(modifier: Modifier = Modifier) {
    // The block runs in the scope that BaseScreenComponentContent provides, which is what
    // contentBody needs as its receiver for uiState and snackbar; the component itself is passed
    // as this@Content so it can be named explicitly inside the block.
    BaseScreenComponentContent(this) {
        contentBody(this@Content, modifier)
    }
}

/**
 * Тело компонента
 * Инкапсулирует логику отображения и обработку действий
 *
 * @param component - Компонет с логикой с управлением состоянием и обработкой действий
 * @param modifier - Модификатор для стилизации корневой вьюшки
 *
 * @see ReclamationPalletsComponent
 * @see Modifier
 */
@Composable
internal fun BaseComponentContentScope<State, ReclamationPalletsComponent.Effect>.contentBody(
    component: ReclamationPalletsComponent,
    modifier: Modifier,
) {
    // This flag is local UI state, not part of State, so the component never learns that the menu
    // is open. Because it uses remember rather than a saved variant, it resets to false whenever
    // this composable leaves the composition.
    var isAdditionalMenuSheetShown by remember { mutableStateOf(false) }
    // The injected device is only used to compute the isTerminalDevice flag passed to the screen.
    val auraDevice: AuraDevice = koinInject()

    // The state is read once here. Every callback and child below works from this same value for
    // the current composition.
    val state = uiState.value
    // Keying on component keeps the same lambda instance across recompositions while the component
    // is unchanged, so children get a stable callback instead of a new one on every pass.
    val onBackClick = remember(component) { { component.postIntent(Intent.BackClick) } }
    val onPalletClick = remember(component) { { pallet: ReclamationPallet -> component.postIntent(Intent.PalletClick(pallet)) } }
    val onDeletePalletClick = remember(component) { { pallet: ReclamationPallet -> component.postIntent(Intent.DeletePalletClick(pallet)) } }
    // The lambda captures the id, so the id is part of the key. If incomingId changes from 1 to 2,
    // a new lambda is built and the next tap posts ShowIncomingInfo(2), not the stale 1.
    val onTtnClick = remember(component, state.reclamation.incomingId) {
        { component.postIntent(Intent.ShowIncomingInfo(state.reclamation.incomingId)) }
    }
    // This has no key because it only writes the local flag, and the delegated variable stays the
    // same object across recompositions.
    val onShowAdditionalMenu = remember { { isAdditionalMenuSheetShown = true } }
    val onShowScanner = remember(component) { { component.postIntent(Intent.ShowScanner) } }
    val onAddPallet = remember(component) { { component.postIntent(Intent.AddPallet) } }
    ReclamationPalletsScreen(
        state = state,
        onBackClick = onBackClick,
        onPalletClick = onPalletClick,
        onDeletePalletClick = onDeletePalletClick,
        onTtnClick = onTtnClick,
        onAdditionalMenu = onShowAdditionalMenu,
        onScan = onShowScanner,
        onAdd = onAddPallet,
        modifier = modifier,
        snackbarHost = snackbar,
        isTerminalDevice = auraDevice.isTerminalDevice(),
    )

    // The menu sheet exists only while the flag is true. Its onDismiss clears the flag, and
    // AdditionalMenuBottomSheet calls that dismiss before each action, so choosing any action also
    // closes the sheet.
    if (isAdditionalMenuSheetShown) {
        AdditionalMenuBottomSheet(
            reclamation = state.reclamation,
            onApply = remember(component) { { component.postIntent(Intent.ApplyReclamation) } },
            onFinish = remember(component) { { component.postIntent(Intent.FinishReclamation) } },
            onInfo = remember(component) { { component.postIntent(Intent.OpenReclamationInfo) } },
            onAttachments = remember(component) { { component.postIntent(Intent.OpenAttachments) } },
            onDismiss = remember { { isAdditionalMenuSheetShown = false } },
        )
    }
    // Unlike the menu, this sheet's visibility belongs to State, so closing it has to go through
    // DismissPalletAddition and wait for the component to clear the flag. A null reclamation
    // number becomes an empty label through orEmpty.
    if (state.isPalletAdditionBottomSheetVisible) {
        ReclamationPalletAdditionBottomSheetContent(
            documentLabel = state.reclamation.reclamationNumber.orEmpty(),
            pallet = state.palletForAddition,
            errorMessage = state.palletAdditionErrorMessage,
            onDismiss = remember(component) { { component.postIntent(Intent.DismissPalletAddition) } },
            onSelectPallet = remember(component) { { component.postIntent(Intent.OpenPalletSelection) } },
            onClearPallet = remember(component) { { component.postIntent(Intent.ClearPalletForAddition) } },
            onCreate = remember(component) { { number: String, withItems: Boolean -> component.postIntent(Intent.CreatePallet(number, withItems)) } },
        )
    }

    // The loading dialog appears whenever State reports loading; BottomBar disables its buttons on
    // the same flag.
    if (state.isLoading) {
        HaloDialog(state = HaloDialogState.loading())
    }
}

/**
 * This layout is stateless: everything shown comes from state, and every action leaves through a
 * callback, which is why the previews can call it with empty lambdas. previewStatuses is passed
 * down to the header, where it replaces the reclamation's own status list when it is not null.
 */
@Composable
internal fun ReclamationPalletsScreen(
    state: ReclamationPalletsComponent.State,
    onBackClick: () -> Unit,
    onPalletClick: (ReclamationPallet) -> Unit,
    onDeletePalletClick: (ReclamationPallet) -> Unit,
    onTtnClick: () -> Unit,
    onAdditionalMenu: () -> Unit,
    onScan: () -> Unit,
    onAdd: () -> Unit,
    modifier: Modifier = Modifier,
    snackbarHost: @Composable () -> Unit = {},
    previewStatuses: List<ReclamationStatus>? = null,
    isTerminalDevice: Boolean = false,
) {
    // The content receives the Scaffold's padding values, so the header and list start below the
    // top bar and end above the bottom bar.
    Scaffold(
        modifier = modifier,
        topBar = { TopBar(onBackClick) },
        bottomBar = {
            // The additional menu is only offered while the reclamation can still be edited
            BottomBar(
                isLoading = state.isLoading,
                hasAdditionalMenu = state.reclamation.isEditable,
                onAdditionalMenu = onAdditionalMenu,
                onScan = onScan,
                onAdd = onAdd,
            )
        },
        snackbarHost = snackbarHost,
        containerColor = HaloTheme.colors.surface,
    ) { paddingValues ->
        ReclamationPalletsContent(
            state = state,
            onPalletClick = onPalletClick,
            onDeletePalletClick = onDeletePalletClick,
            onTtnClick = onTtnClick,
            modifier = Modifier.padding(paddingValues),
            previewStatuses = previewStatuses,
        )
    }
}

/**
 * This sheet decides which actions the menu offers from the reclamation's flags, then delegates
 * drawing to AdditionalMenuContent.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun AdditionalMenuBottomSheet(
    reclamation: Reclamation,
    onApply: () -> Unit,
    onFinish: () -> Unit,
    onInfo: () -> Unit,
    onAttachments: () -> Unit,
    onDismiss: () -> Unit,
) {
    // skipPartiallyExpanded = true opens the sheet fully expanded, with no half-open resting
    // state.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Every action is gated on isEditable. For example, an editable reclamation that is finishable
    // but not releasable shows Finish, hides Apply, and still shows Info and Attachments. A
    // non-editable one shows only the title.
    val showFinishAction = reclamation.isEditable && reclamation.isFinishable
    val showApplyAction = reclamation.isEditable && reclamation.isReleasable
    val showSecondaryActions = reclamation.isEditable
    // A swipe down or a tap outside the sheet calls onDismiss, which clears the local flag in
    // contentBody.
    HaloModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
    ) {
        // Each action closes the menu before it is handed on.
        AdditionalMenuContent(
            showFinishAction = showFinishAction,
            showApplyAction = showApplyAction,
            showSecondaryActions = showSecondaryActions,
            onApply = { onDismiss(); onApply() },
            onFinish = { onDismiss(); onFinish() },
            onInfo = { onDismiss(); onInfo() },
            onAttachments = { onDismiss(); onAttachments() },
        )
    }
}

/**
 * Taking plain booleans instead of a Reclamation lets the preview show every action at once. The
 * order on screen is title, Apply, Finish, then the two secondary actions.
 */
@Composable
internal fun AdditionalMenuContent(
    showFinishAction: Boolean,
    showApplyAction: Boolean,
    showSecondaryActions: Boolean,
    onApply: () -> Unit,
    onFinish: () -> Unit,
    onInfo: () -> Unit,
    onAttachments: () -> Unit,
) {
    // The Column uses the same m8 spacing for horizontal and vertical padding.
    Column(
        modifier = Modifier.padding(
            horizontal = HaloTheme.spacings.m8,
            vertical = HaloTheme.spacings.m8,
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(Res.string.reclamation_additional_menu_title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = HaloTheme.spacings.m10),
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.titleLarge,
            textAlign = TextAlign.Start,
        )
        // Apply comes before Finish when both are shown. Neither adds a spacer, so they sit
        // directly under the title.
        if (showApplyAction) {
            HaloLinkListButton(
                onClick = onApply,
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(stringResource(Res.string.reclamation_pallets_apply_to_all))
            }
        }
        if (showFinishAction) {
            HaloLinkListButton(
                onClick = onFinish,
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(stringResource(Res.string.reclamation_additional_menu_finish_action))
            }
        }
        // Info and Attachments are shown or hidden together. Each one gets an m4 spacer above it,
        // and only this group has those spacers.
        if (showSecondaryActions) {
            Spacer(Modifier.height(HaloTheme.spacings.m4))
            HaloLinkListButton(
                onClick = onInfo,
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(stringResource(Res.string.reclamation_additional_menu_info_action))
            }
            Spacer(Modifier.height(HaloTheme.spacings.m4))
            HaloLinkListButton(
                onClick = onAttachments,
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(stringResource(Res.string.reclamation_additional_menu_attachments_action))
            }
        }
    }
}

/**
 * The top bar shows the screen title and a back button. It uses the same surface color as the
 * Scaffold, so the two blend.
 */
@Composable
private fun TopBar(
    onBackClick: () -> Unit,
) {
    HaloTopBar(
        title = stringResource(Res.string.reclamation_pallets_title),
        navigationIcon = {
            TopBarBackButton(onBackClick)
        },
        colors = HaloTopBarDefaults.colors(
            container = HaloTheme.colors.surface,
            content = HaloTheme.colors.onSurface,
            additionalContent = HaloTheme.colors.outlineVariant,
        ),
    )
}

/**
 * The back button is a plain 48dp box rather than an icon button. indication = null removes the
 * ripple, so a tap gives no visual feedback.
 */
@Composable
private fun TopBarBackButton(onBackClick: () -> Unit) {
    // The interaction source is remembered so the same instance is handed to clickable on every
    // recomposition.
    val interactionSource = remember { MutableInteractionSource() }
    Box(
        modifier = Modifier
            .size(48.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onBackClick,
            ),
        contentAlignment = Alignment.Center,
    ) {
        // contentDescription is null, so accessibility services get no label for this icon.
        Icon(
            imageVector = HaloIcons.X24.arrowLeft,
            contentDescription = null,
            tint = HaloTheme.colors.onSurface,
        )
    }
}

/**
 * The header is always shown. Below it comes either the scrolling pallet list or the empty block,
 * chosen by state.hasPallets.
 */
@Composable
private fun ReclamationPalletsContent(
    state: ReclamationPalletsComponent.State,
    onPalletClick: (ReclamationPallet) -> Unit,
    onDeletePalletClick: (ReclamationPallet) -> Unit,
    onTtnClick: () -> Unit,
    modifier: Modifier = Modifier,
    previewStatuses: List<ReclamationStatus>? = null,
) {
    Column(
        modifier = modifier.padding(horizontal = HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ReclamationHeader(
            reclamation = state.reclamation,
            onTtnClick = onTtnClick,
            modifier = Modifier.fillMaxWidth(),
            previewStatuses = previewStatuses,
        )

        // This gap is a fixed 8dp, unlike the theme spacings used elsewhere on the screen.
        Spacer(modifier = Modifier.height(8.dp))

        // hasPallets is read from State, not computed here from pallets, so the list and the empty
        // block depend on the component keeping the two consistent.
        if (state.hasPallets) {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(bottom = HaloTheme.spacings.m8),
                verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
            ) {
                // Keys tie each row's composition state to a pallet id, so rows keep their
                // identity when the list changes. LazyColumn requires keys to be unique, so two
                // pallets with the same id would fail at runtime.
                items(
                    items = state.pallets,
                    key = { it.id } // Используем id из модели
                ) { pallet ->
                    PalletItem(
                        pallet = pallet,
                        canDelete = state.reclamation.isEditable,
                        onClick = { onPalletClick(pallet) },
                        onDeleteClick = { onDeletePalletClick(pallet) }
                    )
                }
            }
        } else {
            // weight(1f) works here because this runs inside the Column's scope. It gives the
            // empty block all remaining height, so its centered arrangement places the text in the
            // middle of the free space under the header.
            EmptyContent(modifier = Modifier.fillMaxWidth().weight(1f))
        }
    }
}

// Header of a reclamation card; the details below the supplier name can be collapsed.
@Composable
private fun ReclamationHeader(
    reclamation: Reclamation,
    onTtnClick: () -> Unit,
    modifier: Modifier = Modifier,
    previewStatuses: List<ReclamationStatus>? = null,
) {
    // The header starts expanded. Because this uses remember, the collapsed state is kept only
    // while the header stays in the composition.
    var expanded by remember { mutableStateOf(true) }
    // Preview statuses win when given. Otherwise listOfNotNull makes a list of zero or one status:
    // a null status shows no label, and CREATED shows one label.
    val statuses = previewStatuses ?: listOfNotNull(reclamation.status)

    Column(
        modifier = modifier
            .clip(HaloTheme.shapes.xxLarge)
            .background(
                color = HaloTheme.colors.surfaceContainerLow,
            )
            .padding(HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
            verticalAlignment = Alignment.Top,
        ) {
            // takeIf returns null for a null or blank supplier name, and the elvis falls back to
            // the dash. For example, "   " shows the dash, while "Supplier" shows as is. The name
            // is cut to two lines with an ellipsis.
            Text(
                modifier = Modifier.weight(1F),
                text = reclamation.supplierName.takeIf { it.isNullOrBlank().not() }
                    ?: stringResource(Res.string.txt_empty_dash),
                style = HaloTheme.typography.titleMedium,
                color = HaloTheme.colors.onSurface,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )

            // This 40dp box is the only toggle for the details. Each tap flips expanded, and the
            // chevron points up while the details are visible.
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .clip(HaloTheme.shapes.xLarge)
                    .background(HaloTheme.colors.surfaceContainerHighest)
                    .clickable {
                        expanded = !expanded
                    },
                contentAlignment = Alignment.Center,
            ) {
                if (expanded) {
                    Icon(
                        imageVector = HaloIcons.X24.Chevron1Up,
                        contentDescription = null,
                        tint = HaloTheme.colors.onSurface,
                    )
                } else {
                    Icon(
                        imageVector = HaloIcons.X24.Chevron1Down,
                        contentDescription = null,
                        tint = HaloTheme.colors.onSurface,
                    )
                }
            }
        }

        // Everything below the supplier row, including the status labels, is hidden when the
        // header is collapsed.
        if (expanded) {
            Spacer(Modifier.height(HaloTheme.spacings.m6))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                verticalAlignment = Alignment.Top,
            ) {
                // Only the TTN value is clickable. It takes the primary color to set it apart, and
                // tapping it calls onTtnClick, which posts ShowIncomingInfo with the reclamation's
                // incomingId. ttnNumber is shown as given, with no dash fallback.
                HeaderValue(
                    title = stringResource(Res.string.reclamation_pallets_ttn),
                    value = reclamation.ttnNumber,
                    modifier = Modifier
                        .weight(1F)
                        .clickable(onClick = { onTtnClick() }),
                    valueColor = HaloTheme.colors.primary,
                )
                // The when is used as an expression with no else branch, so it must cover every
                // ReclamationType. Adding a type will not compile until it gets a label here.
                HeaderValue(
                    title = stringResource(Res.string.reclamation_pallets_type),
                    value = when (reclamation.type) {
                        ReclamationType.QUALITY -> {
                            stringResource(Res.string.reclamation_type_quality)
                        }

                        ReclamationType.QUANTITY -> {
                            stringResource(Res.string.reclamation_type_quantity)
                        }
                    },
                    modifier = Modifier.weight(1F),
                )
            }

            Spacer(Modifier.height(HaloTheme.spacings.m2))

            // This uses the same blank-or-null fallback to the dash as the supplier name.
            HeaderValue(
                title = stringResource(Res.string.reclamation_pallets_document_number),
                value = reclamation.reclamationNumber.takeIf { it.isNullOrBlank().not() }
                    ?: stringResource(Res.string.txt_empty_dash),
                modifier = Modifier.fillMaxWidth(),
            )

            Spacer(Modifier.height(HaloTheme.spacings.m2))

            // FlowRow moves labels onto new lines when they don't fit across, with m2 gaps between
            // them in both directions. This lets the preview show every status without clipping.
            FlowRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
                verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
            ) {
                // Each label takes its background from the status's getLabelColor and its text
                // from getName, with onPrimary as the text color.
                statuses.forEach { status ->
                    HaloMediumLabel(
                        backgroundColor = status.getLabelColor(),
                        contentColor = HaloTheme.colors.onPrimary,
                    ) {
                        Text(status.getName())
                    }
                }
            }
        }
    }
}

/**
 * HeaderValue draws a muted one-line title over a one-line value. Both lines end with an ellipsis
 * when too long, so a long value never grows the header.
 */
@Composable
private fun HeaderValue(
    title: String,
    value: String,
    modifier: Modifier = Modifier,
    valueColor: Color = HaloTheme.colors.onSurface,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = title,
            color = HaloTheme.colors.outlineVariant,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = HaloTheme.typography.bodyMedium,
        )

        // The 2dp gap between title and value is fixed, not a theme spacing.
        Spacer(modifier = Modifier.height(2.dp))

        Text(
            text = value,
            color = valueColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = HaloTheme.typography.bodyMedium,
        )
    }
}

/**
 * EmptyContent shows a centered title and description. Its vertical centering depends on the
 * height the caller gives it; ReclamationPalletsContent gives it the remaining height through
 * weight.
 */
@Composable
private fun EmptyContent(
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.padding(horizontal = 40.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Both texts are centered and padded 40dp on each side, so long translations wrap within
        // that narrower width.
        Text(
            text = stringResource(Res.string.reclamation_pallets_empty_title),
            color = HaloTheme.colors.onSurface,
            textAlign = TextAlign.Center,
            style = HaloTheme.typography.titleLarge,
        )

        Spacer(Modifier.height(height = 6.dp))

        Text(
            text = stringResource(Res.string.reclamation_pallets_empty_description),
            color = HaloTheme.colors.outlineVariant,
            textAlign = TextAlign.Center,
            style = HaloTheme.typography.bodyLarge,
        )
    }
}

// Draws one reclamation pallet with its number, position counts and an optional delete button.
@Suppress("FunctionName")
@Composable
private fun PalletItem(
    pallet: ReclamationPallet,
    canDelete: Boolean,
    onClick: () -> Unit,
    onDeleteClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Modifier order matters here. clip comes before background and clickable, so both the fill
    // and the ripple follow the rounded shape. clickable comes before padding, so the padded area
    // is also tappable.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(HaloTheme.shapes.medium)
            .background(HaloTheme.colors.surfaceContainerLow)
            .clickable(onClick = onClick)
            .padding(HaloTheme.spacings.m6),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4)
    ) {
        // weight(1f) gives the text column all the width left over after the delete button, and
        // the texts ellipsize within it.
        Column(
            modifier = Modifier.weight(1f)
        ) {
            // A null number and a blank number both become the dash. For example, null shows the
            // dash, "  " shows the dash, and "123" shows 123.
            val palletNumberText = pallet.palletNumber
                ?.ifBlank { stringResource(Res.string.txt_empty_dash) }
                ?: stringResource(Res.string.txt_empty_dash)

            Text(
                text = palletNumberText,
                style = HaloTheme.typography.titleMedium,
                color = HaloTheme.colors.onSurface,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )

            Spacer(modifier = Modifier.height(HaloTheme.spacings.m2))

            // The count is passed as a format argument to the string resource; for example,
            // positionsCount 40 fills the resource's placeholder with 40.
            Text(
                text = stringResource(
                    Res.string.reclamation_pallets_positions,
                    pallet.positionsCount
                ),
                style = HaloTheme.typography.bodyMedium,
                color = HaloTheme.colors.outlineVariant,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )

            Spacer(modifier = Modifier.height(HaloTheme.spacings.m2))

            // The edited count is formatted the same way, as a second line under the total.
            Text(
                text = stringResource(
                    Res.string.reclamation_pallets_edited_positions,
                    pallet.editedPositionsCount
                ),
                style = HaloTheme.typography.bodyMedium,
                color = HaloTheme.colors.outlineVariant,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }

        // canDelete comes from the reclamation's isEditable. When it is false, no delete button is
        // drawn and the row only opens the pallet.
        if (canDelete) {
            // The delete button sits inside the clickable row. Its own onClick handles the tap, so
            // deleting does not also open the pallet.
            HaloCardIconButton(
                onClick = onDeleteClick,
                modifier = Modifier.size(40.dp),
                colors = HaloCardIconButtonDefaults.colors(
                    containerColor = Color.Transparent,
                    contentColor = HaloTheme.colors.onSurface
                )
            ) {
                Icon(
                    imageVector = Icons.Outlined.Delete,
                    contentDescription = null
                )
            }
        }
    }
}

/**
 * BottomBar is a fixed bar with an optional menu button, a scan button and an add button, all 60dp
 * high.
 */
@Composable
private fun BottomBar(
    isLoading: Boolean,
    hasAdditionalMenu: Boolean,
    onAdditionalMenu: () -> Unit,
    onScan: () -> Unit,
    onAdd: () -> Unit,
) {
    // All buttons share one enabled flag, so while loading none of them can be pressed, including
    // the menu button.
    val buttonsEnabled = !isLoading
    HaloFixedButtonBar(containerColor = HaloTheme.colors.onPrimary) {
        Row(
            modifier = Modifier.fillMaxWidth().height(60.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // The menu button appears only for an editable reclamation. When it is absent, the
            // scan and add buttons shift left.
            if (hasAdditionalMenu) {
                HaloCardIconButton(
                    onClick = onAdditionalMenu,
                    enabled = buttonsEnabled,
                    modifier = Modifier.size(60.dp),
                    colors = HaloCardIconButtonDefaults.colors(
                        containerColor = HaloTheme.colors.surfaceContainerLow,
                        contentColor = HaloTheme.colors.onSurface,
                    ),
                    shape = RoundedCornerShape(20.dp),
                ) {
                    Icon(
                        Icons.Outlined.Description,
                        contentDescription = null,
                    )
                }
            }
            // The scan button has a fixed size of 60dp by 60dp.
            HaloCardIconButton(
                onClick = onScan,
                modifier = Modifier.size(60.dp),
                enabled = buttonsEnabled,
                colors = HaloCardIconButtonDefaults.colors(
                    containerColor = HaloTheme.colors.surfaceContainerLow,
                    contentColor = HaloTheme.colors.onSurface,
                ),
                shape = RoundedCornerShape(20.dp),
            ) {
                Icon(
                    Icons.Outlined.QrCodeScanner,
                    contentDescription = null,
                )
            }
            // weight(1f) gives the add button whatever width the fixed buttons leave. For example,
            // in a 360dp row with the menu shown: 360 - 60 - 60 - 2 × 4dp gaps = 232dp. Without
            // the menu: 360 - 60 - 4 = 296dp.
            HaloPrimaryLargeButton(
                onClick = onAdd,
                modifier = Modifier.weight(1f).height(60.dp),
                enabled = buttonsEnabled,
            ) {
                Text(text = stringResource(Res.string.reclamation_pallets_add))
            }
        }
    }

}

@Preview
@Composable
fun ReclamationPalletsContentEmptyPreview() {
    // Screen composables read HaloTheme values throughout, so each preview wraps its content in
    // HaloTheme.
    HaloTheme {
        // No pallets, so the empty-state block is shown under the header.
        ReclamationPalletsScreen(
            state = previewState(),
            onBackClick = {},
            onPalletClick = {},
            onDeletePalletClick = {},
            onTtnClick = {},
            onAdditionalMenu = {},
            onScan = {},
            onAdd = {},
        )
    }
}

@Preview
@Composable
fun ReclamationPalletsContentListPreview() {
    // Three sample pallets get ids 1 to 3, so the list keys stay unique, and edited counts of 1, 2
    // and 3 against 40 positions each.
    HaloTheme {
        ReclamationPalletsScreen(
            state = previewState(pallets = previewPallets(3)),
            onBackClick = {},
            onPalletClick = {},
            onDeletePalletClick = {},
            onTtnClick = {},
            onAdditionalMenu = {},
            onScan = {},
            onAdd = {},
        )
    }
}

@Preview
@Composable
fun ReclamationPalletsContentReadOnlyPreview() {
    // This preview differs from the list preview only in isEditable, which is what hides the menu
    // button and the delete buttons.
    HaloTheme {
        // A reclamation that can't be edited: no delete buttons and no additional menu.
        ReclamationPalletsScreen(
            state = previewState(pallets = previewPallets(3), isEditable = false),
            onBackClick = {},
            onPalletClick = {},
            onDeletePalletClick = {},
            onTtnClick = {},
            onAdditionalMenu = {},
            onScan = {},
            onAdd = {},
        )
    }
}

@Preview
@Composable
fun ReclamationPalletsAdditionalMenuPreview() {
    // All three flags are true, so this shows the full menu: Apply, Finish, Info and Attachments.
    HaloTheme {
        AdditionalMenuContent(
            showFinishAction = true,
            showApplyAction = true,
            showSecondaryActions = true,
            onApply = {},
            onFinish = {},
            onInfo = {},
            onAttachments = {},
        )
    }
}

// This file is part of the reclamation pallets content screen and holds its status chips preview and the preview state builder.
@OptIn(ExperimentalMaterial3Api::class)
@PreviewLightDark
@Composable
fun ReclamationPalletsStatusChipsInDialogPreview() {
    HaloTheme {
        // Placing the content in a dialog with wrapContentWidth shows how the header and the label
        // rows lay out at a narrower width.
        BasicAlertDialog(onDismissRequest = {}) {
            Surface(
                modifier = Modifier.wrapContentWidth(),
                shape = HaloTheme.shapes.medium,
                color = HaloTheme.colors.surface,
            ) {
                // The header shows one label for each reclamation status.
                val state = previewState(pallets = previewPallets(5))
                // The three empty lambdas fill, in order, onPalletClick, onDeletePalletClick and
                // onTtnClick. ReclamationStatus.entries replaces the reclamation's single status.
                ReclamationPalletsContent(state, {}, {}, {}, previewStatuses = ReclamationStatus.entries)
            }
        }
    }
}

// Builds a sample state for previews; the reclamation is editable unless told otherwise.
private fun previewState(
    pallets: List<ReclamationPallet> = emptyList(),
    isEditable: Boolean = true,
): ReclamationPalletsComponent.State = ReclamationPalletsComponent.State(
    Reclamation(
        1L,
        "5149001004",
        ReclamationType.QUANTITY,
        "597846",
        "РЦ 5 Новая Рига",
        null,
        null,
        ReclamationStatus.CREATED,
        ReclamationInfoCompletenessStatus.COMPLETE,
        1L,
        null,
        null,
        ReclamationItemsType.NONFROV,
        if (isEditable) listOf(ReclamationAffordances.RECLAMATION_EDITABLE) else emptyList()
    ),
    pallets,
    false
)

// Sample pallets for previews, numbered from 1.
private fun previewPallets(count: Int): List<ReclamationPallet> = (1..count).map { index ->
    ReclamationPallet(
        id = index.toLong(),
        palletNumber = "00046070000000000$index",
        positionsCount = 40,
        editedPositionsCount = index,
    )
}
