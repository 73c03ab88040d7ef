/*
 * Opens the profile screen for user 7 and checks that the fetched profile reaches the view and
 * that the schedule link goes through the router. The setup order matters. The permission and
 * store rows go into the database, the user id and role are set, and the test waits for the
 * permission to be granted before the activity is built. PROVIDERS supplies the providers the
 * screen injects.
 */
package ru.x5.mrm.profile

import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.mrm.base.interactors.LogOutInteractor
import ru.x5.mrm.core.model.Role
import ru.x5.mrm.core.provider.departmentIcon.IconProvider
import ru.x5.mrm.core.provider.departmentIcon.IconProviderImpl
import ru.x5.mrm.core.provider.shift.ShiftResourceProvider
import ru.x5.mrm.core.provider.shift.ShiftResourceProviderImpl
import ru.x5.mrm.core.provider.user.UserProvider
import ru.x5.mrm.database.entities.SupermarketEntity
import ru.x5.mrm.database.entities.UserPermissionEntity
import ru.x5.mrm.print.qr.domain.printQrDomainModule
import ru.x5.mrm.profile.ui.ProfileActivity
import ru.x5.mrm.testing.MrmScreenRule
import ru.x5.mrm.userPermission.provider.UserPermissionProvider
import ru.x5.mrm.testing.clickText
import ru.x5.mrm.testing.scrollToText
import ru.x5.mrm.testing.waitForText
import ru.x5.una.providers.token.tokensProviderModule

/** The profile job: the signed-in employee's profile fetched and shown; the work schedule opened from it. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    @get:Rule
    val env = MrmScreenRule(profileModule, printQrDomainModule, tokensProviderModule, PROVIDERS).apply {
        daos = { module { factory { settingsDao() } } }
        // Keyed to employee 7, which must match the id set on UserProvider below.
        backend.on("GET api/v2/employees/7/", PROFILE)
    }

    @Test
    fun theFetchedProfileIsShownAndOpensTheSchedule() {
        runBlocking(Dispatchers.IO) {
            env.database.userPermissionDao().insertAll(listOf(UserPermissionEntity(name = "AURA:SHIFTS:VIEW")))
            // Its sapCode S012 is what the last scroll looks for.
            env.database.supermarketDao().insertAll(listOf(SupermarketEntity(name = "Store 12", phone = null, additionalNumber = null,
                email = "store12@mail.example", address = null, sapCode = "S012")))
        }
        // Id 7 selects the profile URL registered above.
        GlobalContext.get().get<UserProvider>().apply { setId(7); setRole(Role.DIRECTOR) }
        // The permissions are read once the app has them (it loads them at sign-in, before any screen).
        val permissions = GlobalContext.get().get<UserPermissionProvider>()
        // Blocks until the permission provider reports the permission granted; without the row
        // inserted above, this wait would not end.
        idleUntil { permissions.isUserPermissionGranted("AURA:SHIFTS:VIEW") }
        // setup runs the activity through create, start and resume; use closes the controller when
        // the block ends.
        Robolectric.buildActivity(ProfileActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            // The returned texts are the snapshot in which the last name first appeared, so the
            // position is checked in the same snapshot.
            val texts = activity.waitForText("Orlova")
            assert("Senior cashier" in texts) { texts.toString() }
            activity.scrollToText("Schedule title")
            activity.clickText("Schedule title")
            // The router records each open with its arguments; openSchedule must be called once,
            // with the activity and employee id 7.
            assertEquals(listOf(activity, 7), env.router.opened("openSchedule").single())
            // the employee's number and the store's SAP code in the groups below
            activity.scrollToText("2042")
            activity.scrollToText("S012")
        }
    }

    private companion object {
        /**
         * Real icon and shift resource providers, each built from dependencies resolved in Koin.
         */
        val PROVIDERS = module {
            single<IconProvider> { IconProviderImpl(get()) }
            single<ShiftResourceProvider> { ShiftResourceProviderImpl(get(), get()) }
            // Signing out belongs to the app shell, which registers it; the profile only hands the request on.
            single<LogOutInteractor> {
                // Both methods return at once, so a sign-out request from the screen has no effect
                // in the test.
                object : LogOutInteractor {
                    override suspend fun logout(deeplinkData: Uri?) = Unit
                    override fun runLogout(deeplinkData: Uri?) = Unit
                }
            }
        }

        /**
         * Employee 7 with no departments, shifts or days off; person_number 2042 is what the
         * screen is scrolled to.
         */
        val PROFILE = """
            {"id": 7, "position": "Senior cashier", "photo": null, "first_name": "Anna", "last_name": "Orlova",
             "middle_name": "Petrovna", "person_number": "2042", "phone_number": "+70000000001", "username": "orlova",
             "departments": [], "in_store": true, "shifts": [], "days_off": [], "is_active": true}
        """
    }
}
