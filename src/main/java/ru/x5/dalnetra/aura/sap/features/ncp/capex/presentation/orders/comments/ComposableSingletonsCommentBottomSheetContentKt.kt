/*
 * Keeps ready-made composable lambdas for a comment bottom sheet. Four of them fill text slots: a
 * hint, a placeholder, and labels for the cancel and reject buttons, each reading its string
 * resource when composed. Two preview lambdas render CommentBottomSheetComponentContent with a
 * fixed State, a sheet state that skips the partly expanded position, and an empty lambda as the
 * third argument.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.comments

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable

import evnetra.features.ncp.capex.presentation.generated.resources.Res
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__order_comment_cancel
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__order_comment_hint
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__order_comment_placeholder
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__order_comment_reject

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Each field is set once when the object is first used, so every caller gets the same lambda
 * instances instead of new ones.
 */
internal object ComposableSingletonsCommentBottomSheetContentKt {

    /**
     * stringResource can only run inside composition, which is why the text is wrapped in a
     * composable lambda instead of stored as a plain string.
     */
    val commentHintText: @Composable () -> Unit = {
        Text(stringResource(Res.string.features_sap_ncp_capex__order_comment_hint))
    }

    val commentPlaceholderText: @Composable () -> Unit = {
        Text(stringResource(Res.string.features_sap_ncp_capex__order_comment_placeholder))
    }

    /**
     * Reads the bodyLargeCompact style from HaloTheme typography each time it is composed, so the
     * label follows the theme in effect at that point.
     */
    val cancelButtonText: @Composable () -> Unit = {
        val bodyLargeCompact = HaloTheme.typography.bodyLargeCompact
        Text(
            text = stringResource(Res.string.features_sap_ncp_capex__order_comment_cancel),
            style = bodyLargeCompact
        )
    }

    /**
     * Uses the same style as the cancel label, so the text on both buttons looks the same.
     */
    val rejectButtonText: @Composable () -> Unit = {
        val bodyLargeCompact = HaloTheme.typography.bodyLargeCompact
        Text(
            text = stringResource(Res.string.features_sap_ncp_capex__order_comment_reject),
            style = bodyLargeCompact
        )
    }

    // Preview with an empty comment and multi-selection enabled
    @OptIn(ExperimentalMaterial3Api::class)
    val commentBottomSheetPreview: @Composable () -> Unit = {
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        CommentBottomSheetComponentContent(
            CommentBottomSheetComponent.State(isMultiSelectable = true, comment = ""),
            sheetState,
            {}
        )
    }

    // Preview with a filled-in comment
    @OptIn(ExperimentalMaterial3Api::class)
    val commentBottomSheetWithCommentPreview: @Composable () -> Unit = {
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        CommentBottomSheetComponentContent(
            CommentBottomSheetComponent.State(isMultiSelectable = false, comment = "Отмена"),
            sheetState,
            {}
        )
    }
}
