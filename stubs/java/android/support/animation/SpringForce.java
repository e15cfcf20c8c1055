// Stand-in for support-dynamic-animation (com.android.support:support-dynamic-animation 25.3.1), not served here; written from this app's calls.
package android.support.animation;

/**
 * A damped spring pulling towards its final position
 * (unit mass; stiffness k, damping ratio zeta).
 */
public class SpringForce {
    public static final float STIFFNESS_VERY_LOW = 50f;
    public static final float DAMPING_RATIO_LOW_BOUNCY = 0.75f;

    private float stiffness = 1500f;
    private float dampingRatio = 0.5f;
    private float finalPosition;

    public SpringForce(float finalPosition) {
        this.finalPosition = finalPosition;
    }

    public SpringForce setStiffness(float stiffness) {
        if (stiffness <= 0) {
            throw new IllegalArgumentException("Spring stiffness constant must be positive.");
        }
        this.stiffness = stiffness;
        return this;
    }

    public float getStiffness() {
        return stiffness;
    }

    public SpringForce setDampingRatio(float dampingRatio) {
        if (dampingRatio < 0) {
            throw new IllegalArgumentException("Damping ratio must be non-negative");
        }
        this.dampingRatio = dampingRatio;
        return this;
    }

    public float getDampingRatio() {
        return dampingRatio;
    }

    public SpringForce setFinalPosition(float finalPosition) {
        this.finalPosition = finalPosition;
        return this;
    }

    public float getFinalPosition() {
        return finalPosition;
    }

    /** Acceleration at this position and velocity. */
    float acceleration(float position, float velocity) {
        return -stiffness * (position - finalPosition) - 2 * dampingRatio * (float) Math.sqrt(stiffness) * velocity;
    }
}
