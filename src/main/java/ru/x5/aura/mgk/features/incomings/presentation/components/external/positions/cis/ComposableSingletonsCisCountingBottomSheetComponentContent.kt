/*
 * Holds ready-made composable lambdas for the CIS counting bottom sheet. Each one is built once by
 * composableLambdaInstance with a fixed integer key and kept as a field of a singleton object.
 * Three fields draw button labels from string resources with theme typography. One builds a sample
 * State and draws the whole BottomSheetContent with no-op handlers. The other twelve each call
 * StatusHeaderSection with one CisScanController.Status value and optional message or error text.
 * The fields share no mutable state, so they can be read in any order.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.cis

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import org.jetbrains.compose.resources.stringResource

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.cis_counting_bottom_sheet_cancel_cis_control
import brilerel.features.incomings.presentation.generated.resources.cis_counting_bottom_sheet_close
import brilerel.features.incomings.presentation.generated.resources.cis_counting_bottom_sheet_scan

import kotlinx.datetime.LocalDateTime

import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode
import ru.x5.aura.mgk.features.incomings.domain.model.EgaisState
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPalletPosition
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPalletPositionAffordances
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloDateTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.time.now

/**
 * Shared composable lambdas for the CIS counting bottom sheet: button labels,
 * the full sheet content preview and the status header in each scan status.
 */
