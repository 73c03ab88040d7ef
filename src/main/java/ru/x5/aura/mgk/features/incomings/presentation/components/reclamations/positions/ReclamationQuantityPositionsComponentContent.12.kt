package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions

import kotlinx.datetime.LocalDateTime
import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletPosition
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletPositionAffordances
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPositionStatus
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.ReclamationQuantityPositionsComponent.PositionCheckable

/**
 * Создание тестовых данных для preview.
 */
private fun createMockPositions(isChecked: Boolean): List<PositionCheckable> = listOf(
    PositionCheckable(
        position = ReclamationPalletPosition(
            "1",
            "000001",
            "Молоко ПРОСТОКВАШИНО 3,2%",
            UomCode.ST,
            10.0,
            LocalDateTime(2024, 1, 15, 10, 30),
            ReclamationPositionStatus.CREATED,
            8.0,
            LocalDateTime(2024, 12, 31, 0, 0),
            emptyList(),
            LocalDateTime(2024, 6, 20, 14, 0),
            listOf(ReclamationPalletPositionAffordances.POSITION_DELETABLE),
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
        isChecked = isChecked
    ),
    PositionCheckable(
        position = ReclamationPalletPosition(
            "2",
            "000002",
            "Хлеб Бородинский",
            UomCode.ST,
            24.0,
            LocalDateTime(2024, 2, 10, 8, 0),
            ReclamationPositionStatus.APPR,
            24.0,
            LocalDateTime(2024, 2, 17, 0, 0),
            emptyList(),
            LocalDateTime(2024, 6, 21, 9, 45),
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
        isChecked = isChecked
    ),
    PositionCheckable(
        position = ReclamationPalletPosition(
            "3",
            "000003",
            null,
            UomCode.KG,
            50.0,
            null,
            ReclamationPositionStatus.DEL,
            305.0,
            null,
            emptyList(),
            LocalDateTime(2024, 6, 22, 16, 20),
            listOf(
                ReclamationPalletPositionAffordances.POSITION_DELETABLE,
                ReclamationPalletPositionAffordances.CAN_REMOVE_TOBACCO_STAMP
            ),
            null,
            "Повреждена упаковка",
            "Брак",
            null,
            30.0,
            "Вмятина",
            15.0,
            "ООО Поставщик",
            "Комментарий к причине"
        ),
        isChecked = false
    )
)
