package ru.x5.dalnetra.platform.core.ui.share

import ru.x5.dalnetra.platform.core.ui.share.model.ShareData
import ru.x5.dalnetra.platform.core.ui.share.model.ShareSettings

/**
 * Presents a Share Intent Chooser Dialog for the user to select a share target.
 */
public interface ShareManager {

    /**
     * Shares a [ShareData] object via any app on the user's device that can handle the intent.
     *
     * @param[data] The data to be shared.
     * @param[options] Options to customize the platform-specific share sheet.
     */
    public suspend fun share(data: ShareData, options: ShareSettings)
}
