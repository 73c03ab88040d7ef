/*
 * Holds one composable lambda that lays out the profile block's preview cases in a single column.
 * Each case has a text label and a ProfileBlockPreviewContentDefault call fed a different State.
 * The cases cover loading, two and three name parts, very long names and an invalid user. The
 * column uses the theme surface colour, 16dp side padding and 4dp gaps, so the cases stack close
 * together and can be compared.
 */
package ru.x5.dalnetra.aura.features.main.topBar.profileBlock.presentation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

internal object ComposableSingletonsProfileBlockComponentContentKt {
    /**
     * JvmField exposes the lambda as a plain static field, with no getter.
     */
    @JvmField
    val lambda_367932788: @Composable() () -> Unit = {
        Column(
            modifier = Modifier
                .background(HaloTheme.colors.surface)
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // The loading case passes the dummy profile with isLoading true, so only the loading
            // look is shown, whatever the profile holds.
            Text(text = """Загрузка""")
            ProfileBlockPreviewContentDefault(
                ProfileBlockComponent.State(
                    profile = createDummyProfile(),
                    isLoading = true
                )
            )
            Text(text = """Данные: имя и фамилия""")
            // copy swaps in only the names and keeps the other dummy profile fields.
            ProfileBlockPreviewContentDefault(
                ProfileBlockComponent.State(
                    profile = createDummyProfile().copy(
                        firstName = "Иван",
                        lastName = "Бобров",
                    ),
                    isLoading = false
                )
            )
            Text(text = """Данные: имя, фамилия, отчество""")
            // Adds a middle name to the two-name case, to show all three parts together.
            ProfileBlockPreviewContentDefault(
                ProfileBlockComponent.State(
                    profile = createDummyProfile().copy(
                        firstName = "Иван",
                        lastName = "Бобров",
                        middleName = "Мультиплатформавич",
                    ),
                    isLoading = false
                )
            )
            Text(text = """Данные: имя, фамилия, отчество - очень длинные""")
            // Each name part is one long unbroken word, to show how the block copes with text far
            // wider than its space.
            ProfileBlockPreviewContentDefault(
                ProfileBlockComponent.State(
                    profile = createDummyProfile().copy(
                        firstName = "МультиплатформавичМультиплатформавичМультиплатформавичМультиплатформавич",
                        lastName = "МультиплатформавичМультиплатформавичМультиплатформавичМультиплатформавич",
                        middleName = "МультиплатформавичМультиплатформавичМультиплатформавичМультиплатформавич",
                    ),
                    isLoading = false
                )
            )
            Text(text = """Данные: невалидный пользователь""")
            // Unlike the loading case, this one passes the dummy profile unchanged with isLoading
            // false, so what it shows rests only on createDummyProfile's values.
            ProfileBlockPreviewContentDefault(
                ProfileBlockComponent.State(
                    profile = createDummyProfile(),
                    isLoading = false
                )
            )
        }
    }
}
