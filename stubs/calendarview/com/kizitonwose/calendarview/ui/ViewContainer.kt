// Stand-in for CalendarView 1.x's ViewContainer (no registry serves CalendarView 1.x): holds a day's or header's view.
package com.kizitonwose.calendarview.ui

import android.view.View

open class ViewContainer(val view: View)
