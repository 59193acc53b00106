/*
 * Widget that steps a calendar one year back or forward with its two buttons and shows the year as
 * Korean-formatted text. Each step changes the shared calendar, redraws the title and then calls
 * the change listener.
 */
package com.velreza.maumnote.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.velreza.maumnote.databinding.WidgetYearMonthSelectViewBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class YearMonthSelectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var calendar = Calendar.getInstance()
    private val formatString = SimpleDateFormat("yyyy년", Locale.KOREA)

    private lateinit var binding: WidgetYearMonthSelectViewBinding

    /**
     * Returns the live calendar instance, so callers see later year steps and can change it
     * themselves.
     */
    val currentCalendar get() = calendar

    var dateChangeListener: ((Calendar) -> Unit)? = null

    init {
        initView(attrs, defStyleAttr)
    }

    private fun initView(attrs: AttributeSet?, defStyleAttr: Int) {
        binding = WidgetYearMonthSelectViewBinding.inflate(LayoutInflater.from(context), this, false)
        binding.leftButton.setOnClickListener {
            // Only the year moves; the month is kept but not shown.
            calendar.add(Calendar.YEAR, -1)
            invalidateCalendar()
        }
        binding.rightButton.setOnClickListener {
            calendar.add(Calendar.YEAR, 1)
            invalidateCalendar()
        }
        // The listener is still null during construction, so this first render notifies no one.
        invalidateCalendar()

        addView(binding.root)
    }

    private fun invalidateCalendar() {
        binding.dateTitle = formatString.format(calendar.time)
        dateChangeListener?.let { it(calendar) }

    }
}
