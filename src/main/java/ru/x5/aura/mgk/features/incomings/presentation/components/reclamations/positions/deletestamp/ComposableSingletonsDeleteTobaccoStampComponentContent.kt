/*
 * Holds composable lambdas that are each created once and then reused. They are a one-line scan
 * label, an info icon, two empty scanner slots, and two renderings of
 * DeleteTobaccoStampBottomSheetContent built from fixed reclamation, pallet and position values.
 * Each of the six fields wraps its body with composableLambdaInstance under an integer key equal
 * to the number in the field's name. The two bottom sheet renderings take identical values except
 * isCheckLoading, which the second sets to true. Each rendering takes one of the empty lambdas
 * from this object as its scannerContent.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.deletestamp

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.text.style.TextOverflow

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.txt_scan

import kotlinx.datetime.LocalDateTime

import org.jetbrains.compose.resources.stringResource

import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.Reclamation
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationInfoCompletenessStatus
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPallet
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletPosition
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPositionStatus
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationStatus
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationType
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.info2
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Suppress("ktlint:standard:function-naming")
object `ComposableSingletons$DeleteTobaccoStampComponentContentKt` {

    /**
     * Text comes from the txt_scan string resource. With maxLines = 1 and Ellipsis, a longer
     * localized string is cut to one line ending in an ellipsis instead of wrapping.
     */
    internal val `lambda$-320754176`: @Composable () -> Unit = composableLambdaInstance(
        -320754176,
        false,
        @Composable {
            Text(
                text = stringResource(Res.string.txt_scan),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    ) as @Composable () -> Unit

    /**
     * The icon is tinted with HaloTheme.colors.ext.color1High. Its contentDescription is null, so
     * accessibility services get no label for it.
     */
    internal val `lambda$-1036163738`: @Composable () -> Unit = composableLambdaInstance(
        -1036163738,
        false,
        @Composable {
            Icon(
                icon = HaloIcons.X24.info2,
                contentDescription = null,
                tint = HaloTheme.colors.ext.color1High
            )
        }
    ) as @Composable () -> Unit

    /**
     * Empty body that draws nothing. It is passed as scannerContent to the first bottom sheet
     * rendering below.
     */
    internal val `lambda$1815667772`: @Composable () -> Unit = composableLambdaInstance(
        1815667772,
        false,
        @Composable { }
    ) as @Composable () -> Unit

    /**
     * First bottom sheet rendering; isCheckLoading is not passed, so whatever default
     * DeleteTobaccoStampComponent.State declares applies.
     */
    internal val `lambda$-1516161297`: @Composable () -> Unit = composableLambdaInstance(
        -1516161297,
        false,
        @Composable {
            // Reclamation and ReclamationPalletPosition are built with positional arguments, so
            // reordering their constructor parameters would silently shift these values or break
            // compilation. The pallet is given scannedPalletIdx 3 with cntPallets 5, and the
            // position gets emptyList() for one list parameter and nulls for most optional ones.
            DeleteTobaccoStampBottomSheetContent(
                state = DeleteTobaccoStampComponent.State(
                    reclamation = Reclamation(
                        1L,
                        "АР-001",
                        ReclamationType.QUANTITY,
                        "123456789012",
                        "ООО Поставщик",
                        null,
                        null,
                        ReclamationStatus.OPEN,
                        ReclamationInfoCompletenessStatus.NOT_COMPLETE,
                        1L,
                        null,
                        null,
                        null,
                        null
                    ),
                    pallet = ReclamationPallet(
                        id = 1L,
                        stampCode = "PAL-001",
                        cntPallets = 5,
                        scannedPalletIdx = 3
                    ),
                    position = ReclamationPalletPosition(
                        "pos-1",
                        "ART-001",
                        "Товар Тестовый",
                        UomCode.ST,
                        10.0,
                        null,
                        ReclamationPositionStatus.CREATED,
                        8.0,
                        null,
                        emptyList(),
                        LocalDateTime(2024, 6, 20, 14, 0),
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null
                    )
                ),
                scannerContent = `lambda$1815667772`,
                onBackClick = { }
            )
        }
    ) as @Composable () -> Unit

    /**
     * Empty body passed as scannerContent to the second rendering. It is kept as its own instance
     * with its own key rather than sharing lambda$1815667772.
     */
    internal val `lambda$-1540622206`: @Composable () -> Unit = composableLambdaInstance(
        -1540622206,
        false,
        @Composable { }
    ) as @Composable () -> Unit

    /**
     * Second bottom sheet rendering. Its reclamation, pallet and position match the first
     * rendering field for field.
     */
    internal val `lambda$1217775215`: @Composable () -> Unit = composableLambdaInstance(
        1217775215,
        false,
        @Composable {
            // Only isCheckLoading = true differs from the rendering above, so comparing the two
            // shows just the effect of that flag on DeleteTobaccoStampBottomSheetContent.
            DeleteTobaccoStampBottomSheetContent(
                state = DeleteTobaccoStampComponent.State(
                    reclamation = Reclamation(
                        1L,
                        "АР-001",
                        ReclamationType.QUANTITY,
                        "123456789012",
                        "ООО Поставщик",
                        null,
                        null,
                        ReclamationStatus.OPEN,
                        ReclamationInfoCompletenessStatus.NOT_COMPLETE,
                        1L,
                        null,
                        null,
                        null,
                        null
                    ),
                    pallet = ReclamationPallet(
                        id = 1L,
                        stampCode = "PAL-001",
                        cntPallets = 5,
                        scannedPalletIdx = 3
                    ),
                    position = ReclamationPalletPosition(
                        "pos-1",
                        "ART-001",
                        "Товар Тестовый",
                        UomCode.ST,
                        10.0,
                        null,
                        ReclamationPositionStatus.CREATED,
                        8.0,
                        null,
                        emptyList(),
                        LocalDateTime(2024, 6, 20, 14, 0),
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null
                    ),
                    isCheckLoading = true
                ),
                scannerContent = `lambda$-1540622206`,
                onBackClick = { }
            )
        }
    ) as @Composable () -> Unit
}
