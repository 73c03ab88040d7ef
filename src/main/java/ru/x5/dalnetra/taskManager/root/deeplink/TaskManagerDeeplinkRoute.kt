/*
 * Registers a task manager deeplink router that never claims a link: resolve returns NotMatched
 * for every URL without reading it.
 */
package ru.x5.dalnetra.taskManager.root.deeplink

import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import ru.x5.dalnetra.aura.common.deeplink.model.DeeplinkUrl
import ru.x5.dalnetra.aura.common.deeplink.router.BaseDeeplinkRouter
import ru.x5.dalnetra.aura.common.deeplink.router.DeeplinkResult
import ru.x5.dalnetra.aura.common.deeplink.routes.TaskManagerDeeplinkRoute as TaskManagerRoute

object TaskManagerDeeplinkRoute : BaseDeeplinkRouter<TaskManagerRoute>, KoinComponent {

    /**
     * Delegates to the KoinComponent default, so dependency lookups go to the global Koin context.
     */
    override fun getKoin(): Koin = super.getKoin()

    override suspend fun resolve(deeplink: DeeplinkUrl): DeeplinkResult<TaskManagerRoute> {
        return DeeplinkResult.NotMatched
    }
}
