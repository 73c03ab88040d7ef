/*
 * Renders one marking-stack position of a write-off document as a row of three equal-width
 * labelled columns: production date, expiration date and counted quantity. Both dates are
 * formatted once per value change and show "-" when absent. The quantity column's title depends on
 * addedWithDM, and its unit label appears only when a quantity exists. Each column goes through
 * the private Field helper, which places a caption title above the content it is given.
 */
package ru.x5.mrm.writeOffGk.ui.position

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.product.string
import ru.x5.mrm.composeUiComponents.product.stringByUnit
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.resources.R
import ru.x5.mrm.writeOffGk.ui.model.UiWriteOffDocumentPositionMarkingStack

@Composable
fun WriteOffDocumentPositionStack(
    data: UiWriteOffDocumentPositionMarkingStack,
    modifier: Modifier = Modifier,
) {
    // The date is keyed on productionDate, so formatting reruns only when that date changes and
    // not on every recomposition; a null date gives the "-" placeholder.
    val producedDate = remember(
        data.productionDate,
    ) {
        data.productionDate?.let {
            it.format(DateTimePattern.DD_MM_YY)
        } ?: "-"
    }
    // This caches the expiration date the same way, keyed on expirationDate, with "-" for null.
    val validUntilDate = remember(data.expirationDate) {
        data.expirationDate?.let { it.format(DateTimePattern.DD_MM_YY) } ?: "-"
    }
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Each of the three fields has weight(1f), so the row's width is split equally; for
        // example, a 300dp row gives each column 100dp, whatever its text length.
        Field(
            modifier = Modifier.weight(1f),
            title = stringResource(R.string.produced),
            content = {
                Text(
                    text = producedDate,
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.body1,
                )
            }
        )
        Field(
            modifier = Modifier.weight(1f),
            title = stringResource(R.string.valid_until),
            content = {
                Text(
                    text = validUntilDate,
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.body1,
                )
            }
        )
        // addedWithDM is nullable, and the comparison with true sends null as well as false to the
        // without-DM title.
        val quantityTitle = if (data.addedWithDM == true) {
            stringResource(R.string.quantity_with_dm)
        } else {
            stringResource(R.string.quantity_without_dm)
        }
        Field(
            modifier = Modifier.weight(1f),
            title = quantityTitle,
            content = {
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    Text(
                        text = stringByUnit(data.countedQuantity, data.productUnit),
                        color = AppTheme.colors.textPrimary,
                        style = AppTheme.typography.body1,
                    )
                    // The unit label, in the secondary colour and spaced by the dp4 offset, is
                    // added only when countedQuantity is non-null, so an empty quantity shows no
                    // unit.
                    if (data.countedQuantity != null) {
                        Spacer(Modifier.width(AppTheme.dimens.offset.dp4))
                        Text(
                            text = data.productUnit.string(),
                            color = AppTheme.colors.textSecondary,
                            style = AppTheme.typography.body1,
                        )
                    }
                }
            }
        )
    }
}

@Composable
private fun Field(
    title: String,
    content: @Composable ColumnScope.() -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Titles are cut with an ellipsis when too long, because a weighted column cannot grow
        // past its share of the row.
        Text(
            text = title,
            color = AppTheme.colors.textSecondary,
            overflow = TextOverflow.Ellipsis,
            style = AppTheme.typography.caption,
        )
        Spacer(modifier = Modifier.height(AppTheme.dimens.offset.dp2))
        // The content runs in this Column's scope, so the caller's composables stack below the
        // title and the dp2 spacer.
        content()
    }
}

@Composable
@Preview
private fun WriteOffDocumentPositionStackPreview() {
    AppTheme {
    }
}
