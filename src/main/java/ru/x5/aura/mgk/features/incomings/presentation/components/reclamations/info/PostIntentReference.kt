/*
 * Wraps a ReclamationInfoComponent as a plain function value, so any code given this function can
 * post intents to the component without holding a reference to it.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.info

/**
 * Передаёт интенты в postIntent компонента.
 */
internal class PostIntentReference(
    private val receiver: ReclamationInfoComponent,
) : ((ReclamationInfoComponent.Intent) -> Unit) {

    override fun invoke(intent: ReclamationInfoComponent.Intent) {
        receiver.postIntent(intent)
    }

}
