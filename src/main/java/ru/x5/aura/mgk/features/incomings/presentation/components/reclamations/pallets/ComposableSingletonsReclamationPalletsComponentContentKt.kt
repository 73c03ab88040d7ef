/*
 * Keeps composable lambdas as properties of one object, so each lambda is created once and shared
 * by whoever reads it. The small ones fill slots in the reclamation pallets UI: an empty body,
 * FakeHardwareButton in back and non-back variants, localized menu and button labels, and 24-pixel
 * icons. The larger ones render ReclamationPalletsScreen or AdditionalMenuContent with fixed
 * sample data and no-op callbacks, so each visual state can be shown without a view model. Nothing
 * here holds mutable state, and the lambdas can be used in any order.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.pallets

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.reclamation_additional_menu_apply
import brilerel.features.incomings.presentation.generated.resources.reclamation_additional_menu_attachments
import brilerel.features.incomings.presentation.generated.resources.reclamation_additional_menu_finish
import brilerel.features.incomings.presentation.generated.resources.reclamation_additional_menu_info
import brilerel.features.incomings.presentation.generated.resources.reclamation_pallets_add

import org.jetbrains.compose.resources.stringResource

import ru.x5.aura.mgk.common.presentation.widget.FakeHardwareButton
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPallet
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationStatus
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.menuKebab
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.scannerBarcode
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.trashBin
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Members are vals, not functions, so a caller passing one as a slot gets the same lambda
 * reference on every recomposition.
 */
internal object ComposableSingletonsReclamationPalletsComponentContentKt {
    /**
     * Draws nothing. It is used where a composable slot must be filled but should stay blank.
     */
    val emptyContent: @Composable () -> Unit = {}

    /**
     * Receiver is AnimatedVisibilityScope, so this lambda can be passed only where the slot runs
     * inside an AnimatedVisibility content block. The isBackButton flag is the only difference
     * from hardwareButton below.
     */
    val backHardwareButton: @Composable AnimatedVisibilityScope.() -> Unit = { FakeHardwareButton(
        isBackButton = true
    ) }

    val hardwareButton: @Composable AnimatedVisibilityScope.() -> Unit = { FakeHardwareButton(
        isBackButton = false
    ) }

    /**
     * Each label resolves its string through stringResource on every composition, so the text
     * follows the current locale instead of being fixed when the object is created.
     */
    val applyMenuText: @Composable () -> Unit = { Text(text = stringResource(Res.string.reclamation_additional_menu_apply)) }

    val finishMenuText: @Composable () -> Unit = { Text(text = stringResource(Res.string.reclamation_additional_menu_finish)) }

    val infoMenuText: @Composable () -> Unit = { Text(text = stringResource(Res.string.reclamation_additional_menu_info)) }

    /**
     * Passes the string positionally. That is the same Text parameter the named text argument sets
     * in the lines above.
     */
    val attachmentsMenuText: @Composable () -> Unit = { Text(stringResource(Res.string.reclamation_additional_menu_attachments)) }

    /**
     * The icon lambdas pass only the icon, so size and tint come from the Icon defaults.
     */
    val trashBinIcon: @Composable () -> Unit = { Icon(icon = HaloIcons.X24.trashBin) }

    val menuKebabIcon: @Composable () -> Unit = { Icon(icon = HaloIcons.X24.menuKebab) }

    val scannerBarcodeIcon: @Composable () -> Unit = { Icon(icon = HaloIcons.X24.scannerBarcode) }

    val addPalletText: @Composable () -> Unit = { Text(stringResource(Res.string.reclamation_pallets_add)) }

    /**
     * Calls previewState with no arguments and leaves the pallet list and the deleting flag to
     * that function's defaults. Every callback is a no-op, so taps in this sample change nothing.
     */
    val emptyPalletsPreview: @Composable () -> Unit = {
        ReclamationPalletsScreen(
            state = previewState(),
            search = {},
            onCurrentPalletChange = {},
            onShowCurrentPallet = {},
            onRemovePallet = {},
            onHideCurrentPallet = {},
            onEvent = {},
            onCreatePallet = {},
            modifier = Modifier.fillMaxSize()
        )
    }

