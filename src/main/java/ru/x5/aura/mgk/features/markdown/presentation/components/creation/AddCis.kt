/*
 * Adds a scanned CIS code to the markdown being created, using the creator's current PLU as the
 * article, and returns the use case's Double result.
 */
package ru.x5.aura.mgk.features.markdown.presentation.components.creation

import ru.x5.aura.mgk.features.markdown.presentation.components.creation.DefaultMarkdownCreationComponent.CisCommand

private suspend fun DefaultMarkdownCreationComponent.addCis(
    command: CisCommand
): Double {
    return addMarkdownCisUseCase(
        article = state.value.creator.plu,
        barcode = (command as CisCommand.Add).cis
    )
}
