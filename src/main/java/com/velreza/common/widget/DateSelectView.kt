/*
 * A date field that shows a CommonDate as text and, when tapped, opens a DatePickerDialog seeded
 * with that date. The picked date replaces the current one, and the shown text is refreshed
 * through the date setter.
 */
package com.velreza.common.widget

import android.app.DatePickerDialog
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.velreza.common.data.model.CommonDate
import com.velreza.common.databinding.WidgetDateSelectViewBinding

class DateSelectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Assigning null leaves the previously shown text unchanged, because invalidateDate writes
     * text only for a non-null date.
     */
    var date: CommonDate? = null
        set(value) {
            field = value
            invalidateDate()
        }


    lateinit var binding: WidgetDateSelectViewBinding


    init {
        initView(attrs, defStyleAttr)
    }

    private fun initView(attrs: AttributeSet?, defStyleAttr: Int) {
        binding =
            WidgetDateSelectViewBinding.inflate(LayoutInflater.from(context), this, false)

        binding.dateView.setOnClickListener {
            // With no date set, tapping does nothing, since there is no value to seed the dialog
            // with.
            date?.let { date ->
                val dialog = DatePickerDialog(context, { _, year, monthOfYear, dayOfMonth ->
                    changeDate(year, monthOfYear, dayOfMonth)
                }, date.year, date.month, date.dayOfMonth)

                // From API 26, choosing a day applies it and closes the dialog at once, without
                // waiting for the confirm button.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    dialog.datePicker.setOnDateChangedListener { _, year, monthOfYear, dayOfMonth ->
                        changeDate(year, monthOfYear, dayOfMonth)
                        dialog.dismiss()
                    }
                }

                dialog.show()
            }
        }

        addView(binding.root)
    }

    private fun changeDate(year: Int, monthOfYear: Int, dayOfMonth: Int) {
        date = CommonDate(year, monthOfYear, dayOfMonth)
        invalidateDate()
    }

    private fun invalidateDate() {
        date?.let {
            binding.dateView.text = it.simpleDateWithWeekString
        }
    }
}
