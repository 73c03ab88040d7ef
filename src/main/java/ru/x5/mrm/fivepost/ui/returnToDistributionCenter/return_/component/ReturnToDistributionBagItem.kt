/*
 * Renders one bag of the return-to-distribution-center list as a clickable card: a top row with
 * the seal number, an optional due date and destination on the left and a parcel-count badge on
 * the right, then a block with the creation date and, unless the bag's toAPVZ flag is set, the
 * seal date. The background color comes from animateHighlightColorAsState driven by isHighlighted,
 * with onHighlighted handed to it as its finishedListener. All content is read from the bag, and
 * user actions go out only through the two lambdas, so the card holds no state of its own. Three
 * previews show the card for different bag field values.
 */
package ru.x5.mrm.fivepost.ui.returnToDistributionCenter.return_.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.highlight.animateHighlightColorAsState
import ru.x5.mrm.composeUiComponents.ktx.borderBottom
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.fivepost.domain.ReturnToDistributionBag
import ru.x5.mrm.resources.R

/**
 * The caller's modifier is applied only to the outer Box, ahead of the border, background and
 * click handling, so size or padding set by the caller wraps the whole card including its
 * highlight.
 */
@Composable
internal fun ReturnToDistributionBagItem(
    bag: ReturnToDistributionBag,
    isHighlighted: Boolean,
    onClick: () -> Unit,
    onHighlighted: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Delegating with by makes bgColor read the current animated value. Because it is read only
    // inside drawBehind, each animation frame redraws the card without recomposing the text below.
    val bgColor by animateHighlightColorAsState(
        isHighlighted = isHighlighted,
        finishedListener = onHighlighted,
        initialColor = AppTheme.colors.surface
    )
    // drawBehind comes before clickable in the chain, so the click indication is drawn over the
    // highlight rectangle rather than hidden under it.
    Box(
        modifier = modifier
            .borderBottom(AppTheme.colors.divider)
            .drawBehind { drawRect(bgColor) }
            .clickable(onClick = onClick)
    ) {
        Column(modifier = Modifier.padding(AppTheme.dimens.offset.side)) {
            Row {
                // weight(1f) makes the badge Box be measured first at its natural width, and this
                // column takes whatever width is left, so long text wraps instead of pushing the
                // badge off the card.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp4)
                ) {
                    // The seal tag is read through two safe calls, so a bag with no seal or no tag
                    // value still reaches the format string, with getOrDummy supplying the
                    // argument.
                    Text(
                        text = stringResource(
                            id = R.string.five_post_receive_bags_seal_number,
                            bag.seal?.tagValue.getOrDummy()
                        ),
                        color = AppTheme.colors.textPrimary,
                        style = AppTheme.typography.body1
                    )
                    // A null dueDate drops this line entirely instead of showing an empty
                    // template.
                    bag.dueDate?.let {
                        // With redIndication set, the raw date such as "06.03.2021 10:00" is shown
                        // alone in the negative color. Otherwise the same value is placed into the
                        // due-date template and shown in the secondary text color.
                        Text(
                            text = if (bag.redIndication) it else stringResource(
                                R.string.five_post_return_to_distribution_bag_item_due_date, it
                            ),
                            color = if (bag.redIndication) AppTheme.colors.negative
                            else AppTheme.colors.textSecondary,
                            style = AppTheme.typography.body2
                        )
                    }
                    // A null destinationName drops this line, so the left column can shrink to
                    // just the seal number.
                    bag.destinationName?.let {
                        Text(
                            text = it,
                            color = AppTheme.colors.textSecondary,
                            style = AppTheme.typography.body2
                        )
                    }
                }
                // The badge's background is drawn before padding is applied, so the rounded fill
                // covers the padded area around the count text.
                Box(
                    modifier = Modifier
                        .background(
                            color = AppTheme.colors.background5,
                            shape = AppTheme.shapes.small
                        )
                        .padding(
                            horizontal = AppTheme.dimens.offset.dp8,
                            vertical = AppTheme.dimens.offset.dp4
                        )
                ) {
                    // parcelsCount is passed twice: first to pick the plural form, then as the
                    // format argument. For example, 34 selects the form for that count and is
                    // printed as 34.
                    Text(
                        text = pluralStringResource(
                            R.plurals.five_post_return_to_distribution_bag_item_parcels_count,
                            bag.parcelsCount,
                            bag.parcelsCount
                        ),
                        color = AppTheme.colors.textSecondary,
                        style = AppTheme.typography.caption
                    )
                }
            }
            // The spacer uses the same side offset as the card's padding, separating the
            // identifying row from the date block.
            Spacer(Modifier.height(AppTheme.dimens.offset.side))
            Column(verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp4)) {
                // creationDate is passed straight into the template with no null check, so this
                // line is shown for every bag.
                Text(
                    text = stringResource(
                        R.string.five_post_return_to_distribution_bag_item_created_date,
                        bag.creationDate
                    ),
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.body2
                )
                // The seal date is shown only when toAPVZ is false. A missing seal still produces
                // the line, with getOrDummy supplying its argument.
                if (!bag.toAPVZ) {
                    Text(
                        text = stringResource(
                            id = R.string.five_post_return_to_distribution_bag_item_sealed_date,
                            bag.seal?.createdDate.getOrDummy()
                        ),
                        color = AppTheme.colors.textSecondary,
                        style = AppTheme.typography.body2
                    )
                }
            }
        }
    }
}

