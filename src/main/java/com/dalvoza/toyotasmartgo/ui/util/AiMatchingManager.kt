/*
 * Keeps one shared countdown in the companion object: after startMatchingTimer, matchingTimer
 * drops by one each second on the main thread from 60 to zero, and callers read it for the seconds
 * left.
 */
package com.dalvoza.toyotasmartgo.ui.util

import android.os.Handler
import android.os.Looper

class AiMatchingManager {

    companion object {
        var matchingTimer: Int = MATCHING_TIMER
        private const val MATCHING_TIMER = 60
        val handler = Handler(Looper.getMainLooper())

        // Counts down once per second until the timer reaches zero
        val runnable = object : Runnable {
            override fun run() {
                matchingTimer--
                if (matchingTimer > 0) {
                    handler.postDelayed(this, 1000)
                } else {
                    handler.removeCallbacks(this)
                }
            }
        }

        fun startMatchingTimer() {
            // Removing pending posts first keeps a restart from running two chains that would
            // count down twice per second.
            stopMatchingTimer()
            matchingTimer = MATCHING_TIMER
            handler.postDelayed(runnable, 1000)
        }

        fun stopMatchingTimer() {
            handler.removeCallbacks(runnable)
        }
    }
}
