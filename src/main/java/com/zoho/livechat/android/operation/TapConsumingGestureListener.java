/*
 * Gesture listener whose onSingleTapUp returns true, so a GestureDetector using it reports a
 * single tap as handled when the finger lifts.
 */
package com.zoho.livechat.android.operation;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class TapConsumingGestureListener extends GestureDetector.SimpleOnGestureListener {
    public TapConsumingGestureListener() {
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        return true;
    }
}
