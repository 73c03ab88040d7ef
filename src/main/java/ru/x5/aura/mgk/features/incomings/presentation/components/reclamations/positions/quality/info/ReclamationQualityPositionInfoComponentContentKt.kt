package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.quality.info

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.datetime.LocalDateTime
import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.Reclamation
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationAffordances
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationInfoCompletenessStatus
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationItemsType
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPallet
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletPosition
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletPositionAffordances
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPositionStatus
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationStatus
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationType
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

// Mock state for previews; the position's optional fields are only set when isFilled is true.
private fun createMockState(
    isEditable: Boolean = true,
    isFilled: Boolean = !isEditable
): ReclamationQualityPositionInfoComponent.State = ReclamationQualityPositionInfoComponent.State(
    Reclamation(
        1L,
        "REC-2024-001",
        ReclamationType.QUALITY,
        "123456789012",
        "ООО Поставщик",
        null,
        null,
        ReclamationStatus.CREATED,
        ReclamationInfoCompletenessStatus.NOT_COMPLETE,
        1L,
        null,
        null,
        ReclamationItemsType.NONFROV,
        if (isEditable) listOf(ReclamationAffordances.RECLAMATION_EDITABLE) else emptyList()
    ),
    ReclamationPallet(
        1L,
        "1234567890",
        1,
        0
    ),
    ReclamationPalletPosition(
        "1",
        "10003",
        "Podravka Приправа Vegeta 75г",
        UomCode.ST,
        2.0,
        if (isFilled) LocalDateTime(2024, 6, 1, 0, 0) else null,
        ReclamationPositionStatus.CREATED,
        2.0,
        if (isFilled) LocalDateTime(2024, 12, 31, 0, 0) else null,
        emptyList(),
        LocalDateTime(2024, 6, 20, 14, 0),
        listOf(ReclamationPalletPositionAffordances.POSITION_MANUALLY_EDITABLE),
        null,
        null,
        if (isFilled) "Упаковка повреждена при транспортировке" else null,
        2.0,
        if (isFilled) 50.0 else null,
        if (isFilled) "Механическое повреждение" else null,
        if (isFilled) 1.0 else null,
        if (isFilled) "ООО Производитель" else null,
        null
    )
)

// Scaffold shown by the filled-state preview.
@Composable
private fun FilledPreviewContent(state: ReclamationQualityPositionInfoComponent.State) {
    // The bar and intent callbacks are empty because nothing handles them in a preview. The
    // Scaffold passes the space taken by the top and bottom bars as paddingValues, and that
    // padding must go on the content's modifier; without it the position fields would be drawn
    // underneath both bars. BottomBar gets state.canApply from the state it is given, so the mock
    // state's editable and filled flags decide what the bottom bar shows.
    Scaffold(
        topBar = {
            TopBar(onBackClick = {})
        },
        bottomBar = {
            val canApply = state.canApply
            BottomBar(canApply, {})
        },
        containerColor = HaloTheme.colors.surface_0
    ) { paddingValues ->
        QualityPositionInfoContent(
            state = state,
            onIntent = {},
            modifier = Modifier.fillMaxSize().padding(paddingValues)
        )
    }
}
