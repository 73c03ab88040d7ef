package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.root

/**
 * Back callback of the scanner; delegates to [DefaultBakeryTaskRootComponent.onBackClicked].
 */
internal fun scannerOnBack(component: DefaultBakeryTaskRootComponent): () -> Unit = component::onBackClicked
