/*
 * Holds fixed composable lambdas for the alcohol excise-adding screen, all built once as vals of a
 * single object. The first three are small building blocks: a one-line scan label and one info
 * icon in two tints. The last four build a hard-coded AddExciseAlcoholIncomingsComponent.State and
 * render AddExciseAlcoholIncomingsBottomSheet with a dismiss callback that does nothing. These
 * four differ only in a few State and position fields, so each shows one variant of the sheet.
 * Nothing here reads or changes shared state, and the lambdas can be invoked in any order.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.addexcise

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.text.style.TextOverflow

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.incomings_home_btn_scan

import kotlinx.datetime.LocalDateTime

import org.jetbrains.compose.resources.stringResource

import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode
import ru.x5.aura.mgk.features.incomings.domain.model.EgaisState
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPalletPosition
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.info2
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

internal object ComposableSingletonsAddExciseAlcoholIncomingsComponentContent {
    /**
     * The label is resolved through stringResource, so it follows the current locale. A
     * translation too long for the space is cut to one line ending in an ellipsis rather than
     * wrapping.
     */
    val `lambda-1`: @Composable () -> Unit = @Composable {
        Text(
            text = stringResource(resource = Res.string.incomings_home_btn_scan),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
    /**
     * contentDescription is null, so accessibility services treat the icon as decorative. The tint
     * comes from the theme's error color when this lambda is composed.
     */
    val `lambda-2`: @Composable () -> Unit = @Composable {
        Icon(
            imageVector = HaloIcons.X24.info2,
            contentDescription = null,
            tint = HaloTheme.colors.error
        )
    }

    /**
     * Uses the same vector as lambda-2 and differs only in its tint, ext.color1High. A change to
     * the icon itself must be made in both lambdas to keep them matching.
     */
    val `lambda-3`: @Composable () -> Unit = @Composable {
        Icon(
            imageVector = HaloIcons.X24.info2,
            contentDescription = null,
            tint = HaloTheme.colors.ext.color1High
        )
    }

    /**
     * Baseline sheet: the position uses units UP and SET packing, and isShowPalletType is true. It
     * is the only one of the four sheet lambdas that sets that flag to true. The counts are
     * quantityField 3, quantityTG 2, quantityBox 1 and quantitySet 1.
     */
    val `lambda-4`: @Composable () -> Unit = @Composable {
        val state = AddExciseAlcoholIncomingsComponent.State(
            egaisId = 1,
            position = IncomingsPalletPosition(
                id = "1",
                traceId = "123456",
                weight = 10.0,
                quantity = null,
                name = "Элитная водка 0.5л",
                ean = "1",
                box = null,
                day = null,
                grossWeight = null,
                isScanned = false,
                isPallet = false,
                skuId = null,
                units = UomCode.UP,
                place = null,
                pallet = null,
                palletId = null,
                type = IncomingsPalletPosition.IncomingsPalletPositionType.ALCOHOL,
                packingType = IncomingsPalletPosition.IncomingsPalletPositionPackingType.SET,
                createDate = LocalDateTime(2024, 1, 1, 12, 0, 0),
                egaisState = EgaisState.Unblock,
                egaisAlcoStatus = null,
                plannedQuantity = false
            ),
            quantityField = 3,
            quantityTG = 2,
            quantityBox = 1,
            quantitySet = 1,
            isRepeat = false,
            isShowPalletType = true
        )

        // remember keeps one lambda instance across recompositions, so the sheet receives the same
        // onDismiss each time instead of a new object. Its empty body means dismissing the sheet
        // changes nothing.
        val onDismiss = remember {
            {

            }
        }
        // The sheet is given only state and onDismiss, so any other action it offers is handled
        // inside it or not at all.
        AddExciseAlcoholIncomingsBottomSheet(state = state, onDismiss = onDismiss)
    }

    /**
     * Same data as lambda-4 except units ST and isShowPalletType false. Comparing the two shows
     * how the sheet reacts to the unit code and to that flag.
     */
    val `lambda-5`: @Composable () -> Unit = @Composable {
        val state = AddExciseAlcoholIncomingsComponent.State(
            egaisId = 1,
            position = IncomingsPalletPosition(
                id = "1",
                traceId = "123456",
                weight = 10.0,
                quantity = null,
                name = "Элитная водка 0.5л",
                ean = "1",
                box = null,
                day = null,
                grossWeight = null,
                isScanned = false,
                isPallet = false,
                skuId = null,
                units = UomCode.ST,
                place = null,
                pallet = null,
                palletId = null,
                type = IncomingsPalletPosition.IncomingsPalletPositionType.ALCOHOL,
                packingType = IncomingsPalletPosition.IncomingsPalletPositionPackingType.SET,
                createDate = LocalDateTime(2024, 1, 1, 12, 0, 0),
                egaisState = EgaisState.Unblock,
                egaisAlcoStatus = null,
                plannedQuantity = false
            ),
            quantityField = 3,
            quantityTG = 2,
            quantityBox = 1,
            quantitySet = 1,
            isRepeat = false,
            isShowPalletType = false
        )

        val onDismiss = remember {
            {

            }
        }
        AddExciseAlcoholIncomingsBottomSheet(state = state, onDismiss = onDismiss)
    }

    /**
     * Equal to lambda-5 apart from errorMessage and errorHint. This sheet renders both of them
     * together with the same counts 3, 2, 1, 1.
     */
    val `lambda-6`: @Composable () -> Unit = @Composable {
        val state = AddExciseAlcoholIncomingsComponent.State(
            egaisId = 1,
            position = IncomingsPalletPosition(
                id = "1",
                traceId = "123456",
                weight = 10.0,
                quantity = null,
                name = "Элитная водка 0.5л",
                ean = "1",
                box = null,
                day = null,
                grossWeight = null,
                isScanned = false,
                isPallet = false,
                skuId = null,
                units = UomCode.ST,
                place = null,
                pallet = null,
                palletId = null,
                type = IncomingsPalletPosition.IncomingsPalletPositionType.ALCOHOL,
                packingType = IncomingsPalletPosition.IncomingsPalletPositionPackingType.SET,
                createDate = LocalDateTime(2024, 1, 1, 12, 0, 0),
                egaisState = EgaisState.Unblock,
                egaisAlcoStatus = null,
                plannedQuantity = false
            ),
            quantityField = 3,
            quantityTG = 2,
            quantityBox = 1,
            quantitySet = 1,
            isRepeat = false,
            isShowPalletType = false,
            errorMessage = "Ошибка сканирования",
            errorHint = "Повторите сканирование"
        )

        val onDismiss = remember {
            {

            }
        }
        AddExciseAlcoholIncomingsBottomSheet(state = state, onDismiss = onDismiss)
    }

    /**
     * Switches packingType to BOX and uses quantityField 1, quantityTG 5, quantityBox 0 and
     * quantitySet 0. This makes it the only sample where both box and set counts are zero.
     */
    val `lambda-7`: @Composable () -> Unit = @Composable {
        val state = AddExciseAlcoholIncomingsComponent.State(
            egaisId = 1,
            position = IncomingsPalletPosition(
                id = "1",
                traceId = "123456",
                weight = 10.0,
                quantity = null,
                name = "Элитная водка 0.5л",
                ean = "1",
                box = null,
                day = null,
                grossWeight = null,
                isScanned = false,
                isPallet = false,
                skuId = null,
                units = UomCode.ST,
                place = null,
                pallet = null,
                palletId = null,
                type = IncomingsPalletPosition.IncomingsPalletPositionType.ALCOHOL,
                packingType = IncomingsPalletPosition.IncomingsPalletPositionPackingType.BOX,
                createDate = LocalDateTime(2024, 1, 1, 12, 0, 0),
                egaisState = EgaisState.Unblock,
                egaisAlcoStatus = null,
                plannedQuantity = false
            ),
            quantityField = 1,
            quantityTG = 5,
            quantityBox = 0,
            quantitySet = 0,
            isRepeat = false,
            isShowPalletType = false
        )

        val onDismiss = remember {
            {

            }
        }
        // Built the same way as the other three sheets. A new variant can copy this block and
        // change only the State fields under test.
        AddExciseAlcoholIncomingsBottomSheet(state = state, onDismiss = onDismiss)
    }
}
