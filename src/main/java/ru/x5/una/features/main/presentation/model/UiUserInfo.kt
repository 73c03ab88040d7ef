/*
 * UI model of a user, with defaults for every field and a factory for a loading placeholder.
 */
package ru.x5.una.features.main.presentation.model

data class UiUserInfo(
    val photoUrl: String? = null,
    val username: String = "",
    val firstName: String? = null,
    val lastName: String? = null,
    val state: UiUserOnTodayShiftState? = null,
    val isLoadingData: Boolean = false,
) {

    companion object {

        /**
         * The filler names and NOT_ON_SHIFT only give the placeholder content; isLoadingData set
         * to true marks it as not real data.
         */
        fun createLoadingData() = UiUserInfo(
            firstName = "firstName",
            lastName = "lastName",
            state = UiUserOnTodayShiftState.NOT_ON_SHIFT,
            isLoadingData = true,
        )
    }
}
