package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.quality.info

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.reclamation_quality_position_comment
import brilerel.features.incomings.presentation.generated.resources.reclamation_quality_position_defect_characteristic
import brilerel.features.incomings.presentation.generated.resources.reclamation_quality_position_defect_count
import brilerel.features.incomings.presentation.generated.resources.reclamation_quality_position_production_date
import brilerel.features.incomings.presentation.generated.resources.reclamation_quality_position_shelf_life
import brilerel.features.incomings.presentation.generated.resources.txt_apply

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.chevron1Right
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Holds composable lambdas as vals, so each lambda object is created once, when this object is
 * first accessed, and the same instance is passed on every recomposition instead of a new one
 * being built at each call site. Nothing in these lambdas captures state, so sharing one instance
 * across screens and previews is harmless. The text labels call stringResource inside the lambda
 * body, so the string is looked up each time the lambda is composed, not when the object is
 * initialized; a change of locale or resources is still picked up. The scaffold lambdas read their
 * top, bottom and content slots from sibling vals only when they run, so the order of declarations
 * here does not affect them. The preview and second content lambdas differ only in the
 * createMockState argument; both pass an empty callback and fill the available size, padded by the
 * insets the Scaffold supplies.
 */
internal object ReclamationQualityPositionInfoComponentContentSingletons {

    /**
     * Back arrow icon for the top bar.
     */
    internal val backIcon: @Composable () -> Unit =
        { Icon(HaloIcons.X24.arrowLeft) }

    /**
     * Label of the defect characteristic field.
     */
    internal val defectCharacteristicLabel: @Composable () -> Unit =
        {
            Text(
                text = stringResource(
                    Res.string.reclamation_quality_position_defect_characteristic,
                ),
            )
        }

    /**
     * Chevron icon of the defect characteristic picker.
     */
    internal val chevronIcon: @Composable () -> Unit =
        { Icon(HaloIcons.X24.chevron1Right) }

    /**
     * Label of the comment field.
     */
    internal val commentLabel: @Composable () -> Unit =
        {
            Text(
                text = stringResource(
                    Res.string.reclamation_quality_position_comment,
                ),
            )
        }

    /**
     * Label of the production date field.
     */
    internal val productionDateLabel: @Composable () -> Unit =
        {
            Text(
                text = stringResource(
                    Res.string.reclamation_quality_position_production_date,
                ),
            )
        }

    /**
     * Label of the shelf life field.
     */
    internal val shelfLifeLabel: @Composable () -> Unit =
        {
            Text(
                text = stringResource(
                    Res.string.reclamation_quality_position_shelf_life,
                ),
            )
        }

    /**
     * Second label of the production date field.
     */
    internal val productionDateLabelAlt: @Composable () -> Unit =
        {
            Text(
                text = stringResource(
                    Res.string.reclamation_quality_position_production_date,
                ),
            )
        }

    /**
     * Second label of the shelf life field.
     */
    internal val shelfLifeLabelAlt: @Composable () -> Unit =
        {
            Text(
                text = stringResource(
                    Res.string.reclamation_quality_position_shelf_life,
                ),
            )
        }

    /**
     * Label of the defect count field.
     */
    internal val defectCountLabel: @Composable () -> Unit =
        {
            Text(
                text = stringResource(
                    Res.string.reclamation_quality_position_defect_count,
                ),
            )
        }

    /**
     * Text of the apply button.
     */
    internal val applyLabel: @Composable () -> Unit =
        { Text(text = stringResource(Res.string.txt_apply)) }

    /**
     * Preview top bar.
     */
    internal val previewTopBar: @Composable () -> Unit =
        { TopBar({}) }

    /**
     * Preview bottom bar with a disabled button.
     */
    internal val previewBottomBar: @Composable () -> Unit =
        { BottomBar(false, {}) }

    /**
     * Preview content with the default mock state.
     */
    internal val previewContent: @Composable (PaddingValues) -> Unit =
        { paddingValues ->
            QualityPositionInfoContent(
                createMockState(),
                {},
                Modifier.fillMaxSize().padding(paddingValues),
            )
        }

    /**
     * Preview scaffold with the default mock state.
     */
    internal val previewScaffold: @Composable () -> Unit =
        {
            Scaffold(
                topBar = previewTopBar,
                bottomBar = previewBottomBar,
                containerColor = HaloTheme.colors.surface,
                content = previewContent,
            )
        }

    /**
     * Top bar of the second preview.
     */
    internal val secondTopBar: @Composable () -> Unit =
        { TopBar({}) }

    /**
     * Bottom bar of the second preview with a disabled button.
     */
    internal val secondBottomBar: @Composable () -> Unit =
        { BottomBar(false, {}) }

    /**
     * Content of the second preview; the first mock state flag is set to false.
     */
    internal val secondContent: @Composable (PaddingValues) -> Unit =
        { paddingValues ->
            QualityPositionInfoContent(
                createMockState(false),
                {},
                Modifier.fillMaxSize().padding(paddingValues),
            )
        }

    /**
     * Scaffold of the second preview.
     */
    internal val secondScaffold: @Composable () -> Unit =
        {
            Scaffold(
                topBar = secondTopBar,
                bottomBar = secondBottomBar,
                containerColor = HaloTheme.colors.surface,
                content = secondContent,
            )
        }

    /**
     * Top bar of the third preview.
     */
    internal val thirdTopBar: @Composable () -> Unit =
        { TopBar({}) }

}
