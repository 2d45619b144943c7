/*
 * Started service that counts down a time span and broadcasts the remaining milliseconds. The span
 * comes from the start intent's "milliseconds" extra, or is one hour when that is not positive. A
 * Timer repeating at that span posts to the handler made on the service's main thread. Each firing
 * starts a new CountDownTimer of the same length that broadcasts the time left every second and -1
 * when it ends.
 */
package com.zendedex.asiavpn.helpers;

import android.app.Service;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;

import java.util.Timer;
import java.util.TimerTask;

public class BroadcastService
extends Service {
    public static final String COUNTDOWN_BR = "com.zendedex.asiavpn.countdown_br";
    /**
     * Countdown length in ms; it keeps its last value when a later start intent has no extras.
     */
    long value;
    private final Handler mHandler = new Handler();
    Timer mTimer;
    Intent broadcastIntent = new Intent(COUNTDOWN_BR);
    CountDownTimer countDownTimer = null;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getExtras() != null) {
            this.value = intent.getExtras().getLong("milliseconds");
            new StringBuilder().append("").append(this.value);
        }
        // The running countdown is cancelled on every start, but when the Timer already exists no
        // new countdown begins until its next firing, and the Timer keeps the period it was first
        // given.
        CountDownTimer previousTimer = this.countDownTimer;
        if (previousTimer != null) {
            previousTimer.cancel();
        }

        long millis = this.value;
        if (millis <= 0) {
            // Example: a first start with no extras leaves value at 0, so both the countdown
            // length and the timer period become 3,600,000 ms.
            this.value = 1 * 60 * 60 * 1000;
        }

        if (this.mTimer == null) {
            Timer timer = new Timer();
            this.mTimer = timer;
            timer.scheduleAtFixedRate(new TimeDisplayTimerTask(), 0L, this.value);
        }
        // 1 is START_STICKY, so the system restarts the service after killing it, passing a null
        // intent.
        return 1;
    }

    @Override
    public void onDestroy() {
        if (this.mTimer != null) {
            if (this.countDownTimer != null) {
                this.countDownTimer.cancel();
            }
            BroadcastService.getHandler(this).removeCallbacksAndMessages(null);
            this.mTimer.cancel();
            this.mTimer.purge();
            this.mTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    static Handler getHandler(BroadcastService broadcastService) {
        return broadcastService.mHandler;
    }

    class TimeDisplayTimerTask
    extends TimerTask {
        @Override
        public void run() {
            Handler handler = BroadcastService.getHandler(BroadcastService.this);
            handler.post(
                () -> {
                    BroadcastService.this.countDownTimer = new CountDownTimer(BroadcastService.this.value, 1000 ) {

                        @Override
                        public void onTick(long millisUntilFinished) {
                            new StringBuilder().append("Countdown seconds remaining: ").append(millisUntilFinished / 1000L);
                            BroadcastService.this.broadcastIntent.putExtra("countdown", millisUntilFinished);
                            BroadcastService.this.sendBroadcast(BroadcastService.this.broadcastIntent);
                        }

                        @Override
                        public void onFinish() {
                            BroadcastService.this.broadcastIntent.putExtra("countdown", -1);
                            BroadcastService.this.sendBroadcast(BroadcastService.this.broadcastIntent);
                            if (BroadcastService.this.countDownTimer != null) {
                                BroadcastService.this.countDownTimer.cancel();
                            }
                        }
                    };
                    BroadcastService.this.countDownTimer.start();
                });
        }
    }

}