    /**
     * Three pallets cover the row variants. Two have an sscc and one has a null sscc. Their
     * verifiedAmount values are 3 of 12, 0 of 7 and 5 of 21, which gives a partly checked row and
     * an unchecked row. isDeleting is false, so the screen shows its normal mode.
     */
    val palletsPreview: @Composable () -> Unit = {
        ReclamationPalletsScreen(
            state = previewState(
                pallets = listOf(
                    ReclamationPallet(
                        id = 1L,
                        sscc = "046123456789012345",
                        productCount = 12,
                        verifiedAmount = 3
                    ),
                    ReclamationPallet(
                        id = 2L,
                        sscc = "046987654321098765",
                        productCount = 7,
                        verifiedAmount = 0
                    ),
                    ReclamationPallet(
                        id = 3L,
                        sscc = null,
                        productCount = 21,
                        verifiedAmount = 5
                    )
                ),
                isDeleting = false
            ),
            search = {},
            onCurrentPalletChange = {},
            onShowCurrentPallet = {},
            onRemovePallet = {},
            onHideCurrentPallet = {},
            onEvent = {},
            onCreatePallet = {},
            modifier = Modifier.fillMaxSize()
        )
    }

    /**
     * Uses the first two pallets from palletsPreview with isDeleting set to true, so the same rows
     * can be compared in the removal state.
     */
    val deletingPalletsPreview: @Composable () -> Unit = {
        ReclamationPalletsScreen(
            state = previewState(
                pallets = listOf(
                    ReclamationPallet(
                        id = 1L,
                        sscc = "046123456789012345",
                        productCount = 12,
                        verifiedAmount = 3
                    ),
                    ReclamationPallet(
                        id = 2L,
                        sscc = "046987654321098765",
                        productCount = 7,
                        verifiedAmount = 0
                    )
                ),
                isDeleting = true
            ),
            search = {},
            onCurrentPalletChange = {},
            onShowCurrentPallet = {},
            onRemovePallet = {},
            onHideCurrentPallet = {},
            onEvent = {},
            onCreatePallet = {},
            modifier = Modifier.fillMaxSize()
        )
    }

    /**
     * Apply and info are enabled and finish is disabled. Wrapping the menu in a Surface with
     * HaloTheme.colors.surface gives it the themed background that it has no backdrop of its own
     * for here.
     */
    val applyMenuPreview: @Composable () -> Unit = {
        Surface(color = HaloTheme.colors.surface) {
            AdditionalMenuContent(
                isApplyEnabled = true,
                isFinishEnabled = false,
                isInfoEnabled = true,
                onApplyClick = {},
                onFinishClick = {},
                onAttachmentsClick = {},
                onInfoClick = {},
            )
        }
    }

    /**
     * Same flags as applyMenuPreview but without the Surface, so the menu takes the background of
     * whatever container hosts it.
     */
    val applyMenuContent: @Composable () -> Unit = {
        AdditionalMenuContent(
            isApplyEnabled = true,
            isFinishEnabled = false,
            isInfoEnabled = true,
            onApplyClick = {},
            onFinishClick = {},
            onAttachmentsClick = {},
            onInfoClick = {},
        )
    }

    /**
     * Mirrors applyMenuPreview with the apply and finish flags swapped: finish is enabled, apply
     * is disabled, and info stays enabled.
     */
    val finishMenuPreview: @Composable () -> Unit = {
        Surface(color = HaloTheme.colors.surface) {
            AdditionalMenuContent(
                isApplyEnabled = false,
                isFinishEnabled = true,
                isInfoEnabled = true,
                onApplyClick = {},
                onFinishClick = {},
                onAttachmentsClick = {},
                onInfoClick = {},
            )
        }
    }

    val finishMenuContent: @Composable () -> Unit = {
        AdditionalMenuContent(
            isApplyEnabled = false,
            isFinishEnabled = true,
            isInfoEnabled = true,
            onApplyClick = {},
            onFinishClick = {},
            onAttachmentsClick = {},
            onInfoClick = {},
        )
    }

    /**
     * Differs from palletsPreview by passing availableStatuses with four ReclamationStatus values
     * in the order CREATED, PROCESS, APPR, REJECTED. isDeleting is not passed, so it takes
     * previewState's default.
     */
    val statusesPalletsPreview: @Composable () -> Unit = {
        ReclamationPalletsScreen(
            state = previewState(
                pallets = listOf(
                    ReclamationPallet(
                        id = 1L,
                        sscc = "046123456789012345",
                        productCount = 12,
                        verifiedAmount = 3
                    ),
                    ReclamationPallet(
                        id = 2L,
                        sscc = "046987654321098765",
                        productCount = 7,
                        verifiedAmount = 0
                    )
                )
            ),
            search = {},
            onCurrentPalletChange = {},
            onShowCurrentPallet = {},
            onRemovePallet = {},
            onHideCurrentPallet = {},
            onEvent = {},
            onCreatePallet = {},
            modifier = Modifier.fillMaxSize(),
            availableStatuses = listOf(
                ReclamationStatus.CREATED,
                ReclamationStatus.PROCESS,
                ReclamationStatus.APPR,
                ReclamationStatus.REJECTED,
            )
        )
    }
}
