/*
 * Satisfies ShareManager without showing any share sheet.
 */
package ru.x5.dalnetra.platform.core.ui.share

import ru.x5.dalnetra.platform.core.ui.share.model.ShareData
import ru.x5.dalnetra.platform.core.ui.share.model.ShareSettings

/** No-Operation [ShareManager]. */
public class MockShareManager : ShareManager {
    /**
     * Returns at once and ignores both data and options.
     */
    override suspend fun share(data: ShareData, options: ShareSettings) {
        // No operation
    }
}
