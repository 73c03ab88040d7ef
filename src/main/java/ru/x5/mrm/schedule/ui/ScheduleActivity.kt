/*
 * Shows one employee's schedule as two swipeable month tabs. getIntent puts the employee id into
 * the launch intent, and onCreate reads it back and passes it to PageAdapter. PageAdapter and the
 * tab titles both map page positions to FragmentPageType entries. Before onCreate runs,
 * attachBaseContext replaces the base context with one that has a fixed density and font scale.
 */
package ru.x5.mrm.schedule.ui

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.DisplayMetrics
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.tabs.TabLayoutMediator
import ru.x5.mrm.schedule.databinding.ActivityScheduleBinding
import ru.x5.mrm.schedule.ui.pageadapter.FragmentPageType
import ru.x5.mrm.schedule.ui.pageadapter.PageAdapter

class ScheduleActivity : AppCompatActivity() {

    private lateinit var binding: ActivityScheduleBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScheduleBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Starting the activity without any extras makes the !! throw. If there are extras but no
        // EMPLOYEE_ID_KEY, getInt returns 0.
        val employeeId = intent.extras!!.getInt(EMPLOYEE_ID_KEY)

        initTabs(employeeId)

        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    private fun initTabs(employeeId: Int) {
        // The adapter has to be set before attach(), because TabLayoutMediator needs the
        // ViewPager2 to already have one.
        binding.tabsVp.adapter = PageAdapter(employeeId, this)
        TabLayoutMediator(
            binding.tabsHeaderTl,
            binding.tabsVp,
            TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                val pageType = FragmentPageType.of(position)
                tab.text = resources.getString(pageType.titleId)
            }
        ).attach()
        // This is set after attach so the selected tab follows the opening page, which is position
        // 0.
        binding.tabsVp.currentItem = FragmentPageType.CURRENT_MONTH.position
    }

    // Pins density and font scale so system display settings don't affect the layout
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(
            newBase?.resources?.configuration?.let { Configuration(it) }?.apply {
                densityDpi = DisplayMetrics.DENSITY_DEVICE_STABLE
                fontScale = 1f
            }?.let { newBase.createConfigurationContext(it) }
        )
    }

    companion object {

        /**
         * getIntent writes this key and onCreate reads it, so both sides must use the same value.
         */
        private const val EMPLOYEE_ID_KEY = "employee_id_key"

        fun getIntent(context: Context, employeeId: Int): Intent {
            return Intent(context, ScheduleActivity::class.java)
                .putExtra(EMPLOYEE_ID_KEY, employeeId)
        }
    }
}
