/*
 * Holds one nested Particle class, which has only an empty constructor.
 */
package naveen.TouchMeLoveYou;

public final class ParticleSystem {

    public static final class Particle {
        public Particle() {
        }
    }

}
