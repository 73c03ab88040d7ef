/*
 * UI-side counterpart of QualityType, with the same two entry names.
 */
package ru.x5.mrm.qualityFreshFrov.model

enum class UiQualityType {
    FRESH_CONTROL,
    FROB_CONTROL,
}
