/*
 * Shows a product's shelf-life status as a status block whose text, icon and color come from
 * comparing the days left before expiry with a markdown threshold. The three resolvers share one
 * band order: above the threshold is fine, 1 to the threshold is a warning, and zero or below is
 * overdue. Changing a band in one resolver without the others makes text, icon and color disagree.
 */
package ru.x5.mrm.composeUiComponents.product

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import kotlin.math.abs
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.AppIcon
import ru.x5.mrm.composeUiComponents.status.StatusBlock
import ru.x5.mrm.resources.R

@Composable
fun ExpirationDateBlock(
    daysBeforeExpire: Int,
    markdownDays: Int,
    modifier: Modifier = Modifier,
    buttonText: String? = null,
    onButtonClick: (() -> Unit)? = null
) {
    StatusBlock(
        text = resolveProductStatusText(daysBeforeExpire, markdownDays),
        icon = resolveIcon(daysBeforeExpire, markdownDays),
        color = resolveStatusColor(daysBeforeExpire, markdownDays),
        modifier = modifier,
        buttonText = buttonText,
        onButtonClick = onButtonClick
    )
}

@Composable
private fun resolveIcon(
    daysBeforeExpire: Int,
    markdownDays: Int
): AppIcon = when {
    daysBeforeExpire > markdownDays -> AppTheme.icons.x24.checkOutlined
    // If markdownDays is below 1 this range is empty, so every non-positive day count falls
    // through to the overdue branch.
    daysBeforeExpire in 1..markdownDays -> AppTheme.icons.x24.warningTriangleOutlined
    else -> AppTheme.icons.x24.warningFilled
}

@Composable
private fun resolveProductStatusText(
    daysBeforeExpire: Int,
    markdownDays: Int
): String {
    val bestBefore = stringResource(id = R.string.best_for)
    val leftString = stringResource(R.string.left)
    val overdueString = stringResource(id = R.string.overdue_short)
    // The absolute value lets overdue counts use the same plural form, so -3 reads as three days
    // after the overdue label.
    val daysString = pluralStringResource(
        R.plurals.days_count,
        abs(daysBeforeExpire),
        abs(daysBeforeExpire)
    )

    return when {
        daysBeforeExpire > markdownDays ->
            "${bestBefore} $daysString"
        daysBeforeExpire in 1..markdownDays ->
            "${leftString} $daysString"
        else ->
            "${overdueString} $daysString"
    }
}

@Composable
private fun resolveStatusColor(
    daysBeforeExpire: Int,
    markdownDays: Int
): Color = when {
    daysBeforeExpire > markdownDays -> AppTheme.colors.positive
    daysBeforeExpire in 1..markdownDays -> AppTheme.colors.attention
    else -> AppTheme.colors.negative
}

@Preview
@Composable
private fun ProductStatusPreview() {
    AppTheme {
        // Here 9 exceeds 5, so the preview shows the positive band.
        ExpirationDateBlock(daysBeforeExpire = 9, markdownDays = 5)
    }
}
