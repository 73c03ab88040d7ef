/*
 * Adapts the shared double counter behaviour to inventory quantities. It builds one
 * DoubleTextFieldCounterBehavior from the available quantity and forwards every interface call to
 * it unchanged.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentInfo

import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.textFieldCounter.DoubleTextFieldCounterBehavior
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.textFieldCounter.TextFieldCounterBehavior

class LiTextFieldCounterBehavior(
    availableQuantity: Double,
    fractionAllowed: Boolean,
) : TextFieldCounterBehavior<Double> {

    /**
     * The range runs from minLiQuantity up to availableQuantity, with steps of 1.0 and rounding to
     * three places, which matches the 0.001 fractional minimum. For example, available 5.0 gives
     * 1.0..5.0 for pieces and 0.001..5.0 when fractions are allowed.
     */
    private val behavior = DoubleTextFieldCounterBehavior(
        roundDecimalPlaces = 3,
        delta = LI_QUANTITY_DELTA,
        range = minLiQuantity(availableQuantity, fractionAllowed)..availableQuantity,
    )

    override fun decrement(value: Double): Double = behavior.decrement(value)

    override val defaultAmount: Double
        get() = behavior.defaultAmount

    override fun increment(value: Double): Double = behavior.increment(value)

    override fun isAllowedInput(input: String): Boolean = behavior.isAllowedInput(input)

    override fun canDecrement(value: Double): Boolean = behavior.canDecrement(value)

    override fun canIncrement(value: Double): Boolean = behavior.canIncrement(value)

    override fun parseOrNull(input: String): Double? = behavior.parseOrNull(input)

    override fun valueToCommit(value: Double): Double = behavior.valueToCommit(value)
}