@Suppress("UNCHECKED_CAST")
internal object `ComposableSingletons$CisCountingBottomSheetComponentContentKt` {
    /**
     * Every field is cast to Function2<Composer, Int, Unit>, the raw shape of a composable taking
     * the composer and change flags; that cast is unchecked, which the object-level suppression
     * silences. The state is built inside the body without remember, so a new State is constructed
     * on each recomposition.
     */
    internal val `lambda$-1250846800`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1250846800, false,
        @Composable {
            // Arguments are positional, so their order must match the State and
            // IncomingsPalletPosition constructors. The position carries the ADD_CIS affordance,
            // UomCode.ST, EgaisState.Unblock and a date-time from the imported now() helper, so
            // that field differs between runs. The sheet starts in WAITING_CIS_OR_GOODS_BARCODE
            // with an empty date field.
            val state = CisCountingBottomSheetComponent.State(
                123456L,
                IncomingsPalletPosition(
                    "12345",
                    "12345678",
                    10.0,
                    10.0,
                    "Молоко Домик в деревне 3.2% 1л",
                    "ORD-001",
                    null,
                    10.0,
                    null,
                    true,
                    false,
                    null,
                    UomCode.ST,
                    null,
                    null,
                    listOf(IncomingsPalletPositionAffordances.ADD_CIS),
                    IncomingsPalletPosition.IncomingsPalletPositionType.DEFAULT,
                    IncomingsPalletPosition.IncomingsPalletPositionPackingType.DEFAULT,
                    LocalDateTime.now(),
                    EgaisState.Unblock,
                    null,
                    true,
                ),
                5,
                false,
                null,
                null,
                HaloDateTextFieldState.Empty,
                CisScanController.Status.WAITING_CIS_OR_GOODS_BARCODE,
            )

            // All five trailing lambdas are empty handlers, so any action raised inside the sheet
            // does nothing here and only the state decides what is drawn.
            BottomSheetContent(
                state,
                {},
                {},
                {},
                {},
                {},
            )
        }
    ) as Function2<Composer, Int, Unit>

    /**
     * Scan button label. The integer key lets the runtime identify this lambda across
     * compositions. The text is resolved through the generated resource accessor rather than
     * hard-coded.
     */
    internal val `lambda$1253011740`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1253011740, false
    ) @Composable {
        Text(
            stringResource(Res.string.cis_counting_bottom_sheet_scan),
            style = HaloTheme.typography.bodyLargeCompact,
        )
    } as Function2<Composer, Int, Unit>

    /**
     * Label for cancelling CIS control. It uses bodyMediumCompact, unlike the scan and close
     * labels, which use bodyLargeCompact.
     */
    internal val `lambda$1897817619`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            1897817619, false,
            @Composable {
                Text(
                    stringResource(Res.string.cis_counting_bottom_sheet_cancel_cis_control),
                    style = HaloTheme.typography.bodyMediumCompact
                )
            }
        ) as Function2<Composer, Int, Unit>

    /**
     * Close button label, styled the same as the scan label.
     */
    internal val `lambda$1296873642`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1296873642, false,
        @Composable {
            Text(
                stringResource(Res.string.cis_counting_bottom_sheet_close),
                style = HaloTheme.typography.bodyLargeCompact
            )
        }
    ) as Function2<Composer, Int, Unit>

    /**
     * Header for the initial waiting status. Both text slots are null, so the status is the only
     * input that varies.
     */
    internal val `lambda$-643660369`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -643660369, false
    ) @Composable {
        StatusHeaderSection(
            CisScanController.Status.WAITING_CIS_OR_GOODS_BARCODE,
            null,
            null
        )
    } as Function2<Composer, Int, Unit>

    /**
     * Passes the same three arguments as the field above, so it draws an identical header under a
     * different key.
     */
    internal val `lambda$-1055654142`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1055654142, false,
        @Composable {
            StatusHeaderSection(
                CisScanController.Status.WAITING_CIS_OR_GOODS_BARCODE,
                null,
                null
            )
        }
    ) as Function2<Composer, Int, Unit>

    /**
     * The completed header puts its success text ("CIS successfully added") in the second slot and
     * leaves the error slot null.
     */
    internal val `lambda$1058295294`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1058295294, false
    ) @Composable {
        StatusHeaderSection(
            CisScanController.Status.COMPLETED,
            "КИЗ успешно добавлен",
            null,
        )
    } as Function2<Composer, Int, Unit>

    /**
     * Waiting for a single CIS; like every waiting status here, it passes no text in either slot.
     */
    internal val `lambda$-2070225521`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -2070225521, false
    ) @Composable {
        StatusHeaderSection(
            CisScanController.Status.WAITING_CIS,
            null,
            null,
        )
    } as Function2<Composer, Int, Unit>

    /**
     * Waiting for several CISes, again with no message or error text.
     */
    internal val `lambda$-760611615`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -760611615, false
    ) @Composable {
        StatusHeaderSection(
            CisScanController.Status.WAITING_CISES,
            null,
            null,
        )
    } as Function2<Composer, Int, Unit>

    /**
     * Waiting for the production date to be entered.
     */
    internal val `lambda$1391824557`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1391824557, false
    ) @Composable {
        StatusHeaderSection(
            CisScanController.Status.WAITING_PRODUCTION_DATE,
            null,
            null,
        )
    } as Function2<Composer, Int, Unit>

    /**
     * Waiting for a goods barcode only, as opposed to the combined CIS-or-barcode status above.
     */
    internal val `lambda$1391576010`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1391576010, false
    ) @Composable {
        StatusHeaderSection(
            CisScanController.Status.WAITING_GOODS_BARCODE,
            null,
            null,
        )
    } as Function2<Composer, Int, Unit>

    /**
     * Waiting for a confirmed CIS, with both text slots null.
     */
    internal val `lambda$-1140791386`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1140791386, false
    ) @Composable {
        StatusHeaderSection(
            CisScanController.Status.WAITING_CONFIRMED_CIS,
            null,
            null
        )
    } as Function2<Composer, Int, Unit>

    /**
     * This is the only field that fills the third slot, with the error text "Error adding CIS";
     * the message slot stays null.
     */
    internal val `lambda$585580504`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        585580504, false
    ) @Composable {
        StatusHeaderSection(
            CisScanController.Status.COMPLETED_WITH_ERROR,
            null,
            "Ошибка при добавлении КИЗ"
        )
    } as Function2<Composer, Int, Unit>

    /**
     * Cancellation reports its text ("CIS control cancelled") through the message slot rather than
     * the error slot, unlike COMPLETED_WITH_ERROR.
     */
    internal val `lambda$-1134464686`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1134464686, false
    ) @Composable {
        StatusHeaderSection(
            CisScanController.Status.COMPLETED_VIA_CANCEL,
            "Контроль КИЗ отменён",
            null,
        )
    } as Function2<Composer, Int, Unit>

    /**
     * Completion after the production date is unmarked, with the message "Production date removed"
     * in the second slot.
     */
    internal val `lambda$-661926241`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -661926241, false
    ) @Composable {
        StatusHeaderSection(
            CisScanController.Status.COMPLETED_VIA_UNMARK_PRODUCTION_DATE,
            "Дата производства снята",
            null
        )
    } as Function2<Composer, Int, Unit>

    /**
     * Completion that needs a check or return; its notice ("CIS requires checking") still goes in
     * the message slot, not the error slot.
     */
    internal val `lambda$2092593189`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        2092593189, false
    ) @Composable {
        StatusHeaderSection(
            CisScanController.Status.COMPLETED_WITH_CHECK_OR_RETURN,
            "КИЗ требует проверки",
            null
        )
    } as Function2<Composer, Int, Unit>
}
