/*
 * Maps a stored layout row to a Layout that is never marked default.
 */
package ru.x5.dalnetra.platform.common.features.printV2.settings.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.LayoutV2Entity
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.Layout

fun LayoutV2Entity.toLayout(): Layout {
    return Layout(name, layout, false)
}
