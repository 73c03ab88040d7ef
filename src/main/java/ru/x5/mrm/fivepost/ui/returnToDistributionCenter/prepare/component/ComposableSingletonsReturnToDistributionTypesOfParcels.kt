/*
 * Holds one composable lambda that shows ReturnToDistributionTypesOfParcels with three type
 * options (All, Postamat, Tobacco), each built with an empty parcel list.
 */
package ru.x5.mrm.fivepost.ui.returnToDistributionCenter.prepare.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

object ComposableSingletonsReturnToDistributionTypesOfParcels {
    /**
     * The selection lives in remembered state that starts at All; typeSelected writes the tapped
     * type back into it, so the shown selection follows taps across recompositions.
     */
    internal var lambda1728705683: @Composable () -> Unit = {
        val typesOfParcels = arrayOf(
            TypeOfParcels.All(listOf()),
            TypeOfParcels.Postamat(listOf()),
            TypeOfParcels.Tobacco(listOf())
        )
        var parcels by remember { mutableStateOf(typesOfParcels.first()) }
        ReturnToDistributionTypesOfParcels(
            types = typesOfParcels,
            selected = parcels,
            typeSelected = remember { { parcels = it } })
    }
}
