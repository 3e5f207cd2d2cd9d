// Stands in for MPAndroidChart 3.0.x's com.github.mikephil.charting.animation.Easing (not served by Maven Central).
package com.github.mikephil.charting.animation;

public class Easing {

    /**
     * Only EaseInOutQuad exists in this stub; the library offers many easing options.
     */
    public enum EasingOption {
        EaseInOutQuad;

        /** The eased progress for a linear progress t in [0, 1]. */
        public float getInterpolation(float t) {
            return t < 0.5f ? 2 * t * t : 1 - (-2 * t + 2) * (-2 * t + 2) / 2;
        }
    }
}
