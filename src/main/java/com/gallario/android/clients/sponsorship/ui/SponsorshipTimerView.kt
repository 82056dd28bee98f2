/*
 * Counts down to an offer's end date, showing two units at a time through three TimerView
 * children, and hides itself when time runs out. The running CountDownTimer is kept in timer, so
 * detaching the view or removing any child cancels it.
 */
package com.gallario.android.clients.sponsorship.ui

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.gallario.android.clients.R
import com.gallario.android.clients.sponsorship.data.Offer
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Locale

class SponsorshipTimerView : LinearLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        inflate(context, R.layout.ui_sponsorship_timer, this)
    }

    var timer: CountDownTimer? = null
    private val firstTimer: TimerView get() = findViewById(R.id.firstTimer)
    private val secondTimer: TimerView get() = findViewById(R.id.secondTimer)
    private val thirdTimer: TimerView get() = findViewById(R.id.thirdTimer)

    fun startCountdown(offer: Offer) {
        // If parsing yields null, endDate is 0 and the countdown gets a length of 0.
        val endDate =
            SimpleDateFormat("yyy-MM-dd'T'HH:mm:ss", Locale.FRANCE).parse(offer.endDate)?.time ?: 0L
        val curDateInMillis = System.currentTimeMillis()
        timer = object : CountDownTimer(
            if (endDate == 0L) 0 else endDate - curDateInMillis,
            1000
        ) {
            override fun onTick(millisUntilFinished: Long) {
                val f: NumberFormat = DecimalFormat("00")

                // Under a day the three slots show hours, minutes and seconds; from one day on
                // they show days, hours and minutes. For example, 3723000 ms gives 01 H 02 M 03 S.
                // 90061000 ms is 1 day, 25 hours and 1501 minutes, shown as 01 J 01 H 01 M.
                val sec = millisUntilFinished / 1000
                val min = sec / 60
                val hour = min / 60
                val day = hour / 24

                if (day < 1) {
                    firstTimer.setTimeAndLetter(f.format(hour % 24), "H")
                    secondTimer.setTimeAndLetter(f.format(min % 60), "M")
                    thirdTimer.setTimeAndLetter(f.format(sec % 60), "S")
                } else {
                    firstTimer.setTimeAndLetter(f.format(day), "J")
                    secondTimer.setTimeAndLetter(f.format(hour % 24), "H")
                    thirdTimer.setTimeAndLetter(f.format(min % 60), "M")
                }
            }

            override fun onFinish() {
                visibility = View.GONE
            }
        }.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        timer?.cancel()
        timer = null
    }

    /**
     * This is called for any child removal, so removing a child also stops the countdown.
     */
    override fun onViewRemoved(child: View?) {
        super.onViewRemoved(child)
        timer?.cancel()
        timer = null
    }

}
