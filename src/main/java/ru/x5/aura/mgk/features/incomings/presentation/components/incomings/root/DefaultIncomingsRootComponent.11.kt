/*
 * Root incomings component that hands every ComponentContext member to the context it receives and
 * declares serializable navigation configs, where a shared scanner config wraps a scanner route of
 * the external incomings positions bottom sheet host.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.root

import com.arkivanov.decompose.ComponentContext
import kotlinx.serialization.Serializable
import ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.bottomsheet.ExternalIncomingsPositionsBSHostComponent

class DefaultIncomingsRootComponent(
    componentContext: ComponentContext,
) : IncomingsRootComponent,
    ComponentContext by componentContext {

    /**
     * Навигационные роуты для стека.
     */
    @Serializable
    private sealed interface Config {

        /**
         * Общий для связанных окон сканер.
         */
        @Serializable
        sealed interface CommonScanner : Config {
            /**
             * Сканер с дочерним роутом сканера позиций внешних поставок.
             */
            @Serializable
            data class ExternalPositionsChildScanner(
                val childRoute: ExternalIncomingsPositionsBSHostComponent.Route.Scanner
            ) : CommonScanner

        }
    }
}
