/*
 * Provides composable lambdas that render CargoItem from sample data. Each content lambda builds a
 * new preview view model, reads its current UI state, picks one cargo from the bag and wraps it in
 * CargoInfo. Each Surface lambda below hosts one content lambda, so the three variants differ only
 * in which cargo is picked and which boolean is passed.
 */
package ru.x5.mrm.fivepost.ui.component

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

import ru.x5.mrm.fivepost.ui.obtainBags.bagDetails.FivePostObtainBagsBagDetailsViewModelPreview

internal object ComposableSingletonsCargoItemKt {
    /**
     * Uses the bag's first cargo; this throws if the preview state has no bag or the bag holds no
     * cargoes.
     */
    internal val `lambda_340477338`: @Composable () -> Unit =
        {
            val uiState = FivePostObtainBagsBagDetailsViewModelPreview().uiState.value
            val cargo = uiState.bag!!.cargoes.first()
            val cargoInfo = CargoInfo(cargo)

            CargoItem(cargoInfo, true, {})
        }

    internal val `lambda_1429539252`: @Composable () -> Unit =
        {
            val uiState = FivePostObtainBagsBagDetailsViewModelPreview().uiState.value
            val cargo = uiState.bag!!.cargoes.first()
            val cargoInfo = CargoInfo(cargo)

            CargoItem(cargoInfo, false, {})
        }

    /**
     * Index 1 is the second cargo, so the preview bag must hold at least two cargoes or this
     * throws.
     */
    internal val `lambda_1352093298`: @Composable () -> Unit =
        {
            val uiState = FivePostObtainBagsBagDetailsViewModelPreview().uiState.value
            val cargo = uiState.bag!!.cargoes[1]
            val cargoInfo = CargoInfo(cargo)

            CargoItem(cargoInfo, true, {  })
        }

    internal val `lambda_1185485602`: @Composable () -> Unit =
        {
            Surface(content = `lambda_340477338`)
        }

    internal val `lambda_663250680`: @Composable () -> Unit =
        {
            Surface(content = `lambda_1429539252`)
        }

    internal val `lambda_1859244106`: @Composable () -> Unit =
        {
            Surface(content = `lambda_1352093298`)
        }
}
