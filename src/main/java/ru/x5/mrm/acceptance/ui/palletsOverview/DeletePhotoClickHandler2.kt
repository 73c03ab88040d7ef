/*
 * Posts a DeletePhotoClick event for the photo fixed at construction, with no gate, so it fires on
 * every invocation.
 */
package ru.x5.mrm.acceptance.ui.palletsOverview

import ru.x5.mrm.acceptance.ui.palletsOverview.model.PalletsOverviewUIEvent

class DeletePhotoClickHandler2(
    private val screen: PalletsOverviewScreen,
    private val photo: String
): () -> Unit  {
    override operator fun invoke() {
        screen.postEvent(PalletsOverviewUIEvent.DeletePhotoClick(photo))
    }
}
