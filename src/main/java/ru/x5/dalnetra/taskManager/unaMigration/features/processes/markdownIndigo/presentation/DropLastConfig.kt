package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation

/**
 * Drops the last [DefaultMarkdownIndigoComponent.Config] unless it is the only one
 *
 * @property listOfConfig [List] of [DefaultMarkdownIndigoComponent.Config] as part of the
 * functions parameters list
 * @return [List] of [DefaultMarkdownIndigoComponent.Config] which represents the result of
 * the function
 */
@Suppress("unused")
private object DropLastConfig : (List<DefaultMarkdownIndigoComponent.Config>) -> List<DefaultMarkdownIndigoComponent.Config> {

    /**
     * At least one config always stays: an empty or one-element list comes back unchanged.
     * Example: [A, B, C] gives [A, B], while [A] stays [A].
     */
    override fun invoke(listOfConfig: List<DefaultMarkdownIndigoComponent.Config>): List<DefaultMarkdownIndigoComponent.Config> =
        if (listOfConfig.size > 1)
            listOfConfig.dropLast(1)
        else
            listOfConfig
}
