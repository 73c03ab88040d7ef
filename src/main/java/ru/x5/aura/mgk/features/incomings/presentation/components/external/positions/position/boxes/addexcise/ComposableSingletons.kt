/*
 * Holds fixed composable lambdas for the add-excise box screen, each stored in a field so it is
 * created once and the same instance is returned on every read. Three lambdas render single-line
 * text labels from string resources, and three draw the info2 icon in a theme tint. The last three
 * render ExternalIncomingsAddExciseBottomSheet around a hand-built State. That state is created
 * once under remember and every callback is empty, so each sheet shows one fixed situation that
 * never changes.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.position.boxes.addexcise

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.style.TextOverflow

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.external_incomings_position_box_confirm
import brilerel.features.incomings.presentation.generated.resources.external_incomings_position_box_shortage
import brilerel.features.incomings.presentation.generated.resources.incomings_home_btn_scan

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.info2
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

internal object ComposableSingletons {
    object ExternalIncomingsAddExciseBoxComponentContentKt {
        /**
         * Shortage label: Ellipsis with maxLines = 1 cuts a long string at one line with a
         * trailing ellipsis instead of wrapping it.
         */
        internal val lambda37813838: @Composable () -> Unit = {
            Text(
                text = stringResource(Res.string.external_incomings_position_box_shortage),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }

        internal val lambda_1875685627: @Composable () -> Unit = {
            Text(
                text = stringResource(Res.string.external_incomings_position_box_confirm),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }

        /**
         * Label from the incomings_home_btn_scan resource, with the same one-line ellipsis limit
         * as the labels above.
         */
        internal val lambda_879656520: @Composable () -> Unit = {
            Text(
                text = stringResource(Res.string.incomings_home_btn_scan),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }

        /**
         * Info icon tinted with the theme error colour and given no content description.
         */
        internal val lambda_958846283: @Composable () -> Unit = {
            Icon(
                HaloIcons.X24.info2,
                contentDescription = null,
                tint = HaloTheme.colors.error
            )
        }

        internal val lambda_911220706: @Composable () -> Unit = {
            Icon(
                HaloIcons.X24.info2,
                contentDescription = null,
                tint = HaloTheme.colors.error
            )
        }

        /**
         * Same icon as the two above, but tinted with ext.color1High instead of the error colour.
         */
        internal val lambda_236665651: @Composable () -> Unit = {
            Icon(
                HaloIcons.X24.info2,
                contentDescription = null,
                tint = HaloTheme.colors.ext.color1High
            )
        }

        // Bottom sheet previews with mock states
        internal val lambda_252292629: @Composable () -> Unit = {
            val state = remember {
                // remember keeps this MutableState across recompositions. Because every callback
                // below is a no-op, the value set here is the only one the sheet ever receives.
                mutableStateOf(
                    value = ExternalIncomingsAddExciseBoxComponent.State(
                        boxId = 1L,
                        position = mockPosition,
                        boxState = mockBoxUnblock
                    )
                )
            }
            ExternalIncomingsAddExciseBottomSheet(
                state = state.value,
                onBack = {},
                onErrorStateClick = {},
                onSubmitClick = {}
            )
        }

        internal val lambda419304295: @Composable () -> Unit = {
            val state = remember {
                // Differs from the previous preview only in boxState, which uses mockBoxBlock
                // instead of mockBoxUnblock.
                mutableStateOf(
                    value = ExternalIncomingsAddExciseBoxComponent.State(
                        boxId = 1L,
                        position = mockPosition,
                        boxState = mockBoxBlock
                    )
                )
            }
            ExternalIncomingsAddExciseBottomSheet(
                state = state.value,
                onBack = {},
                onErrorStateClick = {},
                onSubmitClick = {}
            )
        }

        internal val lambda488778581: @Composable () -> Unit = {
            val state = remember {
                // Starts from mockBoxUnblock, but copy resets scannedCount to 0 and error is set
                // to true. The sheet therefore gets an unblocked box with nothing scanned,
                // together with the error flag. The box's other fields keep the mock's values.
                mutableStateOf(
                    value = ExternalIncomingsAddExciseBoxComponent.State(
                        boxId = 1L,
                        position = mockPosition,
                        boxState = mockBoxUnblock.copy(scannedCount = 0),
                        error = true
                    )
                )
            }
            ExternalIncomingsAddExciseBottomSheet(
                state = state.value,
                onBack = {},
                onErrorStateClick = {},
                onSubmitClick = {}
            )
        }
    }
}
