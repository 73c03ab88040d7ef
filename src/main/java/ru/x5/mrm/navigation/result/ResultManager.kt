package ru.x5.mrm.navigation.result

/**
 * Contract for passing results between screens by string key. A missing or cleared key reads back
 * as null.
 */
interface ResultManager {

    /**
     * Получить результат из предыдущего экрана через навигатор
     * @param key ключ результата
     * @return результат если exists, либо null
     */
    fun getResult(key: String): Any?

    /**
     * Сохранить результат экрана через навигатор
     * @param key ключ результата
     * @param result результат
     */
    fun setResult(key: String, result: Any?)

    /**
     * Очистить результат экрана через навигатор
     * @param key ключ результата
     */
    fun clearResult(key: String)
}
