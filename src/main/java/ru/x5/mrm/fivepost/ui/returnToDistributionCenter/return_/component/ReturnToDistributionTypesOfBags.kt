/*
 * Renders a row of filter chips, one for each bag category, and builds those categories from a
 * flat list of return bags. toTypesOfBags splits the bags by destination type into three
 * TypeOfBags values. ReturnToDistributionTypesOfBags draws one chip for each value, labelled with
 * its name and bag count. The caller holds which category is selected. It feeds that value back in
 * as selected and receives taps through onClick, so the chip row itself keeps no selection state.
 */
package ru.x5.mrm.fivepost.ui.returnToDistributionCenter.return_.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.chip.AppChip
import ru.x5.mrm.fivepost.domain.ReturnToDistributionBag
import ru.x5.mrm.resources.R

/**
 * Chips appear in the same order as the typesOfBags array. The caller decides the order and which
 * categories to show.
 */
@Composable
fun ReturnToDistributionTypesOfBags(
    typesOfBags: Array<TypeOfBags>,
    selected: TypeOfBags,
    onClick: (TypeOfBags) -> Unit,
    modifier: Modifier = Modifier
) {

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8)
    ) {
        typesOfBags.forEach { typeOfBag ->
            key(typeOfBag.id) {
                // The label is the category's string resource, then a space, then the number of
                // bags. A category holding three bags shows its name followed by " 3".
                val text = stringResource(
                    when (typeOfBag) {
                        is TypeOfBags.All -> R.string.all
                        is TypeOfBags.ToDistributionCenter -> R.string.five_post_return_to_distribution_type_of_bags_distribution_center
                        is TypeOfBags.ToAPVZ -> R.string.five_post_return_to_distribution_type_of_bags_apvz
                    }
                ) + " ${typeOfBag.bags.size}"
                // Selection is compared by id only, not by the bag lists. A selected All with an
                // empty list still checks the All chip when the array's All holds bags, as the
                // preview below shows.
                AppChip(
                    text = text,
                    onClick = {
                        onClick(typeOfBag)
                    },
                    checked = typeOfBag.id == selected.id
                )
            }
        }
    }
}

/**
 * Always returns exactly three entries, in the order All, ToDistributionCenter, ToAPVZ. An empty
 * receiver gives three empty categories.
 */
fun List<ReturnToDistributionBag>.toTypesOfBags(): Array<TypeOfBags> {
    // All wraps the receiver list itself rather than a copy.
    val all = this
    val toDistributionCenter = mutableListOf<ReturnToDistributionBag>()
    val toAPVZ = mutableListOf<ReturnToDistributionBag>()
    all.forEach {
        // Each bag lands in exactly one of the two destination lists, so the sizes of those two
        // lists add up to the size of All.
        when (it.destinationType) {
            ReturnToDistributionBag.DestinationType.DISTRIBUTION_CENTER -> toDistributionCenter.add(it)
            ReturnToDistributionBag.DestinationType.APVZ -> toAPVZ.add(it)
        }
    }
    return arrayOf(
        TypeOfBags.All(all),
        TypeOfBags.ToDistributionCenter(toDistributionCenter),
        TypeOfBags.ToAPVZ(toAPVZ)
    )
}

/**
 * Preview with one bag in each category. The array is ordered All, ToAPVZ, ToDistributionCenter,
 * which shows that the chip order follows the array. All is selected, so only the All chip renders
 * checked.
 */
@Preview
@Composable
private fun ReturnToDistributionTypesOfBagsPreview() {
    AppTheme {
        ReturnToDistributionTypesOfBags(
            selected = TypeOfBags.All(listOf()),
            typesOfBags = arrayOf(
                TypeOfBags.All(listOf(ReturnToDistributionBag(
                    id = "1",
                    barcode = "1",
                    creationDate = "12.03",
                    localizedStatus = "",
                    parcelsCount = 0,
                    parcels = emptyList(),
                    redIndication = false,
                    needAct = false,
                    needCarNumber = false,
                    dueDate = null,
                    status = ReturnToDistributionBag.Status.OPEN,
                    seal = null,
                    carNumber = null,
                    destinationName = null,
                    warehouseName = null,
                    destinationType = ReturnToDistributionBag.DestinationType.DISTRIBUTION_CENTER,
                ))),
                TypeOfBags.ToAPVZ(
                    listOf(
                        ReturnToDistributionBag(
                            id = "1",
                            barcode = "2",
                            creationDate = "12.03",
                            localizedStatus = "",
                            parcelsCount = 0,
                            parcels = emptyList(),
                            redIndication = false,
                            needAct = false,
                            needCarNumber = false,
                            dueDate = null,
                            status = ReturnToDistributionBag.Status.OPEN,
                            seal = null,
                            carNumber = null,
                            destinationName = null,
                            warehouseName = null,
                            destinationType = ReturnToDistributionBag.DestinationType.APVZ,
                        )
                    )
                ),
                TypeOfBags.ToDistributionCenter(
                    listOf(
                        ReturnToDistributionBag(
                            id = "1",
                            barcode = "3",
                            creationDate = "12.03",
                            localizedStatus = "",
                            parcelsCount = 0,
                            parcels = emptyList(),
                            redIndication = false,
                            needAct = false,
                            needCarNumber = false,
                            dueDate = null,
                            status = ReturnToDistributionBag.Status.OPEN,
                            seal = null,
                            carNumber = null,
                            destinationName = null,
                            warehouseName = null,
                            destinationType = ReturnToDistributionBag.DestinationType.DISTRIBUTION_CENTER,
                        )
                    )
                )
            ),
            onClick = {

            }
        )
    }
}
