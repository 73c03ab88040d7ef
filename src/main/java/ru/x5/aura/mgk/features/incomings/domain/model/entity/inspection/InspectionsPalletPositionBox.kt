package ru.x5.aura.mgk.features.incomings.domain.model.entity.inspection

import kotlinx.serialization.Serializable
import ru.x5.aura.mgk.features.incomings.domain.model.EgaisState

@Serializable
data class InspectionsPalletPositionBox (
    val id: Long,
    val boxNumber: String,
    val checkStatus: BoxStatus,
    val isFinished: Boolean,
    val requiredStamps: Int,
    val scannedStamps: Int,
    val isNoBox: Boolean,
    val egaisState: EgaisState
) {
    // A blocked EGAIS state always shows as a violation; an unfinished box shows its scanning progress
    val visibleState get() = when {
            // Checked before isFinished, so a blocked box shows VIOLATION even when finished with
            // SUCCESS.
            egaisState.isBlock() ->  BoxStatus.VIOLATION
            // The stored checkStatus is shown only once the box is finished.
            isFinished -> checkStatus
            else -> if (scannedStamps > 0) BoxStatus.STARTED else BoxStatus.NOT_CHECKED
        }

    @Serializable
    enum class BoxStatus { NOT_CHECKED, STARTED, SUCCESS, VIOLATION }
}
