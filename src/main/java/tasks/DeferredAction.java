package tasks;

import com.zoho.livechat.android.operation.DragTouchListener;

/**
 * Runnable posted for later, chosen by kind; kind 14 ends the hold on moves after a touch-down.
 */
public final class DeferredAction implements Runnable {
    public final int kind;
    public final Object target;

    public DeferredAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 14) {
            ((DragTouchListener) target).owner.dragging = false;
        }
    }
}
