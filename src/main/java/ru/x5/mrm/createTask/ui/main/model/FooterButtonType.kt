/*
 * Only CREATE, id 1, exists; of(1) returns it and any other id throws.
 */
package ru.x5.mrm.createTask.ui.main.model

private const val CREATE_ID = 1

enum class FooterButtonType(val id: Int) {
    CREATE(CREATE_ID);

    companion object {
        fun of(id: Int): FooterButtonType = FooterButtonType.values().first { it.id == id }
    }
}