/**
 * This preview sets redIndication so the due date is shown raw in the negative color, and it uses
 * the distribution-center destination type.
 */
@Preview
@Composable
private fun ReturnToDistributionBagItemPreview() {
    AppTheme {
        ReturnToDistributionBagItem(
            bag = ReturnToDistributionBag(
                id = "1",
                barcode = "BCwqewvy8Fxk",
                creationDate = "12.03",
                localizedStatus = "",
                parcelsCount = 34,
                parcels = emptyList(),
                redIndication = true,
                needAct = false,
                needCarNumber = false,
                dueDate = "06.03.2021 10:00",
                status = ReturnToDistributionBag.Status.OPEN,
                seal = null,
                carNumber = null,
                destinationName = "ДТ Балашиха",
                warehouseName = null,
                destinationType = ReturnToDistributionBag.DestinationType.DISTRIBUTION_CENTER,
            ),
            isHighlighted = false,
            onClick = {},
            onHighlighted = {}
        )
    }
}

/**
 * This preview differs from the first only in its destinationType, which is APVZ.
 */
@Preview
@Composable
private fun ReturnToDistributionBagItemAPVZPreview() {
    AppTheme {
        ReturnToDistributionBagItem(
            bag = ReturnToDistributionBag(
                id = "1",
                barcode = "BCwqewvy8Fxk",
                creationDate = "12.03",
                localizedStatus = "",
                parcelsCount = 34,
                parcels = emptyList(),
                redIndication = true,
                needAct = false,
                needCarNumber = false,
                dueDate = "06.03.2021 10:00",
                status = ReturnToDistributionBag.Status.OPEN,
                seal = null,
                carNumber = null,
                destinationName = "ДТ Балашиха",
                warehouseName = null,
                destinationType = ReturnToDistributionBag.DestinationType.APVZ,
            ),
            isHighlighted = false,
            onClick = {},
            onHighlighted = {}
        )
    }
}

/**
 * This preview differs from the first only in having redIndication off, so the due date appears
 * inside its template in the secondary color.
 */
@Preview
@Composable
private fun ReturnToDistributionBagItemNotReadIncidcatedPreview() {
    AppTheme {
        ReturnToDistributionBagItem(
            bag = ReturnToDistributionBag(
                id = "1",
                barcode = "BCwqewvy8Fxk",
                creationDate = "12.03",
                localizedStatus = "",
                parcelsCount = 34,
                parcels = emptyList(),
                redIndication = false,
                needAct = false,
                needCarNumber = false,
                dueDate = "06.03.2021 10:00",
                status = ReturnToDistributionBag.Status.OPEN,
                seal = null,
                carNumber = null,
                destinationName = "ДТ Балашиха",
                warehouseName = null,
                destinationType = ReturnToDistributionBag.DestinationType.DISTRIBUTION_CENTER,
            ),
            isHighlighted = false,
            onClick = {},
            onHighlighted = {}
        )
    }
}
