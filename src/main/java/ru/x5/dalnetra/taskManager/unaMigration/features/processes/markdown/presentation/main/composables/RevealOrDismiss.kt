package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.main.composables

import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.swipeToReveal.SwipeToRevealLayoutState

/**
 * Свайпнуть (показать) документ, если он скрыт, или скрыть его, если показан
 */
private suspend fun SwipeToRevealLayoutState.revealOrDismiss() {
    // isRevealed is read once before animating, so this call's direction stays fixed even if state
    // changes mid-animation.
    if (isRevealed) {
        animateDismiss()
    } else {
        animateReveal()
    }
}
