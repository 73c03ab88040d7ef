/*
 * Shows a row of selectable chips, one for each parcel category, and builds those categories from
 * a list of parcels. Each chip's label is the category name followed by its parcel count.
 * `toTypeOfParcels` always returns the categories in the order All, Postamat, Tobacco, and the row
 * draws them in the order given. The caller owns the selected category: a click only hands the
 * tapped category back through `onClick`.
 */
package ru.x5.mrm.fivepost.ui.returnToDistributionCenter.prepare.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.chip.AppChip
import ru.x5.mrm.fivepost.domain.ReturnToDistributionParcel
import ru.x5.mrm.resources.R

@Composable
fun ReturnToDistributionTypesOfParcels(
    typesOfParcels: Array<TypeOfParcels>,
    selected: TypeOfParcels,
    onClick: (TypeOfParcels) -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        verticalAlignment = Alignment.Top,
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8),
    ) {
        typesOfParcels.forEach { type ->
            key(type.id) {
                AppChip(
                    text = "${
                        stringResource(
                            when (type) {
                                is TypeOfParcels.All -> R.string.all
                                is TypeOfParcels.Postamat -> R.string.five_post_type_of_parcel_postamat
                                is TypeOfParcels.Tobacco -> R.string.five_post_type_of_parcel_tobacco
                            }
                        )
                    } ${type.parcels.size}",
                    checked = type.id == selected.id,
                    onClick = { onClick(type) })
            }
        }
    }
}

fun List<ReturnToDistributionParcel>.toTypeOfParcels(): Array<TypeOfParcels> {
    val parcels = this
    val postamatParcels = mutableListOf<ReturnToDistributionParcel>()
    val tobaccoParcels = mutableListOf<ReturnToDistributionParcel>()
    // A parcel with a null point type makes the `when` yield null, so the safe call skips it and
    // the parcel counts only under All; for example, [TOBACCO, null, POSTAMAT] gives All 3,
    // Postamat 1, Tobacco 1.
    parcels.forEach { parcel ->
        when (parcel.pointType) {
            ReturnToDistributionParcel.PointType.TOBACCO -> tobaccoParcels
            ReturnToDistributionParcel.PointType.POSTAMAT -> postamatParcels
            null -> null
        }?.add(parcel)
    }

    return arrayOf(
        TypeOfParcels.All(parcels),
        TypeOfParcels.Postamat(postamatParcels),
        TypeOfParcels.Tobacco(tobaccoParcels)
    )

}

/**
 * Every category is empty here, so each chip shows a count of 0 and All is checked.
 */
@Composable
@PreviewLightDark
private fun ReturnToDistributionTypesOfParcelsPreview() {
    AppTheme {
        Box(
            modifier = Modifier
                .background(color = AppTheme.colors.background5)
        ) {
            ReturnToDistributionTypesOfParcels(
                typesOfParcels = arrayOf(
                    TypeOfParcels.All(emptyList()),
                    TypeOfParcels.Postamat(emptyList()),
                    TypeOfParcels.Tobacco(emptyList())
                ), selected = TypeOfParcels.All(emptyList()), modifier = Modifier.padding(8.dp),
                onClick = {}
            )
        }
    }
}
