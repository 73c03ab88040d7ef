/*
 * Helpers for the acceptance UI: a weight-tolerance check that compares nullable float weights
 * using decimal arithmetic, composables that choose a 16-size polygon icon and theme tint for each
 * veterinary status, and a check for whether an alcohol code is blocked. VeterinaryStatusIcon
 * picks the icon shape and passes it through ToModifiedIcon, which takes its tint from
 * getStatusColor, so the two mappings must stay in step for the same status.
 */
package ru.x5.mrm.acceptance.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import java.math.BigDecimal
import ru.x5.mrm.acceptance.domain.VeterinaryStatusType
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.AppIcon
import ru.x5.mrm.composeResources.icon.Icon

// Compares the absolute difference between the actual and registry weights with minDiffWeight.
internal fun isConsistentWeight(
    actualWeight: Float?,
    registryWeight: Float?,
    minDiffWeight: Float
): Boolean {
    // Converting through toString takes the float's short decimal form, so 1.1f becomes exactly
    // 1.1 rather than its binary expansion, and tolerance comparisons are not thrown off by float
    // noise.
    val setActualWeight = actualWeight?.let { BigDecimal(it.toString()) }
    val setRegistryWeight = registryWeight?.let { BigDecimal(it.toString()) }
    val setPriceMinDiff = BigDecimal(minDiffWeight.toString())

    // Stays zero when either weight is null.
    var localDifference = BigDecimal(0)
    if (setActualWeight != null && setRegistryWeight != null) {
        when {
            setActualWeight >= setRegistryWeight ->
                localDifference = setActualWeight - setRegistryWeight
            setActualWeight < setRegistryWeight ->
                localDifference = setRegistryWeight - setActualWeight
        }
    }
    // Example: actual 1.2, registry 1.0, min 0.2 gives a difference of 0.2, which is at least 0.2,
    // so the result is true. With a null registry weight the difference stays 0, so the result is
    // true only if min is at most 0.
    return actualWeight != null && localDifference >= setPriceMinDiff
}

@Composable
internal fun AppIcon.ToModifiedIcon(
    modifier: Modifier = Modifier,
    vetStatus: VeterinaryStatusType
) {
    // The tint comes from the same status that chose the icon.
    this.Icon(
        modifier = modifier,
        tint = vetStatus.getStatusColor()
    )
}

@Composable
fun VeterinaryStatusIcon(
    modifier: Modifier = Modifier,
    vetStatus: VeterinaryStatusType,
) {
    // EXIST gets a check, four intermediate states get a question mark, and three failure states
    // get a cross.
    when (vetStatus) {
        VeterinaryStatusType.EXIST ->
            AppTheme.icons.x16.checkPolygonFilled.ToModifiedIcon(modifier, vetStatus)
        VeterinaryStatusType.ACCIDENT ->
            AppTheme.icons.x16.questionPolygonFilled.ToModifiedIcon(modifier, vetStatus)
        VeterinaryStatusType.MANUAL_SELECTION ->
            AppTheme.icons.x16.questionPolygonFilled.ToModifiedIcon(modifier, vetStatus)
        VeterinaryStatusType.REQUEST ->
            AppTheme.icons.x16.questionPolygonFilled.ToModifiedIcon(modifier, vetStatus)
        VeterinaryStatusType.UNKNOWN ->
            AppTheme.icons.x16.questionPolygonFilled.ToModifiedIcon(modifier, vetStatus)
        VeterinaryStatusType.NOT_EXIST ->
            AppTheme.icons.x16.crossPolygonFilled.ToModifiedIcon(modifier, vetStatus)
        VeterinaryStatusType.EMPTY ->
            AppTheme.icons.x16.crossPolygonFilled.ToModifiedIcon(modifier, vetStatus)
        VeterinaryStatusType.ERROR ->
            AppTheme.icons.x16.crossPolygonFilled.ToModifiedIcon(modifier, vetStatus)
    }
}

@Composable
fun VeterinaryStatusType.getStatusColor(): Color =
    when (this) {
        VeterinaryStatusType.EXIST -> AppTheme.colors.positive
        VeterinaryStatusType.ACCIDENT -> AppTheme.colors.attention
        VeterinaryStatusType.MANUAL_SELECTION -> AppTheme.colors.attention
        VeterinaryStatusType.REQUEST -> AppTheme.colors.attention
        // UNKNOWN shares the question icon but is tinted secondary rather than attention.
        VeterinaryStatusType.UNKNOWN -> AppTheme.colors.iconSecondary
        VeterinaryStatusType.NOT_EXIST -> AppTheme.colors.negative
        VeterinaryStatusType.EMPTY -> AppTheme.colors.negative
        VeterinaryStatusType.ERROR -> AppTheme.colors.negative
    }

fun isBlockedByEgais(
    alcoholCode: String?,
    isBlocked: Boolean?
): Boolean {
    // Example: "A" with a null flag gives true, "A" with false gives false, and any code other
    // than "A" or "M", or a null code, gives false.
    val result = alcoholCode != null && ((alcoholCode == "A"
            || alcoholCode == "M")
            && (isBlocked == null || isBlocked))
    return result
}
