/*
 * Records an unread CIS for the creator's current PLU and returns the use case's Double result.
 */
package ru.x5.aura.mgk.features.markdown.presentation.components.creation

private suspend fun DefaultMarkdownCreationComponent.addUnreadCis(): Double {
    return addMarkdownUnreadCisUseCase(
        article = state.value.creator.plu
    )
}
