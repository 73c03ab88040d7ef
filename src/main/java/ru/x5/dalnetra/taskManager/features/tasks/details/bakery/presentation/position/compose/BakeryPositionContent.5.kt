package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.position.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import evmebex.features.tasks.details.bakery.presentation.generated.resources.Res
import evmebex.features.tasks.details.bakery.presentation.generated.resources.bakery_position__label_baking_program
import evmebex.features.tasks.details.bakery.presentation.generated.resources.bakery_position__label_defrosting_time
import evmebex.features.tasks.details.bakery.presentation.generated.resources.bakery_position__label_fact
import evmebex.features.tasks.details.bakery.presentation.generated.resources.bakery_position__label_items_per_baking_sheet
import evmebex.features.tasks.details.bakery.presentation.generated.resources.bakery_position__label_plan
import evmebex.features.tasks.details.bakery.presentation.generated.resources.bakery_position__label_plu
import evmebex.features.tasks.details.bakery.presentation.generated.resources.bakery_position__label_plu_raw
import evmebex.features.tasks.details.bakery.presentation.generated.resources.bakery_position__st

import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.BakeryPositionDetails
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.common.compose.BakeryPositionImage

/**
 * Header card for one bakery position: name and photo, identifier rows, then the fact and plan
 * quantities. Optional fields whose value is null get no row at all.
 */
@Composable
private fun PositionInfoCard(
    modifier: Modifier = Modifier,
    positionDetails: BakeryPositionDetails,
    isFactLoading: Boolean = false,
    onPhotoClick: () -> Unit = {}
) {
    // Only the bottom corners are rounded, so the card's top edge sits flush against whatever is
    // above it.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                HaloTheme.colors.surfaceContainerLow,
                RoundedCornerShape(bottomStart = 28.dp, bottomEnd = 28.dp)
            )
            .padding(top = HaloTheme.spacings.m4)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = HaloTheme.spacings.m8, end = HaloTheme.spacings.m8)
        ) {
            // weight(1f) gives the name all the width the photo does not take. Long names wrap to
            // three lines and are then cut with an ellipsis.
            Text(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = HaloTheme.spacings.m16)
                    .align(Alignment.CenterVertically),
                text = positionDetails.name,
                style = HaloTheme.typography.bodyMedium,
                color = HaloTheme.colors.onSurface,
                maxLines = 3,
                overflow = TextOverflow.Ellipsis
            )

            BakeryPositionImage(
                imageUrl = positionDetails.mainPhotoUrl,
                onClick = remember(onPhotoClick) { { _ -> onPhotoClick() } }
            )
        }

        // This row alone has m6 top spacing. When rawMaterialPlu is null, the PLU row follows the
        // header with only m1 spacing.
        positionDetails.rawMaterialPlu?.let { plu ->
            PositionInfoDefaultRow(
                modifier = Modifier.padding(
                    top = HaloTheme.spacings.m6,
                    start = HaloTheme.spacings.m8,
                    end = HaloTheme.spacings.m8
                ),
                key = stringResource(Res.string.bakery_position__label_plu_raw),
                description = plu
            )
        }

        // The PLU row is always shown, unlike the optional rows around it.
        PositionInfoDefaultRow(
            modifier = Modifier.padding(
                top = HaloTheme.spacings.m1,
                start = HaloTheme.spacings.m8,
                end = HaloTheme.spacings.m8
            ),
            key = stringResource(Res.string.bakery_position__label_plu),
            description = positionDetails.plu
        )

        positionDetails.bakingProgram?.let { prg ->
            PositionInfoDefaultRow(
                modifier = Modifier.padding(
                    top = HaloTheme.spacings.m1,
                    start = HaloTheme.spacings.m8,
                    end = HaloTheme.spacings.m8
                ),
                key = stringResource(Res.string.bakery_position__label_baking_program),
                description = prg
            )
        }

        positionDetails.defrostingTime?.let { prg ->
            PositionInfoDefaultRow(
                modifier = Modifier.padding(
                    top = HaloTheme.spacings.m1,
                    start = HaloTheme.spacings.m8,
                    end = HaloTheme.spacings.m8
                ),
                key = stringResource(Res.string.bakery_position__label_defrosting_time),
                description = prg
            )
        }

        // The count is shown bare, without the unit suffix used for the quantities below.
        positionDetails.itemsPerBakingSheet?.let { count ->
            PositionInfoDefaultRow(
                modifier = Modifier.padding(
                    top = HaloTheme.spacings.m1,
                    start = HaloTheme.spacings.m8,
                    end = HaloTheme.spacings.m8
                ),
                key = stringResource(Res.string.bakery_position__label_items_per_baking_sheet),
                description = count.toString()
            )
        }

        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = HaloTheme.spacings.m8,
                    end = HaloTheme.spacings.m8,
                    top = HaloTheme.spacings.m6,
                    bottom = HaloTheme.spacings.m6
                ),
            color = HaloTheme.colors.surfaceContainerHigh
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = HaloTheme.spacings.m1,
                    start = HaloTheme.spacings.m8,
                    end = HaloTheme.spacings.m8,
                    bottom = HaloTheme.spacings.m8
                )
        ) {
            // A missing fact quantity is shown as a red dash
            val factDescription = if (positionDetails.factQty == null) {
                AnnotatedString(
                    "— ${stringResource(Res.string.bakery_position__st)}",
                    SpanStyle(color = Color.Red)
                )
            } else {
                // The quantity and unit are joined with a space, for example factQty 12 gives "12
                // " followed by the unit string, in the default text colour.
                AnnotatedString("${positionDetails.factQty} ${stringResource(Res.string.bakery_position__st)}")
            }

            // The fixed 104.dp width keeps the plan column at the same position whatever the
            // length of the fact text. The loading state applies only to the fact value.
            PositionInfoDefaultColumn(
                modifier = Modifier
                    .width(104.dp)
                    .padding(end = HaloTheme.spacings.m4),
                key = stringResource(Res.string.bakery_position__label_fact),
                description = factDescription,
                isDescriptionLoading = isFactLoading
            )

            // Unlike fact, a missing plan quantity hides the whole column instead of showing a
            // dash.
            positionDetails.planQty?.let { qty ->
                PositionInfoDefaultColumn(
                    key = stringResource(Res.string.bakery_position__label_plan),
                    description = AnnotatedString("$qty ${stringResource(Res.string.bakery_position__st)}")
                )
            }
        }
    }
}
