/*
 * Events the detail screen sends for handling: an initial load with its data and a manual-entry
 * flag, field edits, error messages set from outside, and the back, save and GkAuthSuccess
 * actions.
 */
package ru.x5.mrm.manufacture.ui.detail.model

import java.time.LocalDate
import java.time.LocalTime
import ru.x5.mrm.manufacture.ui.ManufactureData

sealed class ManufactureDetailUIEvent {
    class Init(val manufactureData: ManufactureData, val isManuallyEntered: Boolean) : ManufactureDetailUIEvent()
    /**
     * Each error event carries a message, or null to clear it, as the state manager's error
     * setters expect.
     */
    class QuantityErrorChange(val error: String?) : ManufactureDetailUIEvent()
    class SentToStoreDateTimeErrorChange(val error: String?) : ManufactureDetailUIEvent()
    class ProductionDateTimeErrorChange(val error: String?) : ManufactureDetailUIEvent()
    class QuantityChange(val quantity: Float?) : ManufactureDetailUIEvent()
    /**
     * Date and time arrive as separate events, though UiProduct keeps each timestamp as one
     * LocalDateTime.
     */
    class SentToStoreDateChange(val date: LocalDate) : ManufactureDetailUIEvent()
    class SentToStoreTimeChange(val time: LocalTime) : ManufactureDetailUIEvent()
    class ProductionDateChange(val date: LocalDate) : ManufactureDetailUIEvent()
    class ProductionTimeChange(val time: LocalTime) : ManufactureDetailUIEvent()
    object BackClick : ManufactureDetailUIEvent()
    object Save : ManufactureDetailUIEvent()
    object GkAuthSuccess : ManufactureDetailUIEvent()


}
