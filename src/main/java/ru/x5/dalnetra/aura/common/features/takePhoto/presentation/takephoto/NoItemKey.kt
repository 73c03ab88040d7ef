package ru.x5.dalnetra.aura.common.features.takePhoto.presentation.takephoto

/**
 * Тип контента элемента по умолчанию — всегда null
 */
object NoItemKey : (Any?) -> Nothing? {
    /**
     * Ignores the item, so every item gets the same null value.
     */
    override fun invoke(item: Any?): Nothing? = null
}
