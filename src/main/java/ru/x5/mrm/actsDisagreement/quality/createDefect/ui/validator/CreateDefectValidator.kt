/*
 * Checks a Defect form and returns a CreateDefectErrors holding one message per field, where null
 * means that field passes. validate runs one private check per field and needs no call order,
 * since each check only reads the defect. Most checks fall back on validateRequired, which gives
 * the shared required-field text. Fixed messages are resolved lazily through resourceDelegate,
 * while range messages are formatted with the limits actually applied.
 */
package ru.x5.mrm.actsDisagreement.quality.createDefect.ui.validator

import ru.x5.mrm.actsDisagreement.quality.createDefect.domain.CreateDefectErrors
import ru.x5.mrm.actsDisagreement.quality.createDefect.domain.Defect
import ru.x5.mrm.actsDisagreement.quality.createDefect.domain.DefectExpirationUnitType
import ru.x5.mrm.core.ktx.getOrEmpty
import ru.x5.mrm.core.ktx.toStringWithDecimalSymbols
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate

/**
 * Lower bound on percent used only when defect.allowableDefectRate is null.
 */
private const val MIN_PERCENT_DEFECT = 3f
/**
 * Inclusive hour range, enforced only when the expiration unit type is HOUR.
 */
private const val MIN_EXPIRATION_UNIT_COUNT_IN_HOURS = 12
private const val MAX_EXPIRATION_UNIT_COUNT_IN_HOURS = 72
/**
 * Public fallback limit for attachment volume when the defect carries no maxVolumeActAttachments.
 */
const val MAX_VOLUME_VALUE = 20

class CreateDefectValidator(private val resourceDelegate: ResourceDelegate) {

    private val requiredFieldError by resourceDelegate.lazyString(R.string.required_field)
    private val quantityError by resourceDelegate.lazyString(R.string.create_defect_quantity_error)
    private val typeError by resourceDelegate.lazyString(R.string.create_defect_type_error)
    private val volumeErrorMessage by resourceDelegate.lazyString(R.string.volume_error_message)

    fun validate(defect: Defect): CreateDefectErrors = CreateDefectErrors(
        type = getTypeError(defect),
        quantity = getQuantityError(defect),
        percent = getPercentError(defect),
        expirationUnitCount = getExpirationUnitCountError(defect),
        expirationDateUnitType = validateRequired(defect.expirationUnitType),
        comment = validateRequired(defect.comment),
        supplierName = validateRequired(defect.supplierName),
        createdDate = validateRequired(defect.dateCreated),
        createdTime = validateRequired(defect.timeCreated),
        volumeError = getVolumeError(defect),
    )

    /**
     * Text that is not an integer parses to null and gets the required-field error. With HOUR, "6"
     * gives the range error and "24" passes. With any other unit, "6" passes.
     */
    private fun getExpirationUnitCountError(defect: Defect): String? {
        val count = defect.expirationUnitCount?.toIntOrNull()
        val unitType = DefectExpirationUnitType.nameOf(defect.expirationUnitType)
        if (count != null && unitType == DefectExpirationUnitType.HOUR) {
            if (count !in MIN_EXPIRATION_UNIT_COUNT_IN_HOURS..MAX_EXPIRATION_UNIT_COUNT_IN_HOURS) {
                return resourceDelegate.getString(
                    R.string.expiration_date_range_error_message,
                    MIN_EXPIRATION_UNIT_COUNT_IN_HOURS,
                    MAX_EXPIRATION_UNIT_COUNT_IN_HOURS
                )
            }
        }
        return validateRequired(count)
    }

    private fun getVolumeError(defect: Defect): String? {
        val currentValue = defect.currentAttachmentVolume
        val maxValue = defect.maxVolumeActAttachments ?: MAX_VOLUME_VALUE
        // The comparison is strict, so a volume equal to the limit passes: 20 of 20 is fine, 21 is
        // an error.
        val isError = currentValue > maxValue
        return if (isError) volumeErrorMessage else null
    }

    private fun getTypeError(defect: Defect): String? {
        // A null type returns the required-field error. A type found in otherRelatedDefectNameList
        // is rejected with typeError.
        val type = defect.type ?: return validateRequired(defect.type)
        return if (type in defect.otherRelatedDefectNameList) typeError else null
    }

    private fun getPercentError(defect: Defect): String? {
        // When no rate is given the minimum is 3. A percent of 2.5 then fails, with the minimum
        // formatted into the message, while exactly 3 passes because the check is strict
        // less-than.
        val minPercentDefect = defect.allowableDefectRate?.toFloat() ?: MIN_PERCENT_DEFECT
        val percent = defect.percent
        if (percent == null) {
            return validateRequired(percent)
        } else if (percent < minPercentDefect) {
            return resourceDelegate.getString(
                R.string.create_defect_percent_error,
                minPercentDefect.toStringWithDecimalSymbols().getOrEmpty()
            )
        }
        return null
    }

    private fun getQuantityError(defect: Defect): String? {
        val quantity = defect.quantity
        if (quantity == null) {
            return validateRequired(quantity)
        } else if (quantity > defect.availableBalance) {
            return quantityError
        }
        return null
    }

    /**
     * This is generic so numbers, strings and other types share it. Only a String is checked for
     * emptiness, so a whitespace-only string passes.
     */
    private fun <T> validateRequired(value: T?): String? {
        if (value == null || (value is String && value.isEmpty())) return requiredFieldError
        return null
    }
}
