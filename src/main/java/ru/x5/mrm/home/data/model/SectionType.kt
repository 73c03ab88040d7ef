package ru.x5.mrm.home.data.model

/**
* Тип представлений раздела
 */
enum class SectionType {
    /**
     * A section is shown either per employee or per store.
     */
    EMPLOYEE,
    STORE
}
