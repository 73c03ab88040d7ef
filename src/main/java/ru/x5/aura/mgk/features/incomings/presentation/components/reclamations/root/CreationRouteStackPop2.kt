/*
 * Completion callback run after the creation screen is popped, which opens follow-up screens from
 * the creation result. It can request up to two further pushes through the root component's
 * navigation: first the pallets screen, then a positions screen chosen by reclamation type.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.root

import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationType
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.creation.ReclamationCreationComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.root.DefaultReclamationsRootComponent.Config

/**
 * Keeps the route that closed the creation screen and the root component whose navigation receives
 * the follow-up pushes.
 */
private class CreationRouteStackPop2(
    private val route: ReclamationCreationComponent.Route,
    private val component: DefaultReclamationsRootComponent,
) : (List<Config>, List<Config>) -> Unit {
    override fun invoke(
        newStack: List<Config>,
        oldStack: List<Config>
    ) {
        if (newStack.size < oldStack.size) {}

        // The route must be OpenResultScreen, otherwise the cast throws ClassCastException before
        // anything is pushed.
        val screen = route as ReclamationCreationComponent.Route.OpenResultScreen
        // Only the mode that creates a reclamation together with a pallet opens the pallets
        // screen.
        if (screen.isModeCreateReclamationAndPallet) {
            // The pallet-creation message goes to the pallets screen only when no pallet exists
            // yet. With a pallet present it is null here and goes to the positions screen instead.
            component.navigation.navigate(
                transformer = {
                    it
                        .plus(
                            Config.ReclamationPallets(
                                reclamation = screen.reclamation,
                                messageCreatePallet = screen.messageCreatePallet.takeIf { screen.pallet == null }
                            )
                        )
                },
                onComplete = { _, _ -> },
            )
        }

        // При наличии паллеты открываем позиции в зависимости от типа рекламации
        if (screen.pallet != null) {
            // With mode set, a pallet and type QUANTITY, pallets navigation is requested before
            // the quantity positions push. Without a pallet, no positions screen opens.
            when (screen.reclamationType) {
                // Quantity reclamations open the quantity positions list for the given pallet, and
                // completion does nothing.
                ReclamationType.QUANTITY -> {
                    component.navigation.navigate(
                        transformer = {
                            it
                                .plus(
                                    Config.QuantityPositions(
                                        reclamation = screen.reclamation,
                                        pallet = screen.pallet,
                                        messageCreatePallet = screen.messageCreatePallet,
                                    )
                                )
                        },
                        onComplete = { _, _ -> },
                    )
                }
                // Quality reclamations open the quality positions list with the same reclamation,
                // pallet and message.
                ReclamationType.QUALITY -> {
                    component.navigation.navigate(
                        transformer = {
                            it
                                .plus(
                                    Config.ReclamationQualityPositions(
                                        reclamation = screen.reclamation,
                                        pallet = screen.pallet,
                                        messageCreatePallet = screen.messageCreatePallet,
                                    )
                                )
                        },
                        onComplete = { _, _ -> },
                    )
                }
            }
        }
    }
}
