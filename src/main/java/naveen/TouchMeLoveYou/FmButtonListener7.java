package naveen.TouchMeLoveYou;

/** Picks shape 7: bgg7 behind, pp7 as the overlay (see FmButtonListener1). */
public final class FmButtonListener7 extends FmButtonListener1 {

    public FmButtonListener7(PipGestureImageActivity activity) {
        super(activity, 7, R.drawable.bgg7, R.drawable.pp7);
    }
}
