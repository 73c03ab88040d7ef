/*
 * Contract that opens the employee delegation screen with an optional selected employee id and
 * returns the delegation that screen sends back as a parcelable extra.
 */
package ru.x5.mrm.app.main.ui.contract

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import java.io.Serializable
import ru.x5.mrm.core.model.DelegationToEmployee
import ru.x5.mrm.settings.delegationEmployeeList.ui.EmployeesDelegationActivity

class EmployeeDelegationActivityContract : ActivityResultContract<Int?, DelegationToEmployee?>() {

    /**
     * A null input is still put under selectedEmployeesKey, as a null Serializable value.
     */
    override fun createIntent(context: Context, input: Int?): Intent =
        Intent(context, EmployeesDelegationActivity::class.java)
            .putExtra("selectedEmployeesKey", input as Serializable?)

    /**
     * The result code is not checked, and a missing intent or extra gives null.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): DelegationToEmployee? =
        intent?.getParcelableExtra("delegationEmployeeKey")
}
