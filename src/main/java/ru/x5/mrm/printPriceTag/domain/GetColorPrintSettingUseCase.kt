/*
 * Exposes the repository's color-print enable flag as a suspending call with no arguments and
 * returns its Boolean unchanged.
 */
package ru.x5.mrm.printPriceTag.domain

import ru.x5.mrm.printPriceTag.data.GetColorPrintSettingRepository

class GetColorPrintSettingUseCase(
    private val repository: GetColorPrintSettingRepository
) {

    suspend operator fun invoke(): Boolean {
        return repository.getColorPrintEnableSetting()
    }
}
