/*
 * Holds ready-made composable lambdas for the reclamation info screen, kept as values of a single
 * object so callers can pass the same instances instead of building new ones. The small lambdas
 * render a back-arrow icon and the text labels for apply, receiving time and a pallet control
 * number that is not selected. The larger ones build sample screens. One lays out a Scaffold from
 * the top bar, bottom bar and a form filled with mock reclamation data. The other shows a pallet
 * control number picker over three mock entries.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.info

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.reclamation_info_pallet_control_number_not_selected
import brilerel.features.incomings.presentation.generated.resources.reclamation_info_receiving_time
import brilerel.features.incomings.presentation.generated.resources.txt_apply

import org.jetbrains.compose.resources.stringResource

import ru.x5.aura.mgk.features.incomings.domain.model.PalletControlNumber
import ru.x5.aura.mgk.features.incomings.domain.model.ReclamationInfo
import ru.x5.aura.mgk.features.incomings.domain.model.ReclamationType
import ru.x5.aura.mgk.features.incomings.domain.model.TransportViolation
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime

@Suppress("ktlint:standard:function-naming")
internal object `ComposableSingletons$DefaultReclamationInfoComponentContentKt` {
    /**
     * Icon-only slot content with no content description, so accessibility services get no label
     * for the back arrow.
     */
    internal val `lambda$-970856225`: @Composable () -> Unit =
        @Composable { ->
            Icon(
                icon = HaloIcons.X24.arrowLeft,
                contentDescription = null,
            )
        }

    /**
     * Apply label in the compact large body style. The lambda at the later apply entry renders
     * exactly the same Text, so changing the look of one does not change the other.
     */
    internal val `lambda$-106430603`: @Composable () -> Unit =
        @Composable { ->
            Text(
                text = stringResource(Res.string.txt_apply),
                style = HaloTheme.typography.bodyLargeCompact,
            )
        }

    /**
     * Receiving-time label with no explicit color or style, so it takes whatever the enclosing
     * Text defaults and theme provide.
     */
    internal val `lambda$-25670631`: @Composable () -> Unit =
        @Composable { ->
            Text(
                text = stringResource(Res.string.reclamation_info_receiving_time),
            )
        }

    /**
     * Placeholder text for when no pallet control number is chosen, drawn with the onSurface color
     * so it stays readable on the surface-colored backgrounds used below.
     */
    internal val `lambda$-1978513992`: @Composable () -> Unit =
        @Composable { ->
            Text(
                text = stringResource(Res.string.reclamation_info_pallet_control_number_not_selected),
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.bodyLarge,
            )
        }

    internal val `lambda$-874776688`: @Composable () -> Unit =
        @Composable { ->
            Text(
                text = stringResource(Res.string.txt_apply),
                style = HaloTheme.typography.bodyLargeCompact,
            )
        }

    /**
     * Top bar for the sample Scaffold. The back handler is empty, so tapping back in the sample
     * does nothing.
     */
    internal val `lambda$457563925`: @Composable () -> Unit =
        @Composable { ->
            ReclamationInfoTopBar(
                onBackClick = { },
            )
        }

    /**
     * Bottom bar for the sample Scaffold. Its apply handler is empty, so pressing apply has no
     * effect.
     */
    internal val `lambda$-53448234`: @Composable () -> Unit =
        @Composable { ->
            ReclamationInfoBottomBar(
                onApply = { },
            )
        }

    // Scaffold content of the form preview, filled with mock data
    internal val `lambda$-1964326368`: @Composable (PaddingValues) -> Unit =
        @Composable { paddings ->
            val mockReclamation =
                ReclamationInfo(
                    id = 912672214,
                    type = ReclamationType.QUALITY,
                    drawer = "Иванов И.И.",
                    date = LocalDate(2025, 6, 9),
                    time = LocalTime(10, 30, 0),
                    lpn = "X520KK77",
                    transportType = "Грузовик",
                    transportStatus = "На складе",
                    loadingGates = 10,
                    shopsAmount = 8,
                    isRecount = false,
                    areAdditionalDocumentsAttached = true,
                    areTransportCompliant = true,
                    isCheckDocumentsRequired = false,
                    description =
                        "Повреждена упаковка на 2-х паллетах с молочной продукцией. Повреждена упаковка",
                    title = "Нарушение температурного реж",
                    department = "Андреев А.А.",
                    manager = "Сидоров С.С.",
                    carrier = "Козлов К.К.",
                    augur = "Морозов М.М.",
                    isAnonymous = false,
                    isVisible = false,
                    isDraft = true,
                    palletControlNumber =
                        PalletControlNumber(
                            id = 1L,
                            value = "PCN-2024-005",
                        ),
                    isClosed = true,
                    violation =
                        TransportViolation(
                            temperatureMode = "Нарушение температурного режима",
                            conditions = "Температура в кузове выше нормы на 5 градусов",
                            recommendations = "Рекомендуется проверить холодильное оборудование",
                        ),
                    docNumber = null,
                    isInternal = true,
                    comment = null,
                )

            // The form gets a State built from the mock with isDetailed and shouldValidate both
            // true. The updateReclamation callback is empty, so any change the form reports is
            // dropped and the shown data stays the mock. In the modifier chain, padding comes
            // before verticalScroll, so the Scaffold insets shrink the scroll viewport itself and
            // content cannot scroll under the bars.
            ReclamationInfoForm(
                state =
                    ReclamationInfoComponent.State(
                        reclamation = mockReclamation,
                        isDetailed = true,
                    ),
                updateReclamation = { },
                shouldValidate = true,
                modifier =
                    Modifier
                        .fillMaxSize()
                        .padding(paddings)
                        .verticalScroll(rememberScrollState()),
            )
        }

    /**
     * Sample of the whole screen, meant to run inside a FlowColumn receiver. It wires the top bar,
     * bottom bar and mock form lambdas into one Scaffold on the theme surface color. Scaffold
     * passes its measured bar insets to the content lambda as PaddingValues.
     */
    internal val `lambda$1742464849`: @Composable FlowColumnScope.() -> Unit =
        {
            Scaffold(
                modifier = Modifier,
                topBar = `lambda$457563925`,
                bottomBar = `lambda$-53448234`,
                containerColor = HaloTheme.colors.surface,
                content = `lambda$-1964326368`,
            )
        }

    /**
     * Sample of the pallet control number picker with three entries whose ids are 1, 2 and 3. The
     * selected value 2L matches the entry with id 2, "PCN-2024-002", so that entry is the one
     * shown as selected. Both callbacks are empty, so the selection cannot change.
     */
    internal val `lambda$2109212628`: @Composable FlowColumnScope.() -> Unit =
        {
            val mockPalletNumbers =
                listOf(
                    PalletControlNumber(
                        id = 1L,
                        value = "PCN-2024-001",
                    ),
                    PalletControlNumber(
                        id = 2L,
                        value = "PCN-2024-002",
                    ),
                    PalletControlNumber(
                        id = 3L,
                        value = "PCN-2024-003",
                    ),
                )

            Surface(
                color = HaloTheme.colors.surface,
                content = {
                    PalletControlNumberContent(
                        palletControlNumbers = mockPalletNumbers,
                        selected = 2L,
                        onSelected = { },
                        onApply = { },
                    )
                },
            )
        }
}
