// Stand-in for support-dynamic-animation (com.android.support:support-dynamic-animation 25.3.1), not served here; written from this app's calls.
package android.support.animation;

import android.view.Choreographer;
import android.view.View;

/**
 * An animation of one view property that advances itself
 * on every display frame until the physics say it has come to rest.
 */
public abstract class DynamicAnimation {

    /** A float property of a view. */
    public abstract static class ViewProperty {
        public abstract void setValue(View view, float value);

        public abstract float getValue(View view);
    }

    public static final ViewProperty TRANSLATION_Y = new ViewProperty() {
        @Override
        public void setValue(View view, float value) {
            view.setTranslationY(value);
        }

        @Override
        public float getValue(View view) {
            return view.getTranslationY();
        }
    };

    final View view;
    final ViewProperty property;
    float value;
    float velocity;
    private boolean startValueSet;
    private boolean running;
    private long lastFrameNanos;

    private final Choreographer.FrameCallback frameCallback = new Choreographer.FrameCallback() {
        @Override
        public void doFrame(long frameTimeNanos) {
            if (!running) {
                return;
            }
            long deltaMillis = lastFrameNanos == 0 ? 16 : (frameTimeNanos - lastFrameNanos) / 1000000;
            lastFrameNanos = frameTimeNanos;
            boolean done = updateValue(Math.max(1, deltaMillis));
            property.setValue(view, value);
            if (done) {
                running = false;
            } else {
                Choreographer.getInstance().postFrameCallback(this);
            }
        }
    };

    DynamicAnimation(View view, ViewProperty property) {
        this.view = view;
        this.property = property;
    }

    public DynamicAnimation setStartValue(float startValue) {
        value = startValue;
        startValueSet = true;
        return this;
    }

    /** Starts from the start value, or the property's current value. Must run on the main thread. */
    public void start() {
        // The library throws when start() runs off the main thread. This stub does no such check.
        if (running) {
            return;
        }
        if (!startValueSet) {
            value = property.getValue(view);
        }
        running = true;
        lastFrameNanos = 0;
        Choreographer.getInstance().postFrameCallback(frameCallback);
    }

    public void cancel() {
        running = false;
    }

    public boolean isRunning() {
        return running;
    }

    /** Advances value and velocity by the time passed; true when the animation has ended. */
    abstract boolean updateValue(long deltaMillis);
}
