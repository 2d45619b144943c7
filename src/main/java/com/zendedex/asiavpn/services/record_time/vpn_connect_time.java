package com.zendedex.asiavpn.services.record_time;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import androidx.core.app.JobIntentService;

import java.util.Locale;

/**
 * Records how long a VPN connection lasted: the connect screen starts the recording and the
 * disconnect screen ends it and reads the time.
 */
public final class vpn_connect_time extends JobIntentService {
    public static final Companion Companion = new Companion();
    /**
     * JobIntentService needs the same job ID for all work enqueued for this class.
     */
    private static final int JOB_ID = 1001;
    /**
     * SystemClock.elapsedRealtime() when the recording started and ended; null until then.
     */
    public static Long start_time;
    public static Long end_time;

    /**
     * Intentionally empty: the moments are taken when the work is enqueued and stopped, so the
     * queue's delay doesn't count as connected time.
     */
    @Override
    protected void onHandleWork(Intent intent) {
    }

    public static final class Companion {
        private Companion() {}

        public final void enqueueWork(Context context, Intent work) {
            // A new recording drops the previous end, so getTimerValue returns null until stopWork
            // runs.
            start_time = SystemClock.elapsedRealtime();
            end_time = null;
            JobIntentService.enqueueWork(context, vpn_connect_time.class, JOB_ID, work);
        }

        /**
         * Ends the running recording; a second call keeps the first end.
         */
        public final void stopWork() {
            // Without a start there is nothing to end.
            if (start_time != null && end_time == null) {
                end_time = SystemClock.elapsedRealtime();
            }
        }

        /**
         * The recorded time as the connect screen's clock shows it, e.g. 01h:02m:03s, or null when
         * no recording has ended.
         */
        public final String getTimerValue() {
            if (start_time == null || end_time == null) {
                return null;
            }
            // Integer division drops the partial second: 3723999 ms gives 3723 s, shown as
            // 01h:02m:03s. Hours do not wrap, so past 99 they take more digits.
            long seconds = (end_time - start_time) / 1000;
            return String.format(Locale.US, "%02dh:%02dm:%02ds", seconds / 3600, seconds / 60 % 60, seconds % 60);
        }
    }
}
