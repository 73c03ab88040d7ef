package ru.x5.mrm.composeUiComponents.list

/**
 * One group of [ExpandedCheckableCardList]: its header title and its items.
 */
class ExpandedCheckableCardData(
    val title: String,
    val items: List<ExpandedCheckableCardItemData>,
)

/**
 * Text shown at the end of an item, coloured by its [type].
 */
class AdditionalData(
    val text: String,
    val type: AdditionalType,
)
