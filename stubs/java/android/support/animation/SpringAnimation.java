// Stand-in for support-dynamic-animation (com.android.support:support-dynamic-animation 25.3.1), not served here; written from this app's calls.
package android.support.animation;

import android.view.View;

/**
 * Moves a view property with a spring to its final
 * position. It ends when the value is within 0.75px of it and nearly still.
 */
public class SpringAnimation extends DynamicAnimation {
    private static final float VALUE_THRESHOLD = 0.75f;
    private static final float VELOCITY_THRESHOLD = VALUE_THRESHOLD * 62.5f;

    private final SpringForce spring;

    public SpringAnimation(View view, ViewProperty property, float finalPosition) {
        super(view, property);
        spring = new SpringForce(finalPosition);
    }

    public SpringForce getSpring() {
        return spring;
    }

    @Override
    boolean updateValue(long deltaMillis) {
        // Advances in 1 ms steps, whereas the library solves the spring in closed form.
        for (long i = 0; i < deltaMillis; i++) {
            float dt = 0.001f;
            velocity += spring.acceleration(value, velocity) * dt;
            value += velocity * dt;
        }
        if (Math.abs(value - spring.getFinalPosition()) < VALUE_THRESHOLD && Math.abs(velocity) < VELOCITY_THRESHOLD) {
            value = spring.getFinalPosition();
            velocity = 0;
            return true;
        }
        return false;
    }
}
