/*
 * The two quality check kinds that QualityTypeMapper resolves task names to.
 */
package ru.x5.mrm.qualityFreshFrov.model

enum class QualityType {
    FRESH_CONTROL,
    FROB_CONTROL,
}
