/*
 * Delegates to the repository, and any exception it throws reaches the caller.
 */
package ru.x5.mrm.fivepost.ui.status

import ru.x5.mrm.fivepost.data.repository.FivePostRepository

internal suspend fun unlinkBarcode(repository: FivePostRepository, cargoId: String) {
    repository.unlinkBarcode(cargoId)
}
